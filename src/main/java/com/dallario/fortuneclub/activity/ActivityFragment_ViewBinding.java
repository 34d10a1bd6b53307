/*
 * Connects ActivityFragment to its inflated layout. The constructor looks up each view by id into
 * the fragment's package-visible fields, failing if a required view is missing or of the wrong
 * type. It gives four views debouncing listeners that forward taps to the fragment's onClick.
 * unbind reverses this by nulling the fields and removing those listeners, and may run only once.
 */
package com.dallario.fortuneclub.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.ObserveScrollView;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.banner.Banner;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  /**
   * These four view references are kept only so that unbind can remove their click listeners.
   */
  private View viewIvUp;

  private View viewLayoutCityList;

  private View viewLayoutBack;

  private View viewLayoutCity;

  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObserveScrollView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
    // iv_up is both stored in a field and made clickable, so the lookup and the type cast are done
    // as separate steps.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
    target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
    viewIvUp = view;
    // Every click listener here is debounced and passes the tapped view to onClick, which chooses
    // the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    target.iv_city_down = Utils.findRequiredViewAsType(source, R.id.iv_city_down, "field 'iv_city_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_city_list, "field 'layout_city_list' and method 'onClick'");
    target.layout_city_list = Utils.castView(view, R.id.layout_city_list, "field 'layout_city_list'", RelativeLayout.class);
    viewLayoutCityList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_city_gridview_bg = Utils.findRequiredViewAsType(source, R.id.layout_city_gridview_bg, "field 'layout_city_gridview_bg'", RelativeLayout.class);
    target.layout_city_gridview = Utils.findRequiredViewAsType(source, R.id.layout_city_gridview, "field 'layout_city_gridview'", LinearLayout.class);
    target.gridView_city = Utils.findRequiredViewAsType(source, R.id.gridView_city, "field 'gridView_city'", GridView.class);
    // layout_back and layout_city have no fields; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    viewLayoutCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upToRefreshView = null;
    target.scrollView = null;
    target.layout_progress = null;
    target.layout_up = null;
    target.iv_up = null;
    target.tv_nodata = null;
    target.expandableListView = null;
    target.banner = null;
    target.tv_city_name = null;
    target.iv_city_down = null;
    target.layout_city_list = null;
    target.layout_city_gridview_bg = null;
    target.layout_city_gridview = null;
    target.gridView_city = null;

    // Listeners are removed so the detached views no longer hold the fragment through their
    // callbacks.
    viewIvUp.setOnClickListener(null);
    viewIvUp = null;
    viewLayoutCityList.setOnClickListener(null);
    viewLayoutCityList = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewLayoutCity.setOnClickListener(null);
    viewLayoutCity = null;
  }
}
