/*
 * Checks whether another app is installed and opens its launcher screen. Both methods use the
 * package manager of the given context and take the package name as given.
 */
package com.dallario.fortuneclub.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class PackageUtil {

    /**
     * 判断应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks only for basic package info. Any found package gives true, and
            // NameNotFoundException gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开应用的启动页。Does nothing if the package has no launcher activity.
     */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is required when the context is not an Activity, such as an application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
