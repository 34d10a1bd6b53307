package com.dallario.fortuneclub.event;

/**
 * 更新当前状态
 *
 */
public class UpdateCurrentStatusEvent {

}
