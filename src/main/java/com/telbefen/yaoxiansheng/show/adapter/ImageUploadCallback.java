/*
 * Request callback for an image upload tied to one row. A successful response is forwarded to the
 * adapter's event handler as message 2 along with the row position. onStart and onFailure do
 * nothing.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

class ImageUploadCallback implements RequestCallback {
    final ShowAdapter adapter;
    final int position;

    ImageUploadCallback(ShowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        ResponseBean response = (ResponseBean) result;
        // The response is passed on without checking whether it reports success.
        HandlerUtil.sendMessage(adapter.eventHandler, 2, position, 0, response);
    }

    @Override
    public void onFailure(String message) {

    }
}
