/*
 * Downloads the host item's audio from Tapplication.fileUrl plus its url to the given path. On
 * success it passes the host's position and the path to the host's handler. A false result or an
 * IOException sends nothing, and the exception is only printed.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.HttpClient;

import java.io.IOException;

class DownloadRunnable implements Runnable {
    final ChoiceDialogListener parent;

    final String path;

    DownloadRunnable(ChoiceDialogListener parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            HttpClient client = new HttpClient();
            boolean result = client.download(Tapplication.fileUrl + parent.host.feedItem.getUrl(), path);
            if (result) {
                HandlerUtil.sendMessage(parent.host.handler, parent.host.position, path);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
