/*
 * Parses a paged list response. The constructor builds a JSONObject from the text. init then reads
 * count, page and rows, each 0 when absent, and turns the datalist field into a list of clazz
 * instances through toModelList.
 */
package com.telbefen.yaoxiansheng.system.util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回的列表数据的通用类
 */
public class ListBean extends BaseEntity{

    private Class< ? extends BaseEntity> clazz;

    private int count;
    private int page;
    private int rows;
    private ArrayList<? extends BaseEntity> modelList;

    public ListBean(String jsonStr, Class<? extends BaseEntity> clazz) throws JSONException {
        // clazz must be assigned before init runs, because init hands it to toModelList.
        this.clazz = clazz;
        this.init(new JSONObject(jsonStr));
    }

    @Override
    protected void init(JSONObject json) throws JSONException {
        this.count = json.optInt("count",0);
        this.page = json.optInt("page",0);
        this.rows = json.optInt("rows",0);
        this.modelList  = toModelList(json.optString("datalist"),clazz);
    }

    @Override
    public String toString() {
        return "ListBean [clazz=" + clazz + ", count=" + count + ", page="
                + page + ", rows=" + rows + ", modelList=" + modelList + "]";
    }

}
