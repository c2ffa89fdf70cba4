/*
 * Request callback that ShowAdapter.requestLike passes to ShowService.addPraise. When the request
 * starts it shows the progress dialog, with outside touches unable to close it. On success it
 * dismisses the dialog and posts the ResponseBean to eventHandler with what 1 and the row in arg1,
 * so AdapterHandler calls onPublishResult. On failure it dismisses the dialog and shows the
 * message as a long toast.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

class DeleteCallback implements RequestCallback {
    final ShowAdapter adapter;
    final SweetAlertDialog msgBox;
    final int position;

    DeleteCallback(ShowAdapter showAdapter, SweetAlertDialog sweetAlertDialog, int index) {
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
        HandlerUtil.sendMessage(adapter.eventHandler, 1, position, 0, response);
    }

    @Override
    public void onFailure(String message) {
        msgBox.dismiss();
        ToastUtils.showLongToast(adapter.context, message);
    }
}
