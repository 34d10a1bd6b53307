/*
 * Connects SettingActivity's widget fields and click handling to the inflated layout, and undoes
 * both on unbind. The constructor finds each view by id, casts it to the field's type and stores
 * it on the activity. Six clickable views also get a debouncing listener that forwards to the
 * activity's single onClick. References to those six views are kept here, so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.dallario.fortuneclub.member.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind nulls it and refuses to run a second time.
     */
    private SettingActivity target;

    /**
     * Held only so that unbind can remove each click listener; two of these views have no field on
     * the activity.
     */
    private View viewLayoutNoDisturb;
    private View viewLayoutSwitchGesture;
    private View viewLayoutModifyGesture;
    private View viewLayoutStartTime;
    private View viewTvLogout;
    private View viewLayoutEndTime;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // description string names the field in that error.
        target.item_no_disturb = Utils.findRequiredViewAsType(source, R.id.item_no_disturb, "field 'item_no_disturb'", RelativeLayout.class);
        target.line_divider = Utils.findRequiredViewAsType(source, R.id.line_divider, "field 'line_divider'", TextView.class);
        // Found and cast in two steps because the same view serves both as the activity field and
        // as the listener host.
        view = Utils.findRequiredView(source, R.id.layout_no_disturb, "field 'layout_no_disturb' and method 'onClick'");
        target.layout_no_disturb = Utils.castView(view, R.id.layout_no_disturb, "field 'layout_no_disturb'", LinearLayout.class);
        viewLayoutNoDisturb = view;
        // Each listener passes the clicked view to SettingActivity.onClick, which tells the six
        // sources apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_no_disturb = Utils.findRequiredViewAsType(source, R.id.iv_no_disturb, "field 'iv_no_disturb'", ImageView.class);
        target.layout_gesture = Utils.findRequiredViewAsType(source, R.id.layout_gesture, "field 'layout_gesture'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_switch_gesture, "field 'layout_switch_gesture' and method 'onClick'");
        target.layout_switch_gesture = Utils.castView(view, R.id.layout_switch_gesture, "field 'layout_switch_gesture'", LinearLayout.class);
        viewLayoutSwitchGesture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_switch_gesture = Utils.findRequiredViewAsType(source, R.id.iv_switch_gesture, "field 'iv_switch_gesture'", ImageView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.layout_set_time = Utils.findRequiredViewAsType(source, R.id.layout_set_time, "field 'layout_set_time'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_modify_gesture, "field 'layout_modify_gesture' and method 'onClick'");
        target.layout_modify_gesture = Utils.castView(view, R.id.layout_modify_gesture, "field 'layout_modify_gesture'", LinearLayout.class);
        viewLayoutModifyGesture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
        target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        viewTvLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The start and end time rows are bound for clicks only, with no activity field.
        view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onClick'");
        viewLayoutStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onClick'");
        viewLayoutEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call fails fast instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the instance counts as unbound from this point
        // on.
        this.target = null;

        // Nulling the widget fields drops the activity's references to the view hierarchy.
        target.item_no_disturb = null;
        target.line_divider = null;
        target.layout_no_disturb = null;
        target.iv_no_disturb = null;
        target.layout_gesture = null;
        target.layout_switch_gesture = null;
        target.iv_switch_gesture = null;
        target.tv_tip = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.layout_set_time = null;
        target.layout_modify_gesture = null;
        target.tv_logout = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // forwarding listener.
        viewLayoutNoDisturb.setOnClickListener(null);
        viewLayoutNoDisturb = null;
        viewLayoutSwitchGesture.setOnClickListener(null);
        viewLayoutSwitchGesture = null;
        viewLayoutModifyGesture.setOnClickListener(null);
        viewLayoutModifyGesture = null;
        viewTvLogout.setOnClickListener(null);
        viewTvLogout = null;
        viewLayoutStartTime.setOnClickListener(null);
        viewLayoutStartTime = null;
        viewLayoutEndTime.setOnClickListener(null);
        viewLayoutEndTime = null;
    }
}
