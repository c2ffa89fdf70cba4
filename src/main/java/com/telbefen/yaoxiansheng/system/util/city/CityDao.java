/*
 * Static access helpers over the xUtils database given by CityDbConfig.CITY, one table per entity
 * type. Read methods run a selector, copy each row into a new CityBean through the matching fill
 * method and return the beans. Save methods drop the entity's table and then insert one entity per
 * bean. Every method catches DbException and prints its stack trace, so on a failed query a read
 * method returns an empty bean or list instead of throwing.
 */
package com.telbefen.yaoxiansheng.system.util.city;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import com.telbefen.yaoxiansheng.system.util.citydb.CityDbConfig;
import com.telbefen.yaoxiansheng.system.util.citydb.CityEntity;
import com.telbefen.yaoxiansheng.system.util.citydb.DistrictEntity;
import com.telbefen.yaoxiansheng.system.util.citydb.ProvinceEntity;
import com.telbefen.yaoxiansheng.system.util.citydb.RecentCityRecord;

public class CityDao {


    /**
     * 根据城市名称查找信息
     * @param name
     * @return
     */
    public static CityBean findCityByName(String name) {
        CityBean cityBean = new CityBean();
        // A null or empty name returns an all-null bean without opening the database.
        if(TextUtils.isEmpty(name)) return cityBean;
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // findFirst gives null when no row matches, and fillFromCity then leaves the bean
            // empty, so a missing city and a failed query both give an all-null bean.
            CityEntity entity = db.selector(CityEntity.class)
                    .where("cityName", "=", name)
                    .findFirst();
            cityBean.fillFromCity(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cityBean;
    }

    /**
     * 根据区域名称查找信息
     * @param name
     * @return
     */
    public static CityBean findCityByArea(String cityName,String provinceName,String name) {
        CityBean cityBean = new CityBean();
        // Only the area name is checked for emptiness; the city and province names are matched
        // exactly as given.
        if(TextUtils.isEmpty(name)) return cityBean;
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // Matching all three names tells apart districts that share an area name under
            // different cities or provinces.
            DistrictEntity entity = db.selector(DistrictEntity.class)
                    .where("areaName", "=", name)
                    .and("cityName","=",cityName)
                    .and("provinceName","=",provinceName)
                    .findFirst();
            cityBean.fillFromArea(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cityBean;
    }

    /**
     * 加载所有城市
     *
     * @return
     */
    public static List<CityBean> loadAllCities() {
        List<CityBean> cityBeen = new ArrayList<>();
        List<CityEntity> cities = new ArrayList<>();
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // On an exception the empty list created above is kept; the null check below covers
            // findAll returning null.
            cities = db.selector(CityEntity.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.fillFromCity(cities.get(i));
                cityBeen.add(cityBean);
            }
        }
        return cityBeen;
    }

    /**
     * 添加最近城市记录
     *
     * @param cityBean
     */
    public static void saveRecentCity(CityBean cityBean) {
        // Each call inserts one more record, and loadRecentCities reads back at most three of
        // them.
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            RecentCityRecord record = new RecentCityRecord(cityBean);
            db.save(record);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存所有城市
     *
     * @param cities
     */
    public static void saveCities(List<CityBean> cities) {
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // The table is dropped before any insert, so if a later save fails the rows saved
            // before the failure remain and the rest are skipped; cities must be non-null.
            db.dropTable(CityEntity.class);
            for (CityBean cityBean : cities) {
                CityEntity city = new CityEntity(cityBean);
                db.save(city);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载所有省份
     *
     * @return
     */
    public static List<CityBean> loadProvinces() {
        List<CityBean> cityBeen = new ArrayList<>();
        List<ProvinceEntity> cities = new ArrayList<>();
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // Beans built here carry only province fields, which matters when they are sorted with
            // CityComparator.
            cities = db.selector(ProvinceEntity.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.fillFromProvince(cities.get(i));
                cityBeen.add(cityBean);
            }
        }
        return cityBeen;
    }

    /**
     * 加载某个城市下的地区
     *
     * @param cityId
     * @return
     */
    public static List<CityBean> loadAreasByCity(String cityId) {
        List<CityBean> areas = new ArrayList<>();
        List<DistrictEntity> districts = new ArrayList<>();
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // Returns one bean per district whose cityId equals the argument, each with area, city
            // and province fields filled.
            districts = db.selector(DistrictEntity.class)
                    .where("cityId", "=", cityId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (districts != null) {
            for (int i = 0; i < districts.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.fillFromArea(districts.get(i));
                areas.add(cityBean);
            }
        }
        return areas;
    }

    public static void saveProvinces(List<CityBean> provinces) {
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // Same drop-then-insert pattern as saveCities, applied to the province table.
            db.dropTable(ProvinceEntity.class);
            for (CityBean cityBean : provinces) {
                ProvinceEntity city = new ProvinceEntity(cityBean);
                db.save(city);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载所有地区
     *
     * @return
     */
    public static List<CityBean> loadAllAreas() {
        List<CityBean> cityBeen = new ArrayList<>();
        List<DistrictEntity> cities = new ArrayList<>();
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // Reads every district with no filter, so the list grows with the whole district
            // table.
            cities = db.selector(DistrictEntity.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.fillFromArea(cities.get(i));
                cityBeen.add(cityBean);
            }
        }
        return cityBeen;
    }

    /**
     * 搜索所有城市
     *
     * @param name
     * @return
     */
    public static List<CityBean> searchCities(String name) {
        List<CityBean> cityBeen = new ArrayList<>();
        List<CityEntity> cities = new ArrayList<>();
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // SQL LIKE with % on both sides matches the text anywhere in either cityName or
            // citySpell; searching "an" returns every city whose name or spell contains "an".
            cities = db.selector(CityEntity.class)
                    .where("cityName", "like", "%" + name + "%")
                    .or("citySpell", "like", "%" + name + "%")
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.fillFromCity(cities.get(i));
                cityBeen.add(cityBean);
            }
        }

        // Beans from fillFromCity have no area spell, so CityComparator orders them by the first
        // letter of the city spell; Collections.sort is stable, so cities with the same first
        // letter keep database order.
        Collections.sort(cityBeen,new CityComparator());

        return cityBeen;
    }

    public static void saveAreas(List<CityBean> districts) {
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // Same drop-then-insert pattern, applied to the district table.
            db.dropTable(DistrictEntity.class);
            for (CityBean cityBean : districts) {
                DistrictEntity city = new DistrictEntity(cityBean);
                db.save(city);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<CityBean> loadRecentCities() {
        List<CityBean> cityBeen = new ArrayList<>();
        List<RecentCityRecord> cities = new ArrayList<>();
        DbManager db = x.getDb(CityDbConfig.CITY.getConfig());
        try {
            // xUtils orderBy with true sorts descending, so this yields the three records with the
            // highest ids, highest first.
            cities = db.selector(RecentCityRecord.class).orderBy("id", true).limit(3).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                CityBean cityBean = new CityBean();
                cityBean.fillFromRecent(cities.get(i));
                cityBeen.add(cityBean);
            }
        }
        return cityBeen;
    }
}
