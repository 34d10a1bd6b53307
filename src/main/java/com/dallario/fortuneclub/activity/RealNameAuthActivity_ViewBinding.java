/*
 * Wires RealNameAuthActivity's fields and click handlers to views in its layout using
 * ButterKnife's helpers. The constructor looks up each view by id and fails if one is missing or
 * of the wrong type. It routes clicks on layout_call and tv_submit to the activity's onClick
 * through debouncing listeners. unbind reverses this: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.dallario.fortuneclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View viewLayoutCall;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before
   * binding.
   */
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.layout_manager_container = Utils.findRequiredView(source, R.id.layout_manager_container, "field 'layout_manager_container'");
    target.iv_manager_photo = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo, "field 'iv_manager_photo'", SimpleDraweeView.class);
    target.tv_manger_name = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'tv_manger_name'", TextView.class);
    target.layout_weixin = Utils.findRequiredViewAsType(source, R.id.layout_weixin, "field 'layout_weixin'", LinearLayout.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_call, "method 'onClick'");
    viewLayoutCall = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_real_name = null;
    target.et_id_card = null;
    target.layout_manager_container = null;
    target.iv_manager_photo = null;
    target.tv_manger_name = null;
    target.layout_weixin = null;
    target.tv_weixin = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    viewLayoutCall.setOnClickListener(null);
    viewLayoutCall = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
