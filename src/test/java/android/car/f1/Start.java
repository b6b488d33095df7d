package android.car.f1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import car.ControlBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utep.android.car.R;

/**
 * The start: launches the app under Robolectric, the Android host here, from the manifest's
 * launcher entry, with Bluetooth on and the car's control board (stubs/car) paired, prints the
 * screen, then takes the steps that -Dsteps lists, printing the screen after each:
 * gallery:N taps gallery image N, pick:N picks row N of the paired devices (the car is row 0),
 * menu:ID selects a menu item, and any other word taps the view with that id on the screen on top.
 * mvn -q test -Dtest=Start -Dsteps=gallery:0,connect_to_device,pick:0,Return_from_BTenable_Screen,gallery:1,button_motor_change
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private AndroidCar app;
    private Activity called;
    private ControlBoard board;

    @Test
    public void start() throws Exception {
        shadowOf(Host.adapter()).setEnabled(true);
        Host.pairCar();
        board = Host.board(Host.adapter().getRemoteDevice(Host.CAR_ADDRESS)
                .createRfcommSocketToServiceRecord(Host.SPP));
        app = (AndroidCar) Host.launch().get();
        show("start");
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty())
                continue;
            Activity top = called == null ? app : called;
            String[] word = step.split(":");
            if (word[0].equals("gallery") || word[0].equals("pick")) {
                AdapterView<?> list = (AdapterView<?>) top.findViewById(
                        word[0].equals("gallery") ? R.id.gallery1 : R.id.paired_devices);
                list.performItemClick(null, Integer.parseInt(word[1]), 0);
            } else if (word[0].equals("menu")) {
                shadowOf(app).clickMenuItem(id(word[1]));
            } else {
                top.findViewById(id(word[0])).performClick();
            }
            if (called != null && called.isFinishing()) {
                Host.answer(app, called);
                called = null;
            }
            // time for the car's reply to come back
            for (int i = 0; i < 150; i++) {
                Thread.sleep(10);
                Host.idle();
            }
            show(step);
        }
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private String name(int resource) {
        return resource == 0 ? "" : app.getResources().getResourceEntryName(resource);
    }

    private void show(String step) throws Exception {
        System.out.println("== " + step);
        if (called == null && shadowOf(app).peekNextStartedActivityForResult() != null)
            called = Host.open(app);
        if (called != null) {
            System.out.println(called.getClass().getSimpleName() + " \"" + called.getTitle() + "\"");
            print(called.getWindow().getDecorView());
            return;
        }
        if (app.isFinishing())
            System.out.println("AndroidCar finished");
        View screen = ((ViewFlipper) app.findViewById(R.id.flipper1)).getCurrentView();
        System.out.println("screen " + name(screen.getId()));
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            System.out.println("dialog \"" + shadowOf(dialog).getTitle() + "\"");
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        if (board != null)
            System.out.println("the car received " + board.received());
    }

    /** Each labelled view under view, with the image it shows. */
    private void print(View view) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof String)
                    System.out.println("  " + name(view.getId()) + "[" + i + "] " + item.toString().replace('\n', ' '));
                else
                    System.out.println("  " + name(view.getId()) + "[" + i + "] image " + name(shadowOf(
                            ((ImageView) list.getAdapter().getView(i, null, list)).getDrawable()).getCreatedFromResId()));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && view.getId() != View.NO_ID) {
            int image = view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
            // the app's own images, not the platform's default button
            System.out.println("  " + name(view.getId()) + " \"" + ((TextView) view).getText() + "\""
                    + (image >>> 24 == 0x7f ? " image " + name(image) : ""));
        }
    }
}
