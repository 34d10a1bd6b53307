package com.dallario.fortuneclub.home.listener;

import com.dallario.fortuneclub.home.entity.HomeEntity;

public interface IGetHomeDataListener
{
	void successGetHomeData(HomeEntity entity);
	void failedGetHomeData(String errMsg);
}
