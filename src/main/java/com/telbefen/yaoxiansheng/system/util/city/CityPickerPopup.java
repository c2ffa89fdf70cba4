/*
 * Drop-down panel that shows one city and its areas in a grid below an anchor view. setCityName
 * looks the city up in CityDao, and setCity fills the shared cities list with the city first and
 * its areas after it, so grid position 0 is the city itself. Grid taps go to
 * CityBroadcastClickListener and mask taps call hidePopup. A tap on the hot area opens
 * CityPickerActivity through the fragment. The PopupWindow is built once in the constructor and
 * reused by every show.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一地点选择面板
 */
public class CityPickerPopup {
    private String cityName;
    /**
     * Used for inflating, string lookups, launching the picker and sending the broadcast; the
     * listener classes read it directly.
     */
    Context context;
    /**
     * May be null, in which case PickerOpenClickListener does nothing.
     */
    Fragment fragment;

    /**
     * The grid adapter's list, which the listeners index by grid position; after setCity, index 0
     * is the city and the rest are its areas.
     */
    List<CityBean> cities;
    private CityHeaderAdapter cityAdapter;
    /**
     * When this is null, grid taps only dismiss the popup, with no report or broadcast.
     */
    CitySelectedListener callback;

    /**
     * Package-private so that the listener classes can dismiss it.
     */
    PopupWindow popup;
    private View contentView;
    private RelativeLayout panelView, maskView;
    private LinearLayout hotArea;
    private TextView titleView;
    private GridView cityGrid;

    public CityPickerPopup(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        initViews();
    }

    /**
     * The list must exist before setupPopup hands it to the adapter, and the views must be found
     * before listeners are bound.
     */
    private void initViews() {
        this.cities = new ArrayList<>();
        this.contentView = View.inflate(this.context, R.layout.popup_picker_header, null);

        this.cityGrid = ((GridView) contentView.findViewById(R.id.hotGrid));
        this.titleView = ((TextView) contentView.findViewById(R.id.title));
        this.maskView = ((RelativeLayout) contentView.findViewById(R.id.maskpanel));
        this.panelView = ((RelativeLayout) contentView.findViewById(R.id.panel));
        this.hotArea = ((LinearLayout) contentView.findViewById(R.id.hotlayout));
        this.setupPopup();
        this.bindListeners();
    }

    private void bindListeners() {
        hotArea.setOnClickListener(new PickerOpenClickListener(this));
        cityGrid.setOnItemClickListener(new CityBroadcastClickListener(this));
        maskView.setOnClickListener(new PopupHideClickListener(this));
    }

    private void setupPopup() {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the final true makes the
        // window focusable.
        this.popup = new PopupWindow(this.contentView, -1, -2, true);
        this.popup.setFocusable(true);
        this.popup.setOutsideTouchable(true);
        // The background drawable lets outside touches close the window, and animation style 0
        // turns off the window's own animation, so only the view animations in show and hidePopup
        // play.
        this.popup.setBackgroundDrawable(new BitmapDrawable());
        this.popup.setAnimationStyle(0);

        this.cityAdapter = new CityHeaderAdapter(this.context, this.cities);
        this.cityGrid.setAdapter(this.cityAdapter);
    }

    /**
     * Drops the panel down below the anchor (the title bar): the mask fades in and the panel
     * slides down from its own height, both over 300 ms, the reverse of hidePopup.
     */
    public void show(View anchor) {
        // When the popup is already showing, it returns without restarting the animation.
        if (this.popup.isShowing()) {
            return;
        }
        // Clearing first removes any hide animation still attached, so its end listener cannot
        // dismiss the panel that is reopening.
        this.maskView.clearAnimation();
        this.panelView.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(300L);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        translateAnimation.setDuration(300L);
        this.maskView.setAnimation(alphaAnimation);
        this.panelView.setAnimation(translateAnimation);
        this.popup.showAsDropDown(anchor);
    }

     /**
      * Reverse of show: the mask fades out and the panel moves up by its own height over 300 ms.
      * The window is not dismissed here but in HideAnimationListener, when the slide ends.
      */
     final void hidePopup() {
        this.maskView.clearAnimation();
        this.panelView.clearAnimation();
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        localAlphaAnimation.setDuration(300L);
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        localTranslateAnimation.setDuration(300L);
        this.maskView.setAnimation(localAlphaAnimation);
        this.panelView.setAnimation(localTranslateAnimation);
        // Dismissal depends on this translate animation reaching its end.
        localTranslateAnimation.setAnimationListener(new HideAnimationListener(this));
    }

    /**
     * Does nothing when the bean's id is empty. Otherwise it writes the city's own id and name
     * into the bean's area fields, so the passed bean can be listed like an area ahead of the
     * areas loaded from CityDao.
     */
    public void setCity(CityBean city) {
        if (!TextUtils.isEmpty(city.getCityId())) {
            this.cities.clear();
            List localList = CityDao.loadAreasByCity(city.getCityId());
            city.setAreaId(city.getCityId());
            city.setAreaName(city.getCityName());
            this.cities.add(city);
            this.cities.addAll(localList);
            this.cityAdapter.notifyDataSetChanged();
        }
    }

    public void setCallback(CitySelectedListener callback) {
        this.callback = callback;
    }

    public void setCityName(String cityName) {
        // Skips empty names and the literal text "null"; otherwise it updates the title and
        // reloads the grid for that city.
        if (!TextUtils.isEmpty(cityName) && !"null".equals(cityName)) {
            this.cityName = cityName;
            this.titleView.setText(cityName);
            setCity(findCity(cityName));
        }
    }

    /**
     * Returns false if the window was never built.
     */
    public boolean isShowing() {
        if (this.popup != null)
            return this.popup.isShowing();
        else
            return false;
    }

    public CityBean findCity(String cityName) {
        return CityDao.findCityByName(cityName);
    }
}
