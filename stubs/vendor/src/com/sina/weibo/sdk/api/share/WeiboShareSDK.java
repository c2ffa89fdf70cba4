// Stand-in for the Weibo SDK's share entry (com.sina.weibo.sdk.api.share.WeiboShareSDK), which
// cannot be had here (no Weibo client). The handle it makes takes a share request and reports it
// as sent (sendRequest returns true) once registerApp() was called, as the Weibo client does; it
// asks for no authorisation, so the auth listener is not called.
// Every request taken is added to sentRequests, where a test reads it.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeiboShareSDK {

    /** The share requests the Weibo stand-in has taken, oldest first. */
    public static final List<SendMultiMessageToWeiboRequest> sentRequests =
            new CopyOnWriteArrayList<SendMultiMessageToWeiboRequest>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            @Override
            public boolean registerApp() {
                registered = true;
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
                    AuthInfo authInfo, String token, WeiboAuthListener listener) {
                if (!registered || request == null) {
                    return false;
                }
                sentRequests.add(request);
                return true;
            }
        };
    }
}
