/*
 * Maps one city row of Table_City through xUtils column annotations, carrying province and city
 * ids, names and pinyin spellings. Rows come either from a CityBean, whose spellings are copied as
 * given, or from JSON through init, where spellings are computed from the names. The id column is
 * the table key and is set by neither path.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.PinyinUtil;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;

import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Table_City")
public class CityEntity extends BaseEntity {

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

	public CityEntity() {

	}

	/**
	 * Copies all six fields from the bean unchanged, including its spellings, so no pinyin
	 * conversion runs here.
	 */
	public CityEntity(CityBean bean) {
		this.cityName = bean.getCityName();
		this.citySpell = bean.getCitySpell();
		this.cityId = bean.getCityId();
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
