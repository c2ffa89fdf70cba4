// Stand-in for the WeChat SDK's message (com.tencent.mm.sdk.openapi.WXMediaMessage); only the
// fields the app sets.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
}
