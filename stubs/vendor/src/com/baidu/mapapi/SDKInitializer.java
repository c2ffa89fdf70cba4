// Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi.SDKInitializer), which cannot be
// had here; only the member the app calls. There is no map engine to start, so it does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
