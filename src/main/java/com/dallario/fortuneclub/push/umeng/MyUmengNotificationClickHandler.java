/*
 * Handles a tap on a push notification that has a custom action. It parses the message's custom
 * JSON into a UMessageEntity and opens the matching screen. While the app's process is running,
 * the ty field picks the target: article, product, card, financial, activity, asset, goods or
 * user, each opened by a new-task intent marked with UMengPush. When the process is not running,
 * the parsed entity goes to SplashActivity instead. URL suffixes are read from BaseApplication's
 * login info and from NetworkParamsProvider's system info.
 */
package com.dallario.fortuneclub.push.umeng;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.login.SplashActivity;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentActivity;
import com.dallario.fortuneclub.net.NetworkParamsProvider;
import com.dallario.fortuneclub.product.details.ProductDetailsActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.google.gson.Gson;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 友盟推送
 */

public class MyUmengNotificationClickHandler extends UmengNotificationClickHandler {

    /**
     * One Gson instance is kept and reused for every click.
     */
    private Gson gson = new Gson();

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        Log.i("club_log", "友盟通道");
        // The custom payload is the message's JSON string; every branch below reads this one
        // parsed entity.
        UMessageEntity uMessageEntity = gson.fromJson(uMessage.custom, UMessageEntity.class);
        // 当进程活着时
        if (Utils.isProessRunning(context, "com.dallario.fortuneclub")) {
            Log.i("club_log", "进程存活ProessRunning");
            // An empty ty skips all routes and only calls finishAllChildActivity. A non-empty ty
            // that matches none of the names below does nothing.
            if (!TextUtils.isEmpty(uMessageEntity.getTy())) {
                // Articles open only when url is non-empty; the url is passed as it is, and the id
                // is stored as the article id.
                if ("article".equals(uMessageEntity.getTy()) && !TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(uMessageEntity.getUrl());
                    htmlEntity.setArticle_id(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "dongTaiXiangQing");
                    intent.putExtra("pageBurialPoint", "dongTaiXiangQing");
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, and every branch sets it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // In each branch, exitApp is called only after the new screen has been
                    // started.
                    BaseApplication.exitApp();
                } else if ("product".equals(uMessageEntity.getTy())) {
                    // Products need only the id, which is passed as productId; url is not read.
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("productId", uMessageEntity.getId());
                    intent.putExtra("UMengPush", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                } else if ("card".equals(uMessageEntity.getTy())) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    // The member's vip number is appended as a path segment; for example, url "u"
                    // and vip number 7 give "u/7".
                    htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + BaseApplication.getLoginInfo().getVip_number());
                    htmlEntity.setTitle("福利详情");
                    htmlEntity.setArticle_id(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("sourcePage", "fuLiXiangQing");
                    intent.putExtra("pageBurialPoint", "fuLiXiangQing");
                    intent.putExtra("UMengPush", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                } else if ("user".equals(uMessageEntity.getTy())) {
                    // The user route opens MyInvestmentActivity with only the UMengPush flag;
                    // neither the id nor the url is used.
                    Intent intent = new Intent(context, MyInvestmentActivity.class);
                    intent.putExtra("UMengPush", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                } else if ("financial".equals(uMessageEntity.getTy())) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    // Appends the device imei from the system info, and stores the id as the
                    // financial date rather than an article id.
                    htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + NetworkParamsProvider.getInstance().getSystemInfo().imei);
                    htmlEntity.setFinancial_date(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "financialNews");
                    // In this branch sourcePage and pageBurialPoint hold different values, unlike
                    // the article and card routes, where both are the same.
                    intent.putExtra("pageBurialPoint", "jinRiCaiJing");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                } else if ("activity".equals(uMessageEntity.getTy()) && !TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    // The activity and goods routes both append the member id and store the id as
                    // the activity id.
                    htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    htmlEntity.setActivity_id(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "activity");
                    intent.putExtra("pageBurialPoint", "huoDongXiangQing");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                } else if ("asset".equals(uMessageEntity.getTy()) && !TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(uMessageEntity.getUrl());
                    htmlEntity.setTitle("资产配置报告");
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("pageBurialPoint", "ziChanPeiZhiBaoGao");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The asset report keeps url unchanged, carries no id, sets hiddenShare and
                    // has no sourcePage extra.
                    intent.putExtra("hiddenShare", true);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                } else if ("goods".equals(uMessageEntity.getTy()) && !TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    htmlEntity.setActivity_id(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "integralGoods");
                    // Goods pages also request hideTitle and transparencyBar.
                    intent.putExtra("hideTitle", true);
                    intent.putExtra("transparencyBar", true);
                    intent.putExtra("pageBurialPoint", "shangPinXiangQing");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    BaseApplication.exitApp();
                }
            } else {
                BaseApplication.finishAllChildActivity();
            }
        }
        // 当进程死了时
        else {
            Log.i("club_log", "进程死亡ProessUnrunning");
            // With no running process, routing is left to SplashActivity, which receives the whole
            // entity under uMessageEntity. No ty check happens here, and exitApp is not called.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("uMessageEntity", uMessageEntity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
