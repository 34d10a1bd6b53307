package com.dallario.fortuneclub.video.bean;

import java.util.List;

public class VideoListEntity {
    private List<VideoEntity> news;

    public List<VideoEntity> getNews() {
        return news;
    }
}
