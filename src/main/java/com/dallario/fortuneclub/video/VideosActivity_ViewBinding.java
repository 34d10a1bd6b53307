/*
 * Connects VideosActivity's view fields and click handling to the inflated layout in the way
 * ButterKnife expects, and unbind undoes both. The title back area and the up arrow both forward
 * clicks to the activity's onClick; the other three views are only assigned.
 */
package com.dallario.fortuneclub.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;

public class VideosActivity_ViewBinding implements Unbinder {

    private VideosActivity target;
    private View viewTitleLeft;
    private View viewUp;

    public VideosActivity_ViewBinding(VideosActivity target) {
        // Without an explicit root view, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideosActivity_ViewBinding(final VideosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layout_title_left' and method 'onClick'");
        target.layout_title_left = Utils.castView(view, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
        viewTitleLeft = view;
        // The debouncing listener drops further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
        // The layout_empty field is bound to the view whose id is layout_nodata.
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layout_empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_up, "method 'onClick'");
        viewUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideosActivity target = this.target;
        // A second unbind is an error, because target is null after the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_left = null;
        target.upToRefreshView = null;
        target.listView = null;
        target.layout_up = null;
        target.layout_empty = null;
        // Removing the listeners drops the references they hold to the activity.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewUp.setOnClickListener(null);
        viewUp = null;
    }
}
