/*
 * Caches the label view of one TextColorAdapter row, along with its owning adapter.
 */
package com.telbefen.yaoxiansheng.system.adapter;

import android.widget.TextView;

class TextColorHolder {
    final TextColorAdapter adapter;
    TextView label;


    TextColorHolder(TextColorAdapter adapter) {
        this.adapter = adapter;
    }
}
