// Stand-in for the Weibo SDK's message (com.sina.weibo.sdk.api.WeiboMultiMessage); only the field
// the app sets.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
