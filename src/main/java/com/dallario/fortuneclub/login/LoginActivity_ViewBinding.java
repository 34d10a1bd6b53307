/*
 * Connects LoginActivity's fields to views in its layout and routes clicks on eight views to its
 * onClick. The constructor finds each view by id, assigns it to the activity's package-private
 * field and installs a debouncing listener that calls target.onClick. The clickable views are also
 * kept here so that unbind can detach their listeners. unbind nulls the activity fields and the
 * listeners, and may run only once per binding.
 */
package com.dallario.fortuneclub.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listeners. tv_forget_pwd has no activity field
   * and is reached only through tvForgetPwdView.
   */
  private View ivCloseView;
  private View tvGetSmsCodeView;
  private View tvLoginView;
  private View tvPwdLoginView;
  private View tvCodeLoginView;
  private View ivPolicyCheckView;
  private View ivEyeView;
  private View tvForgetPwdView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Utils here is ButterKnife's internal helper, not the app's Utils. findRequiredView fails
    // with the given description when the id is absent under source, and castView fails when the
    // view has a different type.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = view;
    ivCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to onClick,
    // which tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_referee_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_referee_phonenumber, "field 'et_referee_phonenumber'", EditText.class);
    target.et_smsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'et_smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getSmsCode, "field 'tv_getSmsCode' and method 'onClick'");
    target.tv_getSmsCode = Utils.castView(view, R.id.tv_getSmsCode, "field 'tv_getSmsCode'", TextView.class);
    tvGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tv_pwd_login' and method 'onClick'");
    target.tv_pwd_login = Utils.castView(view, R.id.tv_pwd_login, "field 'tv_pwd_login'", TextView.class);
    tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'onClick'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_policy_check, "field 'iv_policy_check' and method 'onClick'");
    target.iv_policy_check = Utils.castView(view, R.id.iv_policy_check, "field 'iv_policy_check'", ImageView.class);
    ivPolicyCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    // Plain View fields need no cast, because the activity only reads and sets their visibility.
    target.layout_pwd_login = Utils.findRequiredView(source, R.id.layout_pwd_login, "field 'layout_pwd_login'");
    target.layout_code_login = Utils.findRequiredView(source, R.id.layout_code_login, "field 'layout_code_login'");
    // Bound for its click alone, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call cleared target.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.et_phonenumber = null;
    target.et_pwd = null;
    target.et_referee_phonenumber = null;
    target.et_smsCode = null;
    target.tv_getSmsCode = null;
    target.tv_timer = null;
    target.tv_login = null;
    target.tv_pwd_login = null;
    target.tv_code_login = null;
    target.iv_policy_check = null;
    target.iv_eye = null;
    target.tv_policy = null;
    target.layout_pwd_login = null;
    target.layout_code_login = null;

    // Setting each listener to null drops the views' references to the activity through the click
    // callbacks.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGetSmsCodeView.setOnClickListener(null);
    tvGetSmsCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    ivPolicyCheckView.setOnClickListener(null);
    ivPolicyCheckView = null;
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
