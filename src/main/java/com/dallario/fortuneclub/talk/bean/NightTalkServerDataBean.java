/*
 * Holds one page of talk data: the paging counters page, page_count and all_count, plus two lists
 * of NightTalkBean split into future and history.
 */
package com.dallario.fortuneclub.talk.bean;

import java.util.List;

public class NightTalkServerDataBean {
    private int page;
    private int page_count;
    private int all_count;
    /**
     * Both lists stay null until they are set. No check ties page to page_count, or the list sizes
     * to all_count.
     */
    private List<NightTalkBean> future;
    private List<NightTalkBean> history;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public List<NightTalkBean> getFuture() {
        return future;
    }

    public void setFuture(List<NightTalkBean> future) {
        this.future = future;
    }

    public List<NightTalkBean> getHistory() {
        return history;
    }

    public void setHistory(List<NightTalkBean> history) {
        this.history = history;
    }
}
