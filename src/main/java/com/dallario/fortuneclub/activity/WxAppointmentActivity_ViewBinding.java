/*
 * Butter Knife binding for WxAppointmentActivity. The constructor looks up the image view and the
 * submit text view under the given root and stores them in the activity's fields. unbind() clears
 * those fields and drops the activity, so it can run only once.
 */
package com.dallario.fortuneclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

public class WxAppointmentActivity_ViewBinding implements Unbinder {
  private WxAppointmentActivity target;

  public WxAppointmentActivity_ViewBinding(WxAppointmentActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WxAppointmentActivity_ViewBinding(WxAppointmentActivity target, View source) {
    this.target = target;

    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", SimpleDraweeView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    WxAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
    target.tv_submit = null;
  }
}
