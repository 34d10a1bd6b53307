package com.dallario.fortuneclub.bean;

/**
 * 与首页的 AuthBean 同一结构 (real_name, idcard)
 */
public class AuthBean extends com.dallario.fortuneclub.home.entity.AuthBean {
}
