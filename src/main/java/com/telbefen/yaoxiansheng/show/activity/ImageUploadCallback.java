package com.telbefen.yaoxiansheng.show.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.net.UploadCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uploads the post's images; list holds the files sent, so its size is the expected result count.
 */
class ImageUploadCallback implements UploadCallback {

    final SendPostActivity activity;
    final ArrayList list;

    ImageUploadCallback(SendPostActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onStart() {
        activity.progressDialog.setTitleText(activity.getString(R.string.progress_loading));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    @Override
    public void onComplete(ArrayList<String> resultList, HashMap<Integer, String> localPathMap) {
        // 判断是否完成所有文件上传
        if (resultList.size() <= 0 || resultList.size() != list.size()) {
            // 有上传失败的文件
            // A partial or empty result counts as failure; the toast is posted to the main looper.
            Handler handler = new Handler(activity.getMainLooper());
            handler.post(new ImageUploadFailedRunnable(this));
        } else {
            String source = "";
            for (String path : resultList) {
                // Joins paths with commas: paths a and b give "a,b".
                source = TextUtils.isEmpty(source) ? source + path : source + "," + path;
            }
            // 提交发布动态. This runs on an upload thread, so the request is started on the main
            // thread, whose looper receives its result.
            activity.runOnUiThread(new ImagePostSubmitRunnable(activity, source));
        }
    }
}
