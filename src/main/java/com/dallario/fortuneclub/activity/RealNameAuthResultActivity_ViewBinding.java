/*
 * Binds RealNameAuthResultActivity's eight view fields to views in its layout by id using
 * ButterKnife's helpers. Each lookup fails if the view is missing or, for typed lookups, of the
 * wrong class. It installs no click listeners; the activity sets layout_call's listener itself.
 * unbind nulls every field once and throws if called again.
 */
package com.dallario.fortuneclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

public class RealNameAuthResultActivity_ViewBinding implements Unbinder {
  private RealNameAuthResultActivity target;

  /**
   * The decor view is the lookup root, so setContentView must already have run.
   */
  public RealNameAuthResultActivity_ViewBinding(RealNameAuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthResultActivity_ViewBinding(RealNameAuthResultActivity target, View source) {
    this.target = target;

    target.layout_manager = Utils.findRequiredView(source, R.id.layout_manager, "field 'layout_manager'");
    target.iv_manager_photo = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo, "field 'iv_manager_photo'", SimpleDraweeView.class);
    target.tv_manger_name = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'tv_manger_name'", TextView.class);
    // layout_call must be an ImageView in this layout, while RealNameAuthActivity's binding treats
    // the same id as a plain View.
    target.layout_call = Utils.findRequiredViewAsType(source, R.id.layout_call, "field 'layout_call'", ImageView.class);
    target.layout_weixin = Utils.findRequiredViewAsType(source, R.id.layout_weixin, "field 'layout_weixin'", LinearLayout.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameAuthResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind hits the null check and
    // throws instead of running twice.
    this.target = null;

    target.layout_manager = null;
    target.iv_manager_photo = null;
    target.tv_manger_name = null;
    target.layout_call = null;
    target.layout_weixin = null;
    target.tv_weixin = null;
    target.tv_name = null;
    target.tv_id_card = null;
  }
}
