/*
 * Lists the hours "00" to "23" and the minutes "00" to "59" as zero-padded strings. makeCenterView
 * puts an hour wheel, a colon and a minute wheel side by side, each wheel a third of the screen
 * width. Each wheel's listener stores its selected index, and onSubmit turns the two indexes back
 * into strings for the listener. The mode argument is not read.
 */
package com.dallario.fortuneclub.view.picker.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallario.fortuneclub.view.picker.widget.WheelView;

import java.util.ArrayList;

/**
 * 时间选择器：小时、分钟两个滚轮，确定后以两位数字的字符串(如"08"、"05")回调
 */
public class TimePicker extends WheelPicker {
    private final ArrayList<String> hours = new ArrayList<>();
    private final ArrayList<String> minutes = new ArrayList<>();
    private int selectedHourIndex = 0;
    private int selectedMinuteIndex = 0;
    private OnTimePickListener onTimePickListener;

    /**
     * @param mode 只有24小时制(0)，小时为00-23
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        for (int i = 0; i < 24; i++) {
            // %02d zero-pads, so 8 becomes "08" and each string's index equals its number.
            hours.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.format("%02d", i));
        }
    }

    /**
     * Out-of-range values select the nearest end of the wheel.
     */
    public void setSelectedItem(int hour, int minute) {
        // Clamped values serve directly as indexes: hour 25 gives 23 and -3 gives 0. This must be
        // called before show() builds the wheels.
        selectedHourIndex = Math.max(0, Math.min(hour, 23));
        selectedMinuteIndex = Math.max(0, Math.min(minute, 59));
    }

    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        this.onTimePickListener = onTimePickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        // Each wheel is a third of the screen width, which leaves the rest for the colon and the
        // margins.
        WheelView hourView = makeWheelView(screenWidthPixels / 3);
        hourView.setItems(hours, selectedHourIndex);
        hourView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, PickerEntry item) {
                // Also called once with isUserScroll false when the wheel first settles, which
                // stores the same index again.
                selectedHourIndex = selectedIndex;
            }
        });
        layout.addView(hourView);

        TextView colon = new TextView(activity);
        colon.setText(":");
        // setTextSize(float) takes sp, matching the wheels' textSize unit.
        colon.setTextSize(textSize);
        colon.setTextColor(textColorFocus);
        layout.addView(colon);

        WheelView minuteView = makeWheelView(screenWidthPixels / 3);
        minuteView.setItems(minutes, selectedMinuteIndex);
        minuteView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, PickerEntry item) {
                selectedMinuteIndex = selectedIndex;
            }
        });
        layout.addView(minuteView);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            // For example, index 9 and index 5 give "09" and "05". Nothing is sent when no
            // listener is set.
            onTimePickListener.onTimePicked(hours.get(selectedHourIndex), minutes.get(selectedMinuteIndex));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
