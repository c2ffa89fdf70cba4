package com.telbefen.yaoxiansheng.system.view.wheelview;

/**
 * The whole numbers minValue..maxValue, both included; index 0 is minValue.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        return minValue + index;
    }

    /**
     * @return the index of the value, or -1 when it lies outside the range
     */
    @Override
    public int indexOfItem(Integer item) {
        if (item == null || item < minValue || item > maxValue) {
            return -1;
        }
        return item - minValue;
    }
}
