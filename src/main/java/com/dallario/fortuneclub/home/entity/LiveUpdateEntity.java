/*
 * Holds a member's VIP flag, member and city ids, city name, and a manager's name, avatar, mobile
 * and WeChat handle, all as strings. It implements Parcelable so it can pass through an Intent or
 * Bundle. writeToParcel and the Parcel constructor move the eight fields in one fixed order, and
 * CREATOR rebuilds instances from a parcel. There is no public constructor, so outside this
 * package and its subclasses, instances come from CREATOR. Its is_vip is a String, unlike the int
 * is_vip in HomeEntity.
 */
package com.dallario.fortuneclub.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveUpdateEntity implements Parcelable{
    private String is_vip;
    private String member_id;
    private String city_id;
    private String city_name;
    private String manager_name;
    private String manager_avatar;
    private String manager_mobile;
    private String manager_wechat;

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_avatar() {
        return manager_avatar;
    }

    public void setManager_avatar(String manager_avatar) {
        this.manager_avatar = manager_avatar;
    }

    public String getManager_mobile() {
        return manager_mobile;
    }

    public void setManager_mobile(String manager_mobile) {
        this.manager_mobile = manager_mobile;
    }

    public String getManager_wechat() {
        return manager_wechat;
    }

    public void setManager_wechat(String manager_wechat) {
        this.manager_wechat = manager_wechat;
    }

    /**
     * Must read in the same order that writeToParcel writes: is_vip, member_id, city_id,
     * city_name, manager_name, manager_avatar, manager_mobile, manager_wechat. Parcel strings
     * carry no names, so swapping two reads silently swaps the values. For example, reading
     * city_name before city_id puts the id into the name field.
     */
    protected LiveUpdateEntity(Parcel in) {
        is_vip = in.readString();
        member_id = in.readString();
        city_id = in.readString();
        city_name = in.readString();
        manager_name = in.readString();
        manager_avatar = in.readString();
        manager_mobile = in.readString();
        manager_wechat = in.readString();
    }

    /**
     * Used by the Parcelable framework to rebuild an instance or allocate a typed array of a given
     * size.
     */
    public static final Creator<LiveUpdateEntity> CREATOR = new Creator<LiveUpdateEntity>() {
        @Override
        public LiveUpdateEntity createFromParcel(Parcel in) {
            return new LiveUpdateEntity(in);
        }

        @Override
        public LiveUpdateEntity[] newArray(int size) {
            return new LiveUpdateEntity[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null and readString gives null back, so unset fields stay null after a
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_vip);
        dest.writeString(member_id);
        dest.writeString(city_id);
        dest.writeString(city_name);
        dest.writeString(manager_name);
        dest.writeString(manager_avatar);
        dest.writeString(manager_mobile);
        dest.writeString(manager_wechat);
    }
}
