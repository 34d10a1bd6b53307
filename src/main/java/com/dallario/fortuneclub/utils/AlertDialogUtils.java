/*
 * Builds and shows alert dialogs with a tinted rounded background and a width capped to the
 * screen. The showDialog overloads turn resource IDs into strings, fill a builder and pass it to
 * showCornerStyleDialog. That method creates the dialog, sets the background, shows it and then
 * calls setDialogSize. dimen and getScreenWidthHeight supply the pixel sizes for that last step.
 */
package com.dallario.fortuneclub.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dallario.fortuneclub.R;

public class AlertDialogUtils {
    /**
     * When both screen fields are positive, getScreenWidthHeight returns them instead of querying
     * the display.
     */
    public static int screenWidth;//屏幕宽
    public static int screenHeight;//屏幕高

    public static void showDialog(Context context, int msg_resId, int btnOK_resId,
                                  final DialogInterface.OnClickListener btnOK,
                                  int btnCancel_resId,
                                  final DialogInterface.OnClickListener btnCancel) {
        // A title ID of -1 fails the positive check in the next overload, so the dialog gets no
        // title.
        showDialog(context, -1, msg_resId, btnOK_resId, btnOK, btnCancel_resId, btnCancel);
    }

    public static void showDialog(Context context,
                                  int title_resId, int msg_resId,
                                  int btnOK_resId, final DialogInterface.OnClickListener btnOK,
                                  int btnCancel_resId, final DialogInterface.OnClickListener btnCancel) {
        // Any resource ID of zero or less becomes null, and the string overload skips a null or
        // empty title.
        showDialog(context,
                title_resId > 0 ? context.getString(title_resId) : null,
                msg_resId > 0 ? context.getString(msg_resId) : null,
                btnOK_resId > 0 ? context.getString(btnOK_resId) : null, btnOK,
                btnCancel_resId > 0 ? context.getString(btnCancel_resId) : null, btnCancel);
    }

    public static void showDialog(Context context, CharSequence title, CharSequence message, CharSequence btnOKStr, DialogInterface.OnClickListener btnOK, CharSequence btnCancelStr, DialogInterface.OnClickListener btnCancel) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        // The OK label and listener go into the builder's negative button, and the Cancel pair
        // into its positive button.
        dialog.setNegativeButton(btnOKStr, btnOK);
        dialog.setPositiveButton(btnCancelStr, btnCancel);
        showCornerStyleDialog(context, dialog);
    }

    /* 圆角白底样式Dialog start */
    public static AlertDialog showCornerStyleDialog(Context context, AlertDialog.Builder builder) {
        return showCornerStyleDialog(context, builder, false);
    }

    public static void showCornerStyleDialog(Context context, AlertDialog dialog) {
        showCornerStyleDialog(context, dialog, false);
    }

    public static AlertDialog showCornerStyleDialog(Context context, AlertDialog.Builder builder, boolean isCornerAlertDialogColor) {
        AlertDialog dialog = builder.create();
        showCornerStyleDialog(context, dialog, isCornerAlertDialogColor);
        return dialog;
    }

    /**
     * 以圆角背景显示dialog，并设置其宽度
     */
    public static void showCornerStyleDialog(Context context, AlertDialog dialog, boolean isCornerAlertDialogColor) {
        // A null dialog, or one that is already showing, is left untouched, so repeated calls
        // never show it twice.
        if (dialog != null && !dialog.isShowing()) {
            if (dialog.getWindow() == null) {
                // Without a window there is nothing to style, so the dialog is shown as built.
                dialog.show();
            } else {
                try {
                    Drawable background = getDialogBackgroundDrawable(context, isCornerAlertDialogColor);
                    dialog.getWindow().setBackgroundDrawable(background);
                    dialog.show();
                    setDialogSize(context, dialog);
                } catch (Exception e) {
                    // If styling or sizing throws, the dialog still falls back to a plain show,
                    // but only if show() had not already run.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        }
    }

    private static Drawable getDialogBackgroundDrawable(Context context, boolean isCornerAlertDialogColor) {
        Drawable background = ContextCompat.getDrawable(context, R.drawable.bg_corner8dp_white);  // 非夜间模式白色
        background.mutate();//使着色不影响其他使用该资源的Drawable
        // The flag picks the tint: the dark color resource when true, white otherwise.
        DrawableCompat.setTint(background, isCornerAlertDialogColor ? ContextCompat.getColor(context, R.color.corner_alertdialog_dark) : ContextCompat.getColor(context, R.color.white));
        return background;
    }

    /**
     * dialog的大小
     */
    public static void setDialogSize(Context context, Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // The width is the smaller of dialog_max_size and the screen width minus padding on both
        // sides. For example, a 1080 px screen with 48 px padding allows 984, so a 1200 px maximum
        // is cut to 984 while a 900 px one stays. The height wraps the content.
        int maxWidth = dimen(context, R.dimen.dialog_max_size);   // 对话框最大宽度
        int padding = dimen(context, R.dimen.dialog_padding);
        int[] screenWidthHeight = getScreenWidthHeight(context);
        int sWidth = screenWidthHeight[0] - padding * 2;
        if (maxWidth > sWidth) {
            maxWidth = sWidth;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static int dimen(Context context, int resId) {
        // getDimension returns pixels for the current density as a float, and Math.round rounds
        // half up, so 37.5 becomes 38.
        return Math.round(context.getResources().getDimension(resId));  //四舍五入
    }

    public static int[] getScreenWidthHeight(Context context) {
        if (screenWidth > 0 && screenHeight > 0) {
            return new int[]{screenWidth, screenHeight};
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        android.view.Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The measured size is returned but not stored in the static fields, so each call measures
        // the display again unless those fields are positive.
        return new int[]{point.x, point.y};
    }
    /*圆角白底样式Dialog end*/
}
