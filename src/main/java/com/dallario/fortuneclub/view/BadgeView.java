/*
 * A small TextView badge with white, centered 10sp text on a red oval background. It has no
 * AttributeSet constructor, so it is created in code rather than inflated from XML.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读数角标：红色圆底白字的TextView
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        // The oval fills the view's bounds, so the badge is a circle only when its width and
        // height are equal.
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
    }
}
