// Stand-in for the protruly camera module's message callback (com.protruly.ndk.cutemobile), a
// native vendor library that cannot be had here; only the member the app implements.
package com.protruly.ndk.cutemobile;

public interface MessageListener {
    void onMessage(int code, int extra, String message);
}
