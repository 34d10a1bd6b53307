package com.dallario.fortuneclub.home.listener;

import com.dallario.fortuneclub.home.entity.NoticeCountEntity;

public interface IGetNoticeCountListener
{
	void successGetNoticeCount(NoticeCountEntity entity);
}
