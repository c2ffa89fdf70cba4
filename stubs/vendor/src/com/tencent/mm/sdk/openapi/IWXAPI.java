// Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.IWXAPI, old libammsdk
// layout), which cannot be had here; only the members the app calls. See WXAPIFactory.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
