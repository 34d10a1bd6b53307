/*
 * Binds the activity's five view fields to their views by id, and clears them again on unbind. The
 * single-argument constructor looks the views up under the window's decor view.
 * findRequiredViewAsType receives the field name so it can describe the field if a view is missing
 * or has the wrong type.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class RiskAppraisalResultActivity_ViewBinding implements Unbinder {
  private RiskAppraisalResultActivity target;

  public RiskAppraisalResultActivity_ViewBinding(RiskAppraisalResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiskAppraisalResultActivity_ViewBinding(RiskAppraisalResultActivity target, View source) {
    this.target = target;

    target.tv_risk_type = Utils.findRequiredViewAsType(source, R.id.tv_risk_type, "field 'tv_risk_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.layout_warn = Utils.findRequiredViewAsType(source, R.id.layout_warn, "field 'layout_warn'", RelativeLayout.class);
    target.tv_appraisal_again = Utils.findRequiredViewAsType(source, R.id.tv_appraisal_again, "field 'tv_appraisal_again'", TextView.class);
    target.tv_view_product = Utils.findRequiredViewAsType(source, R.id.tv_view_product, "field 'tv_view_product'", TextView.class);
  }

  @Override
  public void unbind() {
    RiskAppraisalResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views the activity was holding.
    target.tv_risk_type = null;
    target.tv_date = null;
    target.layout_warn = null;
    target.tv_appraisal_again = null;
    target.tv_view_product = null;
  }
}
