/*
 * Static front end for ChoiceDialog. Each show method builds a new ChoiceDialog on the given
 * context, stores it in the single static currentDialog, configures it through one ChoiceDialog
 * method and shows it. Only the latest dialog is kept, so isDialogShowing reports on the most
 * recently created one, not on older ones that may still be open. Selections and button presses go
 * to the DialogActionListener that was passed in, tagged with requestCode or action where one is
 * given.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.DialogActionListener;
import com.orhanobut.dialogplus.DialogPlus;

public class DialogUtils {

    /**
     * Replaced on every show or create call. It keeps the last context-bound dialog alive for as
     * long as the class stays loaded.
     */
    private static ChoiceDialog currentDialog;

    /**
     * Unlike the show methods, this returns the DialogPlus from showImageDialog and leaves
     * displaying it to the caller.
     */
    public static DialogPlus createDialog(Context context) {
        currentDialog = new ChoiceDialog(context);
        return currentDialog.showImageDialog();
    }

    public static void showChoiceDialog(Context context, String title,
                                        int requestCode, String defaultChoice, String[] choices,
                                        DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        // oldChoice stays -1 when defaultChoice is null or matches no entry. The first exact match
        // wins, so choices {"A","B","B"} with default "B" preselects index 1.
        int i, oldChoice = -1;
        for (i = 0; i < choices.length; i++) {
            if (choices[i].equals(defaultChoice)) {
                oldChoice = i;
                break;
            }
        }
        currentDialog.showSingleChoiceDialog(choices, title, requestCode,
                oldChoice, listener);
        currentDialog.show();
    }

    public static void showAlertDialog(Context context, String title,
                                       CharSequence msg, String okOpt, String canOpt,
                                       DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        // action is fixed at 0 here. showTitledDialog is the variant that passes an action chosen
        // by the caller.
        currentDialog.showConfirmDialog(context, title, msg, 0, okOpt, canOpt,
                listener);
        currentDialog.show();
    }

    public static void showTitledDialog(Context context, String title,
                                        String msg, int action, String okOpt, String canOpt,
                                        DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        currentDialog.showConfirmDialog(context, title, msg, action, okOpt,
                canOpt, listener);
        currentDialog.show();
    }

    public static void showSimpleDialog(Context context, String title,
                                        String msg, DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        currentDialog.showMessageDialog(context, title, msg, listener);
        currentDialog.show();
    }
    public static void showTwoButtonDialog(Context context, String title,
                                           String msg, String okOpt, DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        currentDialog.showMessageWithButton(context, title, msg, okOpt, listener);
        currentDialog.show();
    }

    public static void showMultiChoiceDialog(Context context, String title,
                                             String[] items, int requestCode, int[] idx,
                                             DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        currentDialog.showItemListDialog(context, title, items, requestCode,
                idx, listener);
        currentDialog.show();
    }

    public static void showPickerDialog(Context context, int[] items,
                                        int[] checked, DialogActionListener listener) {
        currentDialog = new ChoiceDialog(context);
        currentDialog.showGridDialog(items, checked, listener);
    }

    /**
     * Returns false before any dialog has been created.
     */
    public static boolean isDialogShowing() {
        if (currentDialog != null)
            return currentDialog.isShowing();

        return false;
    }

}
