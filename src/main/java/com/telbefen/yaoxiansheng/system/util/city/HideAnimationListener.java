/*
 * Finishes CityPickerPopup's hide sequence by dismissing the window once the slide-up animation
 * ends, so the panel stays visible for the whole animation.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener
{
    final CityPickerPopup picker;

    HideAnimationListener(CityPickerPopup paramCityPickerPopup)
    {
        picker = paramCityPickerPopup;
    }

    public void onAnimationEnd(Animation animation)
    {
        picker.popup.dismiss();
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
