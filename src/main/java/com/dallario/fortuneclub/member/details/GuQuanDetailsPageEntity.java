/*
 * Holds the news list of one details page as carried in the response data; the list may be null.
 */
package com.dallario.fortuneclub.member.details;

import java.util.List;

public class GuQuanDetailsPageEntity {

    private List<GuQuanDetailsEntity> news;

    public List<GuQuanDetailsEntity> getNews() {
        return news;
    }

    public void setNews(List<GuQuanDetailsEntity> news) {
        this.news = news;
    }
}
