package com.telbefen.yaoxiansheng.system.view.wheelview;

/**
 * Told the new selected index of a WheelView after the user's scroll has settled.
 */
public interface WheelChangedListener {
    void onChanged(int newValue);
}
