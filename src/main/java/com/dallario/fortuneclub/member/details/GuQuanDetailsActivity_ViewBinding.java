/*
 * Connects GuQuanDetailsActivity's view fields to the layout views with matching ids, and routes
 * clicks on iv_up to the activity's onClick. The constructor performs the binding and unbind
 * reverses it once; the activity's code relies on these fields being set between the two calls.
 */
package com.dallario.fortuneclub.member.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;

public class GuQuanDetailsActivity_ViewBinding implements Unbinder {
  private GuQuanDetailsActivity target;

  private View ivUpView;

  public GuQuanDetailsActivity_ViewBinding(GuQuanDetailsActivity target) {
    // Binding from an activity searches its window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public GuQuanDetailsActivity_ViewBinding(final GuQuanDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout, so a layout that drops one of these ids fails at bind time.
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
    target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
    // Kept so unbind can detach the click listener.
    ivUpView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuQuanDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_progress = null;
    target.upToRefreshView = null;
    target.listView = null;
    target.layout_up = null;
    target.iv_up = null;
    target.layout_empty = null;

    ivUpView.setOnClickListener(null);
    ivUpView = null;
  }
}
