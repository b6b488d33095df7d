package android.car.f1;

import static android.car.f1.Host.adapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utep.android.car.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    private DeviceListActivity list;

    @Before
    public void open() {
        shadowOf(adapter()).setEnabled(true);
        list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
    }

    private ListView rows(int id) {
        return (ListView) list.findViewById(id);
    }

    @Test
    public void withNonePairedShowsNonePairedAndBackCancels() {
        ListView paired = rows(R.id.paired_devices);
        assertEquals(1, paired.getCount());
        assertEquals(list.getString(R.string.none_paired), paired.getItemAtPosition(0));
        paired.performItemClick(null, 0, 0);
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    @Test
    public void scanListsAFoundDeviceAndPickingItReturnsItsAddress() {
        list.findViewById(R.id.button_scan).performClick();
        assertEquals(list.getString(R.string.scanning), list.getTitle().toString());
        assertTrue(adapter().isDiscovering());
        BluetoothDevice found = adapter().getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(found).setName("Other car");
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        Host.idle();
        ListView other = rows(R.id.new_devices);
        assertEquals("Other car\n66:77:88:99:AA:BB", other.getItemAtPosition(0));
        other.performItemClick(null, 0, 0);
        assertFalse(adapter().isDiscovering());
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("66:77:88:99:AA:BB",
                shadowOf(list).getResultIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
    }

    @Test
    public void scanFindingNothingShowsNoneFound() {
        list.findViewById(R.id.button_scan).performClick();
        list.sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        Host.idle();
        assertEquals(list.getString(R.string.select_device), list.getTitle().toString());
        ListView other = rows(R.id.new_devices);
        assertEquals(1, other.getCount());
        assertEquals(list.getString(R.string.none_found), other.getItemAtPosition(0));
    }
}
