/*
 * On click, plays the post's file from a local path if it is already there, or otherwise starts a
 * background download that reports back through the activity's handler.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.io.File;

class FileOpenClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;
    FileOpenClickListener(PostsDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The local path is computed from the full remote URL inside the user audio directory, and
        // the exists check below lets a file already downloaded be reused.
        String localPath = StringUtils.prefixFileName(
                Tapplication.fileUrl + activity.postDetail.getUrl(),
                Tapplication.userAudioDir);
        File localFile = new File(localPath);
        if (localFile.exists()) {
            activity.onPlayMessage(localPath);
        } else {
            Thread fileLoadThread = new Thread(new FileDownloadTask(this,localPath));
            fileLoadThread.start();

        }
    }
}
