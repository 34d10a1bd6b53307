/*
 * Process-wide object created once by the system. onCreate sets up crash reporting, the preference
 * file, screen metrics, a broadcast receiver and Fresco. It keeps two separate activity
 * registries: activityStack is kept by lifecycle callbacks for every activity, while runningTasks
 * holds only activities added through addActivity and is what the static finish and isActivityRun
 * helpers walk. Most of the class is static getters and setters over one SharedPreferences file,
 * with Gson turning the login and do-not-disturb beans into JSON strings. These accessors work
 * only after onCreate has assigned spUtils and gson.
 */
package com.dallario.fortuneclub.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.push.umeng.UMengUtil;
import com.dallario.fortuneclub.reciever.network.NetworkStatusReceiver;
import com.dallario.fortuneclub.userinfo.NoDisturbedMode;
import com.dallario.fortuneclub.utils.Display;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 基础Application
 */
public class BaseApplication extends Application implements NetworkStatusReceiver.INetworkStatusChangeListener {

    public static final String TAG = "BaseApplication.this";

    /**
     * Set in onCreate and returned by getInstance; it is null before the system calls onCreate.
     */
    private static BaseApplication ctx;
    //存放所有Activity的堆栈
    private static Stack<Activity> activityStack = new Stack<>();
    private static Application application;
    /**
     * Filled only through addActivity, which BaseActivity calls, and emptied only through
     * removeActivity or the clear in onCreate.
     */
    private static List<Activity> runningTasks = new ArrayList<>();
    private static Gson gson;
    /**
     * Whatever instance setMainContext last stored; nothing here sets it automatically.
     */
    private static MainActivity mainContext;
    //SP 存储；
    private static final String SP_NAME = "fortune_club_sp";
    //是否已同意协议
    private static final String AGREE_POLICY = "agree_policy";

    /**
     * Assigned in onCreate. getLoginInfo checks it for null, but the other accessors dereference
     * it directly.
     */
    private static SharedPreferences spUtils;

    /**
     * These strings are entry names in the preference file; renaming one leaves any value saved
     * under the old name unread.
     */
    private static String SP_APP_VERSION = "sp_app_version";//app版本号
    private static String SP_HASLOGIN = "sp_haslogin";//是否已经登录
    private static String SP_LOGIN_INFO = "sp_login_info";//登录信息
    private static String SP_NO_DISTURB_MODE = "sp_no_disturb_mode";//是否开启免打扰
    private static String SP_NEWS_COUNT = "sp_news_count";//消息内容数量
    private static String SP_RISK_PERIOD = "sp_risk_period";//投资期限
    private static String SP_PRODUCT_COUNT = "sp_product_count";//投产品数量
    private static String SP_ACTIVITY_COUNT = "sp_activity_count";//活动数量
    private static String SP_CARD_COUNT = "sp_card_count";//我的点点奖数量
    private static String SP_DEFAULT_URL = "sp_default_url";//H5地址
    private static String SP_LATITUDE = "sp_latitude";//纬度
    private static String SP_LONGITUDE = "sp_longitude";//经度
    private static String SP_CITY = "sp_city";//城市
    private static String SP_GESTRURE = "sp_gestrue_code";//手势密码
    private static String NEED_GESTURE_LOCK = "need_gesture_lock";//需要显示手势密码界面
    //是否为正式版本
    private static final String IS_RELEASE = "is_release";

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
        application = this;
        gson = new Gson();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The preference file is opened before the receiver and callbacks are registered, so code
        // they trigger can already read settings.
        spUtils = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        // Resets the static list so the registry starts empty for this process.
        runningTasks.clear();
        Display.init(this);
        // Registers for three custom broadcast actions and then makes this application the
        // receiver's status listener.
        registerNetStatusReceiver();

        //初始化Fresco
        Fresco.initialize(this);


        // These callbacks run for every activity in the process, including ones that do not extend
        // BaseActivity, so activityStack tracks more activities than runningTasks.
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activityStack == null) {
                    activityStack = new Stack<Activity>();
                }
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activityStack != null) {
                    // Stack.remove(Object) removes the first equal entry, leaving the others in
                    // creation order.
                    activityStack.remove(activity);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed before any class in them loads, which is why this
        // runs in attachBaseContext rather than onCreate.
        MultiDex.install(base);
    }

    //获取最后一个Activity
    public Activity getLatestActivity() {
        // Returns the most recently created activity that has not been destroyed, or null when
        // none is alive.
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.lastElement();
        } else {
            return null;
        }
    }

    //关闭所有Activity
    public void finishAllActivities() {
        if (activityStack != null && activityStack.size() > 0) {
            // finish() only schedules destruction, and each entry leaves the stack later through
            // onActivityDestroyed.
            for (Activity activity : activityStack) {
                activity.finish();
            }
        }
    }

    //注册所有Activity的监听器
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public PushAgent getPushAgent() {
        return PushAgent.getInstance(this);
    }


    public void setNoDisturbMode(int fromHour, int fromMinute, int toHour, int toMinute) {
        // Forwards the quiet window, given as start hour and minute and end hour and minute, to
        // the Umeng push agent.
        PushAgent.getInstance(this).setNoDisturbMode(fromHour, fromMinute, toHour, toMinute);
    }

    public static BaseApplication getInstance() {
        return ctx;
    }

    public static Application getCustomTinkerApplication() {
        // Returns the same instance as getInstance, typed as Application.
        return application;
    }

    public static void addActivity(Activity activity) {
        runningTasks.add(activity);
    }

    public static void removeActivity(Activity activity) {
        runningTasks.remove(activity);
    }

    /**
     * 关闭指定类的activity
     */
    public static void finishSomeActivity(Class cls) {
        // Matches the exact class only, so a subclass of cls is left open. For example,
        // finishSomeActivity(AffirmActivity.class) finishes every registered AffirmActivity.
        for (Activity activity : runningTasks) {
            if (activity.getClass().equals(cls))
                activity.finish();
        }
    }

    /**
     * 关闭所有的子activity,除了mainActivity
     */
    public static void finishAllChildActivity() {
        // Every registered activity except instances of exactly MainActivity is finished.
        for (Activity activity : runningTasks) {
            if (!activity.getClass().equals(MainActivity.class))
                activity.finish();
        }
    }

    /**
     * 退出App
     */
    public static void exitApp() {
        // Only activities registered through addActivity are finished; ones tracked solely in
        // activityStack stay open.
        for (Activity activity : runningTasks) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static boolean isActivityRun(Class<?> clazz) {
        // Returns true when any registered activity's class is exactly clazz, and false for a null
        // class or an empty list.
        boolean isRun = false;
        if (clazz != null) {
            for (Activity activity : runningTasks) {
                if (clazz == activity.getClass())
                    isRun = true;
            }
        }
        return isRun;
    }

    public static void setMainContext(MainActivity mainContext) {
        BaseApplication.mainContext = mainContext;
    }

    public static MainActivity getMainContext() {
        return mainContext;
    }

    /**
     * 获取应用的版本号
     */
    public static String getApplicationVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            // Reads this package's own info; on NameNotFoundException the trace is printed and an
            // empty string is returned.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private NetworkStatusReceiver networkStatusReceiver;

    private void registerNetStatusReceiver() {
        // The receiver is created once and reused if this method runs again.
        if (networkStatusReceiver == null) {
            networkStatusReceiver = new NetworkStatusReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.net.pre.deal");
        filter.addAction("com.dallario.application.regist.devicetoken");
        filter.addAction("com.dallario.application.logoutaction");
        registerReceiver(networkStatusReceiver, filter);
        networkStatusReceiver.setNetworkStatusChangeListener(this);
    }

    @Override
    public void OnChange(int status) {
    }

    /**
     * 获取SP中的APP版本号
     */
    public static String getAppVersion() {
        // Returns an empty string when no version has been saved.
        return spUtils.getString(SP_APP_VERSION, "");
    }

    /**
     * 保存APP版本号到SP中
     */
    public static void setAppVersion(String version) {
        // commit writes to disk synchronously on the calling thread before returning, as in every
        // setter below.
        spUtils.edit().putString(SP_APP_VERSION, version).commit();
    }

    /**
     * 获取是否已经登录
     */
    public static boolean getIsLogin() {
        //SF里面是否登录和登录信息是否为null 均要满足
        return spUtils.getBoolean(SP_HASLOGIN, false) && null != getLoginInfo();
    }

    /**
     * 保存是否已经登录
     */
    public static void setIsLogin(boolean isLogin) {
        spUtils.edit().putBoolean(SP_HASLOGIN, isLogin).commit();
    }

    /**
     * 获取保持的登录信息
     */
    public static LoginInfoBean getLoginInfo() {
        // Returns null before onCreate or when the stored string is empty, which is what
        // setLoginInfo(null) writes. Every call parses a new bean, so edits to the result must be
        // saved with setLoginInfo.
        if (null == spUtils) {
            return null;
        }
        String info = spUtils.getString(SP_LOGIN_INFO, "");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        return gson.fromJson(info, LoginInfoBean.class);
    }

    /**
     * 保存登录信息
     */
    public static void setLoginInfo(LoginInfoBean loginInfo) {
        // A null bean is stored as an empty string, so the next getLoginInfo returns null.
        String stringValue = "";
        if (null != loginInfo) {
            stringValue = gson.toJson(loginInfo);
        }
        spUtils.edit().putString(SP_LOGIN_INFO, stringValue).commit();
    }

    /**
     * 获取是否开启免打扰
     */
    public static NoDisturbedMode getNoDisturbedMode() {
        // Returns null when nothing or an empty string is stored, including after
        // setNoDisturbedMode(null).
        String info = spUtils.getString(SP_NO_DISTURB_MODE, "");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        return gson.fromJson(info, NoDisturbedMode.class);
    }

    /**
     * 保存是否开启免打扰
     */
    public static void setNoDisturbedMode(NoDisturbedMode noDisturbedMode) {
        String stringValue = "";
        if (null != noDisturbedMode) {
            stringValue = gson.toJson(noDisturbedMode);
        }
        spUtils.edit().putString(SP_NO_DISTURB_MODE, stringValue).commit();
    }

    /**
     * 获取未读消息数量
     */
    public static int getNewsCount() {
        // This count and those below default to 0 when never saved.
        return spUtils.getInt(SP_NEWS_COUNT, 0);
    }

    /**
     * 保存未读数量
     */
    public static void setNewsCount(int newsCount) {
        spUtils.edit().putInt(SP_NEWS_COUNT, newsCount).commit();
    }

    /**
     * 获取投资期限
     */
    public static int getRiskPeriod() {
        return spUtils.getInt(SP_RISK_PERIOD, 0);
    }

    /**
     * 保存投资期限
     */
    public static void setRiskPeriod(int riskPeriod) {
        spUtils.edit().putInt(SP_RISK_PERIOD, riskPeriod).commit();
    }

    /**
     * 获取投资产品数量
     */
    public static int getProductCount() {
        return spUtils.getInt(SP_PRODUCT_COUNT, 0);
    }

    /**
     * 保存投资产品数量
     */
    public static void setProductCount(int productCount) {
        spUtils.edit().putInt(SP_PRODUCT_COUNT, productCount).commit();
    }

    /**
     * 获取活动数量
     */
    public static int getActivityCount() {
        return spUtils.getInt(SP_ACTIVITY_COUNT, 0);
    }

    /**
     * 保存活动数量
     */
    public static void setActivityCount(int activityCount) {
        spUtils.edit().putInt(SP_ACTIVITY_COUNT, activityCount).commit();
    }

    /**
     * 获取我的点点奖数量
     */
    public static int getCardCount() {
        return spUtils.getInt(SP_CARD_COUNT, 0);
    }

    /**
     * 保存我的点点奖
     */
    public static void setCardCount(int cardCount) {
        spUtils.edit().putInt(SP_CARD_COUNT, cardCount).commit();
    }

    /**
     * 获取H5地址
     */
    public static String getDefaultUrl(String newDefaultUrl) {
        // The caller supplies the fallback, which is returned whenever no address is stored.
        return spUtils.getString(SP_DEFAULT_URL, newDefaultUrl);
    }

    /**
     * 初始化新H5地址
     */
    public static void setDefaultUrl(String defaultUrl) {
        spUtils.edit().putString(SP_DEFAULT_URL, defaultUrl).commit();
    }

    /**
     * 获取纬度
     */
    public static String getLatitude() {
        // Latitude, longitude and city are stored as strings and read back as an empty string when
        // unset.
        return spUtils.getString(SP_LATITUDE, "");
    }

    /**
     * 设置纬度
     */
    public static void setLatitude(String latitude) {
        spUtils.edit().putString(SP_LATITUDE, latitude).commit();
    }

    /**
     * 获取经度
     */
    public static String getLongitude() {
        return spUtils.getString(SP_LONGITUDE, "");
    }

    /**
     * 设置经度
     */
    public static void setLongitude(String longitude) {
        spUtils.edit().putString(SP_LONGITUDE, longitude).commit();
    }

    /**
     * 获取城市
     */
    public static String getCity() {
        return spUtils.getString(SP_CITY, "");
    }

    /**
     * 设置城市
     */
    public static void setCity(String city) {
        spUtils.edit().putString(SP_CITY, city).commit();
    }

    /**
     * 注销
     */
    public void logOff() {
        //设置未登录
        setIsLogin(false);
        //清空手势密码
        setGestureLock("");
        //取消显示手势密码界面
        setNeedGestureLock(false);
        // The bean is read after the flags are cleared, and the flags are stored separately from
        // it, so their order does not change what is read here.
        LoginInfoBean loginInfoBean = getLoginInfo();

        // The fields are blanked rather than the record removed, so getLoginInfo still returns a
        // bean afterwards (none was stored before any login). getIsLogin reports false because the
        // flag was set to false above.
        if (loginInfoBean != null) {
            // Token and member id are blanked so readers of the stored bean see no session, and
            // is_qualified returns to 0, undoing the flag AffirmActivity sets.
            loginInfoBean.setUser_mobile("");
            loginInfoBean.setVip_code_img_user("");
            loginInfoBean.setIs_qualified(0);
            loginInfoBean.setIsVip(0);
            loginInfoBean.setToken("");
            loginInfoBean.setTag(null);
            loginInfoBean.setMember_id("");

            //清空登录信息
            setLoginInfo(loginInfoBean);
        }
        // The push tags are deleted inside the callback, once the current tag list has been handed
        // back.
        UMengUtil.getTags(this, new UMengUtil.GetTagsListener() {
            @Override
            public void returnTagsList(List<String> tags) {
                UMengUtil.deleteTags(getApplicationContext(), tags);
            }
        });

        //发送注销广播
        Intent intent = new Intent("logoff");
        // Other components learn of the logout from this broadcast with action logoff.
        sendBroadcast(intent);
    }

    /**
     * 保存手势密码
     */
    public static void setGestureLock(String gestrueCode) {
        // Passing an empty string, as logOff does, leaves no gesture code stored.
        spUtils.edit().putString(SP_GESTRURE, gestrueCode).commit();
    }

    /**
     * 获得手势密码
     */
    public static String getGestureCode() {
        return spUtils.getString(SP_GESTRURE, "");
    }

    /**
     * 是否需要显示手势密码界面
     */
    public static boolean getNeedGestureLock() {
        return spUtils.getBoolean(NEED_GESTURE_LOCK, false);
    }

    /**
     * 保存是否需要显示手势密码界面的标代号
     */
    public static void setNeedGestureLock(boolean isNeedGestureLock) {
        spUtils.edit().putBoolean(NEED_GESTURE_LOCK, isNeedGestureLock).commit();
    }

    /**
     * 获取是否已同意协议
     */
    public static boolean hasAgreePolicy() {
        return spUtils.getBoolean(AGREE_POLICY, false);
    }

    /**
     * 保存是否已同意协议
     */
    public static void setAgreePolicy(boolean isAgree) {
        spUtils.edit().putBoolean(AGREE_POLICY, isAgree).commit();
    }

    public static Boolean getIs_release() {
        // Defaults to true when nothing has been saved.
        return spUtils.getBoolean(IS_RELEASE, true);
    }

    public static void setIs_release(String isRelease) {
        // Stores true only for exactly "1". For example, null, an empty string or "0" all store
        // false.
        spUtils.edit().putBoolean(IS_RELEASE, !TextUtils.isEmpty(isRelease) && "1".equals(isRelease)).commit();
    }

    //萬能的值保存器
    public void putSpValue(String key, int value) {
        // Generic keys share the file with the named keys above, so a matching key overwrites that
        // setting. Reading a key with the wrong type makes SharedPreferences throw
        // ClassCastException.
        spUtils.edit().putInt(key, value).commit();
    }

    public int getSpIntValue(String key) {
        // Returns 0 when the key is absent.
        return spUtils.getInt(key, 0);
    }

    public void putSpValue(String key, String value) {
        spUtils.edit().putString(key, value).commit();
    }

    public String getSpStringValue(String key) {
        // Returns an empty string when the key is absent.
        return spUtils.getString(key, "");
    }
}
