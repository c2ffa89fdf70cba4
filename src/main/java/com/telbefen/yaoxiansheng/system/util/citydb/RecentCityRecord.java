/*
 * Maps one recent-city row for the xUtils database layer. The CityBean constructor copies six
 * string fields into the columns. The class has no setters, so those values change only through
 * that constructor or the library filling the fields.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import com.telbefen.yaoxiansheng.system.util.city.CityBean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One row per city the user picked, newest with the highest id. Only the city and its province
 * are kept.
 */
@Table(name = "Table_RecentCity")
public class RecentCityRecord {

    /**
     * The id is never assigned in this class. Records built from a CityBean leave it at 0 until
     * the database layer sets it.
     */
    @Column(name = "id", isId = true)
    private int id;

    @Column(name = "provinceId")
    private String provinceId;

    @Column(name = "provinceName")
    private String provinceName;

    @Column(name = "provinceSpell")
    private String provinceSpell;

    @Column(name = "cityId")
    private String cityId;

    @Column(name = "cityName")
    private String cityName;

    @Column(name = "citySpell")
    private String citySpell;

    /**
     * This no-argument constructor leaves every field null. It exists for the library to create
     * instances when it reads rows.
     */
    public RecentCityRecord() {
    }

    /**
     * Copies the values, not the bean, so later changes to the bean do not reach the record. A
     * null bean throws NullPointerException.
     */
    public RecentCityRecord(CityBean bean) {
        this.cityId = bean.getCityId();
        this.cityName = bean.getCityName();
        this.citySpell = bean.getCitySpell();
        this.provinceId = bean.getProvinceId();
        this.provinceName = bean.getProvinceName();
        this.provinceSpell = bean.getProvinceSpell();
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCitySpell() {
        return citySpell;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceSpell() {
        return provinceSpell;
    }
}
