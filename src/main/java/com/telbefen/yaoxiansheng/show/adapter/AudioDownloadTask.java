/*
 * Background job that downloads an audio item to a local path. Only when the download reports
 * success does it hand the path back through the holder's progress handler.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.HttpClient;

import java.io.IOException;

class AudioDownloadTask implements Runnable {
    final AudioClickListener clickListener;
    final String path;

    AudioDownloadTask(AudioClickListener clickListener, String path) {
        this.clickListener = clickListener;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            HttpClient httpClient = new HttpClient();

            if (httpClient.download(Tapplication.fileUrl + clickListener.holder.feedItem.getUrl(), path)) {
                // The row position goes in as the message code and the path as its object, which
                // is the layout AudioProgressHandler reads back.
                HandlerUtil.sendMessage(clickListener.holder.progressHandler, clickListener.holder.position, path);
            }

        } catch (IOException e) {
            // A failed download is only printed, so the tap leads to no playback.
            e.printStackTrace();
        }
    }
}
