/*
 * Connects an HtmlActivity to its views. The constructor finds each required view by id under the
 * given root, casts it, stores it in a target field, and puts debounced click listeners on four
 * views that all forward to target.onClick. unbind reverses this by clearing the fields and
 * listeners, and may run only once. The one-argument constructor searches the window's decor view,
 * so it must run after the activity's layout is set.
 */
package com.dallario.fortuneclub.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class HtmlActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null and relies on that to catch a second call.
     */
    private HtmlActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View view2131165504;
    private View view2131165535;
    private View view2131165537;
    private View view2131165667;

    public HtmlActivity_ViewBinding(HtmlActivity target) {
        // The decor view is the window's top view, so every view in the activity's layout is under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public HtmlActivity_ViewBinding(final HtmlActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, with the description given here, if the id is
        // absent from the layout or the view is not of the requested type.
        target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
        target.layout_title_left = Utils.findRequiredViewAsType(source, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
        target.layout_title_right = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layout_title_right'", LinearLayout.class);
        target.iv_screen_shot = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot, "field 'iv_screen_shot'", ImageView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.layout_title_with_calll = Utils.findRequiredViewAsType(source, R.id.layout_title_with_calll, "field 'layout_title_with_calll'", LinearLayout.class);
        target.layout_call = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layout_call'", LinearLayout.class);
        target.iv_manager_photo = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo, "field 'iv_manager_photo'", ImageView.class);
        target.layout_title_left_with_call = Utils.findRequiredViewAsType(source, R.id.layout_title_left_with_call, "field 'layout_title_left_with_call'", LinearLayout.class);
        target.tv_title_with_call = Utils.findRequiredViewAsType(source, R.id.tv_title_with_call, "field 'tv_title_with_call'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        target.layout_progress_half_transparent_bg = Utils.findRequiredViewAsType(source, R.id.layout_progress_half_transparent_bg, "field 'layout_progress_half_transparent_bg'", LinearLayout.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
        // layout_share is both a field and a click target, so it is found once, cast for the field
        // and saved for unbind.
        view = Utils.findRequiredView(source, R.id.layout_share, "field 'layout_share' and method 'onClick'");
        target.layout_share = Utils.castView(view, R.id.layout_share, "field 'layout_share'", RelativeLayout.class);
        view2131165504 = view;
        // The debouncing listener ignores a further tap on this or any other debounced view until
        // the current frame is handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass the tapped view to the same onClick, which must tell
                // them apart by id.
                target.onClick(p0);
            }
        });
        target.layout_share_bg = Utils.findRequiredViewAsType(source, R.id.layout_share_bg, "field 'layout_share_bg'", RelativeLayout.class);
        target.layout_selectSharePlatform = Utils.findRequiredViewAsType(source, R.id.layout_selectSharePlatform, "field 'layout_selectSharePlatform'", RelativeLayout.class);
        // layout_weixin, layout_wxcircle and tv_cancle have no field on the activity; only the
        // listener and the saved reference are kept.
        view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onClick'");
        view2131165535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_wxcircle, "method 'onClick'");
        view2131165537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view2131165667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the field right after the check makes any second unbind fail there.
        HtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, and any later use of them throws
        // NullPointerException.
        target.layout_title = null;
        target.layout_title_left = null;
        target.layout_title_right = null;
        target.iv_screen_shot = null;
        target.iv_right = null;
        target.layout_title_with_calll = null;
        target.layout_call = null;
        target.iv_manager_photo = null;
        target.layout_title_left_with_call = null;
        target.tv_title_with_call = null;
        target.tv_title = null;
        target.webView = null;
        target.layout_progress = null;
        target.layout_progress_half_transparent_bg = null;
        target.layout_empty = null;
        target.layout_share = null;
        target.layout_share_bg = null;
        target.layout_selectSharePlatform = null;

        // Removing the listeners stops these views from holding the target through them.
        view2131165504.setOnClickListener(null);
        view2131165504 = null;
        view2131165535.setOnClickListener(null);
        view2131165535 = null;
        view2131165537.setOnClickListener(null);
        view2131165537 = null;
        view2131165667.setOnClickListener(null);
        view2131165667 = null;
    }
}
