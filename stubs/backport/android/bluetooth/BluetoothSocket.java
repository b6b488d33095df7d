/*
 * Stand-in for the backport Bluetooth library's RFCOMM socket, which no registry serves: the
 * members AndroidCar calls, each handing on to the platform's android.bluetooth.BluetoothSocket.
 */
package backport.android.bluetooth;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BluetoothSocket {

    private final android.bluetooth.BluetoothSocket socket;

    BluetoothSocket(android.bluetooth.BluetoothSocket socket) {
        this.socket = socket;
    }

    public void connect() throws IOException {
        socket.connect();
    }

    public void close() throws IOException {
        socket.close();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }
}
