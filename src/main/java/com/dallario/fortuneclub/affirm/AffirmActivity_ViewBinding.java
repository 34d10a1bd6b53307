/*
 * Butter Knife binding for AffirmActivity. It finds three required views under the given root,
 * casts them into the activity's fields and sends their clicks to the activity's onClick. Each
 * view is also kept in a private field so unbind() can detach its listener later. unbind() nulls
 * the activity fields and listeners, and a second call throws instead of repeating the work.
 */
package com.dallario.fortuneclub.affirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class AffirmActivity_ViewBinding implements Unbinder {
  private AffirmActivity target;

  /**
   * Holds this view only so unbind can clear its click listener; the same pattern applies to the
   * next two fields.
   */
  private View view2131165522;

  private View view2131165370;

  private View view2131165659;

  public AffirmActivity_ViewBinding(AffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AffirmActivity_ViewBinding(final AffirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, and
    // castView throws the same way when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layout_title_left' and method 'onClick'");
    target.layout_title_left = Utils.castView(view, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
    view2131165522 = view;
    // The debouncing listener briefly ignores further clicks after one fires, which limits
    // repeated taps on the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read, "field 'iv_read' and method 'onClick'");
    target.iv_read = Utils.castView(view, R.id.iv_read, "field 'iv_read'", ImageView.class);
    view2131165370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tv_affirm' and method 'onClick'");
    target.tv_affirm = Utils.castView(view, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    view2131165659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmActivity target = this.target;
    // Clearing target first makes the second and later calls fail here instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_left = null;
    target.iv_read = null;
    target.tv_affirm = null;

    // Removing the listeners stops the views from holding callbacks that reference the activity
    // after unbinding.
    view2131165522.setOnClickListener(null);
    view2131165522 = null;
    view2131165370.setOnClickListener(null);
    view2131165370 = null;
    view2131165659.setOnClickListener(null);
    view2131165659 = null;
  }
}
