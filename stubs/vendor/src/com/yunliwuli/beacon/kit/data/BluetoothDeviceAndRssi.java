// Stand-in for the yunliwuli beacon kit's scan record (com.yunliwuli.beacon.kit.data), which
// cannot be had here; only the members the app calls. major and minor are hex text, as the kit
// gives them. A test builds these and puts them in YlwlManager.beaconsInRange.
package com.yunliwuli.beacon.kit.data;

public class BluetoothDeviceAndRssi {
    private final String uuid;
    private final String major;
    private final String minor;
    private final int rssi;

    public BluetoothDeviceAndRssi(String uuid, String major, String minor, int rssi) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
    }

    public String getUuid() { return uuid; }
    public String getMajor() { return major; }
    public String getMinor() { return minor; }
    public int getRssi() { return rssi; }
}
