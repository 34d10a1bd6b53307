/*
 * Connects UserInfoActivity's view fields and click handling to the inflated layout, and later
 * undoes it. The constructor looks up each id in the source view and assigns the typed view to the
 * matching activity field. For each of the twelve clickable views, it keeps a reference and
 * installs a listener that forwards to the activity's single onClick, which tells the views apart
 * by id. unbind reverses all of this exactly once; the stored view references exist so that the
 * listeners can still be removed after the activity fields are cleared.
 */
package com.dallario.fortuneclub.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each of these view references is kept only so that unbind can remove its click listener; the
   * last six have no activity field and are reachable nowhere else.
   */
  private View viewNoDisturb;

  private View viewLogout;

  private View viewStartTime;

  private View viewEndTime;

  private View viewSwitchGesture;

  private View viewModifyGesture;

  private View viewCloseAccount;

  private View viewFeedback;

  private View viewAboutUs;

  private View viewResetPassword;

  private View viewUserPolicy;

  private View viewPrivatePolicy;

  /**
   * Binds against the window's decor view, so every id in the activity's content layout can be
   * found; it must run after setContentView, as onCreate does.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // The layout id tv_vip_number feeds the field tv_account_number; this is the only place where
    // an id and its field name differ. Each lookup throws, naming the field, if the id is absent
    // from the layout.
    target.tv_account_number = Utils.findRequiredViewAsType(source, R.id.tv_vip_number, "field 'tv_account_number'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // findRequiredView followed by castView is used when a view also needs a listener: the untyped
    // view is kept for the listener, and the cast copy goes into the field.
    view = Utils.findRequiredView(source, R.id.iv_no_disturb, "field 'iv_no_disturb' and method 'onClick'");
    target.iv_no_disturb = Utils.castView(view, R.id.iv_no_disturb, "field 'iv_no_disturb'", ImageView.class);
    viewNoDisturb = view;
    // The debouncing listener drops rapid repeat taps; every listener here delegates to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.layout_set_time = Utils.findRequiredViewAsType(source, R.id.layout_set_time, "field 'layout_set_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layout_start_time' and method 'onClick'");
    target.layout_start_time = Utils.castView(view, R.id.layout_start_time, "field 'layout_start_time'", RelativeLayout.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_end_time, "field 'layout_end_time' and method 'onClick'");
    target.layout_end_time = Utils.castView(view, R.id.layout_end_time, "field 'layout_end_time'", RelativeLayout.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_gesture, "field 'iv_switch_gesture' and method 'onClick'");
    target.iv_switch_gesture = Utils.castView(view, R.id.iv_switch_gesture, "field 'iv_switch_gesture'", ImageView.class);
    viewSwitchGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_modify_gesture, "field 'layout_modify_gesture' and method 'onClick'");
    target.layout_modify_gesture = Utils.castView(view, R.id.layout_modify_gesture, "field 'layout_modify_gesture'", LinearLayout.class);
    viewModifyGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views have no activity field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onClick'");
    viewCloseAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reset_password, "method 'onClick'");
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_policy, "method 'onClick'");
    viewUserPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_private_policy, "method 'onClick'");
    viewPrivatePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // After this, the activity's view fields are null, so any activity code using them after
    // unbind would hit a null pointer.
    target.tv_account_number = null;
    target.tv_mobile = null;
    target.iv_no_disturb = null;
    target.tv_logout = null;
    target.tv_tip = null;
    target.layout_set_time = null;
    target.layout_start_time = null;
    target.tv_start_time = null;
    target.layout_end_time = null;
    target.tv_end_time = null;
    target.iv_switch_gesture = null;
    target.layout_modify_gesture = null;

    // Removing each listener drops the anonymous listener that captured the target, and then the
    // view reference itself is released.
    viewNoDisturb.setOnClickListener(null);
    viewNoDisturb = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSwitchGesture.setOnClickListener(null);
    viewSwitchGesture = null;
    viewModifyGesture.setOnClickListener(null);
    viewModifyGesture = null;
    viewCloseAccount.setOnClickListener(null);
    viewCloseAccount = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
    viewUserPolicy.setOnClickListener(null);
    viewUserPolicy = null;
    viewPrivatePolicy.setOnClickListener(null);
    viewPrivatePolicy = null;
  }
}
