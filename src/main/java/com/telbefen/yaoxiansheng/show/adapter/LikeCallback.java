/*
 * Request callback that ShowAdapter.requestUnlike passes to ShowService.cancelPraise. The progress
 * dialog shows while the request runs. On success the ResponseBean is posted to eventHandler with
 * what 4 and the row in arg1, so AdapterHandler calls onUnlikeResult. On failure the message
 * appears as a long toast.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class LikeCallback implements RequestCallback {
    final ShowAdapter adapter;
    final SweetAlertDialog msgBox;
    final int position;

    LikeCallback(ShowAdapter showAdapter, SweetAlertDialog sweetAlertDialog, int index) {
        this.adapter = showAdapter;
        this.msgBox = sweetAlertDialog;
        this.position = index;
    }

    @Override
    public void onStart() {
        msgBox.setTitleText(adapter.context.getString(R.string.progress_dialog));
        msgBox.setCanceledOnTouchOutside(false);
        msgBox.show();
    }

    @Override
    public void onSuccess(Object result) {
        msgBox.dismiss();
        ResponseBean response = (ResponseBean) result;
        HandlerUtil.sendMessage(adapter.eventHandler, 4, position, 0, response);
    }

    @Override
    public void onFailure(String message) {
        msgBox.dismiss();
        ToastUtils.showLongToast(adapter.context, message);
    }
}
