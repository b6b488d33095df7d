/*
 * Stand-in for the car's control board, the device on the far end of the SPP socket: it reads
 * the app's commands, three bytes each closed by 'Z', and answers each one 'A', for as long as
 * the connection lasts. The lone 0x00 the app sends on connecting is no command.
 */
package car;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ControlBoard extends Thread {

    private final InputStream commands;
    private final OutputStream replies;
    private final List<String> received = new ArrayList<String>();

    /** commands: what the app writes to its socket; replies: what the app reads from it. */
    public ControlBoard(InputStream commands, OutputStream replies) {
        this.commands = commands;
        this.replies = replies;
        setDaemon(true);
    }

    /** The commands received so far, such as "SEZ". */
    public synchronized List<String> received() {
        return new ArrayList<String>(received);
    }

    @Override
    public void run() {
        StringBuilder command = new StringBuilder();
        try {
            for (int b = commands.read(); b != -1; b = commands.read()) {
                if (b == 0 && command.length() == 0)
                    continue;
                command.append((char) b);
                if (b == 'Z') {
                    synchronized (this) {
                        received.add(command.toString());
                    }
                    command.setLength(0);
                    replies.write('A');
                    replies.flush();
                }
            }
        } catch (IOException e) {
            // the connection is gone
        }
    }
}
