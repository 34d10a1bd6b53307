/*
 * Connects NightTalkActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it, and it
 * wires two clickable views to the activity's onClick through a debouncing listener. unbind
 * reverses this by clearing the fields and listeners, and it can succeed once per binding.
 */
package com.dallario.fortuneclub.talk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;

public class NightTalkActivity_ViewBinding implements Unbinder {
  private NightTalkActivity target;

  private View titleLeftView;

  private View upView;

  @UiThread
  public NightTalkActivity_ViewBinding(NightTalkActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NightTalkActivity_ViewBinding(final NightTalkActivity target, View source) {
    this.target = target;

    View view;
    // This view carries both a field and the click handler, so it is kept to remove its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layout_title_left' and method 'onClick'");
    target.layout_title_left = Utils.castView(view, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
    target.layout_nodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layout_nodata'", RelativeLayout.class);
    // iv_up has a click handler but no field, so only the listener and the saved view refer to it.
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NightTalkActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_left = null;
    target.upToRefreshView = null;
    target.listView = null;
    target.layout_up = null;
    target.layout_nodata = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
