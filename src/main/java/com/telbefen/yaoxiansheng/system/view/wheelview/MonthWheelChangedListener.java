/*
 * Refits the day wheel after a month change in YEAR_MONTH_DAY mode: it installs a 31, 30, 29 or
 * 28-day adapter from the month lists and the selected year's leap status, then lowers the day
 * index if it passes the new month's end.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

import java.util.List;

class MonthWheelChangedListener implements WheelChangedListener {
    final WheelDatePicker owner;
    final List bigList;
    final List littleList;

    MonthWheelChangedListener(WheelDatePicker parent, List list, List list1) {
        super();
        owner = parent;
        bigList = list;
        littleList = list1;
    }

    @Override
    public void onChanged(int newValue) {
        // Stays 31 for the first branch, which doesn't set it.
        int newDayMax = 31;
        int newMonth = newValue + 1;
        if(bigList.contains(String.valueOf(newMonth))){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,31));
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

        // March 31 (index 30) moved to April is lowered to index 29, that is 30 April.
        if (owner.rightWheel.getCurrentItem() > newDayMax - 1){
            owner.rightWheel.setCurrentItem(newDayMax - 1);
        }
    }
}
