/*
 * Item source for a wheel: count, item by index, and reverse lookup.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

public interface WheelAdapter<T> {
    public int getItemCount();
    public T getItem(int index);
    public int indexOfItem(T item);
}
