/*
 * Connects MyInvestmentActivity's view fields and click handlers to the inflated layout. The
 * constructor finds each view by id and fails if a required one is absent. It stores each view in
 * the activity's field, and for the four clickable views it installs a DebouncingOnClickListener
 * that forwards to the activity's onClick. Those four views are also kept here so that unbind can
 * detach their listeners. unbind then nulls every field and can run only once.
 */
package com.dallario.fortuneclub.member.myinvestment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;

public class MyInvestmentActivity_ViewBinding implements Unbinder {
    private MyInvestmentActivity target;

    /**
     * Kept only so that unbind can remove the listeners from these views.
     */
    private View viewLayoutTitleLeft;
    private View viewIvUp;
    private View viewLayoutReport;
    private View viewTvCall;

    public MyInvestmentActivity_ViewBinding(MyInvestmentActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public MyInvestmentActivity_ViewBinding(final MyInvestmentActivity target, View source) {
        this.target = target;

        View view;
        target.layout_listView = Utils.findRequiredViewAsType(source, R.id.layout_listView, "field 'layout_listView'", FrameLayout.class);
        target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
        // Found as a plain View first and then cast, because the same view gets both a field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layout_title_left' and method 'onClick'");
        target.layout_title_left = Utils.castView(view, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
        viewLayoutTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to onClick, where the view id picks the action.
                target.onClick(v);
            }
        });
        target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
        target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
        target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
        viewIvUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layout_nodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layout_nodata'", RelativeLayout.class);
        target.tv_empty_page = Utils.findRequiredViewAsType(source, R.id.tv_empty_page, "field 'tv_empty_page'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
        target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
        viewTvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // layout_report has no field on the activity, only a click binding.
        view = Utils.findRequiredView(source, R.id.layout_report, "method 'onClick'");
        viewLayoutReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyInvestmentActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_listView = null;
        target.layout_progress = null;
        target.layout_title_left = null;
        target.upToRefreshView = null;
        target.listView = null;
        target.layout_up = null;
        target.iv_up = null;
        target.layout_nodata = null;
        target.tv_empty_page = null;
        target.tv_call = null;

        // Listeners are removed so these views stop referring to the activity through them.
        viewLayoutTitleLeft.setOnClickListener(null);
        viewLayoutTitleLeft = null;
        viewIvUp.setOnClickListener(null);
        viewIvUp = null;
        viewTvCall.setOnClickListener(null);
        viewTvCall = null;
        viewLayoutReport.setOnClickListener(null);
        viewLayoutReport = null;
    }
}
