// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient), which cannot
// be had here (no location service, no Baidu servers). Only the members the app calls.
//
// The fix it reports comes from the settings below, which a test or the start sets before the
// client starts; nothing is fixed in this code. With latitude and longitude set, start() reports a
// network fix (TypeNetWorkLocation) holding them and the address fields; with either unset it
// reports TypeServerError (no fix). As the SDK does, results reach the listeners on the main
// thread, the first one right after start() and then every scanSpan ms (when scanSpan >= 1000)
// until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocationClient {

    /** Settings: the current position. Unset (null) latitude or longitude means no fix. */
    public static volatile Double latitude;
    public static volatile Double longitude;
    /** Settings: the address of that position (left null when unset). */
    public static volatile String country;
    public static volatile String countryCode;
    public static volatile String province;
    public static volatile String city;
    public static volatile String cityCode;
    public static volatile String district;
    public static volatile String street;
    public static volatile String addrStr;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        Double lat = latitude;
        Double lon = longitude;
        if (lat == null || lon == null) {
            location.locType = BDLocation.TypeServerError;
            return location;
        }
        location.locType = BDLocation.TypeNetWorkLocation;
        location.latitude = lat;
        location.longitude = lon;
        if (option.isNeedAddress) {
            location.country = country;
            location.countryCode = countryCode;
            location.province = province;
            location.city = city;
            location.cityCode = cityCode;
            location.district = district;
            location.street = street;
            location.addrStr = addrStr;
        }
        return location;
    }
}
