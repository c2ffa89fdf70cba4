/*
 * A Runnable that sends an HTTP HEAD request to url and passes the result to the CustomWebView's
 * handler through HandlerUtil.sendMessage with 1, a status code and the url. A real response gives
 * its status code, and an IOException gives the fixed code 409. execute blocks until a response
 * arrives or the request fails.
 */
package com.telbefen.yaoxiansheng.system.view;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

import com.telbefen.yaoxiansheng.system.util.HandlerUtil;

class UrlStatusChecker implements Runnable {
    final CustomWebView webView;
    final String url;

    UrlStatusChecker(CustomWebView customWebView, String url1) {
        webView = customWebView;
        url = url1;
    }

    @Override
    public void run() {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpHead httpHead = new HttpHead(url);
            HttpResponse httpResponse = httpClient.execute(httpHead);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            HandlerUtil.sendMessage(webView.handler, 1, statusCode, url);
        } catch (IOException e) {
            HandlerUtil.sendMessage(webView.handler, 1, 409, url);
            e.printStackTrace();
        } finally {
            // Shutting down the connection manager in finally releases the client's connections
            // whether the request succeeded or threw.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
