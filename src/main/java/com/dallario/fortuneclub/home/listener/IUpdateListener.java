package com.dallario.fortuneclub.home.listener;

import com.dallario.fortuneclub.update.UpdateBean;

public interface IUpdateListener
{
	void successUpdate(UpdateBean updateBean);
}
