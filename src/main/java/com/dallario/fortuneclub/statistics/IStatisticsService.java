package com.dallario.fortuneclub.statistics;

/**
 * Each call sends its request and returns at once. Results arrive only through the listener. For
 * shareLog, only the exact string "activity" selects the activity id. Null or any other type is
 * treated as an article.
 */
public interface IStatisticsService {
    /**
     * 电话统计
     * @param mobile 电话号码
     * @param listener 回调
     * */
    void callCount(String mobile, ICallCountListener listener);

    /**
     * 位置上报
     * @param city 城市名字
     * @param lng 经度
     * @param lat 纬度
     * @param listener 回调
     * */
    void locate(String city,String lng,String lat,ILocateListener listener);

    /**
     * 分享统计
     * @param type 分享类型，activity 为活动，其余为资讯
     * @param id 文章id 活动id
     * @param channel 渠道
     * @param listener 回调
     * */
    void shareLog(String type, String id, String channel, IShareNewsListener listener);

    /**
     * 财经日历分享
     * @param channel 渠道
     * @param financialDate 日期，其中的 "." 会替换为 "-"
     * @param shareType 分享类型
     * @param listener 回调
     * */
    void shareFinancialScreenShotLog(String channel, String financialDate, String shareType, IShareFinancialScreenShotListener listener);
}
