package com.dallario.fortuneclub.view.picker.picker;

import java.io.Serializable;

/**
 * 选择项，包含 key 与 value 两个字段
 */
public class PickerEntry implements Serializable {
    /**
     * NumberPicker fills only value and leaves key null.
     */
    public String key;
    public String value;
}
