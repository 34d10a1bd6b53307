/*
 * A page of videos: the list in news plus page_count, both readable only through getters.
 */
package com.dallario.fortuneclub.video.bean;

import java.util.List;

public class VideoListEntity {
    private int page_count;
    private List<VideoEntity> news;

    public int getPage_count() {
        return page_count;
    }

    public List<VideoEntity> getNews() {
        return news;
    }
}
