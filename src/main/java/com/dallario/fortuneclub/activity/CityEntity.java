/*
 * Pairs a city id with its name and adds a selected flag, which is false until setSelected changes
 * it and is the only field with a setter.
 */
package com.dallario.fortuneclub.activity;

public class CityEntity {
    private String city_id;
    private String city_name;
    private boolean selected; // 本地选中状态

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
