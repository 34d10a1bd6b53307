/*
 * Connects the activity's layout to its fields and its onclick handler, using ButterKnife's
 * internal helpers, not the activity's own Utils. The constructor looks up three views into the
 * activity's fields and gives five views a debouncing click listener that forwards to onclick;
 * unbind undoes both. The one-argument constructor binds against the activity's window decor view.
 */
package com.dallario.fortuneclub.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

public class ScreenShotShareActivity_ViewBinding implements Unbinder {
    private ScreenShotShareActivity target;

    /**
     * Click targets are kept so unbind can detach their listeners.
     */
    private View viewCancle;
    private View viewTitleLeft;
    private View viewWxcircle;
    private View viewScreenShotBitmap;
    private View viewWeixin;

    /**
     * The decor view is the root of the whole window, so every id in the activity's layout can be
     * found beneath it.
     */
    public ScreenShotShareActivity_ViewBinding(ScreenShotShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScreenShotShareActivity_ViewBinding(final ScreenShotShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has another type.
        target.layout_progress_half_transparent_bg = Utils.findRequiredViewAsType(source, R.id.layout_progress_half_transparent_bg, "field 'layout_progress_half_transparent_bg'", LinearLayout.class);
        target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", RelativeLayout.class);
        // This view is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_screen_shot_bitmap, "field 'iv_screen_shot_bitmap' and method 'onclick'");
        target.iv_screen_shot_bitmap = Utils.castView(view, R.id.iv_screen_shot_bitmap, "field 'iv_screen_shot_bitmap'", SimpleDraweeView.class);
        viewScreenShotBitmap = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one is released,
        // so a rapid double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onclick'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onclick'");
        viewWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wxcircle, "method 'onclick'");
        viewWxcircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onclick'");
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenShotShareActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_progress_half_transparent_bg = null;
        target.layout_share = null;
        target.iv_screen_shot_bitmap = null;

        // Removing the listeners stops the views from holding the anonymous listeners that refer
        // to the activity.
        viewScreenShotBitmap.setOnClickListener(null);
        viewScreenShotBitmap = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewWxcircle.setOnClickListener(null);
        viewWxcircle = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
    }
}
