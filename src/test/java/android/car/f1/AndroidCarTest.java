package android.car.f1;

import static android.car.f1.Host.adapter;
import static android.car.f1.Host.background;
import static android.car.f1.Host.eventually;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothSocket;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utep.android.car.R;

@RunWith(RobolectricTestRunner.class)
public class AndroidCarTest {

    private static final int[] SMALL_BLUETOOTH_ICONS = {R.id.Bluetooth_state_small1, R.id.Bluetooth_state_small2,
            R.id.Bluetooth_state_small3, R.id.Bluetooth_state_small4, R.id.Bluetooth_state_small5};

    private AndroidCar app;

    @Before
    public void bluetoothOn() {
        shadowOf(adapter()).setEnabled(true);
    }

    private void launch() throws Exception {
        app = (AndroidCar) Host.launch().get();
    }

    private int screen() {
        return ((ViewFlipper) app.findViewById(R.id.flipper1)).getCurrentView().getId();
    }

    private void tap(int id) {
        app.findViewById(id).performClick();
    }

    private void assertIcons(int big, int small) {
        assertEquals(big, background(app, R.id.enable_bluetooth));
        for (int icon : SMALL_BLUETOOTH_ICONS)
            assertEquals(small, background(app, icon));
    }

    @Test
    public void startShowsTheMainMenuWithBluetoothOn() throws Exception {
        launch();
        assertEquals(R.id.mainmenu_layout, screen());
        SpinnerAdapter images = ((Gallery) app.findViewById(R.id.gallery1)).getAdapter();
        int[] shown = new int[images.getCount()];
        for (int i = 0; i < shown.length; i++)
            shown[i] = shadowOf(((ImageView) images.getView(i, null, null)).getDrawable())
                    .getCreatedFromResId();
        assertArrayEquals(new int[] {R.drawable.bluetooth_menu, R.drawable.carcontrol_menu,
                R.drawable.temperature_menu, R.drawable.about_button}, shown);
        assertIcons(R.drawable.bluetooth_disabled, R.drawable.bluetooth_disable_small_icon);
    }

    @Test
    public void startWithoutBluetoothToastsAndFinishes() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        launch();
        assertEquals(app.getString(R.string.no_bt_device), ShadowToast.getTextOfLatestToast());
        assertTrue(app.isFinishing());
    }

    @Test
    public void okToTurnBluetoothOnEnablesIt() throws Exception {
        shadowOf(adapter()).setEnabled(false);
        launch();
        Activity ask = Host.open(app);
        ask.findViewById(R.id.permission_ok).performClick();
        Host.answer(app, ask);
        ProgressDialog working = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Working...", shadowOf(working).getTitle());
        eventually(() -> {
            assertFalse(working.isShowing());
            assertIcons(R.drawable.bluetooth_disabled, R.drawable.bluetooth_disable_small_icon);
        });
        assertTrue(adapter().isEnabled());
        assertFalse(app.isFinishing());
    }

    @Test
    public void cancelOrBackLeavesBluetoothOffAndFinishes() throws Exception {
        shadowOf(adapter()).setEnabled(false);
        for (int leave = 0; leave < 2; leave++) {
            launch();
            Activity ask = Host.open(app);
            if (leave == 0)
                ask.findViewById(R.id.permission_cancel).performClick();
            else
                ask.onBackPressed();
            Host.answer(app, ask);
            assertTrue(app.isFinishing());
            assertFalse(adapter().isEnabled());
            assertIcons(R.drawable.bluetooth_off, R.drawable.bluetooth_off_small_icon);
        }
    }

    @Test
    public void galleryImagesOpenTheirScreensAndReturnButtonsComeBack() throws Exception {
        launch();
        Gallery gallery = (Gallery) app.findViewById(R.id.gallery1);
        int[][] screenAndReturn = {{R.id.bluetooth_enable_screen, R.id.Return_from_BTenable_Screen},
                {R.id.first_view, R.id.Return_carcontrol1}, {R.id.temperature_layout, R.id.return_button_temp},
                {R.id.options_layout, R.id.Return_option}};
        for (int position = 0; position < 4; position++) {
            gallery.performItemClick(null, position, position);
            assertEquals(screenAndReturn[position][0], screen());
            tap(screenAndReturn[position][1]);
            assertEquals(R.id.mainmenu_layout, screen());
        }
    }

    @Test
    public void tabsMoveBetweenCarScreensAndEachReturnComesBack() throws Exception {
        launch();
        int[] screens = {R.id.first_view, R.id.second_view, R.id.third_view, R.id.fourth_view, R.id.fifth_view};
        int[][] tabs = {{R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05},
                {R.id.Button006, R.id.Button07, R.id.Button08, R.id.Button09, R.id.Button10},
                {R.id.Button11, R.id.Button12, R.id.Button13, R.id.Button14, R.id.Button15},
                {R.id.Button16, R.id.Button17, R.id.Button18, R.id.Button19, R.id.Button20},
                {R.id.Button21, R.id.Button22, R.id.Button23, R.id.Button24, R.id.Button25}};
        int[] returns = {R.id.Return_carcontrol1, R.id.Return_carcontrol2, R.id.Return_carcontrol3,
                R.id.Return_carcontrol4, R.id.Return_carcontrol5};
        Gallery gallery = (Gallery) app.findViewById(R.id.gallery1);
        for (int from = 0; from < 5; from++) {
            for (int to = 0; to < 5; to++) {
                gallery.performItemClick(null, 1, 1);
                tap(tabs[0][from]);
                assertEquals(screens[from], screen());
                tap(tabs[from][to]);
                assertEquals(screens[to], screen());
                tap(returns[to]);
                assertEquals(R.id.mainmenu_layout, screen());
            }
        }
    }

    @Test
    public void connectToThePairedCarSendsZero() throws Exception {
        launch();
        Host.pairCar();
        tap(R.id.connect_to_device);
        assertEquals(DeviceListActivity.class.getName(),
                shadowOf(app).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        BluetoothSocket socket = adapter().getRemoteDevice(Host.CAR_ADDRESS).createRfcommSocketToServiceRecord(Host.SPP);
        // connecting takes a while, as on a phone: the 0x00 must wait for it
        shadowOf(socket).blockConnect();
        Host.connect(app, 0);
        shadowOf(socket).unblockConnect();
        InputStream toCar = shadowOf(socket).getOutputStreamSink();
        eventually(() -> assertEquals(1, toCar.available()));
        assertEquals(0x00, toCar.read());
        assertIcons(R.drawable.bluetooth_enabled_icon, R.drawable.bluetooth_enabled_small_icon);
        assertEquals(app.getString(R.string.connected),
                ((TextView) app.findViewById(R.id.connect_button)).getText().toString());
    }

    @Test
    public void connectToACarOutOfRangeShowsDisconnected() throws Exception {
        launch();
        Host.pairCar();
        tap(R.id.connect_to_device);
        BluetoothSocket socket = adapter().getRemoteDevice(Host.CAR_ADDRESS).createRfcommSocketToServiceRecord(Host.SPP);
        // the car is out of range: connect fails
        socket.close();
        Host.connect(app, 0);
        eventually(() -> assertEquals(app.getString(R.string.disconnected),
                ((TextView) app.findViewById(R.id.connect_button)).getText().toString()));
        assertEquals(app.connection[0], ShadowToast.getTextOfLatestToast());
        assertIcons(R.drawable.bluetooth_disabled, R.drawable.bluetooth_disable_small_icon);
        assertEquals(0, shadowOf(socket).getOutputStreamSink().available());
    }

    @Test
    public void menuOpensHelpAndAboutAndExitFinishes() throws Exception {
        launch();
        RoboMenu menu = new RoboMenu(app);
        assertTrue(app.onCreateOptionsMenu(menu));
        int[] items = {R.id.item1, R.id.item2};
        int[] titles = {R.string.help, R.string.about};
        for (int i = 0; i < 2; i++) {
            assertTrue(app.onOptionsItemSelected(menu.findItem(items[i])));
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(shown.isShowing());
            assertEquals(app.getString(titles[i]), shadowOf(shown).getTitle());
            shown.dismiss();
        }
        assertTrue(app.onOptionsItemSelected(menu.findItem(R.id.item3)));
        assertTrue(app.isFinishing());
    }
}
