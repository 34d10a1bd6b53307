/*
 * Switches the status bar between dark and light text by toggling SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
 * on the window's decor view. Below Android 6.0 both calls do nothing.
 */
package com.dallario.fortuneclub.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色（Android 6.0 起可设置）
 */
public class StatusBarUtil {

    public static void setStatusBarTextColorBlack(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR adds only this flag and keeps the other system UI flags. With the flag set, the
            // system draws dark status bar icons and text.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarTextColorWhite(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND with the inverted flag clears just that bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
