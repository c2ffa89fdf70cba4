// Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk.openapi.WXAPIFactory), which cannot
// be had here (no WeChat client). The handle it makes takes a share request and reports it as
// sent (sendReq returns true) once its app id is registered, as the WeChat client only accepts
// requests from a registered app; an unregistered request is refused (false).
// Every request taken is added to sentRequests, where a test reads it.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {

    /** The share requests the WeChat stand-in has taken, oldest first. */
    public static final List<SendMessageToWX.Req> sentRequests =
            new CopyOnWriteArrayList<SendMessageToWX.Req>();

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = id != null && id.equals(appId);
                return registered;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                if (!registered || req == null) {
                    return false;
                }
                sentRequests.add(req);
                return true;
            }
        };
    }
}
