/*
 * Stand-in for the backport Bluetooth library's device, which no registry serves: the member
 * AndroidCar calls, handing on to the platform's android.bluetooth.BluetoothDevice.
 */
package backport.android.bluetooth;

import java.io.IOException;
import java.util.UUID;

public class BluetoothDevice {

    private final android.bluetooth.BluetoothDevice device;

    BluetoothDevice(android.bluetooth.BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        return new BluetoothSocket(device.createRfcommSocketToServiceRecord(uuid));
    }
}
