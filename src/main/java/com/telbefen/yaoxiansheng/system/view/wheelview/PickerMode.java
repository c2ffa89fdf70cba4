/*
 * Selects which wheel layout and listeners WheelDatePicker builds at construction.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

public enum  PickerMode {
    YEAR_MONTH_DAY,
    MONTH_DAY_HOUR_MIN,
    AFTER_YEAR_MONTH_DAY
}
