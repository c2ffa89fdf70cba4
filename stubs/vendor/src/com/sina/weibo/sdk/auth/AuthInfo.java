// Stand-in for the Weibo SDK's app identity (com.sina.weibo.sdk.auth.AuthInfo); only the
// constructor the app calls.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
