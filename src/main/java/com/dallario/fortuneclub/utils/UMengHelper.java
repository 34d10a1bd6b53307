/*
 * Configures the Umeng SDK at startup: common init with the app key, channel and message secret,
 * then push registration, WeChat sharing and usage statistics. The device token from push
 * registration is written into the cached login info, together with registering the user's tags,
 * and the quiet-hours window comes from BaseApplication's NoDisturbedMode.
 */
package com.dallario.fortuneclub.utils;

import android.content.Context;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.push.umeng.MyUmengNotificationClickHandler;
import com.dallario.fortuneclub.push.umeng.UMengUtil;
import com.dallario.fortuneclub.userinfo.NoDisturbedMode;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class UMengHelper {

    //友盟 - appKey, channel, messageSecret
    private static final String appKey = "YOUR_UMENG_APP_KEY";
    private static final String channel = "umeng";
    private static final String messageSecret = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * SDK logging is switched off first, and UMConfigure.init runs before the three sub-inits,
     * which use the SDK it has set up.
     */
    public static void init(Context context){
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, messageSecret);
        initUMengPush(context);
        initUMengShare(context);
        initUmengStatistics(context);
    }

    //友盟消息推送初始化
    private static void initUMengPush(Context context) {
        //注册推送服务
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e("注册成功 deviceToken:" + deviceToken);
                //获取友盟deviceToken并保存
                LoginInfoBean loginInfoBean = BaseApplication.getLoginInfo();
                // Without cached login info the device token is logged but not kept. Tags are
                // added only when the list has at least one entry.
                if (loginInfoBean != null) {
                    loginInfoBean.setPush_token_umeng(deviceToken);
                    BaseApplication.setLoginInfo(loginInfoBean);
                    //处理友盟tag
                    List<String> umTags = loginInfoBean.getTag();
                    if (umTags != null && umTags.size() > 0) {
                        UMengUtil.addTags(umTags);
                    }
                }
            }
            @Override
            public void onFailure(String code, String description) {
                // A failed registration is only logged; the cached push token is left as it was.
                LogUtils.e("注册失败 code:" + code + ", desc:" + description);
            }
        });
        //设置免打扰模式
        NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
        // A null mode means quiet hours are off, passed as zero for start and end hour and minute;
        // otherwise the user's saved start and end times are used.
        if (noDisturbedMode == null) {//表示不开启
            PushAgent.getInstance(context).setNoDisturbMode(0,0,0,0);
        } else {//按用户设置的时段开启
            PushAgent.getInstance(context).setNoDisturbMode(
                    noDisturbedMode.getStartHour(),noDisturbedMode.getStartMinute(),
                    noDisturbedMode.getEndHour(),noDisturbedMode.getEndMinute());
        }
        //通知栏显示条数
        PushAgent.getInstance(context).setDisplayNotificationNumber(0);
        //通知消息点击处理
        PushAgent.getInstance(context).setNotificationClickHandler(new MyUmengNotificationClickHandler());
    }

    //友盟分享初始化
    private static void initUMengShare(Context context) {
        // Gets the share API for this context, then registers WeChat credentials and passes the
        // package name as the FileProvider authority for WeChat file sharing.
        UMShareAPI.get(context);
        //微信平台配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //设置微信分享使用的FileProvider
        PlatformConfig.setWXFileProvider(context.getPackageName());
    }

    //友盟页面统计
    private static void initUmengStatistics(Context context) {
        //普通统计场景
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //获取用户的设备信息
        UMengUtil.getDeviceInfo(context);
        //友盟的崩溃日志设置为false
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

}
