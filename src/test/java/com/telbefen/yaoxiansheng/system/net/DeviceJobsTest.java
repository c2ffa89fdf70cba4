/*
 * Checks the beacon scanner and the location helper against static fakes of the beacon kit and the
 * location client. Each test sets the fakes' static fields and reads the results through the Scan
 * and Fix recorders. clearSettings empties those fields after every test, so no test sees beacons
 * or coordinates left by another.
 */
package com.telbefen.yaoxiansheng.system.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.LocationCallback;
import com.telbefen.yaoxiansheng.system.util.LocationHelper;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class DeviceJobsTest extends BackendTest {
    private static final String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";

    /**
     * Keeps the last message or result of each scanner callback, so a test can tell which path the
     * scan took.
     */
    static class Scan implements BeaconCallback {
        String error, failure, json;
        String[] strongest;

        public void onStart() { }
        public void onError(String msg) { error = msg; }
        public void onSuccess(String result, String[] majorAndMinor) { json = result; strongest = majorAndMinor; }
        public void onFailure(String msg) { failure = msg; }
    }

    /**
     * Records whether the helper reported a failure or a location.
     */
    static class Fix implements LocationCallback {
        BDLocation location;
        boolean failed;

        public void onLocationFailed() { failed = true; }
        public void onLocationReceived(BDLocation l) { location = l; }
    }

    /**
     * The fake kit and client hold their state in statics that live for the whole run, so they are
     * reset here.
     */
    @After
    public void clearSettings() {
        YlwlManager.beaconsInRange.clear();
        LocationClient.latitude = null;
        LocationClient.longitude = null;
        LocationClient.province = LocationClient.city = LocationClient.district = null;
    }

    private static Scan scan(BeaconScanner scanner) {
        Scan result = new Scan();
        scanner.startScan(result);
        // Moves the main looper's clock forward, so delayed scan callbacks have run before the
        // recorder is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return result;
    }

    @Test
    public void beaconScanReportsEveryBeaconInRangeStrongestFirst() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeaconScanner scanner = new BeaconScanner(activity);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        // With no Bluetooth LE feature the scan ends in onError with a non-empty message.
        assertTrue(scan(scanner).error.length() > 0);

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertTrue(scan(scanner).error.length() > 0);
        // An adapter that is switched off also gives an error, and the scanner asks the activity
        // to request that Bluetooth be enabled.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With Bluetooth ready and no beacons, the failure callback gets an empty string.
        assertEquals("nothing in range", "", scan(scanner).failure);

        YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi(UUID, "00C8", "0001", -80));
        YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi(UUID, "00C8", "0002", -55));
        Scan found = scan(scanner);
        // The kit reports major and minor in hex: "00C8" becomes "200" and "0002" becomes "2". The
        // -55 beacon is stronger than the -80 one, so its values come first, followed by the UUID.
        assertArrayEquals(new String[] {"200", "2", UUID}, found.strongest);
        JSONArray all = new JSONArray(found.json);
        assertEquals(2, all.length());
        // Index 1 holds the weaker -80 beacon, so the JSON list is also sorted strongest first.
        assertEquals("1", all.getJSONObject(1).getString("c_minor"));
        assertEquals("200", all.getJSONObject(1).getString("c_major"));
    }

    @Test
    public void locationFixFillsTheUserAndTheCurrentCity() throws Exception {
        Fix none = new Fix();
        LocationHelper.startLocation(none);
        // With no coordinates set the failure arrives on the main looper, so it is drained before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.failed);
        assertNull(none.location);

        LocationClient.latitude = 22.54;
        LocationClient.longitude = 113.93;
        LocationClient.province = "广东省";
        LocationClient.city = "深圳市";
        LocationClient.district = "南山区";
        Fix fix = new Fix();
        LocationHelper.startLocation(fix);
        // Success arrives later, so the test waits for the location before checking what the
        // helper copied.
        waitFor(() -> fix.location != null);
        // The fix is written into the shared user info and the current-city helper as well as
        // being passed to the callback.
        assertEquals(113.93, Tapplication.userInfo.getLongitude(), 1e-9);
        assertEquals(22.54, Tapplication.userInfo.getLatitude(), 1e-9);
        assertEquals("深圳市", Tapplication.cityHelper.getCityName());
        assertEquals("广东省", Tapplication.cityHelper.getProvinceName());
        assertEquals("南山区", Tapplication.cityHelper.getAreaName());
    }
}
