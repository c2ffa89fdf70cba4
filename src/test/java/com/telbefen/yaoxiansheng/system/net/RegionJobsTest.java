/*
 * Checks the region sync jobs, which fill the local city store from the backend. A full sync
 * starts from stamp "0"; the stamp saved in the "region_config" preferences is then sent back, and
 * that must leave the store unchanged. The hot-city job returns only cities marked hot.
 */
package com.telbefen.yaoxiansheng.system.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RegionJobsTest extends BackendTest {
    /**
     * Lists area names when areas is true and city names otherwise, so failed assertions print
     * readable contents.
     */
    private static List<String> names(List<CityBean> list, boolean areas) {
        List<String> out = new ArrayList<>();
        for (CityBean c : list) out.add(areas ? c.getAreaName() : c.getCityName());
        return out;
    }

    @Test
    public void regionSyncFillsTheCityStoreAndAnUpToDateSyncKeepsIt() throws Exception {
        Outcome sync = new Outcome();
        new RegionService().fetchAllCities("0", sync);
        sync.await();
        List<String> cities = names(CityDao.loadAllCities(), false);
        assertTrue(cities.toString(), cities.contains("深圳市") && cities.contains("杭州市"));
        // The test data has four provinces.
        assertEquals(4, CityDao.loadProvinces().size());
        List<String> areas = names(CityDao.loadAreasByCity("440300"), true);
        // Areas are filtered by city ID: a Nanshan district is under 440300, while Tianhe is not.
        assertTrue(areas.toString(), areas.contains("南山区") && !areas.contains("天河区"));
        String stamp = Tapplication.appContext.getSharedPreferences("region_config", Context.MODE_PRIVATE)
                .getString("timeUnix", null);
        // The sync stores the server's timestamp, which is then reused as the next request's
        // starting point.
        assertEquals("1500000000", stamp);

        // What CityPickerDialog does next time: ask with the stored stamp; nothing new comes, nothing is lost.
        Outcome again = new Outcome();
        new RegionService().fetchAllCities(stamp, again);
        again.await();
        // Same count and same ID after the second sync: an empty incremental reply neither drops
        // rows nor adds duplicates.
        assertEquals(cities.size(), CityDao.loadAllCities().size());
        assertEquals("440300", CityDao.findCityByName("深圳市").getCityId());
    }

    @Test
    public void hotCitiesAreTheMarkedOnes() throws Exception {
        Outcome hot = new Outcome();
        new RegionService().fetchHotCities(hot);
        @SuppressWarnings("unchecked")
        List<String> names = names((List<CityBean>) hot.await(), false);
        assertTrue(names.toString(), names.contains("深圳市") && names.contains("北京市"));
        // A city in the store that is not marked hot must be left out.
        assertTrue(names.toString(), !names.contains("东莞市"));
    }
}
