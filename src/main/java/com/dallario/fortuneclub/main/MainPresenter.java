/*
 * Connects the main screen to its service. Each public method starts one request and passes the
 * service's success result to the view unchanged.
 */
package com.dallario.fortuneclub.main;

import com.dallario.fortuneclub.home.entity.NoticeCountEntity;
import com.dallario.fortuneclub.home.listener.IGetNoticeCountListener;
import com.dallario.fortuneclub.home.listener.ISubmitAdReadLogListener;
import com.dallario.fortuneclub.home.listener.IUpdateListener;
import com.dallario.fortuneclub.update.UpdateBean;

public class MainPresenter {

    private IMainService mainService;
    private IMainView mainView;

    /**
     * Always builds the concrete network service; only the view is passed in.
     */
    public MainPresenter(IMainView mainView) {
        this.mainView = mainView;
        this.mainService = new MainServiceImpl();
    }

    public void getNoticeCount() {
        mainService.getNoticeCount(new IGetNoticeCountListener() {
            @Override
            public void successGetNoticeCount(NoticeCountEntity noticeCountEntity) {
                mainView.successGetNoticeCount(noticeCountEntity);
            }
        });
    }

    public void update() {
        mainService.update(new IUpdateListener() {
            @Override
            public void successUpdate(UpdateBean updateBean) {
                mainView.successUpdate(updateBean);
            }
        });
    }

    public void submitAdReadLog(String adverId, String adverAction) {
        mainService.submitAdReadLog(adverId, adverAction, new ISubmitAdReadLogListener() {
            @Override
            public void failedSubmitAdReadLog(String message) {

            }

            @Override
            public void successSubmitAdReadLog() {
                // No data comes back, only the signal that the log was accepted.
                mainView.successSubmitAdReadLog();
            }
        });
    }
}
