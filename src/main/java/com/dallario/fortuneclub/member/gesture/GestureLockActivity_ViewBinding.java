/*
 * Connects a GestureLockActivity to its layout views through ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches debounced
 * click listeners that all forward to the activity's onClick. Four clickable views are kept in
 * fields here so unbind can detach their listeners later. unbind may run only once after binding:
 * it clears the activity fields and the listeners, and a second call throws IllegalStateException.
 */
package com.dallario.fortuneclub.member.gesture;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.gesturelock.PatternView;

public class GestureLockActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  private GestureLockActivity target;

  /**
   * This field and the three below hold tv_right, tv_getSmsCode, tv_sure and tv_cancle, in that
   * order, so unbind can remove their listeners. The last three have no activity field, so these
   * are their only references here.
   */
  private View view2131165753;

  private View view2131165697;

  private View view2131165775;

  private View view2131165667;

  public GestureLockActivity_ViewBinding(GestureLockActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GestureLockActivity_ViewBinding(final GestureLockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.patternView = Utils.findRequiredViewAsType(source, R.id.patternView, "field 'patternView'", PatternView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.layout_forget = Utils.findRequiredViewAsType(source, R.id.layout_forget, "field 'layout_forget'", RelativeLayout.class);
    target.layout_reset_gesture = Utils.findRequiredViewAsType(source, R.id.layout_reset_gesture, "field 'layout_reset_gesture'", RelativeLayout.class);
    target.layout_set_modify = Utils.findRequiredViewAsType(source, R.id.layout_set_modify, "field 'layout_set_modify'", LinearLayout.class);
    target.layout_logo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layout_logo'", LinearLayout.class);
    target.tv_tip_logo = Utils.findRequiredViewAsType(source, R.id.tv_tip_logo, "field 'tv_tip_logo'", TextView.class);
    target.et_smsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'et_smsCode'", EditText.class);
    target.layout_title_left = Utils.findRequiredViewAsType(source, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
    target.layout_title_right = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layout_title_right'", LinearLayout.class);
    // tv_right is both a field and a click target, so it is found once as a plain View, cast
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131165753 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners route to the same target.onClick, which must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    target.tv_xiaoyuandian_1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_1, "field 'tv_xiaoyuandian_1'", TextView.class);
    target.tv_xiaoyuandian_2 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_2, "field 'tv_xiaoyuandian_2'", TextView.class);
    target.tv_xiaoyuandian_3 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_3, "field 'tv_xiaoyuandian_3'", TextView.class);
    target.tv_xiaoyuandian_4 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_4, "field 'tv_xiaoyuandian_4'", TextView.class);
    target.tv_xiaoyuandian_5 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_5, "field 'tv_xiaoyuandian_5'", TextView.class);
    target.tv_xiaoyuandian_6 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_6, "field 'tv_xiaoyuandian_6'", TextView.class);
    target.tv_xiaoyuandian_7 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_7, "field 'tv_xiaoyuandian_7'", TextView.class);
    target.tv_xiaoyuandian_8 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_8, "field 'tv_xiaoyuandian_8'", TextView.class);
    target.tv_xiaoyuandian_9 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyuandian_9, "field 'tv_xiaoyuandian_9'", TextView.class);
    // tv_getSmsCode, tv_sure and tv_cancle are bound only for clicks, so they need no cast and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_getSmsCode, "method 'onClick'");
    view2131165697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131165775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131165667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GestureLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views after unbinding,
    // and later use of these fields fails with NullPointerException.
    target.patternView = null;
    target.tv_tip = null;
    target.tv_reset = null;
    target.layout_forget = null;
    target.layout_reset_gesture = null;
    target.layout_set_modify = null;
    target.layout_logo = null;
    target.tv_tip_logo = null;
    target.et_smsCode = null;
    target.layout_title_left = null;
    target.layout_title_right = null;
    target.tv_right = null;
    target.tv_xiaoyuandian_1 = null;
    target.tv_xiaoyuandian_2 = null;
    target.tv_xiaoyuandian_3 = null;
    target.tv_xiaoyuandian_4 = null;
    target.tv_xiaoyuandian_5 = null;
    target.tv_xiaoyuandian_6 = null;
    target.tv_xiaoyuandian_7 = null;
    target.tv_xiaoyuandian_8 = null;
    target.tv_xiaoyuandian_9 = null;

    // Each anonymous listener captures the activity as target, so clearing the listeners stops the
    // views from keeping the activity reachable.
    view2131165753.setOnClickListener(null);
    view2131165753 = null;
    view2131165697.setOnClickListener(null);
    view2131165697 = null;
    view2131165775.setOnClickListener(null);
    view2131165775 = null;
    view2131165667.setOnClickListener(null);
    view2131165667 = null;
  }
}
