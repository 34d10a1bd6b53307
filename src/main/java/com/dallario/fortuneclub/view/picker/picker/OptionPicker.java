/*
 * Wraps each option string in a PickerEntry, keeping the array order. makeCenterView builds one
 * full-width wheel that starts at selectedIndex. The wheel's listener writes every new selection
 * back into selectedIndex. onSubmit is empty, so confirming only closes the dialog.
 */
package com.dallario.fortuneclub.view.picker.picker;

import android.app.Activity;
import android.view.View;

import com.dallario.fortuneclub.view.picker.widget.WheelView;

import java.util.ArrayList;

/**
 * 单列选择器：一个滚轮列出options
 */
public class OptionPicker extends WheelPicker {
    protected ArrayList<PickerEntry> options = new ArrayList<>();
    /**
     * Read when show() builds the wheel, so setSelectedItem must come before show().
     */
    private int selectedIndex = 0;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        for (String option : options) {
            PickerEntry item = new PickerEntry();
            item.value = option;
            this.options.add(item);
        }
    }

    /**
     * Selects the first option whose text equals option. Without a match the selection stays.
     */
    public void setSelectedItem(String option) {
        for (int i = 0; i < options.size(); i++) {
            // With duplicate texts the first match wins, because the loop breaks at it.
            if (options.get(i).value.equals(option)) {
                selectedIndex = i;
                break;
            }
        }
    }

    @Override
    protected View makeCenterView() {
        ArrayList<String> values = new ArrayList<>();
        for (PickerEntry option : options) {
            values.add(option.value);
        }
        WheelView wheelView = makeWheelView(screenWidthPixels);
        // setItems clamps the index and builds the rows, so the wheel's options were already set
        // by makeWheelView.
        wheelView.setItems(values, selectedIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, PickerEntry item) {
                selectedIndex = index;
            }
        });
        return wheelView;
    }

    @Override
    protected void onSubmit() {
    }
}
