/*
 * Looks up the QR code view under the activity's decor view and assigns it to the activity's
 * field, then clears that field again on unbind.
 */
package com.dallario.fortuneclub.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view found is not a SimpleDraweeView.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
  }
}
