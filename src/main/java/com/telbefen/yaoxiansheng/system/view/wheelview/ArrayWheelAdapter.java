package com.telbefen.yaoxiansheng.system.view.wheelview;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of texts.
 */
public class ArrayWheelAdapter implements WheelAdapter<String> {
    private final List<String> items;
    /**
     * Widest text, in characters, the wheel is expected to show.
     */
    private final int maxLength;

    public ArrayWheelAdapter(List<String> items, int maxLength) {
        this.items = items == null ? new ArrayList<String>() : items;
        this.maxLength = maxLength;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOfItem(String item) {
        return items.indexOf(item);
    }
}
