/*
 * Groups three video strings (company, fixed and stock) into the single object held by
 * HomeEntity.videos. It has getters and setters only, with no validation, and each value is null
 * until set.
 */
package com.dallario.fortuneclub.home.entity;

public class IntroduceVideoEntity {
    private String video_company;
    private String video_fixed;
    private String video_stock;

    public String getVideo_company() {
        return video_company;
    }

    public void setVideo_company(String video_company) {
        this.video_company = video_company;
    }

    public String getVideo_fixed() {
        return video_fixed;
    }

    public void setVideo_fixed(String video_fixed) {
        this.video_fixed = video_fixed;
    }

    public String getVideo_stock() {
        return video_stock;
    }

    public void setVideo_stock(String video_stock) {
        this.video_stock = video_stock;
    }
}
