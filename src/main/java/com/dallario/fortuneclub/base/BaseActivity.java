/*
 * Common setup for activities extending this class. Each one removes the title bar, joins
 * BaseApplication's running-activity list, uses an RGBA_8888 window format and a transparent
 * status bar, and notifies Umeng push that the app started.
 */
package com.dallario.fortuneclub.base;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.dallario.fortuneclub.utils.Display;
import com.umeng.message.PushAgent;

/**
 * 基础Activity
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before content is added, so subclasses must call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BaseApplication.addActivity(this);
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
        //透明状态栏
        Display.transparencyBar(this);

        PushAgent.getInstance(this).onAppStart();
    }
}
