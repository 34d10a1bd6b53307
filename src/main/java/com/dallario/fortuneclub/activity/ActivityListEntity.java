/*
 * Holds the three lists behind the activity page: banners, activities grouped by time in
 * ActivityEntityWithDate, and cities. Each is read through a getter and stays null when never
 * filled.
 */
package com.dallario.fortuneclub.activity;

import com.dallario.fortuneclub.home.entity.BannerEntity;

import java.util.List;

/**
 * 活动页数据
 */
public class ActivityListEntity {
    private List<BannerEntity> banners;
    private List<ActivityEntityWithDate> activitys;
    private List<CityEntity> citys;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<ActivityEntityWithDate> getActivitys() {
        return activitys;
    }

    public List<CityEntity> getCitys() {
        return citys;
    }
}
