/*
 * Finishes a multi-segment recording once enough has been recorded. It joins all segment files
 * into one new MP4 under the app root directory, deletes the segment files, and opens
 * SendPostActivity with the output path as post content and post type 4, closing the recorder.
 * Before enough has been recorded, it only shows a length hint.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.VideoUtils;

import java.io.File;

class RecordSubmitClickListener implements View.OnClickListener {

    final SendBarRecordVideoActivity activity;

    RecordSubmitClickListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        // RecordTouchListener sets canSubmit once at least 5000 ms has been recorded, and undo
        // clears it when the total drops below that.
        if (activity.canSubmit) {
            int size = activity.segments.size();
            String[] sources = new String[size];
            activity.outputPath = Tapplication.rootDir
                    + System.currentTimeMillis() + ".mp4";
            for (int i = 0; i < size; i++) {
                sources[i] = activity.segments.get(i).getPath();
            }
            try {
                // 合并视频
                VideoUtils.concatVideos(sources, activity.outputPath);

                // 删除临时文件
                for (int i = size - 1; i >= 0; i--) {
                    File seg = new File(activity.segments.get(i).getPath());
                    if (seg.exists()) {
                        seg.delete();
                    }
                    activity.segments.remove(i);
                }

                // 跳转视频发送页面
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.tag_post_content),
                        activity.outputPath);

                bundle.putInt(activity.getString(R.string.tag_post_type),
                        4);
                ActivityLauncher.startActivityWithBundleAndFinish(
                        activity,
                        SendPostActivity.class, bundle);
            } catch (Exception e) {
                e.printStackTrace();
                // An unchanged count means the failure came before any segment was removed. In
                // that case the partial output is deleted and the segments are kept for another
                // try; if segments were already removed, the output file is kept.
                if (activity.segments.size() == size) {
                    File out = new File(activity.outputPath);
                    if (out.exists()) {
                        out.delete();
                    }
                }
                ToastUtils.showLongToast(activity, activity.getString(R.string.warning_recode_video_error));
            }
        } else {
            // The hint is formatted with 5, which matches the 5000 ms minimum that enables submit.
            ToastUtils.showLongToast(activity, String.format(
                    activity.getString(R.string.hint_len_limit), 5));
        }
    }
}
