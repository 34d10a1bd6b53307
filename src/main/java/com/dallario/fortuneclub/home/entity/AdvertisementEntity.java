/*
 * Holds one advertisement (an int id, a title, an image path and a link) and implements Parcelable
 * so it can travel in an Intent or Bundle. The only constructor reads from a Parcel. Outside this
 * package and its subclasses, new instances therefore come from CREATOR.
 */
package com.dallario.fortuneclub.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertisementEntity implements Parcelable{

    private int adver_id;
    private String title;
    private String imgpath;
    private String url;

    /**
     * Reads the int first, then three strings, in exactly the order writeToParcel writes them.
     * Changing the order on one side only would shift every later field; for example, title would
     * receive imgpath.
     */
    protected AdvertisementEntity(Parcel in) {
        adver_id = in.readInt();
        title = in.readString();
        imgpath = in.readString();
        url = in.readString();
    }

    public int getAdver_id() {
        return adver_id;
    }

    public void setAdver_id(int adver_id) {
        this.adver_id = adver_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(adver_id);
                dest.writeString(title);
                dest.writeString(imgpath);
                dest.writeString(url);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild instances; newArray supplies typed arrays of
     * the requested size.
     */
    public static final Creator<AdvertisementEntity> CREATOR = new Creator<AdvertisementEntity>() {
        @Override
        public AdvertisementEntity createFromParcel(Parcel in) {
            return new AdvertisementEntity(in);
        }

        @Override
        public AdvertisementEntity[] newArray(int size) {
            return new AdvertisementEntity[size];
        }
    };

}
