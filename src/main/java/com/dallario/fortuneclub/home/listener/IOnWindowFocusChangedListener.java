package com.dallario.fortuneclub.home.listener;

public interface IOnWindowFocusChangedListener
{
	void onWindowFocusChanged(boolean hasFocus);
}
