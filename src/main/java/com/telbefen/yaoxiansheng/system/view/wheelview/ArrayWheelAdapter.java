package com.telbefen.yaoxiansheng.system.view.wheelview;

import java.util.List;

/**
 * A fixed list of texts.
 */
public class ArrayWheelAdapter implements WheelAdapter<String> {
    private final List<String> items;

    /**
     * @param maxLength widest text, in characters, the wheel is expected to show; the wheel sizes
     *                  itself, so it is not used
     */
    public ArrayWheelAdapter(List<String> items, int maxLength) {
        this.items = items;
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
