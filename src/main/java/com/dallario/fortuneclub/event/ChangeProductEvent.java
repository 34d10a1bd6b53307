package com.dallario.fortuneclub.event;

/**
 * 更换产品
 *
 */
public class ChangeProductEvent {

}
