/*
 * Lets the user pick a province, city and area with a CityPicker in a full-width dialog at the
 * bottom of the screen, with an extra row showing a current location. The city table is fetched
 * from RegionService only when CityDao holds none, and the dialog then opens after that fetch
 * succeeds. Either way, show() comes before updateLocation(), because the views are looked up in
 * onCreate, which runs on the first show. The location row comes from Tapplication.cityHelper or,
 * when that has no city, from a fresh fix written into selectedCity.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.RegionService;
import com.telbefen.yaoxiansheng.system.util.LocationHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.PreferencesHelper;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;
import com.telbefen.yaoxiansheng.system.util.city.CityDialogListener;
import com.telbefen.yaoxiansheng.system.view.widget.CityPicker;

public class CityPickerDialog extends Dialog implements View.OnClickListener {
    private CityPicker cityPicker;
    private Button confirmButton;
    private TextView okText, cancelText;
    private ImageView closeImage;
    /**
     * Receives the chosen CityBean; it may be null, which the click handling checks.
     */
    CityDialogListener cityListener;
    /**
     * The location-based choice, filled by updateLocation or by the location listeners, and sent
     * when the location row is tapped.
     */
    CityBean selectedCity = new CityBean();

    /**
     * Package-visible so the location and load callbacks can show toasts and read strings.
     */
    Context context;
    /**
     * Assigned in onCreate, so it is null until the dialog has been shown once.
     */
    TextView locationText;
    private TextView clearText;

    private RelativeLayout locationLayout;

    public CityPickerDialog(Context context) {
        super(context, R.style.dialogStyle);
        this.context = context;
    }

    private void showOrLoadCities() {
        // An empty city store starts a network fetch; the dialog then opens from
        // CityLoadCallback.onSuccess instead of here.
        if (CityDao.loadAllCities().size() == 0) {
            loadCities();
        } else {
            show();
            updateLocation();
        }
    }

    private void loadCities() {
        final SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        // The stored timeUnix value, or "0" when none is saved, is sent with the fetch request.
        String timeUnix = PreferencesHelper.getInstance(context.getString(R.string.shared_currentCityKey),
                Context.MODE_PRIVATE).getString(context.getString(R.string.shared_timeUnix), "0");
        Logger.debug("timeUnix" + timeUnix);
        new RegionService().fetchAllCities(timeUnix, new CityLoadCallback(this, alertDialog));
    }

    public void showCityPicker() {
        showOrLoadCities();
    }

    public void setCityListener(CityDialogListener cityListener) {
        this.cityListener = cityListener;
    }

    /**
     * cityPicker is assigned in onCreate, so call this only after the dialog has been shown.
     */
    public void setCity(String cityName, String provinceName, String areaName) {
        cityPicker.setCity(cityName, provinceName, areaName);
    }

    public void updateLocation() {
        // An empty cached city name starts a location fix, and CityLocationListener fills the row
        // when it arrives.
        if (TextUtils.isEmpty(Tapplication.cityHelper.getCityName())) {
            LocationHelper.startLocation(new CityLocationListener(this));
        } else {
            // The row is filled only when province, city and area are all non-empty; otherwise the
            // text is cleared and selectedCity keeps its earlier values.
            if (!StringUtils.isNullOrEmpty(Tapplication.cityHelper.getCityName())
                    &&!StringUtils.isNullOrEmpty(Tapplication.cityHelper.getProvinceName())
                    &&!StringUtils.isNullOrEmpty(Tapplication.cityHelper.getAreaName())) {
                locationText.setText(Tapplication.cityHelper.getProvinceName()+" "
                        + Tapplication.cityHelper.getCityName()+" "+ Tapplication.cityHelper.getAreaName());
                selectedCity.setCityName(Tapplication.cityHelper.getCityName());
                selectedCity.setProvinceName(Tapplication.cityHelper.getProvinceName());
                selectedCity.setAreaName(Tapplication.cityHelper.getAreaName());
                // The areaId is looked up in CityDao by the city, province and area names.
                CityBean cityBean = CityDao.findCityByArea(Tapplication.cityHelper.getCityName(),
                        Tapplication.cityHelper.getProvinceName(),
                        Tapplication.cityHelper.getAreaName());
                selectedCity.setAreaId(cityBean.getAreaId());
            }else{
                locationText.setText("");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_imageView:
                dismiss();
                break;
            // With no break, confirm falls through to the cancel case, so the dialog is dismissed
            // after cityListener is notified.
            case R.id.confirm_button:
                if (cityListener != null) {
                    cityListener.onDialogCity(this, cityPicker.getSelectedCity());
                }
            case R.id.cancel_text:
                dismiss();
                break;
            // ok_text reports the picked city but leaves the dialog open; without a listener it
            // shows a toast instead.
            case R.id.ok_text:
                if (cityListener != null) {
                    cityListener.onDialogCity(this, cityPicker.getSelectedCity());
                } else {
                    ToastUtils.showToast(context, "listener==null");
                }
                break;
            // Tapping the location row sends selectedCity, the location-based choice, and keeps
            // the dialog open.
            case R.id.location_layout:
                if (cityListener != null) {
                    cityListener.onDialogCity(this, selectedCity);
                }
                break;
            case R.id.clear_text:
                // The row is emptied and a new fix is started; CityRelocateListener fills the row
                // again.
                locationText.setText("");
                LocationHelper.startLocation(new CityRelocateListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city);
        Window window = getWindow();
        // The window is aligned to the bottom and made as wide as the display, whose getWidth()
        // returns pixels.
        window.setGravity(Gravity.BOTTOM);
        // context must be an Activity for this cast.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        window.setAttributes(params);
        cityPicker = (CityPicker) findViewById(R.id.city_picker);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        okText = (TextView) findViewById(R.id.ok_text);
        cancelText = (TextView) findViewById(R.id.cancel_text);
        closeImage = (ImageView) findViewById(R.id.close_imageView);
        locationText = (TextView) findViewById(R.id.location_textView);
        clearText = (TextView) findViewById(R.id.clear_text);
        locationLayout = (RelativeLayout) findViewById(R.id.location_layout);
        // All six views send clicks to this dialog's onClick, which switches on the view id.
        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
        clearText.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
    }
}
