/*
 * Shows three onboarding pages in a swipeable pager and, while setting them up, reports the
 * device's manufacturer, OS release, model and channel to the server through GuidePresenter. Only
 * the last page's fragment gets a visible enter button and a click listener. That listener picks
 * the login or main screen from the app's login flag, carries over the uMessageEntity extra from
 * the launching intent, and finishes this screen. The presenter's result comes back through the
 * IGuideView callbacks, where failure is only logged.
 */
package com.dallario.fortuneclub.guide;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.net.NetworkParamsProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 引导页 Activity
 */

public class GuideActivity extends BaseActivity implements IGuideView {

    /**
     * Assigned by GuideActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it is null
     * before that call.
     */
    ViewPager viewPager;

    /**
     * Built with this activity as its view, so submit results return through the IGuideView
     * methods below.
     */
    private GuidePresenter presenter = new GuidePresenter(this);


    private GuideAdapter adapter;
    /**
     * 三张引导页面的layout
     */
    private int[] guides = {
            R.layout.layout_guide_1,
            R.layout.layout_guide_2,
            R.layout.layout_guide_3
    };

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With three pages, a limit of 2 keeps every guide fragment alive, so none rebuilds its
        // view while swiping.
        viewPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        // The check for index 2 targets the last of the three layouts; changing the guides array
        // length means changing that check too.
        for (int i = 0; i < guides.length; i++) {
            GuideFragment fragment;
            //第三张引导页面
            if (i == 2) {
                //第三张引导页面显示“进入主页”按钮
                fragment = GuideFragment.newInstance(guides[i], true);
                //设置点击事件，未登录跳转登录页，已登录进入app主页面
                fragment.setListener(() -> {
                    Intent intent;
                    if (!BaseApplication.getIsLogin()) {
                        intent = new Intent(GuideActivity.this, LoginActivity.class);
                        intent.putExtra("isFromSplash", true);
                    } else {
                        intent = new Intent(GuideActivity.this, MainActivity.class);
                    }
                    // Forwards the uMessageEntity extra unchanged when the launching intent
                    // carries one, so the next screen still receives it.
                    if (getIntent().getSerializableExtra("uMessageEntity") != null) {
                        intent.putExtra("uMessageEntity", getIntent().getSerializableExtra("uMessageEntity"));
                    }
                    startActivity(intent);
                    // Finishing removes the guide from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                });
            } else {
                fragment = GuideFragment.newInstance(guides[i], false);
            }
            fragments.add(fragment);
        }
        // The support fragment manager is used because the fragments come from the support
        // library.
        adapter = new GuideAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        BaseApplication.setAppVersion(NetworkParamsProvider.getInstance().getSystemInfo().appVersion);
        // Defaults to empty so that a failed package lookup still produces a device report.
        String channel = "";
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // GET_META_DATA is required above, otherwise the metaData bundle is not filled in.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceEntity deviceEntity = new DeviceEntity();
        deviceEntity.setProduction(Build.MANUFACTURER);
        deviceEntity.setSystem_version(Build.VERSION.RELEASE);
        deviceEntity.setDevice_model(Build.MODEL);
        deviceEntity.setChannel(channel);
        // Retrofit's enqueue in the service makes this asynchronous, so the pager is usable before
        // the result arrives.
        presenter.submitDeviceInfo(deviceEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics session covers the time this
        // screen is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * A successful device report needs no reaction on this screen.
     */
    @Override
    public void successSubmitDeviceInfo() {

    }

    @Override
    public void failedSubmitDeviceInfo(String errorMsg) {
        //提交设备信息失败时只记录日志
        Log.d("club_log", "引导页提交设备信息-错误" + errorMsg);
    }
}
