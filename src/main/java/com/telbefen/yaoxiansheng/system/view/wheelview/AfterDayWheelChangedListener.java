/*
 * Stops the day wheel from going below the start date in AFTER_YEAR_MONTH_DAY mode: when the
 * displayed year and month equal the start year and month, a day before startDay is moved up to
 * startDay.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

class AfterDayWheelChangedListener implements WheelChangedListener {
    final WheelDatePicker owner;
    final NumericWheelAdapter yearAdapter;
    final NumericWheelAdapter monthAdapter;
    final int startYear;
    final int startMonth;
    final int startDay;

    AfterDayWheelChangedListener(WheelDatePicker owner, NumericWheelAdapter yearAdapter,
                                 NumericWheelAdapter monthAdapter, int startYear, int startMonth,
                                 int startDay) {
        super();
        this.owner = owner;
        this.yearAdapter = yearAdapter;
        this.monthAdapter = monthAdapter;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    @Override
    public void onChanged(int newValue) {

        // newValue is the day wheel's new index, so index 0 is day 1.
        int newDay = newValue + 1;
        int currentYear = (Integer) yearAdapter.getItem(owner.leftWheel.getCurrentItem());
        int currentMonth = (Integer) monthAdapter.getItem(owner.middleWheel.getCurrentItem());

        // startMonth is zero-based, the month wheel shows 1..12
        if (currentYear == startYear && currentMonth == startMonth + 1 && newDay < startDay) {
            // Index is startDay - 1: a start day of 15 selects index 14.
            owner.rightWheel.setCurrentItem(startDay-1);
        }
    }
}
