/*
 * Groups one month of points history: the month label, that month's point total as text, and the
 * PointRecordBean entries for the month. MineApi.getIntegralRecord builds these beans from the
 * response's "datalist". init turns the nested monthList array into records through
 * BaseEntity.toModelList.
 */
package com.telbefen.yaoxiansheng.mine.bean;

import com.telbefen.yaoxiansheng.show.model.PointRecordBean;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 月积分实体
 */
public class MonthBean extends BaseEntity {


    private String monthPointNum;
    private String month;
    private ArrayList<PointRecordBean> monthList;

    public String getMonthPointNum() {
        return monthPointNum;
    }

    public void setMonthPointNum(String monthPointNum) {
        this.monthPointNum = monthPointNum;
    }

    public void setMonthList(ArrayList<PointRecordBean> monthList) {
        this.monthList = monthList;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<PointRecordBean> getMonthList() {
        return monthList;
    }


    @Override
    protected void init(JSONObject json) throws JSONException {
        setMonth(json.optString("month", ""));
        setMonthPointNum(json.optString("monthPointNum", ""));
        // The list is reset first, so a missing or empty monthList key leaves an empty list
        // instead of null, and records from an earlier init are dropped.
        monthList = new ArrayList<PointRecordBean>();
        if (!StringUtils.isNullOrEmpty(json.optString("monthList", ""))) {
            // optString hands the nested JSON array over as its text, which toModelList then
            // parses into PointRecordBean objects.
            monthList = (ArrayList<PointRecordBean>) toModelList(json.optString("monthList", ""), PointRecordBean.class);
            setMonthList(monthList);
        }
    }
}
