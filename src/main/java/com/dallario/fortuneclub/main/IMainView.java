/*
 * Callbacks the presenter makes on the main screen, one per service request; it declares no
 * failure callbacks.
 */
package com.dallario.fortuneclub.main;

import com.dallario.fortuneclub.home.entity.NoticeCountEntity;
import com.dallario.fortuneclub.update.UpdateBean;

public interface IMainView {

    public void successGetNoticeCount(NoticeCountEntity noticeCountEntity);

    public void successUpdate(UpdateBean updateBean);

    public void successSubmitAdReadLog();
}
