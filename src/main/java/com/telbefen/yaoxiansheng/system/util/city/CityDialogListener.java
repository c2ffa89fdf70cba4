/*
 * Callback that hands over a chosen city together with the dialog it came from.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.app.Dialog;

public interface CityDialogListener
{
    public abstract void onDialogCity(Dialog paramDialog, CityBean city);
}
