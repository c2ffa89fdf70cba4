/*
 * Fills three linked, equally wide wheels. Provinces and all cities are loaded once; areas are
 * loaded from CityDao for the selected city on each refill. The shown cities are those whose
 * province id matches the selected province. Each refill replaces a list and its wheel's adapter
 * together, so the indices read in getSelectedCity point into the lists the wheels show. Wheel
 * listeners fire only on user moves, so setCity refills the lower wheels itself.
 */
package com.telbefen.yaoxiansheng.system.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;
import com.telbefen.yaoxiansheng.system.view.wheelview.ArrayWheelAdapter;
import com.telbefen.yaoxiansheng.system.view.wheelview.WheelChangedListener;
import com.telbefen.yaoxiansheng.system.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three linked wheels, province, city and area, filled from the local region store. Turning the
 * province wheel refills the cities of that province, turning the city wheel its areas.
 */
public class CityPicker extends LinearLayout {

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    private List<CityBean> provinces = new ArrayList<>();
    private List<CityBean> allCities = new ArrayList<>();
    /**
     * Cities of the selected province only; rebuilt with each fillCities.
     */
    private List<CityBean> cities = new ArrayList<>();
    /**
     * Areas of the selected city; rebuilt with each fillAreas.
     */
    private List<CityBean> areas = new ArrayList<>();

    public CityPicker(Context context) {
        super(context);
        initViews(context);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        provinceWheel = addWheel(context);
        cityWheel = addWheel(context);
        areaWheel = addWheel(context);
        provinces = CityDao.loadProvinces();
        allCities = CityDao.loadAllCities();
        // The 7 is the adapter's width hint, which the adapter does not use.
        provinceWheel.setAdapter(new ArrayWheelAdapter(namesOf(provinces, 0), 7));
        provinceWheel.setOnWheelChangedListener(new ProvinceChangedListener());
        cityWheel.setOnWheelChangedListener(new CityChangedListener());
        // Runs after the province adapter is set, so the cities come from the first province.
        fillCities(0);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        // Zero width with weight 1 gives each wheel a third of the row.
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        return wheel;
    }

    /**
     * @param level 0 province, 1 city, 2 area
     */
    private static List<String> namesOf(List<CityBean> beans, int level) {
        List<String> names = new ArrayList<>();
        for (CityBean bean : beans) {
            names.add(level == 0 ? bean.getProvinceName()
                    : level == 1 ? bean.getCityName() : bean.getAreaName());
        }
        return names;
    }

    /**
     * Shows the cities of the selected province and selects the city at cityIndex.
     */
    private void fillCities(int cityIndex) {
        cities = new ArrayList<>();
        // With no provinces, index 0 fails this check and the city list stays empty.
        if (provinceWheel.getCurrentItem() < provinces.size()) {
            String provinceId = provinces.get(provinceWheel.getCurrentItem()).getProvinceId();
            for (CityBean city : allCities) {
                if (TextUtils.equals(provinceId, city.getProvinceId())) {
                    cities.add(city);
                }
            }
        }
        cityWheel.setAdapter(new ArrayWheelAdapter(namesOf(cities, 1), 7));
        // The adapter must be set first, because setCurrentItem cuts the index to the new list's
        // size.
        cityWheel.setCurrentItem(cityIndex);
        // A new city list always starts its areas at the first row.
        fillAreas(0);
    }

    private void fillAreas(int areaIndex) {
        areas = new ArrayList<>();
        if (cityWheel.getCurrentItem() < cities.size()) {
            areas = CityDao.loadAreasByCity(cities.get(cityWheel.getCurrentItem()).getCityId());
        }
        areaWheel.setAdapter(new ArrayWheelAdapter(namesOf(areas, 2), 7));
        areaWheel.setCurrentItem(areaIndex);
    }

    private static int indexOf(List<String> names, String name) {
        int index = names.indexOf(name);
        // An unmatched or null name gives index 0.
        return index < 0 ? 0 : index;
    }

    /**
     * Turns the wheels to the named province, city and area; unknown names select the first row.
     */
    public void setCity(String cityName, String provinceName, String areaName) {
        provinceWheel.setCurrentItem(indexOf(namesOf(provinces, 0), provinceName));
        // setCurrentItem does not fire the listener, so the cities must be refilled here before
        // the city name is looked up among them.
        fillCities(0);
        cityWheel.setCurrentItem(indexOf(namesOf(cities, 1), cityName));
        fillAreas(0);
        areaWheel.setCurrentItem(indexOf(namesOf(areas, 2), areaName));
    }

    /**
     * The selected area with its city and province; for a city without areas, the city with an
     * empty area.
     */
    public CityBean getSelectedCity() {
        CityBean selected = new CityBean();
        // Each index is checked against its list because an empty wheel still reports index 0.
        // With neither areas nor cities the province bean is used, and with nothing loaded an
        // empty bean.
        if (areaWheel.getCurrentItem() < areas.size()) {
            selected.setCity(areas.get(areaWheel.getCurrentItem()));
        } else if (cityWheel.getCurrentItem() < cities.size()) {
            selected.setCity(cities.get(cityWheel.getCurrentItem()));
            selected.setAreaId("");
            selected.setAreaName("");
            selected.setAreaSpell("");
        } else if (provinceWheel.getCurrentItem() < provinces.size()) {
            selected.setCity(provinces.get(provinceWheel.getCurrentItem()));
        }
        return selected;
    }

    private class ProvinceChangedListener implements WheelChangedListener {
        @Override
        public void onChanged(int newValue) {
            // newValue is not needed; fillCities reads the province wheel's current item.
            fillCities(0);
        }
    }

    private class CityChangedListener implements WheelChangedListener {
        @Override
        public void onChanged(int newValue) {
            fillAreas(0);
        }
    }
}
