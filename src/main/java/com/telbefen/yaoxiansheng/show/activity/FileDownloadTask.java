/*
 * Runs on the background thread started by FileOpenClickListener. It downloads the post's file,
 * built from the server base URL plus the post's relative path, into localPath. It then posts
 * message 0 carrying that path to the activity's messageHandler.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.HttpClient;

import java.io.IOException;

class FileDownloadTask implements Runnable {
    final FileOpenClickListener parent;
    final String localPath;

    FileDownloadTask(FileOpenClickListener parent, String localPath) {
        this.parent = parent;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        try {
            HttpClient client = new HttpClient();
            String fileUrl = Tapplication.fileUrl
                    + parent.activity.postDetail.getUrl();

            boolean result = client.downloadFile(fileUrl, localPath);
            // When the download reports failure or throws, nothing is sent, so the user gets no
            // response for that click.
            if (result) {
                HandlerUtil.sendMessage(parent.activity.messageHandler,
                        0, localPath);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
