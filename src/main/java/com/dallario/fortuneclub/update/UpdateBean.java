/*
 * Carries the update decision, version name, download URL and related entities between components
 * as a Parcelable. UpdateService reads it from the "data" extra and forwards it the same way to
 * ForceUpdateActivity. Because of this, the Parcel constructor and writeToParcel must stay in
 * step.
 */
package com.dallario.fortuneclub.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallario.fortuneclub.home.entity.AdvertisementEntity;
import com.dallario.fortuneclub.home.entity.LiveUpdateEntity;

public class UpdateBean implements Parcelable {
    private static final long serialVersionUID = 1L;

    private String force_update;
    private String version_name;
    private String download_url;
    private String recommend_update;
    private String is_vip;
    private int risk_period;
    private AdvertisementEntity advers;
    private LiveUpdateEntity liveUpdate;

    /**
     * This is the only constructor, so every instance is built from a Parcel. Fields are read in
     * exactly the order writeToParcel writes them: force_update, recommend_update, version_name,
     * download_url, is_vip, risk_period, advers, liveUpdate. That order differs from the
     * declaration order, and adding or moving a field on one side only would shift every later
     * value.
     */
    protected UpdateBean(Parcel in) {
        force_update = in.readString();
        recommend_update = in.readString();
        version_name = in.readString();
        download_url = in.readString();
        is_vip = in.readString();
        risk_period = in.readInt();
        // Each nested entity's own class loader is passed so its Parcelable creator can be found
        // when it is rebuilt.
        advers = in.readParcelable(AdvertisementEntity.class.getClassLoader());
        liveUpdate = in.readParcelable(LiveUpdateEntity.class.getClassLoader());
    }

    /**
     * Android looks up this CREATOR field to rebuild single instances and arrays when the object
     * is unparcelled.
     */
    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getRisk_period() {
        return risk_period;
    }

    public void setRisk_period(int risk_period) {
        this.risk_period = risk_period;
    }

    public AdvertisementEntity getAdvers() {
        return advers;
    }

    public void setAdvers(AdvertisementEntity advers) {
        this.advers = advers;
    }

    public LiveUpdateEntity getLiveUpdate() {
        return liveUpdate;
    }

    public void setLiveUpdate(LiveUpdateEntity liveUpdate) {
        this.liveUpdate = liveUpdate;
    }

    public String getRecommend_update() {
        return recommend_update;
    }

    public void setRecommend_update(String recommend_update) {
        this.recommend_update = recommend_update;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(force_update);
        dest.writeString(recommend_update);
        dest.writeString(version_name);
        dest.writeString(download_url);
        dest.writeString(is_vip);
        dest.writeInt(risk_period);
        // writeParcelable also accepts null, and readParcelable in the constructor then returns
        // null.
        dest.writeParcelable(advers, flags);
        dest.writeParcelable(liveUpdate, flags);
    }
}
