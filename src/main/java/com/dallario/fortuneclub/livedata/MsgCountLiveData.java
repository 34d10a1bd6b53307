package com.dallario.fortuneclub.livedata;

import android.arch.lifecycle.MutableLiveData;

/**
 * LiveData 消息
 */
public class MsgCountLiveData extends MutableLiveData<Integer>
{
	private MsgCountLiveData()
	{
	}

	public static MsgCountLiveData getInstance()
	{
		return InstanceHolder.instance;
	}

	/**
	 * 单例类
	 */
	private static final class InstanceHolder
	{
		static final MsgCountLiveData instance = new MsgCountLiveData();
	}
}
