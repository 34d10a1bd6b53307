/*
 * Groups activities under one shared time string, exposing the time and the list through getters
 * only, with no setters.
 */
package com.dallario.fortuneclub.activity;

import com.dallario.fortuneclub.home.entity.ActivityEntity;

import java.util.List;

/**
 * 同一时间下的活动列表
 */
public class ActivityEntityWithDate {
    private String time; // 活动时间
    private List<ActivityEntity> lists;

    public String getTime() {
        return time;
    }

    public List<ActivityEntity> getLists() {
        return lists;
    }
}
