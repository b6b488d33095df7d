package android.car.f1;

import static android.car.f1.Host.adapter;
import static android.car.f1.Host.background;
import static android.car.f1.Host.eventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.widget.TextView;

import car.ControlBoard;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utep.android.car.R;

@RunWith(RobolectricTestRunner.class)
public class CommandsTest {

    private ActivityController<? extends Activity> controller;
    private AndroidCar app;

    @Before
    public void launch() throws Exception {
        shadowOf(adapter()).setEnabled(true);
        controller = Host.launch();
        app = (AndroidCar) controller.get();
    }

    /** Taps button; once the car's 'A' is taken, views show images and the car got command. */
    private void press(ControlBoard board, int button, String command, int[] views, int... images) throws Exception {
        int sent = board.received().size();
        app.findViewById(button).performClick();
        eventually(() -> {
            for (int i = 0; i < views.length; i++)
                assertEquals(images[i], background(app, views[i]));
        });
        assertEquals(command, board.received().get(sent));
    }

    @Test
    public void engineStartsThenStops() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] engine = {R.id.button_motor_change};
        press(board, R.id.button_motor_change, "SEZ", engine, R.drawable.engine);
        assertFalse(app.Semaphore_engine);
        press(board, R.id.button_motor_change, "SSZ", engine, R.drawable.engine_off);
        assertTrue(app.Semaphore_engine);
    }

    @Test
    public void lightsTurnOnThenOff() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] lights = {R.id.Button_lights_1, R.id.Button_lights_2};
        press(board, R.id.Button_lights_1, "ELZ", lights, R.drawable.lights_left, R.drawable.lights_right);
        assertFalse(app.Semaphore_lights_low);
        press(board, R.id.Button_lights_2, "DTZ", lights, R.drawable.lights_left_off, R.drawable.lights_right_off);
        assertTrue(app.Semaphore_lights_low);
    }

    @Test
    public void trunkOpensThenCloses() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] trunk = {R.id.Button_trunk};
        press(board, R.id.Button_trunk, "UTZ", trunk, R.drawable.trunk);
        assertFalse(app.Semaphore_trunk);
        press(board, R.id.Button_trunk, "UTZ", trunk, R.drawable.trunk_close);
        assertTrue(app.Semaphore_trunk);
    }

    @Test
    public void doorsUnlockThenLock() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] doors = {R.id.Button_door1, R.id.Button_door2};
        press(board, R.id.Button_door1, "UDZ", doors, R.drawable.door1_open, R.drawable.door2_open);
        assertFalse(app.Semaphore_doors);
        press(board, R.id.Button_door2, "LDZ", doors, R.drawable.door1_close, R.drawable.door2_close);
        assertTrue(app.Semaphore_doors);
    }

    @Test
    public void panicAlarmTurnsOnThenOff() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] alarm = {R.id.Button_alarm_handle};
        press(board, R.id.Button_alarm_handle, "TRZ", alarm, R.drawable.alarm_on);
        assertFalse(app.Semaphore_alarm);
        press(board, R.id.Button_alarm_handle, "TRZ", alarm, R.drawable.alarm);
        assertTrue(app.Semaphore_alarm);
    }

    @Test
    public void heaterAndCoolerTurnOnThenOffTogether() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] air = {R.id.heater, R.id.cooler};
        press(board, R.id.heater, "EFZ", air, R.drawable.heater_on, R.drawable.cooler_on);
        assertFalse(app.Semaphore_heater);
        assertFalse(app.Semaphore_cooler);
        press(board, R.id.cooler, "DFZ", air, R.drawable.heater_off, R.drawable.cooler_off);
        assertTrue(app.Semaphore_heater);
        assertTrue(app.Semaphore_cooler);
    }

    @Test
    public void optionsSendTheirCommands() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        int[] options = {R.id.Enable_Radio, R.id.Disable_Radio, R.id.E_Side_Lights, R.id.D_Side_Lights,
                R.id.E_High_Beams, R.id.D_High_Beams};
        for (int option : options)
            app.findViewById(option).performClick();
        eventually(() -> assertEquals(Arrays.asList("ERZ", "DRZ", "ESZ", "DSZ", "EHZ", "DKZ"), board.received()));
    }

    @Test
    public void closingWhileConnectedClosesTheStream() throws Exception {
        ControlBoard board = Host.connectBoard(app);
        controller.pause().stop().destroy();
        assertEquals(app.getString(R.string.disconnected),
                ((TextView) app.findViewById(R.id.connect_button)).getText().toString());
        // the board's reading ends only when the app's output stream is closed
        board.join(5000);
        assertFalse(board.isAlive());
    }

    @Test
    public void replyNShowsTheFailureAndChangesNothing() throws Exception {
        BluetoothSocket socket = Host.connected(app);
        InputStream toCar = shadowOf(socket).getOutputStreamSink();
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        int[][] buttonImages = {{R.id.button_motor_change, R.drawable.engine_off},
                {R.id.Button_door1, R.drawable.door1_close}};
        String[] commands = {"SEZ", "UDZ"};
        String[] toasts = {"The car didn't start", "Car didn't unlock the doors"};
        for (int i = 0; i < 2; i++) {
            app.findViewById(buttonImages[i][0]).performClick();
            byte[] command = new byte[3];
            for (int b = 0; b < 3; b++)
                command[b] = (byte) toCar.read();
            assertEquals(commands[i], new String(command, "US-ASCII"));
            toApp.write('N');
            toApp.flush();
            String toast = toasts[i];
            eventually(() -> assertEquals(toast, ShadowToast.getTextOfLatestToast()));
            assertEquals(buttonImages[i][1], background(app, buttonImages[i][0]));
        }
        assertEquals(R.drawable.door2_close, background(app, R.id.Button_door2));
        assertTrue(app.Semaphore_engine);
        assertTrue(app.Semaphore_doors);
    }
}
