/*
 * Looks up GuideFragment's container layout and enter text view in the inflated fragment view and
 * assigns them to the fragment. It sets both back to null on unbind.
 */
package com.dallario.fortuneclub.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

/**
 * 引导页
 */

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.layout_guide_container = Utils.findRequiredViewAsType(source, R.id.layout_guide_container, "field 'layout_guide_container'", LinearLayout.class);
    // Either missing id or wrong view type throws at bind time.
    target.tv_inApp = Utils.findRequiredViewAsType(source, R.id.tv_inApp, "field 'tv_inApp'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_guide_container = null;
    target.tv_inApp = null;
  }
}
