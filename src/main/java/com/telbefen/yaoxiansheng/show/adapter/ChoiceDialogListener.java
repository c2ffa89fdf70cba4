/*
 * Handles the two choices of a feed item's dialog, using the DurationHolder's item, position and
 * duration view. The dialog is dismissed first in every case. Choice 0 passes a local audio file
 * to the data source if it exists, and otherwise downloads it on a new thread. Choice 1 opens the
 * post details with that item as the only cached entry. Other choices do nothing after the
 * dismiss.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.R;

import android.os.Bundle;

import com.telbefen.yaoxiansheng.show.activity.PostsDetailsActivity;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

import java.io.File;

class ChoiceDialogListener implements DialogActionListener {
    final DurationHolder host;

    ChoiceDialogListener(DurationHolder host) {
        this.host = host;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int which, Object result) {
        dialog.dismiss();
        String voicePath;
        switch (which) {
            case 0:
                //播放音频
                voicePath = StringUtils.prefixFileName(Tapplication.fileUrl + host.feedItem.getUrl(), Tapplication.userAudioDir);
                File voiceFile = new File(voicePath);
                if (voiceFile.exists()) {
                    host.dataSource.updateTime(voicePath, host.position, host.durationText);
                } else {
                    // Downloads off the UI thread. On success DownloadRunnable posts the position
                    // and path to the host's handler, which makes the same updateTime call.
                    new Thread(
                            new DownloadRunnable(this, voicePath)
                    ).start();
                }
                break;
            case 1:
                //打开帖子详情
                Tapplication.cachedItems.clear();
                AlbumDetailsBean bean = new AlbumDetailsBean();
                bean.setBean(host.feedItem);
                bean.setImgPath("");
                bean.setDate("");
                bean.setPosition("");
                bean.setThumPath("");
                Tapplication.cachedItems.add(bean);
                Bundle b = new Bundle();
                b.putInt(host.context.getString(R.string.intent_key_position), 0);
                ActivityLauncher.startActivityWithBundle(host.context, PostsDetailsActivity.class, b);
                break;
        }
    }
}
