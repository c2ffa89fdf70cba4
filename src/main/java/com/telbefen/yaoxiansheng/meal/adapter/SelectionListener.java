/*
 * Told the new selected count after each row toggle in SelectableMealAdapter.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

public interface SelectionListener {
    public void onCountChanged(int count);
}
