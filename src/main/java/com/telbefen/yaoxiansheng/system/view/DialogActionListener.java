/*
 * buttonId holds a view id or row position; backObj holds an item string, a DialogPlus or null.
 */
package com.telbefen.yaoxiansheng.system.view;

public interface DialogActionListener {
    void onDialogAction(ChoiceDialog choiceDialog, int buttonId, Object backObj);
}
