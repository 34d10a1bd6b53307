/*
 * Static helpers shared by the app's screens: toasts and AlertDialogs, keyboard hiding,
 * broadcasts, network and process checks, the channel ID, date strings, phone and ID card checks,
 * and file clean-up. Methods without a Context argument reach the application through
 * BaseApplication.getCustomTinkerApplication() and depend on it returning the application. Every
 * dialog overload ends in the private showDialog, which builds the dialog from its arguments and
 * hands the builder to AlertDialogUtils.showCornerStyleDialog. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.dallario.fortuneclub.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dallario.fortuneclub.base.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具：提示、对话框、网络、进程、日期、校验、文件
 */
public class Utils {

    /* 提示 */

    public static void showToast(Context context, String msg) {
        // The application context is used, so the toast keeps no reference to a passed-in
        // Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * No screen of the app shows a loading dialog, so there is nothing to dismiss.
     */
    public static void dismissLoadingDialog() {
    }

    /*
     * 对话框。确定是 BUTTON_POSITIVE，取消是 BUTTON_NEGATIVE。按钮文字为空时用“确定”/“取消”，
     * 监听为 null 时点击只关闭对话框。
     */

    /**
     * 只有确定按钮
     */
    public static void showDialogTip(Context context, String msg) {
        // This call passes no title, the default text, no cancel button and cancelable true. Back
        // or an outside tap therefore closes the dialog without calling any listener.
        showDialog(context, null, msg, null, null, null, false, null, null, true);
    }

    /**
     * 只有确定按钮
     */
    public static void showDialogTip(Context context, String msg, DialogInterface.OnClickListener sureListener) {
        showDialog(context, null, msg, null, null, sureListener, false, null, null, true);
    }

    public static void showDialogTip(Context context, String msg,
                                     String sureText, DialogInterface.OnClickListener sureListener,
                                     String cancelText, DialogInterface.OnClickListener cancelListener) {
        showDialog(context, null, msg, sureText, null, sureListener, true, cancelText, cancelListener, true);
    }

    /**
     * 带标题；确定按钮文字用 sureColor（如 "#C9915B"）
     */
    public static void showDialogTip(Context context, String title, String msg,
                                     String sureText, String sureColor, DialogInterface.OnClickListener sureListener,
                                     String cancelText, DialogInterface.OnClickListener cancelListener) {
        showDialog(context, title, msg, sureText, sureColor, sureListener, true, cancelText, cancelListener, true);
    }

    /**
     * 确定按钮文字用 sureColor（如 "#C9915B"）
     */
    public static void showDialogTipWithSureColor(Context context, String msg,
                                                  String sureText, String sureColor, DialogInterface.OnClickListener sureListener,
                                                  String cancelText, DialogInterface.OnClickListener cancelListener) {
        showDialog(context, null, msg, sureText, sureColor, sureListener, true, cancelText, cancelListener, true);
    }

    /**
     * 只有确定按钮，返回键和点击外部都不能关闭
     */
    public static void showDialogTipNoCancle(Context context, String msg, DialogInterface.OnClickListener sureListener) {
        showDialog(context, null, msg, null, null, sureListener, false, null, null, false);
    }

    /**
     * 返回键和点击外部都不能关闭
     */
    public static void showDialogTipNoCancle(Context context, String msg,
                                             String sureText, DialogInterface.OnClickListener sureListener,
                                             String cancelText, DialogInterface.OnClickListener cancelListener) {
        showDialog(context, null, msg, sureText, null, sureListener, true, cancelText, cancelListener, false);
    }

    /**
     * An empty or null title adds no title row at all, rather than an empty one.
     */
    private static void showDialog(Context context, String title, String msg,
                                   String sureText, String sureColor, DialogInterface.OnClickListener sureListener,
                                   boolean hasCancel, String cancelText, DialogInterface.OnClickListener cancelListener,
                                   boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setPositiveButton(TextUtils.isEmpty(sureText) ? "确定" : sureText, sureListener);
        if (hasCancel) {
            builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, cancelListener);
        }
        builder.setCancelable(cancelable);
        AlertDialog dialog = AlertDialogUtils.showCornerStyleDialog(context, builder);
        // The color is set on the dialog that AlertDialogUtils.showCornerStyleDialog returns.
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on any other non-empty string.
        if (!TextUtils.isEmpty(sureColor)) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(sureColor));
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hidenKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus there is no focused view, so the decor view supplies the window
        // token that hideSoftInputFromWindow needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 发送全局广播（NetworkStatusReceiver 由 BaseApplication.registerReceiver 注册）
     */
    public static void sendBroadCast(Intent intent) {
        BaseApplication.getCustomTinkerApplication().sendBroadcast(intent);
    }

    /* 网络 */

    public static boolean isConnectInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline. A
        // network that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the Wi-Fi type counts. Mobile data or any other connected type gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /* 进程与渠道 */

    /**
     * 当前进程是否为主进程（进程名等于包名）
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    // The first entry with this process's pid decides. It is true only when the
                    // name equals the package name exactly, so a name with a suffix after the
                    // package name gives false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // A null process list, or a list with no entry for this pid, counts as not the main
        // process.
        return false;
    }

    /**
     * 名为 processName 的进程是否在运行
     */
    public static boolean isProessRunning(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Names must match exactly. A null processName throws NullPointerException once
                // the list has an entry.
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 渠道号：清单 meta-data UMENG_CHANNEL，没有时为 ""
     */
    public static String getChannelID() {
        Context context = BaseApplication.getCustomTinkerApplication();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A value of digits only is stored as an Integer, so it is read as an Object.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // For example, an Integer value 100 comes back as the string "100".
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when the meta-data is missing or the package lookup fails, so callers get "" and
        // never null.
        return "";
    }

    /* 日期 */

    public static String formatDate(Date date, String pattern) {
        // A new formatter is made on each call, so no formatter state is shared between threads.
        // Locale.CHINA fixes the language of month and day names in the pattern, and an invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getNowDate() {
        // Uses the device's default time zone.
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * days 天后，yyyy-MM-dd
     */
    public static String getAfterDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over month and year bounds, so adding 1 to the last day of a year
        // gives the first day of the next year. A negative days value moves back in time.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /* 校验 */

    public static boolean isSameBoolean(boolean a, boolean b) {
        return a == b;
    }

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, so spaces, a country prefix or 12 digits fail. A
        // null phone throws NullPointerException.
        return phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 18 位居民身份证号：地区码、出生日期、顺序码，末位校验码（GB 11643，可为 X）
     */
    public static boolean isIdCard(String idCard) {
        // The pattern checks a length of 18, a non-zero first digit, a year from 1800 to 2099, a
        // month from 01 to 12 and a day from 01 to 31. Passing it also guarantees that the first
        // 17 characters are digits for the sum below.
        if (!idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // charAt(i) - '0' turns each digit character into its value 0 to 9, which is then
            // multiplied by the weight for that position.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The remainder, 0 to 10, picks the expected last character from the table string; a
        // remainder of 2, for example, picks 'X'. Upper-casing the input's last character lets a
        // lowercase 'x' match too.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /* 文件 */

    /**
     * 外部存储根目录；未挂载时用应用的 files 目录
     */
    public static String getSdPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Only the fully mounted state counts, so a read-only mount falls back to the files
            // directory.
            return Environment.getExternalStorageDirectory().getPath();
        }
        return BaseApplication.getCustomTinkerApplication().getFilesDir().getPath();
    }

    /**
     * 删除目录下的所有文件和子目录，保留目录本身
     */
    public static void clearDir(File dir) {
        if (dir == null) {
            return;
        }
        // listFiles returns null when dir is not a directory or cannot be read, and then nothing
        // is deleted.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Emptying a subdirectory first lets the delete below remove it, because
                // File.delete fails on a non-empty directory. The result of each delete is not
                // checked.
                clearDir(file);
            }
            file.delete();
        }
    }

    /**
     * 让其他应用（安装器）可以读取下载的文件
     */
    public static void getChmod(File file) {
        // ownerOnly false grants read permission to everyone, not just the app. The returned
        // success flag is not checked.
        file.setReadable(true, false);
    }
}
