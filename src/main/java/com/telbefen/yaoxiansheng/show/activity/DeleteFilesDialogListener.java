/*
 * Dialog action for SendBarRecordVideoActivity. Whatever action is chosen, it dismisses the
 * dialog, deletes each photoItems file that still exists on disk, and finishes the activity.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;

import java.io.File;

class DeleteFilesDialogListener implements DialogActionListener {

    final SendBarRecordVideoActivity activity;

    DeleteFilesDialogListener(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(ChoiceDialog dialog, int action, Object data) {
        dialog.dismiss();
        // 删除已经录制生成的文件
        for (int i=0; i<activity.photoItems.size(); i++) {
            File f = new File(activity.photoItems.get(i).getPath());
            if (f.exists()) {
                // The result of delete is ignored, so a file that cannot be removed stays on disk
                // and the activity still finishes.
                f.delete();
            }
        }
        activity.finish();
    }
}
