/*
 * Caches the app's display metrics once and offers dp-to-px conversion, screen size and a
 * transparent status bar helper. Every method except transparencyBar reads the cached metrics, so
 * calling one before init throws a NullPointerException.
 */
package com.dallario.fortuneclub.utils;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算。init must run first (BaseApplication.onCreate does it).
 */
public class Display {

    private static DisplayMetrics displayMetrics;

    public static void init(Application application) {
        displayMetrics = application.getResources().getDisplayMetrics();
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2Px(float dip) {
        // Adding 0.5 and then truncating rounds to the nearest pixel for positive values. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dip * displayMetrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        return displayMetrics.heightPixels;
    }

    /**
     * 透明状态栏：内容延伸到状态栏下方
     */
    public static void transparencyBar(Activity activity) {
        // Below Lollipop nothing changes, because setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Keeps the existing flags and adds the layout ones, so the content is laid out under
            // the status bar.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
