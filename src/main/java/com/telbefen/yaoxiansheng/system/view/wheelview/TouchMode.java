/*
 * Declares the three constants of TouchMode: CLICK, FLING and DAGGLE.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

public enum TouchMode {
    CLICK,
    FLING,
    DAGGLE
}
