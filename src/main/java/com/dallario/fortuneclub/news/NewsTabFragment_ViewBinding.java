/*
 * Connects NewsTabFragment's six view fields (refresh view, list, progress, empty view,
 * back-to-top layout and its icon) to views in the inflated layout, and clears them again.
 * NewsTabFragment.onCreateView binds through ButterKnife and keeps the returned Unbinder for
 * onDestroyView.
 */
package com.dallario.fortuneclub.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;

public class NewsTabFragment_ViewBinding implements Unbinder {
  private NewsTabFragment target;

  @UiThread
  public NewsTabFragment_ViewBinding(NewsTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
    target.iv_up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTabFragment target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // NewsTabFragment's reply handlers check several of these fields for null, which tells them
    // the view has gone before a reply arrived.
    target.upToRefreshView = null;
    target.listView = null;
    target.layout_progress = null;
    target.layout_empty = null;
    target.layout_up = null;
    target.iv_up = null;
  }
}
