package com.telbefen.yaoxiansheng.system.view.wheelview;

import java.util.Calendar;
import java.util.List;

/**
 * Year change in AFTER_YEAR_MONTH_DAY mode. A year before the construction year snaps all three
 * wheels back to the start date; in the construction year a month or day before the start date is
 * moved up to it. The day wheel is then refitted, and the start day is set after the refit.
 */
class AfterYearWheelChangedListener implements WheelChangedListener {
    final WheelDatePicker owner;
    final NumericWheelAdapter yearAdapter;
    final int startMonth;
    final int startDay;
    final List bigList;
    final List littleList;

    AfterYearWheelChangedListener(WheelDatePicker owner, NumericWheelAdapter yearAdapter,
                                  int startMonth, int startDay, List bigList, List littleList) {
        super();
        this.owner = owner;
        this.yearAdapter = yearAdapter;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.bigList = bigList;
        this.littleList = littleList;
    }

    @Override
    public void onChanged(int newValue) {
        int newDayMax = 31;
        int newYear = owner.baseYear+newValue;
        // setCurrentItem clamps to the wheel's current length, so the start day waits for the refit.
        boolean toStartDay = false;

        // owner.calendar holds the construction-time date in this mode.
        if (newYear < owner.calendar.get(Calendar.YEAR)) {
            owner.leftWheel.setCurrentItem(yearAdapter.indexOfItem(owner.calendar.get(Calendar.YEAR)));
            owner.middleWheel.setCurrentItem(startMonth);
            toStartDay = true;
            // Re-read because setCurrentItem has moved the year wheel.
            newYear = (Integer) yearAdapter.getItem(owner.leftWheel.getCurrentItem());
        } else if (newYear == owner.calendar.get(Calendar.YEAR)) {
            if (owner.middleWheel.getCurrentItem() < startMonth) {
                owner.middleWheel.setCurrentItem(startMonth);
                toStartDay = true;
            } else if (owner.middleWheel.getCurrentItem() == startMonth
                    && owner.rightWheel.getCurrentItem() < startDay-1) {
                toStartDay = true;
            }
        }

        if(bigList.contains(String.valueOf(owner.middleWheel.getCurrentItem() + 1))){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,31));
            newDayMax = 31;
        }else if (littleList.contains(String.valueOf(owner.middleWheel.getCurrentItem() + 1))){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,30));
            newDayMax = 30;
        }else if (newYear % 4 == 0 && newYear % 100 !=0 ||
                newYear % 400 == 0){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,29));
            newDayMax = 29;
        }else {
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,28));
            newDayMax = 28;
        }

        if (toStartDay) {
            owner.rightWheel.setCurrentItem(startDay-1);
        }
        // Keeps the day within the refitted month length.
        if (owner.rightWheel.getCurrentItem() > newDayMax - 1){
            owner.rightWheel.setCurrentItem(newDayMax - 1);
        }
    }
}
