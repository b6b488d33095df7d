/*
 * Shows a two-button confirmation screen and reports the user's choice back to the activity that
 * started it for a result. OK returns RESULT_OK with action "Accepted", cancel returns
 * RESULT_CANCELED with action "Rejected", and either choice closes the screen.
 */
package android.car.f1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import utep.android.car.R;

public class sendanswer extends Activity{
	
	Button button1;
	Button button2;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth_request);
		
	    // The layout must be set first, or these lookups find no buttons.
	    button1 = (Button)findViewById(R.id.permission_ok);
	    button1.setOnClickListener(Listener_ok);
	    button2 = (Button)findViewById(R.id.permission_cancel);
	    button2.setOnClickListener(Listener_cancel);
		
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so both listeners exist when
	 * attached.
	 */
	private View.OnClickListener Listener_ok = new View.OnClickListener() {
		public void onClick(View v) {// accepts the request
    		setResult(Activity.RESULT_OK, new Intent().setAction("Accepted"));
    		// The result is set before finish() so the caller receives it when this screen closes.
    		finish();
		}
	};
	
	private  View.OnClickListener Listener_cancel = new View.OnClickListener() {
		
		public void onClick(View v) {// rejects the request
    		setResult(Activity.RESULT_CANCELED, new Intent().setAction("Rejected"));
			finish();
		}
	};
	
}
