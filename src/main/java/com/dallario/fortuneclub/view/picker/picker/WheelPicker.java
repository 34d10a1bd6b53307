/*
 * Base for pickers shown as a bottom dialog. Each show() builds a fresh layout: a header with
 * cancel and confirm, an optional divider, and the view makeCenterView returns. Subclasses read
 * the protected look fields through makeWheelView at build time, so changes to those fields must
 * come before show(). Confirming dismisses the dialog and then calls onSubmit, where the subclass
 * reports the selection its wheel listeners stored.
 */
package com.dallario.fortuneclub.view.picker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.view.picker.widget.WheelView;

/**
 * 滚轮选择器的基类：屏幕底部弹出的对话框，顶部为“取消”和“确定”，下方是子类makeCenterView()
 * 给出的滚轮。点“确定”关闭对话框并调用onSubmit()，点“取消”只关闭。
 * 子类用下面的字段设置滚轮的外观。
 */
public abstract class WheelPicker {
    protected Activity activity;
    /**
     * Read once in the constructor; later changes to the screen width are not picked up.
     */
    protected int screenWidthPixels;
    /**
     * 滚轮文字大小，单位sp
     */
    protected int textSize = 16;
    /**
     * Color of rows that are not selected, passed to every wheel.
     */
    protected int textColorNormal = Color.parseColor("#999999");
    /**
     * Shared by the selected row and the confirm button.
     */
    protected int textColorFocus = Color.parseColor("#0288ce");
    protected boolean lineVisible = true;
    /**
     * Used for the wheels' selection lines and for the header divider.
     */
    protected int lineColor = Color.parseColor("#0288ce");
    /**
     * 选中项上下各显示的条目数
     */
    protected int offset = 2;
    private boolean topLineVisible = true;
    /**
     * Kept in a field so the button handlers can dismiss it. Each show() replaces it.
     */
    private Dialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        screenWidthPixels = activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否显示标题栏下方的分隔线
     */
    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /**
     * Called once per show(), after the header is built, so it must return a new view each time.
     */
    protected abstract View makeCenterView();

    /**
     * Runs after the dialog has been dismissed.
     */
    protected abstract void onSubmit();

    /**
     * A wheel with the look set by the fields above, width pixels wide.
     */
    protected WheelView makeWheelView(int width) {
        // A new wheel on every call. Callers give it items with setItems only after this, so the
        // rows are built with these options.
        WheelView wheelView = new WheelView(activity);
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineColor(lineColor);
        wheelView.setOffset(offset);
        return wheelView;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = makeButton("取消", Color.parseColor("#666666"));
        TextView submit = makeButton("确定", textColorFocus);
        header.addView(cancel);
        // A zero-width spacer with weight 1 takes all spare width, pushing cancel to the left edge
        // and confirm to the right.
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(submit);
        root.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(lineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout.LayoutParams centerLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLp.gravity = Gravity.CENTER;
        root.addView(makeCenterView(), centerLp);

        dialog = new Dialog(activity);
        // The window feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Bottom gravity with full width and wrapped height docks the dialog at the bottom of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means onSubmit runs with the dialog already closed.
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }

    private TextView makeButton(String text, int color) {
        TextView button = new TextView(activity);
        int padding = Display.dip2Px(12);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        // Fixed at 16sp, independent of the wheel textSize.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        return button;
    }
}
