/*
 * Extends LockPatternView with two optional listeners and a text encoding of the drawn pattern.
 * The overridden notify methods run the base class's handling first, then call the matching
 * listener if one is set. getPatternString reads the base class's pattern cells in the order they
 * were drawn.
 */
package com.dallario.fortuneclub.view.gesturelock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dallario.fortuneclub.view.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码盘，图案以字符串交给页面：每个点写成"行-列"(各三位数字，如"001-002")，
 * 按划过顺序用"&"连接。
 */
public class PatternView extends LockPatternView {
    private OnPatternDetectedListener onPatternDetectedListener;
    private OnPatternClearedListener onPatternClearedListener;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null removes the listener.
     */
    public void setOnPatternDetectedListener(OnPatternDetectedListener onPatternDetectedListener) {
        this.onPatternDetectedListener = onPatternDetectedListener;
    }

    public void setOnPatternClearedListener(OnPatternClearedListener onPatternClearedListener) {
        this.onPatternClearedListener = onPatternClearedListener;
    }

    /**
     * For example "000-000&000-001&000-002&001-002". Empty when nothing is drawn.
     */
    public String getPatternString() {
        List<String> parts = new ArrayList<>();
        for (Cell cell : pattern) {
            // %03d pads each index to three digits, so row 1, column 2 gives "001-002".
            parts.add(String.format("%03d-%03d", cell.row, cell.column));
        }
        return TextUtils.join("&", parts);
    }

    @Override
    protected void notifyPatternDetected() {
        // super runs first, so the base view has finished its own handling when the page's
        // callback runs and reads the pattern.
        super.notifyPatternDetected();
        if (onPatternDetectedListener != null) {
            onPatternDetectedListener.onPatternDetected();
        }
    }

    @Override
    protected void notifyPatternCleared() {
        super.notifyPatternCleared();
        if (onPatternClearedListener != null) {
            onPatternClearedListener.onPatternCleared();
        }
    }

    public interface OnPatternDetectedListener {
        void onPatternDetected();
    }

    public interface OnPatternClearedListener {
        void onPatternCleared();
    }
}
