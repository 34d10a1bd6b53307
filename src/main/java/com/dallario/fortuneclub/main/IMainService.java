/*
 * Declares the main screen's three server requests, all asynchronous: each returns nothing and
 * later reports through the listener passed in.
 */
package com.dallario.fortuneclub.main;

import com.dallario.fortuneclub.home.listener.IGetNoticeCountListener;
import com.dallario.fortuneclub.home.listener.ISubmitAdReadLogListener;
import com.dallario.fortuneclub.home.listener.IUpdateListener;

public interface IMainService {
    //获取通知条数
    public void getNoticeCount(IGetNoticeCountListener getNoticeCountListener);
    public void update(IUpdateListener updateListener);
    public void submitAdReadLog(String adverId, String adverAction, ISubmitAdReadLogListener submitAdReadLogListener);
}
