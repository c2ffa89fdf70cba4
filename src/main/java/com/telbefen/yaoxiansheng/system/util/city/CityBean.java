/*
 * Holds one place record at three levels (area, city and province), each with an id, a name and a
 * spell value. It is filled from one of four database entity types, from another CityBean through
 * setCity, or from a JSON object through init, which overrides BaseEntity. Each fill method copies
 * only the levels its source carries and leaves the other fields as they were, so a fresh bean
 * filled from a province keeps null city and area fields. CityDao builds lists of these beans,
 * CityComparator orders them by the first letter of a spell field, and the list adapters read
 * their names for display.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.PinyinUtil;
import com.telbefen.yaoxiansheng.system.util.citydb.CityEntity;
import com.telbefen.yaoxiansheng.system.util.citydb.DistrictEntity;
import com.telbefen.yaoxiansheng.system.util.citydb.ProvinceEntity;
import com.telbefen.yaoxiansheng.system.util.citydb.RecentCityRecord;

import org.json.JSONObject;

public class CityBean extends BaseEntity
{
    /**
     * Besides its setter, the area level is written only by fillFromArea, setCity and init, so
     * beans from the other fill methods leave it null.
     */
    private String areaId;

    private String areaName;

    private String cityId;

    private String cityName;

    private String provinceId;

    private String provinceName;

    /**
     * The three spell fields are copied from the entities or, in init, computed with
     * PinyinUtil.toPinyin from the matching name; CityComparator sorts on their first character.
     */
    private String provinceSpell;

    private String citySpell;

    public String getAreaSpell() {
        return areaSpell;
    }

    public void setAreaSpell(String areaSpell) {
        this.areaSpell = areaSpell;
    }

    private String areaSpell;

    /**
     * 拼音简写
     */
    public String getCitySpell() {
        return citySpell;
    }

    public void setCitySpell(String citySpell) {
        this.citySpell = citySpell;
    }

    /**
     * Sets only the city name and spell; the ids and the area and province fields stay null.
     */
    public CityBean(String cityName, String citySpell) {
        this.cityName = cityName;
        this.citySpell = citySpell;
    }

    public CityBean() {
    }

    /**
     * CityEntity 转换CityBean
     * @param city
     */
    public void fillFromCity(CityEntity city) {
        // A null entity leaves the bean unchanged, and the area fields are never touched here, so
        // values from an earlier fill stay in place.
        if (city != null) {
            cityName = city.getCityName();
            cityId = city.getCityId();
            citySpell = city.getCitySpell();

            provinceName = city.getProvinceName();
            provinceId = city.getProvinceId();
            provinceSpell = city.getProvinceSpell();

        }
    }
    /**
     * DistrictEntity 转换CityBean
     * @param city
     */
    public void fillFromArea(DistrictEntity city) {
        // Copies the same fields as fillFromCity and also the area id, name and spell; a null
        // entity changes nothing.
        if (city != null) {
            cityName = city.getCityName();
            cityId = city.getCityId();
            citySpell = city.getCitySpell();

            provinceName = city.getProvinceName();
            provinceId = city.getProvinceId();
            provinceSpell = city.getProvinceSpell();

            areaName = city.getAreaName();
            areaId = city.getAreaId();
            areaSpell = city.getAreaSpell();

        }
    }

    public void fillFromProvince(ProvinceEntity province) {
        // Copies only the province level; on a fresh bean, as in CityDao.loadProvinces, the city
        // and area fields remain null.
        if (province != null) {
            provinceName = province.getProvinceName();
            provinceId = province.getProvinceId();
            provinceSpell = province.getProvinceSpell();
        }
    }

    public void fillFromRecent(RecentCityRecord recent) {
        // Copies the city and province levels from a recent-city record; the area fields keep
        // whatever they held before.
        if (recent != null) {
            cityName = recent.getCityName();
            cityId = recent.getCityId();
            citySpell = recent.getCitySpell();

            provinceName = recent.getProvinceName();
            provinceId = recent.getProvinceId();
            provinceSpell = recent.getProvinceSpell();
        }
    }

    public void setCity(CityBean cityBean) {
        // Overwrites all nine fields, nulls included; unlike the fill methods it has no null
        // check, so cityBean must be non-null.
        cityName = cityBean.getCityName();
        cityId = cityBean.getCityId();
        citySpell = cityBean.getCitySpell();

        provinceName = cityBean.getProvinceName();
        provinceId = cityBean.getProvinceId();
        provinceSpell = cityBean.getProvinceSpell();

        areaName = cityBean.getAreaName();
        areaId = cityBean.getAreaId();
        areaSpell = cityBean.getAreaSpell();
    }

    /**
     * @return areaId
     */
    public String getAreaId()
    {
        return areaId;
    }

    /**
     * @param areaId the areaId to set
     */
    public void setAreaId(String areaId)
    {
        this.areaId = areaId;
    }

    /**
     * @return areaName
     */
    public String getAreaName()
    {
        return areaName;
    }

    /**
     * @param areaName the areaName to set
     */
    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    /**
     * @return cityId
     */
    public String getCityId()
    {
        return cityId;
    }

    /**
     * @param cityId the cityId to set
     */
    public void setCityId(String cityId)
    {
        this.cityId = cityId;
    }

    /**
     * @return cityName
     */
    public String getCityName()
    {
        return cityName;
    }

    /**
     * @param cityName the cityName to set
     */
    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    /**
     * @return provinceId
     */
    public String getProvinceId()
    {
        return provinceId;
    }

    /**
     * @param provinceId the provinceId to set
     */
    public void setProvinceId(String provinceId)
    {
        this.provinceId = provinceId;
    }

    /**
     * @return provinceName
     */
    public String getProvinceName()
    {
        return provinceName;
    }

    /**
     * @param provinceName the provinceName to set
     */
    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }

    /**
     * 拼音简写
     */
    public String getProvinceSpell() {
        return provinceSpell;
    }

    public void setProvinceSpell(String provinceSpell) {
        this.provinceSpell = provinceSpell;
    }

    @Override
    protected void init(JSONObject jo)
    {
        // Every key is read with optString and a "" default, so a missing key gives an empty
        // string rather than null; each spell is computed after its name is set, so that order
        // must be kept.
        setAreaId(jo.optString("areaId", ""));
        setAreaName(jo.optString("areaName", ""));
        setAreaSpell(PinyinUtil.toPinyin(getAreaName()));

        setCityId(jo.optString("cityId", ""));
        setCityName(jo.optString("cityName", ""));

        // A non-empty regionId or regionName replaces the cityId or cityName read just above; for
        // {"cityName":"A","regionName":"B"} the bean ends with cityName "B".
        if(!TextUtils.isEmpty(jo.optString("regionId",""))) setCityId(jo.optString("regionId", ""));
        if(!TextUtils.isEmpty(jo.optString("regionName",""))) setCityName(jo.optString("regionName", ""));

        // Must stay after the region override so that citySpell is derived from the final city
        // name, "B" in the example above.
        setCitySpell(PinyinUtil.toPinyin(getCityName()));

        setProvinceId(jo.optString("provinceId", ""));
        setProvinceName(jo.optString("provinceName", ""));
        setProvinceSpell(PinyinUtil.toPinyin(getProvinceName()));
    }

    @Override
    public String toString() {
        // Lists every field, including null ones; CityListAdapter writes this text for the whole
        // list to its debug log.
        return "CityBean{" +
                "areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", provinceSpell='" + provinceSpell + '\'' +
                ", citySpell='" + citySpell + '\'' +
                ", areaSpell='" + areaSpell + '\'' +
                    '}';
    }
}
