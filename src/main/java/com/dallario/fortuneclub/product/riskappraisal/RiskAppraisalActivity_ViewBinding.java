/*
 * Binds the questionnaire screen's views with ButterKnife: it finds each required view, assigns it
 * to the activity field and sends clicks on tv_last to onClick through a debouncing listener.
 * unbind clears these references again.
 */
package com.dallario.fortuneclub.product.riskappraisal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.MyListView;

public class RiskAppraisalActivity_ViewBinding implements Unbinder {
  private RiskAppraisalActivity target;

  private View tvLastView;

  public RiskAppraisalActivity_ViewBinding(RiskAppraisalActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RiskAppraisalActivity_ViewBinding(final RiskAppraisalActivity target, View source) {
    this.target = target;

    View view;
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tv_last' and method 'onClick'");
    target.tv_last = Utils.castView(view, R.id.tv_last, "field 'tv_last'", TextView.class);
    // Kept so that unbind can remove the click listener.
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    RiskAppraisalActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_question = null;
    target.tv_last = null;
    target.listView = null;

    tvLastView.setOnClickListener(null);
    tvLastView = null;
  }
}
