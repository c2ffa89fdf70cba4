/*
 * A callback that hands one selected text string to its implementer.
 */
package com.telbefen.yaoxiansheng.system.view;

public interface OnTextSelectListener {
    void onTextSelected(String text);
}
