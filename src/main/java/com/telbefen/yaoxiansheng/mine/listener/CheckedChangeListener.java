/*
 * Callback that receives a checkbox's new checked state once it has changed.
 */
package com.telbefen.yaoxiansheng.mine.listener;

public interface CheckedChangeListener
{
    public void onCheckedChanged(boolean isChecked);
}
