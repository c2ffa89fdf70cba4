// Stand-in for the yunliwuli beacon kit's manager (com.yunliwuli.beacon.kit.manager), which cannot
// be had here (no Bluetooth radio, no vendor library). Only the members the app calls.
//
// Setting: beaconsInRange, the beacons a scan finds; a test fills it. Bluetooth on/off is the
// system adapter's state (BluetoothAdapter.getDefaultAdapter().isEnabled()). While a scan runs,
// the listener gets onNewBeacon for each beacon first seen and onUpdateBeacon with the whole list,
// as the kit does: the first report right after scanLeDevice(true) (on the main thread), then one
// every second until scanLeDevice(false).
package com.yunliwuli.beacon.kit.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YlwlManager {

    /** Setting: the beacons in range. */
    public static final List<BluetoothDeviceAndRssi> beaconsInRange =
            new CopyOnWriteArrayList<BluetoothDeviceAndRssi>();

    private static YlwlManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothDeviceAndRssi> seen = new ArrayList<BluetoothDeviceAndRssi>();
    private YlwlManagerListener listener;
    private boolean scanning;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            ArrayList<BluetoothDeviceAndRssi> found = new ArrayList<BluetoothDeviceAndRssi>(beaconsInRange);
            if (listener != null) {
                for (BluetoothDeviceAndRssi device : found) {
                    if (!seen.contains(device)) {
                        seen.add(device);
                        listener.onNewBeacon(device);
                    }
                }
                if (!found.isEmpty()) {
                    listener.onUpdateBeacon(found);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private YlwlManager() {
    }

    public static synchronized YlwlManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new YlwlManager();
        }
        return instance;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** No cloud service here: does nothing. */
    public void setCloudEnable(boolean enable) {
    }

    public void setYlwlManagerListener(YlwlManagerListener listener) {
        this.listener = listener;
    }

    public void scanLeDevice(boolean enable) {
        handler.removeCallbacks(report);
        scanning = enable && isBluetoothEnabled();
        if (scanning) {
            seen.clear();
            handler.post(report);
        }
    }
}
