package com.dallario.fortuneclub.home.listener;

public interface ISubmitAdReadLogListener
{
	void successSubmitAdReadLog();
	void failedSubmitAdReadLog(String errMsg);
}
