/*
 * Handles the result of a comment submission for one comment in one post. On success the response
 * goes to the adapter's event handler as message 3 with the group and child index; on failure the
 * message is shown as a toast.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class SubmitCallback implements RequestCallback {
    final ShowAdapter adapter;
    final int groupIndex;
    final int childIndex;

    SubmitCallback(ShowAdapter adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        ResponseBean response = (ResponseBean) result;
        // The response is forwarded unchecked, so whatever reads message 3 decides what a failed
        // response means.
        HandlerUtil.sendMessage(adapter.eventHandler, 3, groupIndex, childIndex, response);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToast(adapter.context, message);
    }
}
