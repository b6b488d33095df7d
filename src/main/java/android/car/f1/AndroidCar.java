/*
 * Runs a remote-control screen for a car controller over a Bluetooth RFCOMM link, with every
 * screen held in one ViewFlipper inside a single activity. onCreate wires the views, the image
 * gallery and the Bluetooth checks. onActivityResult either turns the adapter on or starts
 * ConnectThread with the device address picked in DeviceListActivity. onClick writes three-byte
 * commands through write() and keeps the first two bytes in SENT1 and SENT2. ConnectThread reads
 * reply bytes on its own thread and posts each one to update_received_data, which matches it
 * against SENT1, SENT2 and the Semaphore_ flags to swap button images or show a failure toast.
 * Connection failures go as index codes to update_bluetooth_connection, which toasts the matching
 * text and resets the state icons.
 */
package android.car.f1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import backport.android.bluetooth.BluetoothAdapter;
import backport.android.bluetooth.BluetoothDevice;
import backport.android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import utep.android.car.R;

/**
 * The activity is its own click listener, so onClick receives every button registered with
 * setOnClickListener(this) and tells them apart by view id.
 */
public class AndroidCar extends Activity implements View.OnClickListener{
    
    // request codes
    private final static int GET_CODE = 0;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so each must
     * stay distinct from GET_CODE and from the other.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Service record UUID that ConnectThread asks the remote device for when it opens the RFCOMM
     * socket; the device must publish a record with this same value for the lookup to succeed.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    
    // menu elements
    private View aboutView;
    /**
     * The about, help and message dialogs are built once in onCreate and reused on each show();
     * the views inflated for them are kept in the fields beside them.
     */
    private AlertDialog aboutAlert;
    private View helpView;
    private AlertDialog helpAlert;
    private View MessageView;
    private AlertDialog MessageAlert;
    
    // gallery menu images
    Integer[] imageIDs = {
    		R.drawable.bluetooth_menu,
    		R.drawable.carcontrol_menu,
    		R.drawable.temperature_menu,
    		R.drawable.about_button
    };

    Button alarm;
    private Button Return_from_temperature;
    private Button Return_from_options;
    private Button Return_from_bluetooth_screen;
    private Button Return_from_carcontrol;
    private Button initial_enable_bluetooth;
    private Button connect_to_device;
    private Button connect_button;
    Button light1;
    Button light2;
    Button trunk;
    Button door1;
    Button door2;
    Button motor;
    Button cooler;
    Button heater;
    Button return_button1;
    Button return_button2;
    Button return_button3;
    Button return_button4;
    Button return_button5;
    TextView data_out;
    TextView data_in;
    private Button actual_state1;
    private Button actual_state2;
    private Button actual_state3;
    private Button actual_state4;
    private Button actual_state5;
    Button navButton1;
    Button navButton2;
    Button navButton3;
    Button navButton4;
    Button navButton5;
    Button navButton6;
    Button navButton7;
    Button navButton8;
    Button navButton9;
    Button navButton10;
    Button navButton11;
    Button navButton12;
    Button navButton13;
    Button navButton14;
    Button navButton15;
    Button navButton16;
    Button navButton17;
    Button navButton18;
    Button navButton19;
    Button navButton20;
    Button navButton21;
    Button navButton22;
    Button navButton23;
    Button navButton24;
    Button navButton25;

    /**
     * Progress dialog shown while the adapter is being enabled in onActivityResult; the worker
     * thread dismisses it once isEnabled() reports true.
     */
    ProgressDialog dialog;
    /**
     * Last byte read by ConnectThread; it is written on that thread and passed on as the message
     * code, so the reply handler never reads this field.
     */
    private byte num;
    /*****************************************************************************************************************************************************************************/
    // semaphores
    Boolean Semaphore_engine = true;
    /**
     * A true Semaphore_ flag marks the off, locked or closed state, so the next click on that
     * control sends the command that turns it on. The flags are changed only in
     * update_received_data after the car answers 'A', never at click time, so clicking again
     * before a reply resends the same command.
     */
    Boolean Semaphore_doors = true;
    Boolean Semaphore_alarm = true;
    Boolean Semaphore_lights_high = true;
    Boolean Semaphore_lights_low = true;
    Boolean Semaphore_lights_side = true;
    Boolean Semaphore_trunk = true;
    Boolean Semaphore_heater = true;
    Boolean Semaphore_cooler = true;
    
    /**********************************************************************************************************************************************************************/
    private byte SENT1;
    /**
     * SENT1 and SENT2 keep the first two bytes of the last command written by onClick; the third
     * byte is always 0x5A and is not kept. The reply handler reads them to know which command a
     * reply byte answers, and a newer click overwrites them even if the older reply has not
     * arrived yet.
     */
    private byte SENT2;
    String display = "";
    /**
     * Texts indexed by the what code of messages sent to update_bluetooth_connection; a code
     * outside 0 to 4 would throw ArrayIndexOutOfBoundsException in that handler.
     */
    String[] connection = {"Unable to connect to Bluetooth Device",
    							"Unable to connect sockets for incoming/outcoming communication",
    							"Unable to close Bluetooth communication sockets",
    							"Bluetooth connection failed",
    							"Bluetooth connection got lost"};
    /**
     * Holds the byte being written; onClick copies it into SENT1 or SENT2 right after writing the
     * first or second byte of a command.
     */
    private byte AttinyOut = 0x00;
    /**
     * Set true when a connection thread is started and false when the connection fails or
     * disconnect() closes the stream.
     */
    private boolean connectStat = false;
    private BluetoothAdapter adapter = null;
    /**
     * btSocket, inStream and outStream are assigned on ConnectThread's thread and used by write()
     * on the main thread; until outStream is set, write() drops each byte.
     */
    private BluetoothSocket btSocket = null;
    private InputStream inStream = null;
    private OutputStream outStream = null;
    /**
     * Replaced with a new thread each time a device is picked in onActivityResult.
     */
    private ConnectThread mConnectThread = null;
    private String deviceAddress = null;
    /**
     * Holds every screen as a child view. All navigation steps showNext or showPrevious a fixed
     * number of times, so the counts in onItemClick and onClick depend on the child order in
     * main_flipper.
     */
    ViewFlipper flipper;
    
    /**
     * Slides a view in from the right: the X offset starts at +1.0 parent width and ends at 0 over
     * 500 ms, speeding up as it goes. Paired with outToLeftAnimation for forward moves.
     */
    public Animation inFromRightAnimation() {
        Animation inFromRight = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Moves the leaving view from 0 to -1.0 parent width over the same 500 ms, so it stays flush
     * with the view coming in from the right.
     */
    public Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  -1.0f,
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Mirror of inFromRightAnimation, starting at -1.0 parent width; the return buttons pair it
     * with outToRightAnimation so backward moves slide the other way.
     */
    public Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,  -1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Moves the leaving view one parent width to the right, matching inFromLeftAnimation; both Y
     * offsets stay 0 as in the other three.
     */
    public Animation outToRightAnimation() {
        Animation outtoRight = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,  +1.0f,
        Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        outtoRight.setDuration(500);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }
    
    // message handler for updating the screen
    private Handler update_received_data = new Handler() {
		// The Handler is built with the activity on the main thread, so this runs there and may
		// change views. Each message carries one reply byte: 'A' means the command named by SENT1
		// and SENT2 was done and swaps the images and flag, 'N' means it was refused and shows a
		// toast through annuncement. Any other byte, or a pair with no branch here such as the
		// side lights, high beams or radio commands, changes nothing.
		@Override
		public void handleMessage(Message msg)
		{
			// msg.what came from a signed byte, so reply bytes 128 to 255 arrive as -128 to -1 and
			// cast to chars near 0xFFFF; for example 200 becomes -56 and then char 0xFFC8, which
			// matches no branch. ASCII replies such as 65 become 'A' unchanged.
			char temp = (char) msg.what;
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					START ENGINE
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			if ((SENT1 == 'S') && (SENT2 == 'E') && (temp == 'A'))
			{
				// Start accepted: show the running engine image and clear the flag, so the next
				// motor click sends the stop command.
				motor.setBackgroundResource(R.drawable.engine);
				Semaphore_engine = false;
			}
			else if ((SENT1 == 'S') && (SENT2 == 'E') && (temp == 'N'))
			{
				// The codes passed to annuncement pick the failure text; 1 to 14 follow the order
				// of the branches in this chain.
				annuncement(1);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					STOP ENGINE
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'S') && (SENT2 == 'S') && (temp == 'A'))
			{
				motor.setBackgroundResource(R.drawable.engine_off);
				Semaphore_engine = true;
			}
			else if ((SENT1 == 'S') && (SENT2 == 'S') && (temp == 'N'))
			{
				annuncement(2);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					ENABLE LIGHTS
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			else if ((SENT1 == 'E') && (SENT2 == 'L') && (temp == 'A'))
			{
				light1.setBackgroundResource(R.drawable.lights_left);
				light2.setBackgroundResource(R.drawable.lights_right);
				Semaphore_lights_low = false;
			}
			else if ((SENT1 == 'E') && (SENT2 == 'L') && (temp == 'N'))
			{
				annuncement(3);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					DISABLE LIGHTS
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'D') && (SENT2 == 'T') && (temp == 'A'))
			{
				light1.setBackgroundResource(R.drawable.lights_left_off);
				light2.setBackgroundResource(R.drawable.lights_right_off);
				Semaphore_lights_low = true;
			}
			else if ((SENT1 == 'D') && (SENT2 == 'T') && (temp == 'N'))
			{
				annuncement(4);
			}
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					OPEN TRUNK
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////	
			else if ((SENT1 == 'U') && (SENT2 == 'T') && (temp == 'A') && (Semaphore_trunk == true))
			{
				// The trunk has one command for both directions, so the flag decides how a reply
				// is read: with the trunk shown closed (true) an 'A' opens it. The else-if chain
				// stops after this branch, so the close branch below can't also fire on the same
				// reply even though the flag is now false.
				trunk.setBackgroundResource(R.drawable.trunk);
				Semaphore_trunk = false;
			}
			else if ((SENT1 == 'U') && (SENT2 == 'T') && (temp == 'N') && (Semaphore_trunk == true))
			{
				annuncement(5);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					CLOSE TRUNK
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'U') && (SENT2 == 'T') && (temp == 'A') && (Semaphore_trunk == false))
			{
				// Reached only when the flag was already false before this reply, that is, the
				// trunk was shown open.
				trunk.setBackgroundResource(R.drawable.trunk_close);
				Semaphore_trunk = true;
			}
			else if ((SENT1 == 'U') && (SENT2 == 'T') && (temp == 'N') && (Semaphore_trunk == false))
			{
				annuncement(6);
			}
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					UNLOCK DOORS
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////	
			else if ((SENT1 == 'U') && (SENT2 == 'D') && (temp == 'A') && (Semaphore_doors == true))
			{
				// Door replies count only while the flag still matches the command sent; an unlock
				// reply is ignored once the doors already show open.
				door1.setBackgroundResource(R.drawable.door1_open);
				door2.setBackgroundResource(R.drawable.door2_open);
				Semaphore_doors = false;
			}
			else if ((SENT1 == 'U') && (SENT2 == 'D') && (temp == 'N') && (Semaphore_doors == true))
			{
				annuncement(7);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					LOCK DOORS
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'L') && (SENT2 == 'D') && (temp == 'A') && (Semaphore_doors == false))
			{
				door1.setBackgroundResource(R.drawable.door1_close);
				door2.setBackgroundResource(R.drawable.door2_close);
				Semaphore_doors = true;
			}
			else if ((SENT1 == 'L') && (SENT2 == 'D') && (temp == 'N') && (Semaphore_doors == false))
			{
				annuncement(8);
			}
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					ENABLE PANIC
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////	
			else if ((SENT1 == 'T') && (SENT2 == 'R') && (temp == 'A') && (Semaphore_alarm == true))
			{
				// As with the trunk, the flag alone tells whether an accepted reply turned the
				// panic alarm on or off.
				alarm.setBackgroundResource(R.drawable.alarm_on);
				Semaphore_alarm = false;
			}
			else if ((SENT1 == 'T') && (SENT2 == 'R') && (temp == 'N') && (Semaphore_alarm == true))
			{
				annuncement(9);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					DISABLE PANIC
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'T') && (SENT2 == 'R') && (temp == 'A') && (Semaphore_alarm == false))
			{
				alarm.setBackgroundResource(R.drawable.alarm);
				Semaphore_alarm = true;
			}
			else if ((SENT1 == 'T') && (SENT2 == 'R') && (temp == 'N') && (Semaphore_alarm == false))
			{
				annuncement(10);
			}
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					ENABLE HEATER
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////	
			else if ((SENT1 == 'E') && (SENT2 == 'F') && (temp == 'A') && (Semaphore_heater == true))
			{
				// An accepted heater command also switches the cooler image and flag, so both
				// controls show the same state after a heater reply.
				heater.setBackgroundResource(R.drawable.heater_on);
				cooler.setBackgroundResource(R.drawable.cooler_on);			
				Semaphore_heater = false;
				Semaphore_cooler = false;
			}
			else if ((SENT1 == 'E') && (SENT2 == 'F') && (temp == 'N') && (Semaphore_heater == true))
			{
				// A refused heater command shows two toasts, the heater text and then the cooler
				// text.
				annuncement(11);
				annuncement(13);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					DISABLE HEATER
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'D') && (SENT2 == 'F') && (temp == 'A') && (Semaphore_heater == false))
			{
				heater.setBackgroundResource(R.drawable.heater_off);
				cooler.setBackgroundResource(R.drawable.cooler_off);
				Semaphore_heater = true;
				Semaphore_cooler = true;
			}
			else if ((SENT1 == 'D') && (SENT2 == 'F') && (temp == 'N') && (Semaphore_heater == false))
			{
				annuncement(12);
				annuncement(14);
			}
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					ENABLE COOLER
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////	
			else if ((SENT1 == 'E') && (SENT2 == 'A') && (temp == 'A') && (Semaphore_cooler == true))
			{
				// Changes only the cooler, unlike the heater branch, which switches both.
				cooler.setBackgroundResource(R.drawable.cooler_on);
				Semaphore_cooler = false;
			}
			else if ((SENT1 == 'E') && (SENT2 == 'A') && (temp == 'N') && (Semaphore_cooler == true))
			{
				annuncement(13);
			}
			//////////////////////////////////////////////////////////////////////////////////////////////////////////////
			//
			//					DISABLE COOLER
			/////////////////////////////////////////////////////////////////////////////////////////////////////////////			
			else if ((SENT1 == 'D') && (SENT2 == 'A') && (temp == 'A') && (Semaphore_cooler == false))
			{
				cooler.setBackgroundResource(R.drawable.cooler_off);
				Semaphore_cooler = true;
			}
			else if ((SENT1 == 'D') && (SENT2 == 'A') && (temp == 'N') && (Semaphore_cooler == false))
			{
				annuncement(14);
			}
		}
	};

     // connection status handler: each message tells of a failed or lost connection, whose text
     // in connection it shows before showing the disconnected state
	private Handler update_bluetooth_connection = new Handler() {
		// Resets the screen to the disconnected state after a failure reported by ConnectThread;
		// it runs on the main thread, where the Handler was created, so it may touch the views.
		@Override
		public void handleMessage(Message msg)
		{
			Toast.makeText(AndroidCar.this, connection[msg.what], Toast.LENGTH_SHORT).show();
			connectStat = false;
			connect_button.setText(R.string.disconnected);
			initial_enable_bluetooth.setBackgroundResource(R.drawable.bluetooth_disabled);
			actual_state1.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
			actual_state2.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
			actual_state3.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
			actual_state4.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
			actual_state5.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
		}
	};
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, which otherwise returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_flipper);
        Gallery gallery = (Gallery) findViewById(R.id.gallery1);
        flipper = (ViewFlipper) findViewById(R.id.flipper1);
        // The adapter's positions follow the order of imageIDs, which is what the position tests
        // in onItemClick rely on.
        gallery.setAdapter(new ImageAdapter(this));
        // Each gallery item moves the flipper forward a fixed count from the child shown at tap
        // time: position 0 by one, 1 by five, 2 by four and 3 by three. ViewFlipper wraps past the
        // last child back to the first.
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        	if(position == 0)
        	{
	        	// The forward animations set here stay on the flipper for later showNext and
	        	// showPrevious calls from onClick until a return button sets the backward pair.
	        	flipper.setInAnimation(inFromRightAnimation());
	 		    flipper.setOutAnimation(outToLeftAnimation());
	 		    flipper.showNext();
        	}
        	else  
        	{
        		if(position == 1)
        		{
        			flipper.setInAnimation(inFromRightAnimation());
    	 		    flipper.setOutAnimation(outToLeftAnimation());
    	 		    flipper.showNext();
    	 		    flipper.showNext();
    	 		    flipper.showNext();
    	 		    flipper.showNext();
    	 		    flipper.showNext(); 
    	 		    
        		}
        		else  
        		{
        			if(position == 2)
        			{
            			flipper.setInAnimation(inFromRightAnimation());
        	 		    flipper.setOutAnimation(outToLeftAnimation());
        	 		    flipper.showNext();
        	 		    flipper.showNext();
        	 		    flipper.showNext();
        	 		    flipper.showNext(); 
        	 		    
            		}
        			else
        			{
        				if(position == 3)
        				{
                			flipper.setInAnimation(inFromRightAnimation());
            	 		    flipper.setOutAnimation(outToLeftAnimation());
            	 		    flipper.showNext();
            	 		    flipper.showNext();
            	 		    flipper.showNext();
                		}
        			}
        		}
        	}
            
         }
       });        
        //Parameter Buttons
        initial_enable_bluetooth = (Button)findViewById(R.id.enable_bluetooth);
        initial_enable_bluetooth.setOnClickListener(this);
        heater = (Button)findViewById(R.id.heater);
        heater.setOnClickListener(this);
        cooler = (Button)findViewById(R.id.cooler);
        cooler.setOnClickListener(this);
        // Only its text is changed, to show the connection state; no click listener is set for it.
        connect_button = (Button)findViewById(R.id.connect_button);
       
        // These three lookups are repeated after the Bluetooth check, where their listeners are
        // set.
        Return_from_bluetooth_screen =  (Button)findViewById(R.id.Return_from_BTenable_Screen);
        Return_from_options =  (Button)findViewById(R.id.Return_option);
        Return_from_carcontrol = (Button)findViewById(R.id.Return_carcontrol);
        
        //NAVIGATION
        navButton1 = (Button) findViewById(R.id.Button01);
        // Every navigation button reports to onClick; an id with no case there does nothing when
        // clicked.
        navButton1.setOnClickListener(this);
        navButton2 = (Button) findViewById(R.id.Button02);
        navButton2.setOnClickListener(this);
        navButton3 = (Button) findViewById(R.id.Button03);
        navButton3.setOnClickListener(this);
        navButton4 = (Button) findViewById(R.id.Button04);
        navButton4.setOnClickListener(this);
        navButton5 = (Button) findViewById(R.id.Button05);
        navButton5.setOnClickListener(this);
        navButton6 = (Button) findViewById(R.id.Button006);
        navButton6.setOnClickListener(this);
        navButton7 = (Button) findViewById(R.id.Button07);
        navButton7.setOnClickListener(this);
        navButton8 = (Button) findViewById(R.id.Button08);
        navButton8.setOnClickListener(this);
        navButton9 = (Button) findViewById(R.id.Button09);
        navButton9.setOnClickListener(this);
        navButton10 = (Button) findViewById(R.id.Button10);
        navButton10.setOnClickListener(this);
        navButton11 = (Button) findViewById(R.id.Button11);
        navButton11.setOnClickListener(this);
        navButton12 = (Button) findViewById(R.id.Button12);
        navButton12.setOnClickListener(this);
        navButton13 = (Button) findViewById(R.id.Button13);
        navButton13.setOnClickListener(this);
        navButton14 = (Button) findViewById(R.id.Button14);
        navButton14.setOnClickListener(this);
        navButton15 = (Button) findViewById(R.id.Button15);
        navButton15.setOnClickListener(this);
        navButton16 = (Button) findViewById(R.id.Button16);
        navButton16.setOnClickListener(this);
        navButton17 = (Button) findViewById(R.id.Button17);
        navButton17.setOnClickListener(this);
        navButton18 = (Button) findViewById(R.id.Button18);
        navButton18.setOnClickListener(this);
        navButton19 = (Button) findViewById(R.id.Button19);
        navButton19.setOnClickListener(this);
        navButton20 = (Button) findViewById(R.id.Button20);
        navButton20.setOnClickListener(this);
        navButton21 = (Button) findViewById(R.id.Button21);
        navButton21.setOnClickListener(this);
        navButton22 = (Button) findViewById(R.id.Button22);
        navButton22.setOnClickListener(this);
        navButton23 = (Button) findViewById(R.id.Button23);
        navButton23.setOnClickListener(this);
        navButton24 = (Button) findViewById(R.id.Button24);
        navButton24.setOnClickListener(this);
        navButton25 = (Button) findViewById(R.id.Button25);
        navButton25.setOnClickListener(this);
        
        //lights
        Button E_Side_Lights = (Button)findViewById(R.id.E_Side_Lights);
        // These six buttons are kept only as locals, since onClick matches on the view id rather
        // than the field.
        E_Side_Lights.setOnClickListener(this);
        Button D_Side_Lights = (Button)findViewById(R.id.D_Side_Lights);
        D_Side_Lights.setOnClickListener(this);
        Button E_High_Beams = (Button)findViewById(R.id.E_High_Beams);
        E_High_Beams.setOnClickListener(this);
        Button D_High_Beams = (Button)findViewById(R.id.D_High_Beams);
        D_High_Beams.setOnClickListener(this);
        Button Enable_Radio = (Button)findViewById(R.id.Enable_Radio);
        Enable_Radio.setOnClickListener(this);
        Button Disable_Radio = (Button)findViewById(R.id.Disable_Radio);
        Disable_Radio.setOnClickListener(this);
        // Both light buttons send the same command, chosen by Semaphore_lights_low.
        light1 = (Button)findViewById(R.id.Button_lights_1);
        light1.setOnClickListener(this);
        light2 = (Button)findViewById(R.id.Button_lights_2);
        light2.setOnClickListener(this);
        
        //car controls
        trunk = (Button)findViewById(R.id.Button_trunk);
        trunk.setOnClickListener(this);
        door1 =  (Button)findViewById(R.id.Button_door1);
        door1.setOnClickListener(this);
        door2 =  (Button)findViewById(R.id.Button_door2);
        door2.setOnClickListener(this);
        alarm = (Button)findViewById(R.id.Button_alarm_handle);
        alarm.setOnClickListener(this);
        motor = (Button)findViewById(R.id.button_motor_change);
        motor.setOnClickListener(this);
        return_button1 = (Button)findViewById(R.id.Return_carcontrol1);
        return_button1.setOnClickListener(this);
        return_button2 = (Button)findViewById(R.id.Return_carcontrol2);
        return_button2.setOnClickListener(this);
        return_button3 = (Button)findViewById(R.id.Return_carcontrol3);
        return_button3.setOnClickListener(this);
        return_button4 = (Button)findViewById(R.id.Return_carcontrol4);
        return_button4.setOnClickListener(this);
        return_button5 = (Button)findViewById(R.id.Return_carcontrol5);
        return_button5.setOnClickListener(this);
        Return_from_temperature = (Button)findViewById(R.id.return_button_temp);
        Return_from_temperature.setOnClickListener(this);
        
        data_in = (TextView) findViewById(R.id.Received);
        data_out = (TextView) findViewById(R.id.sent);
        
        // Five state icons kept in step: every place in this class that changes one of them
        // changes all five.
        actual_state1 = (Button)findViewById(R.id.Bluetooth_state_small1);
        actual_state1.setOnClickListener(this);
        actual_state2 = (Button)findViewById(R.id.Bluetooth_state_small2);
        actual_state2.setOnClickListener(this);
        actual_state3 = (Button)findViewById(R.id.Bluetooth_state_small3);
        actual_state3.setOnClickListener(this);
        actual_state4 = (Button)findViewById(R.id.Bluetooth_state_small4);
        actual_state4.setOnClickListener(this);
        actual_state5 = (Button)findViewById(R.id.Bluetooth_state_small5);
        actual_state5.setOnClickListener(this);

        // Create "about" alert dialog

        AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(this);
        // Each dialog inflates its own layout with a null parent and uses it as the dialog view;
        // setMessage(null) leaves only that view, the title and the icon.
        LayoutInflater aboutInflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        aboutView = aboutInflater.inflate(R.layout.about_text, null);

        aboutBuilder.setMessage(null)
               .setView(aboutView)
               .setCancelable(true)
               .setTitle(R.string.about)
               .setIcon(R.drawable.icon);
        // Created once here; the options menu calls show() on the same instance each time.
        aboutAlert = aboutBuilder.create();


        // Create "help" alert dialog

        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        LayoutInflater helpInflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        helpView = helpInflater.inflate(R.layout.helptext, null);

        helpBuilder.setMessage(null)
               .setView(helpView)
               .setCancelable(true)
               .setTitle(R.string.help)
               .setIcon(R.drawable.icon);
        helpAlert = helpBuilder.create();
        
        
        //Create message alert
        AlertDialog.Builder messageBuilder = new AlertDialog.Builder(this);
        LayoutInflater messageInflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
        MessageView = messageInflater.inflate(R.layout.message_text, null);

        messageBuilder.setMessage(null)
               .setView(MessageView)
               .setCancelable(true)
               .setTitle(R.string.Message_android_engine)
               .setIcon(R.drawable.icon);
        MessageAlert = messageBuilder.create();
        
        // Get local Bluetooth adapter
        adapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (adapter == null) {
            // Without an adapter nothing else can work, so the activity finishes; the return skips
            // the listener set-up below.
            Toast.makeText(this, R.string.no_bt_device, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // If BT is not on, request that it be enabled.
        if (!adapter.isEnabled()) {
        	// Bluetooth is off: sendanswer is started to ask the user, and onActivityResult under
        	// GET_CODE either turns the adapter on or closes the app.
        	Intent intent = new Intent(this,sendanswer.class); 
        	startActivityForResult(intent, GET_CODE);
        } 
        else{
        		// The adapter is on but no device is linked yet, so the icons start in the
        		// disconnected state.
        		initial_enable_bluetooth.setBackgroundResource(R.drawable.bluetooth_disabled);
        		actual_state1.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        		actual_state2.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        		actual_state3.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        		actual_state4.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        		actual_state5.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        }
        
        // The return and connect buttons get their listeners only past the adapter check, so this
        // is skipped when the activity finishes for lack of Bluetooth.
        Return_from_options =  (Button)findViewById(R.id.Return_option);
        Return_from_options.setOnClickListener(this);
        Return_from_bluetooth_screen =  (Button)findViewById(R.id.Return_from_BTenable_Screen);
        Return_from_bluetooth_screen.setOnClickListener(this);
        Return_from_carcontrol = (Button)findViewById(R.id.Return_carcontrol);
        Return_from_carcontrol.setOnClickListener(this);
        connect_to_device = (Button)findViewById(R.id.connect_to_device);
        connect_to_device.setOnClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Stays true for the three known items; any other id returns false so the selection is not
        // consumed here.
        boolean result = true;
        // Find which menu item has been selected
        switch (item.getItemId()) {
            // Check for each known menu item
        	case R.id.item1:
                // Display the "help" alert dialog box
                helpAlert.show();
                break;
            case R.id.item2:
                // Display the "about" alert dialog box
                aboutAlert.show();
                break;
            case R.id.item3:
            	// Closing the activity leads to onDestroy, which flushes and closes the Bluetooth
            	// output stream.
            	finish();
                break;

            default:
                // Unrecognized option
                result = false;
                break;
        }
        return result;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Answer from sendanswer: RESULT_CANCELED ends the app, any other code starts enabling the
        // adapter.
        case GET_CODE:
        	// Any result code other than RESULT_CANCELED is taken as consent to enable Bluetooth.
        	if(resultCode == Activity.RESULT_CANCELED) //cancel
        	{
        		finish();
        	}
        	else //finish (yes)
        	{
        		// Indeterminate progress dialog; the worker thread below dismisses it once the
        		// adapter reports enabled.
        		dialog = ProgressDialog.show(this, "Working...", "Enabling Bluetooth device....please wait", true);
        		
        		new Thread(new Runnable() {
        			//Enabling bluetooth may take a while, this will allow it to enable
        			//with out crashing the program
        			@Override
        			public void run() {
        				// enable() only starts the switch-on, so the loop keeps polling
        				// isEnabled() until it reports true before going on.
        				adapter.enable();
        				while(true){
        					if (adapter.isEnabled())
        						break;
        				}
        				dialog.dismiss();
        				// Views may be changed on the main thread only
        				runOnUiThread(new Runnable() {
        					@Override
        					public void run() {
        						// The adapter is on but no device is linked yet, so the icons show
        						// the disconnected images.
        						initial_enable_bluetooth.setBackgroundResource(R.drawable.bluetooth_disabled);
        						actual_state1.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        						actual_state2.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        						actual_state3.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        						actual_state4.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        						actual_state5.setBackgroundResource(R.drawable.bluetooth_disable_small_icon);
        					}
        				});
        			}
        		}).start();
        	}
            break;
        case REQUEST_CONNECT_DEVICE:
            // When DeviceListActivity returns with a device to connect
            if (resultCode == Activity.RESULT_OK) {
		            // DeviceListActivity returns the chosen address under EXTRA_DEVICE_ADDRESS; it
		            // is read only on RESULT_OK.
		            deviceAddress = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
		            // Connecting blocks, so it runs on ConnectThread instead of the main thread.
		            mConnectThread = new ConnectThread(deviceAddress);
		            mConnectThread.start();
		            // Set as soon as the thread starts, not when the connection succeeds. If it
		            // fails, update_bluetooth_connection sets them back.
		            connectStat = true;
		            connect_button.setText(R.string.connected);
		            initial_enable_bluetooth.setBackgroundResource(R.drawable.bluetooth_enabled_icon);
		            actual_state1.setBackgroundResource(R.drawable.bluetooth_enabled_small_icon);
		            actual_state2.setBackgroundResource(R.drawable.bluetooth_enabled_small_icon);
		            actual_state3.setBackgroundResource(R.drawable.bluetooth_enabled_small_icon);
		            actual_state4.setBackgroundResource(R.drawable.bluetooth_enabled_small_icon);
		            actual_state5.setBackgroundResource(R.drawable.bluetooth_enabled_small_icon);
            }
            break;

        // A refusal to enable Bluetooth ends the activity with a toast.
        case REQUEST_ENABLE_BT:
            // When the request to enable Bluetooth returns
        	if(resultCode != Activity.RESULT_OK){
            	Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                finish();
            }
            break;
        }
    }

    /**
     * Same as the connect_to_device click case: opens DeviceListActivity, whose pick comes back to
     * onActivityResult under REQUEST_CONNECT_DEVICE.
     */
    public void connect() {
        // Launch the DeviceListActivity to see devices and do scan
    	Intent serverIntent = new Intent(this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }
    
    /**
     * Writes one byte to the car. Before a connection, or when the streams could not be got,
     * outStream is null and the byte is dropped; a write error is swallowed too, so callers can't
     * tell whether a command went out.
     */
    public void write(byte data)
	{
		if (outStream != null)
		{
			try 
			{
				outStream.write(data);
			} 
			catch (IOException e) { }
		}
	}
    
    /**
     * Pushes any buffered bytes out; does nothing without a stream and ignores errors.
     */
    public void emptyOutStream()
	{
		if (outStream != null)
		{
			try 
			{
				outStream.flush();
			} 
			catch (IOException e) { }
		}
	}
    
    /**
     * Closes the output stream and shows the disconnected state only if the close succeeds; with
     * no stream it does nothing.
     */
    public void disconnect()
	{
		if (outStream != null)
		{
			try 
			{
				outStream.close();
				connectStat = false;
				connect_button.setText(R.string.disconnected);
			} 
			catch (IOException e) { }
		}
	}
    
    /**
     * The lifecycle overrides up to onStop only call the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    	
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The flush comes before the close so that pending bytes are sent before the stream shuts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    	emptyOutStream();
    	disconnect();

    }
    
	/**
	 * Feeds the gallery one image per entry of imageIDs and uses the position itself as both item
	 * and id.
	 */
	public class ImageAdapter extends BaseAdapter {
		private int itemBackground;
		private Context context;

		/**
		 * obtainStyledAttributes is called on the enclosing activity; the TypedArray is recycled
		 * once the id is read, and must not be used after that.
		 */
		public ImageAdapter(Context c) {
			context = c;
			// reads the gallery item background from the styleable
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			// 0 when the attribute is absent
			itemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
			a.recycle();
		}

		// returns the number of images
		@Override
		public int getCount() {
			return imageIDs.length;
		}

		// returns the position as the item
		@Override
		public Object getItem(int position) {
			return position;
		}

		// returns the ID of an item
		@Override
		public long getItemId(int position) {
			return position;
		}

		// return a new ImageView for each item referenced by the Adapter
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each item is a 250 by 250 pixel ImageView that stretches the image to fill it
			// (FIT_XY), with 15 pixels of padding at the sides and 5 at top and bottom.
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(imageIDs[position]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(250, 250));
			imageView.setPadding(15, 5,15, 5);
			return imageView;
		}
	}
	/**
	 * Shows the failure toast for a code from 1 to 14 as sent by update_received_data; any other
	 * code shows nothing.
	 */
	public void annuncement(int list){
		if(list == 1)
			Toast.makeText(this, "The car didn't start", Toast.LENGTH_SHORT).show();
			else{
				if(list == 2)
					Toast.makeText(this, "Car didn't stop the engine", Toast.LENGTH_SHORT).show();
			else{
				if(list == 3)
					Toast.makeText(this, "Car didn't turn on the lights", Toast.LENGTH_SHORT).show();
			else{
				if(list == 4)
					Toast.makeText(this, "Car didn't turn off the lights", Toast.LENGTH_SHORT).show();
			else{
				if(list == 5)
					Toast.makeText(this, "Car didn't open the trunk", Toast.LENGTH_SHORT).show();
			else{
				if(list == 6)
					Toast.makeText(this, "Car didn't closed the trunk", Toast.LENGTH_SHORT).show();
			else{
				if(list == 7)
					Toast.makeText(this, "Car didn't unlock the doors", Toast.LENGTH_SHORT).show();
			else{
				if(list == 8)
					Toast.makeText(this, "Car didn't lock the doors", Toast.LENGTH_SHORT).show();
			else{
				if(list == 9)
					Toast.makeText(this, "Car didn't enable the panic alarm", Toast.LENGTH_SHORT).show();
			else{
				if(list == 10)
					Toast.makeText(this, "Car didn't turn off the panic alarm", Toast.LENGTH_SHORT).show();
			else{
				if(list == 11)
					Toast.makeText(this, "Car didn't enable the heater", Toast.LENGTH_SHORT).show();
			else{
				if(list == 12)
					Toast.makeText(this, "Car didn't turn off the heater", Toast.LENGTH_SHORT).show();
			else{
				if(list == 13)
					Toast.makeText(this, "Car didn't enable the cooler", Toast.LENGTH_SHORT).show();
			else{
				if(list == 14)
					Toast.makeText(this, "Car didn't turn off the cooler", Toast.LENGTH_SHORT).show();
			}
			}
			}
			}
			}
			}
			}
			}
			}
			}
			}
			}
			}
		
	}
	
    /**
     * Connects to the chosen device and then reads reply bytes, all off the main thread. It
     * reports problems only through messages: code 0 when the socket can't be created or
     * connected, 1 when the streams can't be got, 2 when closing a failed socket fails, and 4 when
     * reading stops.
     */
    public class ConnectThread extends Thread {
        private String address;
        /**
         * Last value from read(): 0 to 255 for a byte, or -1 at end of stream.
         */
        int bytes;

        ConnectThread(String MACaddress) {
            address = MACaddress;
        }

        @Override
        public void run() {

            // getRemoteDevice takes the address string returned by DeviceListActivity.
            BluetoothDevice device = adapter.getRemoteDevice(address);

            try {
                // Opens an RFCOMM socket to the service record for MY_UUID. If this throws,
                // the failure is reported and the thread ends.
                btSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException e1) {
            	update_bluetooth_connection.sendMessage(Message.obtain(update_bluetooth_connection, 0));
            	return;
            }

            // Discovery is stopped before connect, as an ongoing scan slows a connection attempt.
            adapter.cancelDiscovery();

            // Make a connection to the BluetoothSocket
            try {
                btSocket.connect();
            } catch (IOException e1) {
                // A failed connect reports code 0 before closing the socket; a failing close then
                // adds a code 2 message, so the user can see two toasts.
                update_bluetooth_connection.sendMessage(Message.obtain(update_bluetooth_connection, 0));
                try {
                	btSocket.close();
                } catch (IOException e5) {
                	update_bluetooth_connection.sendMessage(Message.obtain(update_bluetooth_connection, 2));
                }
                return;
            }
            try {
                // These fields are shared with the main thread; write() starts sending as soon as
                // outStream is set here.
                outStream = btSocket.getOutputStream();
                inStream = btSocket.getInputStream();
            } catch (IOException e2) {
            	update_bluetooth_connection.sendMessage(Message.obtain(update_bluetooth_connection, 1));
            }
            // The opening 0x00 is sent here, once outStream is set: write drops it while
            // outStream is null.
            write((byte) 0x00);
            
            // read incoming bytes until the stream fails
            while(true)
            {
            	try
            	{
            		// read blocks until a byte arrives and returns one value at a time, from 0 to
            		// 255, or -1 at end of stream. The loop leaves at end of stream or when read throws.
            		bytes = inStream.read();
            		if (bytes == -1)
            			throw new IOException("end of stream");
            		// The cast keeps the low eight bits, so for example 255 becomes -1 and the
            		// handler receives a negative what.
            		num = (byte)bytes;
            		// Each byte is posted separately, so the handler sees one reply byte per
            		// message, in arrival order.
            		update_received_data.sendMessage(Message.obtain(update_received_data, num));
            	}
            	catch (IOException e)
            	{
            		// The what codes 0, 1, 2 and 4 sent to update_bluetooth_connection line up
            		// with indexes in connection.
            		update_bluetooth_connection.sendMessage(Message.obtain(update_bluetooth_connection, 4));
            		break;	
            	}
            }
        }
    }
    
	/**
	 * Sorts clicks by view id into navigation cases that step the flipper, command cases that
	 * write three bytes and record SENT1 and SENT2, and the connect case that opens
	 * DeviceListActivity; ids without a case do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		//NAVIGATION
		case R.id.Button02:
			// Navigation steps a fixed count from the current child with whichever animations were
			// last set; for example Button04 steps forward three times, so from child 1 it lands
			// on child 4, wrapping around at the ends.
			flipper.showNext();
			break;
		case R.id.Button03:
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Button04:
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Button05:
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Button006:
        	flipper.showPrevious();
			break;
		case R.id.Button08:
			flipper.showNext();
			break;
		case R.id.Button09:
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Button10:
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Button11:
        	flipper.showPrevious();
        	flipper.showPrevious();
			break;
		case R.id.Button12:
        	flipper.showPrevious();
			break;
		case R.id.Button22:
        	flipper.showPrevious();
        	flipper.showPrevious();
        	flipper.showPrevious();
			break;
		case R.id.Button23:
        	flipper.showPrevious();
        	flipper.showPrevious();
			break;
		case R.id.Button24:
        	flipper.showPrevious();
			break;
		case R.id.Button21:
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			break;
		case R.id.Button14:
			flipper.showNext();
			break;
		case R.id.Button15:
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Button16:
        	flipper.showPrevious();
        	flipper.showPrevious();
        	flipper.showPrevious();
			break;
		case R.id.Button17:
        	flipper.showPrevious();
        	flipper.showPrevious();
			break;
		case R.id.Button18:
        	flipper.showPrevious();
			break;
		case R.id.Button20:
			flipper.showNext();
			break;
		case R.id.return_button_temp:
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			break;
		case R.id.Return_carcontrol5:
			flipper.showNext();
			break;
		case R.id.Return_carcontrol2:
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Return_carcontrol3:
			flipper.showNext();
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Return_carcontrol4:
			flipper.showNext();
			flipper.showNext();
			break;
		case R.id.Return_carcontrol1:
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			flipper.showPrevious();
			break;
		case R.id.Return_from_BTenable_Screen:
			//Return from Bluetooth enable screen
			flipper.setInAnimation(inFromLeftAnimation());
            // Return cases switch to the backward animation pair, which then stays set for later
            // navigation until the gallery sets the forward pair again.
            flipper.setOutAnimation(outToRightAnimation());
            flipper.showPrevious();
			break;
		case R.id.Return_carcontrol:
			//Return from Bluetooth controls
			flipper.setInAnimation(inFromLeftAnimation());
            flipper.setOutAnimation(outToRightAnimation());
            flipper.showPrevious();
            flipper.showPrevious();
			break;
		case R.id.Return_option:
			flipper.setInAnimation(inFromLeftAnimation());
            flipper.setOutAnimation(outToRightAnimation());
            flipper.showPrevious();
            flipper.showPrevious();
            flipper.showPrevious();
			break;
		
			
		/// LIGHTS
		case R.id.E_Side_Lights:
			//WRITE 0x45,0x53,0x5A
			AttinyOut = 0x45;
			// Each command is three writes: a first byte kept in SENT1, a second kept in SENT2,
			// then 0x5A. onClick and the reply handler both run on the main thread, so no reply
			// can be matched before both fields are set.
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x53;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);
			break;
		case R.id.D_Side_Lights:
			//WRITE 0x44,0x53,0x5A
			AttinyOut = 0x44;
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x53;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);
			break;
		case R.id.E_High_Beams:
			//WRITE 0x45,0x48,0x5A
			AttinyOut = 0x45;
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x48;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);
			break;
		case R.id.D_High_Beams:
			//WRITE 0x44,0x4B,0x5A
			AttinyOut = 0x44;
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x4B;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);
			break;
		case R.id.Button_lights_1:
			// The flag is flipped only when the reply arrives, so two quick clicks both send the
			// enable command.
			if(Semaphore_lights_low)
			{
				//WRITE 0x45,0x4C,0x5A		(enable lights)
				AttinyOut = 0x45;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x4C;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			else
			{
				//WRITE 0x44,0x54,0x5A		(disable lights)
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x54;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
		case R.id.Button_lights_2:
			if(Semaphore_lights_low)
			{
				//WRITE 0x45,0x4C,0x5A		(enable lights)
				AttinyOut = 0x45;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x4C;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			else
			{
				//WRITE 0x44,0x54,0x5A		(disable lights)
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x54;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
		case R.id.Enable_Radio:
			//WRITE 0x45,0x52,0x5A		(enable radio)
			AttinyOut = 0x45;
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x52;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);
			break;
		case R.id.Disable_Radio:
			//WRITE 0x44,0x52,0x5A		(disable radio)
			AttinyOut = 0x44;
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x52;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);
			break;
			
		/// CAR CONTROLS
		case R.id.Button_trunk:
			//WRITE 0x55,0x54,0x5A		(open or close trunk)
			AttinyOut = 0x55;
			// The same bytes go out whether the trunk is open or closed; the reply handler uses
			// Semaphore_trunk to decide which image to show.
			write(AttinyOut);
			SENT1 = AttinyOut;
			AttinyOut = 0x54;
			write(AttinyOut);
			SENT2 = AttinyOut;
			AttinyOut = 0x5A;
			write(AttinyOut);	
			break;
		case R.id.Button_door1:
			// True means the doors show locked, so the unlock command goes out; the two door
			// buttons behave the same.
			if(Semaphore_doors)
			{
				//WRITE 0x55,0x44,0x5A		(open doors)
				AttinyOut = 0x55;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			else
			{
				//WRITE 0x4C,0x44,0x5A		(lock doors)
				AttinyOut = 0x4C;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
		case R.id.Button_door2:
			if(Semaphore_doors)
			{
				//WRITE 0x55,0x44,0x5A		(open doors)
				AttinyOut = 0x55;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			else
			{
				//WRITE 0x4C,0x44,0x5A		(lock doors)
				AttinyOut = 0x4C;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
		case R.id.Button_alarm_handle:
			// Both branches write the same bytes; update_received_data tells on from off by
			// Semaphore_alarm.
			if(Semaphore_alarm)
			{
				//WRITE 0x54,0x52,0x5A		(turn on panic alarm)
				AttinyOut = 0x54;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x52;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			else
			{
				//WRITE 0x54,0x52,0x5A		(turn off panic alarm)
				AttinyOut = 0x54;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x52;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
		case R.id.button_motor_change:
			if(Semaphore_engine)
			{
				//WRITE 0x53,0x45,0x5A		(start)
				AttinyOut = 0x53;
				// 0x53 and 0x45 equal the char codes of 'S' and 'E', the pair the START ENGINE
				// branch of update_received_data tests.
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x45;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);	
			}
			else
			{
				//WRITE 0x53,0x53,0x5A		(kill engine)
				AttinyOut = 0x53;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x53;
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);	
			}
			break;
			
			// Air control
		case R.id.heater:
			// Heater replies also set the cooler flag, so after an accepted enable the next cooler
			// click takes its disable branch.
			if(Semaphore_heater)
			{
				//WRITE 0x45,0x46,0x5A		(enable heater)
				AttinyOut = 0x45;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x46;  
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);	
			}
			else
			{
				//WRITE 0x44,0x46,0x5A		(disable heater)
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x46; 
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
		case R.id.cooler:
			if(Semaphore_cooler)
			{
				//WRITE 0x45,0x46,0x5A		(enable cooler)
				AttinyOut = 0x45;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x46;  
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);	
			}
			else
			{
				//WRITE 0x44,0x46,0x5A		(disable cooler)
				AttinyOut = 0x44;
				write(AttinyOut);
				SENT1 = AttinyOut;
				AttinyOut = 0x46; 
				write(AttinyOut);
				SENT2 = AttinyOut;
				AttinyOut = 0x5A;
				write(AttinyOut);
			}
			break;
			
		/// BT enable button
		case R.id.connect_to_device:
			// Launch the DeviceListActivity to see devices and do scan
	    	Intent serverIntent = new Intent(this, DeviceListActivity.class);
	        // The chosen address comes back to onActivityResult, which starts ConnectThread and
	        // shows the connected state.
	        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
	        break;
		}
	}

}
