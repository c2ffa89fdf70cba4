// Stand-in for the Baidu location SDK's listener interface (com.baidu.location, SDK 6.x), which
// cannot be had here; only the member the app calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
