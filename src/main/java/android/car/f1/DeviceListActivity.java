package android.car.f1;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import utep.android.car.R;

/**
 * Lists the paired devices and, after Scan, the devices found nearby, each as "name\naddress".
 * Picking one returns RESULT_OK with its address under EXTRA_DEVICE_ADDRESS; Back returns
 * RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter adapter;
    private ArrayAdapter<String> newDevices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list);
        setResult(Activity.RESULT_CANCELED);

        ArrayAdapter<String> pairedDevices = new ArrayAdapter<String>(this, R.layout.device_name);
        newDevices = new ArrayAdapter<String>(this, R.layout.device_name);
        ListView pairedList = (ListView) findViewById(R.id.paired_devices);
        pairedList.setAdapter(pairedDevices);
        pairedList.setOnItemClickListener(pick);
        ListView newList = (ListView) findViewById(R.id.new_devices);
        newList.setAdapter(newDevices);
        newList.setOnItemClickListener(pick);

        findViewById(R.id.button_scan).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setTitle(R.string.scanning);
                newDevices.clear();
                adapter.startDiscovery();
            }
        });

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);

        adapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            pairedDevices.add(device.getName() + "\n" + device.getAddress());
        }
        if (pairedDevices.isEmpty()) {
            pairedDevices.add(getString(R.string.none_paired));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.cancelDiscovery();
        unregisterReceiver(receiver);
    }

    private final AdapterView.OnItemClickListener pick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            String row = (String) parent.getItemAtPosition(position);
            int split = row.indexOf('\n');
            // The none_paired and none_found rows hold no address.
            if (split < 0)
                return;
            adapter.cancelDiscovery();
            setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, row.substring(split + 1)));
            finish();
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                newDevices.add(device.getName() + "\n" + device.getAddress());
            } else {
                setTitle(R.string.select_device);
                if (newDevices.isEmpty())
                    newDevices.add(getString(R.string.none_found));
            }
        }
    };
}
