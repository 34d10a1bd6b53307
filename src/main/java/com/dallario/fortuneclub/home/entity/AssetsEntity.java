package com.dallario.fortuneclub.home.entity;

/**
 * 首页资产信息 (index 的 assets)，暂无字段被读取
 */
public class AssetsEntity {
}
