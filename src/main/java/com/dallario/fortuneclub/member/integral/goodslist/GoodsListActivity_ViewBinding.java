/*
 * Wires the views of a GoodsListActivity layout into the activity's fields and sends clicks on
 * four of them to the activity's onClick. The constructor looks up each view by id inside the
 * source view, checks its type and assigns it to the activity, so the layout must already be in
 * place. Each clickable view is also kept in a field of this binder. unbind uses those fields to
 * clear the activity's fields and remove the listeners, and it may run only once.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GoodsListActivity target;

  /**
   * This and the next three fields keep the clickable views, so unbind can still reach them to
   * detach their listeners after it has nulled the activity's fields.
   */
  private View view2131165404;

  private View view2131165513;

  private View view2131165498;

  private View view2131165500;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the whole window's decor view for every id, so the activity's content view must be
    // set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is of another type;
    // the quoted text names the field in that error.
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_refresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layout_refresh'", LinearLayout.class);
    target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    View view;
    // The view is fetched untyped first, so the same object can be cast into the activity field
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.layout_class, "field 'layout_class' and method 'onClick'");
    target.layout_class = Utils.castView(view, R.id.layout_class, "field 'layout_class'", LinearLayout.class);
    view2131165404 = view;
    // DebouncingOnClickListener forwards a click to doClick but ignores further clicks that arrive
    // in quick succession, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share the activity's single onClick, which has to tell them
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort, "field 'layout_sort' and method 'onClick'");
    target.layout_sort = Utils.castView(view, R.id.layout_sort, "field 'layout_sort'", LinearLayout.class);
    view2131165513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search panels themselves get no listener; only their background views react to clicks.
    target.layout_search_class = Utils.findRequiredViewAsType(source, R.id.layout_search_class, "field 'layout_search_class'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search_class_bg, "field 'layout_search_class_bg' and method 'onClick'");
    target.layout_search_class_bg = Utils.castView(view, R.id.layout_search_class_bg, "field 'layout_search_class_bg'", LinearLayout.class);
    view2131165498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_sort_bg, "field 'layout_search_sort_bg' and method 'onClick'");
    target.layout_search_sort_bg = Utils.castView(view, R.id.layout_search_sort_bg, "field 'layout_search_sort_bg'", LinearLayout.class);
    view2131165500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_search_sort = Utils.findRequiredViewAsType(source, R.id.layout_search_sort, "field 'layout_search_sort'", FrameLayout.class);
    target.listView_class = Utils.findRequiredViewAsType(source, R.id.listView_class, "field 'listView_class'", ListView.class);
    target.listView_sort = Utils.findRequiredViewAsType(source, R.id.listView_sort, "field 'listView_sort'", ListView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_class = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'iv_class'", ImageView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.tv_empty_page = Utils.findRequiredViewAsType(source, R.id.tv_empty_page, "field 'tv_empty_page'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // The target is read and cleared first, so a second unbind fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer refers to these views.
    target.layout_progress = null;
    target.layout_refresh = null;
    target.upToRefreshView = null;
    target.listView = null;
    target.layout_class = null;
    target.layout_sort = null;
    target.layout_search_class = null;
    target.layout_search_class_bg = null;
    target.layout_search_sort_bg = null;
    target.layout_search_sort = null;
    target.listView_class = null;
    target.listView_sort = null;
    target.tv_class = null;
    target.tv_sort = null;
    target.iv_class = null;
    target.iv_sort = null;
    target.layout_empty = null;
    target.tv_empty_page = null;

    // The anonymous listeners capture the activity, so they are removed here through the kept
    // views, since the activity's own references are already null.
    view2131165404.setOnClickListener(null);
    view2131165404 = null;
    view2131165513.setOnClickListener(null);
    view2131165513 = null;
    view2131165498.setOnClickListener(null);
    view2131165498 = null;
    view2131165500.setOnClickListener(null);
    view2131165500 = null;
  }
}
