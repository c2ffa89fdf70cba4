/*
 * Handles month-wheel changes in AFTER_YEAR_MONTH_DAY mode. In the start year a month before the
 * start month is pushed back to it. The day wheel then gets a new adapter sized to that month. If
 * the month was pushed back, the day goes to the start day, and any day past the month's end is
 * lowered to its last day.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

import java.util.List;

class AfterMonthWheelChangedListener implements WheelChangedListener {
    final WheelDatePicker owner;
    final NumericWheelAdapter yearAdapter;
    final int startYear;
    final int startMonth;
    final int startDay;
    final List bigList;
    final List littleList;

    AfterMonthWheelChangedListener(WheelDatePicker owner, NumericWheelAdapter yearAdapter,
                                   int startYear, int startMonth,
                                   int startDay, List bigList, List littleList) {
        super();
        this.owner = owner;
        this.yearAdapter = yearAdapter;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.bigList = bigList;
        this.littleList = littleList;
    }

    @Override
    public void onChanged(int newValue) {
        int newDayMax = 31;
        int newMonth = newValue + 1;
        // setCurrentItem clamps to the wheel's current length, so the start day waits for the refit.
        boolean toStartDay = false;
        int currentYear = (Integer) yearAdapter.getItem(owner.leftWheel.getCurrentItem());
        // With startMonth 5 (June), picking April gives newMonth 4 < 6, so the wheel returns to
        // index 5 and newMonth becomes 6.
        if (currentYear == startYear && newMonth < startMonth + 1) {
            newMonth = startMonth + 1;
            owner.middleWheel.setCurrentItem(startMonth);
            toStartDay = true;
        }

        if(bigList.contains(String.valueOf(newMonth))){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,31));
            newDayMax = 31;
        }else if (littleList.contains(String.valueOf(newMonth))){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,30));
            newDayMax = 30;
        }else if ((owner.leftWheel.getCurrentItem()+owner.baseYear) % 4 == 0
                && (owner.leftWheel.getCurrentItem()+owner.baseYear) % 100 !=0 ||
                (owner.leftWheel.getCurrentItem()+owner.baseYear) % 400 == 0){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,29));
            newDayMax = 29;
        }else {
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,28));
            newDayMax = 28;
        }

        if (toStartDay) {
            owner.rightWheel.setCurrentItem(startDay - 1);
        }
        // Day 31 (index 30) moved into a 30-day month becomes index 29.
        if (owner.rightWheel.getCurrentItem() > newDayMax - 1){
            owner.rightWheel.setCurrentItem(newDayMax - 1);
        }
    }
}
