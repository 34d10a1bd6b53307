/*
 * Finds every view the main activity uses in its layout, stores each in the activity's fields, and
 * wires the four bottom tab containers to the activity's onClick. Construction does all the
 * binding at once on the UI thread. unbind reverses it by clearing the fields and detaching the
 * click listeners. It works only once, because a second call finds the target already cleared and
 * throws.
 */
package com.dallario.fortuneclub.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.NonSwipeableViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private MainActivity target;

  /**
   * These four View fields keep the clickable tab containers so unbind can remove the listeners
   * attached to exactly these views.
   */
  private View view2131165517;

  private View view2131165520;

  private View view2131165519;

  private View view2131165518;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; each required lookup throws with the quoted description if the id
   * is missing or, for typed lookups, if the view has another class.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Tab containers are found untyped first, so one reference can be cast into the field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_tab_home, "field 'layout_tab_home' and method 'onClick'");
    target.layout_tab_home = Utils.castView(view, R.id.layout_tab_home, "field 'layout_tab_home'", LinearLayout.class);
    view2131165517 = view;
    // Debouncing drops further taps until the re-enable posted after the first has run, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four tabs call the same activity method, passing the clicked view as its argument.
        target.onClick(v);
      }
    });
    target.iv_tab_home = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'iv_tab_home'", ImageView.class);
    target.tv_tab_home = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_product, "field 'layout_tab_product' and method 'onClick'");
    target.layout_tab_product = Utils.castView(view, R.id.layout_tab_product, "field 'layout_tab_product'", LinearLayout.class);
    view2131165520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_tab_product = Utils.findRequiredViewAsType(source, R.id.iv_tab_product, "field 'iv_tab_product'", ImageView.class);
    target.tv_tab_product = Utils.findRequiredViewAsType(source, R.id.tv_tab_product, "field 'tv_tab_product'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab_news, "field 'layout_tab_news' and method 'onClick'");
    target.layout_tab_news = Utils.castView(view, R.id.layout_tab_news, "field 'layout_tab_news'", LinearLayout.class);
    view2131165519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_tab_news = Utils.findRequiredViewAsType(source, R.id.iv_tab_news, "field 'iv_tab_news'", ImageView.class);
    target.tv_tab_news = Utils.findRequiredViewAsType(source, R.id.tv_tab_news, "field 'tv_tab_news'", TextView.class);
    // The description names the field layout_tab_layout_tab_member while the id is
    // layout_tab_member; both must match the activity's field and the layout.
    view = Utils.findRequiredView(source, R.id.layout_tab_member, "field 'layout_tab_layout_tab_member' and method 'onClick'");
    target.layout_tab_layout_tab_member = Utils.castView(view, R.id.layout_tab_member, "field 'layout_tab_layout_tab_member'", LinearLayout.class);
    view2131165518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_tab_member = Utils.findRequiredViewAsType(source, R.id.iv_tab_member, "field 'iv_tab_member'", ImageView.class);
    target.tv_tab_member = Utils.findRequiredViewAsType(source, R.id.tv_tab_member, "field 'tv_tab_member'", TextView.class);
    // These views get no listeners here, so unbind only has to null their fields.
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", Button.class);
    target.btn_product = Utils.findRequiredViewAsType(source, R.id.btn_product, "field 'btn_product'", Button.class);
    target.btn_news = Utils.findRequiredViewAsType(source, R.id.btn_news, "field 'btn_news'", Button.class);
    target.btn_member = Utils.findRequiredViewAsType(source, R.id.btn_member, "field 'btn_member'", Button.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", SimpleDraweeView.class);
    target.iv_ad_close = Utils.findRequiredViewAsType(source, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
    target.tv_notice_count_member = Utils.findRequiredViewAsType(source, R.id.tv_notice_count_member, "field 'tv_notice_count_member'", TextView.class);
    target.layout_notice_activity = Utils.findRequiredViewAsType(source, R.id.layout_notice_activity, "field 'layout_notice_activity'", LinearLayout.class);
    target.layout_rsa = Utils.findRequiredViewAsType(source, R.id.layout_rsa, "field 'layout_rsa'", LinearLayout.class);
    target.et_rsa = Utils.findRequiredViewAsType(source, R.id.et_rsa, "field 'et_rsa'", EditText.class);
    target.tv_rsa = Utils.findRequiredViewAsType(source, R.id.tv_rsa, "field 'tv_rsa'", TextView.class);
    target.tv_rsa_result = Utils.findRequiredViewAsType(source, R.id.tv_rsa_result, "field 'tv_rsa_result'", TextView.class);
    target.tv_close_rsa = Utils.findRequiredViewAsType(source, R.id.tv_close_rsa, "field 'tv_close_rsa'", TextView.class);
    // The pager must be the custom NonSwipeableViewPager class or this typed lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first so a second call hits the null check and throws instead of
    // touching the fields again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references once unbound.
    target.layout_tab_home = null;
    target.iv_tab_home = null;
    target.tv_tab_home = null;
    target.layout_tab_product = null;
    target.iv_tab_product = null;
    target.tv_tab_product = null;
    target.layout_tab_news = null;
    target.iv_tab_news = null;
    target.tv_tab_news = null;
    target.layout_tab_layout_tab_member = null;
    target.iv_tab_member = null;
    target.tv_tab_member = null;
    target.btn_home = null;
    target.btn_product = null;
    target.btn_news = null;
    target.btn_member = null;
    target.layout_ad = null;
    target.iv_ad = null;
    target.iv_ad_close = null;
    target.tv_notice_count_member = null;
    target.layout_notice_activity = null;
    target.layout_rsa = null;
    target.et_rsa = null;
    target.tv_rsa = null;
    target.tv_rsa_result = null;
    target.tv_close_rsa = null;
    target.viewPager = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the target.
    view2131165517.setOnClickListener(null);
    view2131165517 = null;
    view2131165520.setOnClickListener(null);
    view2131165520 = null;
    view2131165519.setOnClickListener(null);
    view2131165519 = null;
    view2131165518.setOnClickListener(null);
    view2131165518 = null;
  }
}
