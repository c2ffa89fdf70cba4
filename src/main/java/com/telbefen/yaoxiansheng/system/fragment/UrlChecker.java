/*
 * Runs off the main thread, started by WebFragment.checkUrl, so the blocking HTTP call never holds
 * up the UI thread. A HEAD request fetches only the status line and headers, not the page body,
 * which keeps the check cheap before the web view loads the page.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

/**
 * Sends a HEAD request to the URL and posts the status code (what 1) or a failure (what 2) to the fragment's handler.
 */
class UrlChecker implements Runnable {
    final String url;
    final WebFragment webFragment;

    UrlChecker(WebFragment webFragment, String url) {
        this.webFragment = webFragment;
        this.url = url;
    }

    @Override
    public void run() {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            int statusCode = client.execute(new HttpHead(this.url)).getStatusLine().getStatusCode();
            HandlerUtil.sendMessage(this.webFragment.handler, 1, statusCode, this.url);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            HandlerUtil.sendEmptyMessage(this.webFragment.handler, 2);
        } catch (IOException e) {
            e.printStackTrace();
            HandlerUtil.sendEmptyMessage(this.webFragment.handler, 2);
        } finally {
            // Each run makes a new client, so shutting down its connection manager releases the
            // connections whether the request succeeded or failed.
            client.getConnectionManager().shutdown();
        }
    }
}
