/*
 * Closes the sponsor screen's wheel picker dialog and, on confirm, applies the picked value.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.wheelview.PickerCallback;

/**
 * 滚轮选择器监听器
 */
class SponsorWheelListener implements PickerCallback {
    final SponsorMealActivity sponsorActivity;
    final ChoiceDialog wheelDialog;

    SponsorWheelListener(SponsorMealActivity activity, ChoiceDialog dialog) {
        sponsorActivity = activity;
        wheelDialog = dialog;
    }

    @Override
    public void onCancel() {
        // canOpenPicker is set back to true on both paths before dismissing, so the picker can
        // open again however it was closed.
        sponsorActivity.canOpenPicker = true;
        wheelDialog.dismiss();
    }

    @Override
    public void onConfirm(String value) {
        sponsorActivity.canOpenPicker = true;
        wheelDialog.dismiss();
        // The confirmed value is used unchanged as both the label and the meal date.
        sponsorActivity.tagView.setText(value);
        sponsorActivity.sponsorMeal.setDate(value);
        // validateInput runs only on confirm; cancel leaves the date and label as they were.
        sponsorActivity.validateInput();
    }
}
