/*
 * Maps one province row of Table_Province through xUtils annotations with id, name and pinyin
 * spelling. It is filled from a CityBean, copying the bean's spelling, or from JSON through init;
 * neither path sets the id key column.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.PinyinUtil;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;

import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Table_Province")
public class ProvinceEntity extends BaseEntity {

    @Column(name = "id", isId = true)
    private int id;

	@Column(name = "provinceId")
	private String provinceId;

	@Column(name = "provinceName")
	private String provinceName;

	@Column(name = "provinceSpell")
	private String provinceSpell;



	public ProvinceEntity() {

	}

	/**
	 * Takes only the province fields of the bean; its city and area values are dropped.
	 */
	public ProvinceEntity(CityBean bean) {
		this.provinceId = bean.getProvinceId();
		this.provinceName = bean.getProvinceName();
		this.provinceSpell = bean.getProvinceSpell();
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

		setProvinceId(jsonobject.optString("provinceId", ""));
		setProvinceName(jsonobject.optString("provinceName", ""));
		setProvinceSpell(PinyinUtil.toPinyin(getProvinceName()));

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
