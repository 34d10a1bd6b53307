/*
 * Numeric option picker that starts with no options and appends decimal strings for a range,
 * selecting an entry by its text.
 */
package com.dallario.fortuneclub.view.picker.picker;

import android.app.Activity;

public class NumberPicker extends OptionPicker {

    public NumberPicker(Activity activity) {
        super(activity, new String[0]);
    }

    /**
     * 设置可选范围
     */
    public void setRange(int start, int end) {
        setRange(start, end, 1);
    }

    /**
     * 设置可选范围，并指定步进值
     */
    public void setRange(int start, int end, int step) {
        // Inclusive end: setRange(1, 10, 3) adds 1, 4, 7, 10. Each call appends, and step must be
        // positive for the loop to pass end.
        for (int i = start; i <= end; i += step) {
            PickerEntry item = new PickerEntry();
            item.value = String.valueOf(i);
            options.add(item);
        }
    }

    public void setSelectedItem(int current) {
        setSelectedItem(String.valueOf(current));
    }
}
