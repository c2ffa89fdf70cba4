/*
 * Maps one district row of Table_District through xUtils annotations, with the same province and
 * city fields as the city row plus the area id, name and spelling. Rows are filled from a
 * CityBean, copying its spellings, or from JSON through init, which derives every spelling from
 * the matching name. The id column is the table key and neither path sets it.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.PinyinUtil;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;

import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Table_District")
public class DistrictEntity extends BaseEntity {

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
	 * Area fields name the district itself, while the province and city fields above repeat its
	 * parent names on each row.
	 */
	@Column(name = "areaId")
	private String areaId;

	@Column(name = "areaName")
	private String areaName;

	@Column(name = "areaSpell")
	private String areaSpell;



	public DistrictEntity() {

	}

	/**
	 * Copies all nine fields from the bean as they are; the area spelling comes from the bean, not
	 * from PinyinUtil.
	 */
	public DistrictEntity(CityBean bean) {
		this.cityName = bean.getCityName();
		this.citySpell = bean.getCitySpell();
		this.cityId = bean.getCityId();
		this.provinceId = bean.getProvinceId();
		this.provinceName = bean.getProvinceName();
		this.provinceSpell = bean.getProvinceSpell();

		this.areaId = bean.getAreaId();
		this.areaName = bean.getAreaName();
		this.areaSpell = bean.getAreaSpell();
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaSpell() {
		return areaSpell;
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

	public int getId() {
		return id;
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

	@Override
	protected void init(JSONObject jsonobject) {
		setCityId(jsonobject.optString("cityId", ""));
		setCityName(jsonobject.optString("cityName", ""));
		setCitySpell(PinyinUtil.toPinyin(getCityName()));

		setProvinceId(jsonobject.optString("provinceId", ""));
		setProvinceName(jsonobject.optString("provinceName", ""));
		setProvinceSpell(PinyinUtil.toPinyin(getProvinceName()));

		setAreaId(jsonobject.optString("areaId", ""));
		setAreaName(jsonobject.optString("areaName", ""));
		setAreaSpell(PinyinUtil.toPinyin(getAreaName()));

	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setAreaSpell(String areaSpell) {
		this.areaSpell = areaSpell;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCitySpell(String citySpell) {
		this.citySpell = citySpell;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setProvinceSpell(String provinceSpell) {
		this.provinceSpell = provinceSpell;
	}

}
