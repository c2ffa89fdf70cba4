/*
 * Refits the day wheel after a year change in YEAR_MONTH_DAY mode; only February depends on the
 * year, which is baseYear plus the new index.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

import java.util.List;

class YearWheelChangedListener implements WheelChangedListener {
    final WheelDatePicker owner;
    final List bigList;
    final List littleList;

    YearWheelChangedListener(WheelDatePicker parent, List list, List list1) {
        super();
        owner = parent;
        bigList = list;
        littleList = list1;
    }

    @Override
    public void onChanged(int newValue) {
        int newDayMax = 31;
        int newYear = owner.baseYear+newValue;
        if(bigList.contains(String.valueOf(owner.middleWheel.getCurrentItem() + 1))){
            owner.rightWheel.setAdapter(new NumericWheelAdapter(1,31));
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

        // 29 February 2024 (index 28) moved to 2023 gives 28 days, so the index drops to 27.
        if (owner.rightWheel.getCurrentItem() > newDayMax - 1){
            owner.rightWheel.setCurrentItem(newDayMax - 1);
        }

    }
}
