/*
 * Lays out the items as TextView rows in a vertical LinearLayout inside a ScrollView, with offset
 * blank rows above and below. onMeasure fixes the height to 2 * offset + 1 rows, so a scrollY of
 * selectedIndex * itemHeight puts that item in the middle row. While scrolling, onScrollChanged
 * keeps the highlight on the middle row. On finger release, scrollStopCheck polls until the scroll
 * position stops changing, then snaps to a whole row and notifies the listener. setItems puts the
 * wheel at its first position after a posted layout.
 */
package com.dallario.fortuneclub.view.picker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.view.picker.picker.PickerEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖直滚动的一列文字，停下时对齐到最近的一项，居中的一项为选中项并以焦点色显示。
 * 选中项上下各显示offset项，两条分隔线标出选中位置。
 */
public class WheelView extends ScrollView {
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /**
     * Read by setItems when it adds the blank rows, so setOffset must come first.
     */
    private int offset = 1;
    private int selectedIndex = 0;
    /**
     * Measured from the first row ever built and never measured again, so a later text size change
     * does not alter it.
     */
    private int itemHeight = 0;
    private int textSize = 20;
    private int textColorNormal = Color.parseColor("#bbbbbb");
    private int textColorFocus = Color.parseColor("#0288ce");
    private boolean lineVisible = true;
    private OnWheelViewListener onWheelViewListener;
    /**
     * The scroll position at the previous poll, or at the last touch release.
     */
    private int lastScrollY;

    /**
     * Checks every 50 ms whether a drag or fling has stopped. Once it has, the wheel snaps to the
     * nearest item and reports it if it differs from the one selected before.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            // A fling keeps moving after the finger lifts, so the wheel counts as stopped only
            // when two polls 50 ms apart see the same position.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0 || items.isEmpty()) {
                return;
            }
            int oldIndex = selectedIndex;
            // With itemHeight 80, scrollY 130 gives 1.625, which rounds to 2; scrollY 119 gives
            // 1.49, which rounds to 1.
            int index = Math.round(getScrollY() / (float) itemHeight);
            selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
            // This smooth scroll schedules no further check; only a touch release starts the
            // polling.
            smoothScrollTo(0, selectedIndex * itemHeight);
            refreshItemColors();
            // Coming back to the same item is no new selection.
            if (selectedIndex != oldIndex) {
                notifySelected(true);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        linePaint.setColor(Color.parseColor("#0288ce"));
        // Converts 1 dp to pixels for the current screen density.
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    /**
     * 文字大小，单位sp
     */
    public void setTextSize(int textSize) {
        // Only rows built afterwards use this, so call it before setItems.
        this.textSize = textSize;
    }

    /**
     * The focus color takes effect on the next recolor. New rows start with textColorNormal.
     */
    public void setTextColor(int textColorNormal, int textColorFocus) {
        this.textColorNormal = textColorNormal;
        this.textColorFocus = textColorFocus;
    }

    /**
     * Read on every draw, so it applies on the next redraw.
     */
    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setLineColor(int lineColor) {
        linePaint.setColor(lineColor);
    }

    /**
     * 选中项上下各显示的条目数
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Replaces the items and selects the one at index (clamped to the list). The wheel moves
     * there once it is attached and laid out, and then reports it with isUserScroll false.
     * Set the text and offset options before this, since the rows are built here.
     */
    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        // An empty list gives min(index, -1) = -1, clamped to 0. The later paths guard against
        // empty items before reading items.get.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        container.removeAllViews();
        // Blank rows above and below let the first and last items reach the middle.
        for (int i = 0; i < offset; i++) {
            container.addView(makeItem(""));
        }
        for (String item : items) {
            container.addView(makeItem(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(makeItem(""));
        }
        requestLayout();
        // Deferred because ScrollView only scrolls within its content's laid-out height, and the
        // new rows have not been laid out yet.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
                // Syncs the poll baseline with the position just set.
                lastScrollY = getScrollY();
                refreshItemColors();
                notifySelected(false);
            }
        });
    }

    private TextView makeItem(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = Display.dip2Px(10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColorNormal);
        if (itemHeight == 0) {
            // UNSPECIFIED in both directions gives the row's natural height: one line of text plus
            // 10 dp of padding above and below.
            textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = textView.getMeasuredHeight();
        }
        return textView;
    }

    private void refreshItemColors() {
        // Child i is lit when i equals center + offset, because the blank rows come first. With
        // offset 2 and center 3, child 5 is focused.
        int center = itemHeight == 0 ? selectedIndex : Math.round(getScrollY() / (float) itemHeight);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView textView = (TextView) container.getChildAt(i);
            textView.setTextColor(i == center + offset ? textColorFocus : textColorNormal);
        }
    }

    private void notifySelected(boolean isUserScroll) {
        if (onWheelViewListener != null && !items.isEmpty()) {
            PickerEntry entry = new PickerEntry();
            entry.value = items.get(selectedIndex);
            onWheelViewListener.onSelected(isUserScroll, selectedIndex, entry);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly offset * 2 + 1 rows are visible.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolors on every scroll step, so the highlight follows the finger and the fling.
        refreshItemColors();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // removeCallbacks before posting keeps a single polling chain, even when releases come
        // quickly one after another.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            removeCallbacks(scrollStopCheck);
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lineVisible && itemHeight > 0) {
            // The canvas scrolls with the content, so the lines are placed relative to scrollY.
            float top = getScrollY() + itemHeight * offset;
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, PickerEntry item);
    }
}
