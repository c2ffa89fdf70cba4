/*
 * Callback that reports either the index of a chosen list row or that the popup closed.
 */
package com.telbefen.yaoxiansheng.mine.listener;

public interface SelectionListener
{

    public void onItemSelected(int selectedIndex);

    public void onDismissed();
}
