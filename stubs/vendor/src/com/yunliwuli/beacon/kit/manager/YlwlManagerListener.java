// Stand-in for the yunliwuli beacon kit's scan listener (com.yunliwuli.beacon.kit.manager), which
// cannot be had here; only the members the app implements.
package com.yunliwuli.beacon.kit.manager;

import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;

import java.util.ArrayList;

public interface YlwlManagerListener {
    void onNewBeacon(BluetoothDeviceAndRssi device);

    void onNewBeaconDataChang(BluetoothDeviceAndRssi device);

    void onUpdateBeacon(ArrayList<BluetoothDeviceAndRssi> devices);
}
