/*
 * Stand-in for the backport Bluetooth library's adapter, which no registry serves: the members
 * AndroidCar calls, each handing on to the platform's android.bluetooth.BluetoothAdapter.
 */
package backport.android.bluetooth;

public class BluetoothAdapter {

    private final android.bluetooth.BluetoothAdapter adapter;

    private BluetoothAdapter(android.bluetooth.BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /** Null when the phone has no Bluetooth. */
    public static BluetoothAdapter getDefaultAdapter() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : new BluetoothAdapter(adapter);
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public boolean enable() {
        return adapter.enable();
    }

    public boolean cancelDiscovery() {
        return adapter.cancelDiscovery();
    }

    public BluetoothDevice getRemoteDevice(String address) {
        return new BluetoothDevice(adapter.getRemoteDevice(address));
    }
}
