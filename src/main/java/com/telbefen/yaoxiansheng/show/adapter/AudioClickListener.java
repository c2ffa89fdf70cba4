/*
 * Reacts to a tap on an audio feed item by turning the item's full remote URL into a local file
 * path. If that file exists, the item plays at once; otherwise it is fetched first on a background
 * thread.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.io.File;

class AudioClickListener implements View.OnClickListener {
    final AudioHolder holder;

    AudioClickListener(AudioHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("play=============>", Tapplication.fileUrl + holder.feedItem.getUrl());

        // The same full URL that is logged above is mapped into the user audio directory, and the
        // existence check below chooses between the two branches.
        String filePath = StringUtils.prefixFileName(Tapplication.fileUrl + holder.feedItem.getUrl(), Tapplication.userAudioDir);
        File file = new File(filePath);

        // play the local copy if present, else download it first
        if (file.exists()) {
            holder.adapter.updateTimeText(filePath, holder.position, holder.durationText);
        } else {
            // The download runs off the UI thread, and the task reports back through the holder's
            // handler rather than touching views itself.
            new Thread(new AudioDownloadTask(this, filePath)).start();
        }
    }
}
