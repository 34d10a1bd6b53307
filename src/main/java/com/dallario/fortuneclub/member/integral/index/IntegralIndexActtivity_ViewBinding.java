/*
 * Binds the views of an IntegralIndexActtivity layout to that activity's fields, sends clicks on
 * ten of them to its single onClick method, and undoes all of this in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument constructor accepts any
 * root view. Every id is looked up as required, so the root must contain all of them. Each
 * clickable view is also kept in a view2131… field so that unbind can detach its listener. unbind
 * clears the target first, which makes a second call fail.
 */
package com.dallario.fortuneclub.member.integral.index;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.MyGridView;

/**
 * Holds one activity's bindings from construction until unbind. A new instance is needed to bind
 * again.
 */
public class IntegralIndexActtivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its "already cleared" marker.
   */
  private IntegralIndexActtivity target;

  /**
   * Kept only so unbind can remove the listener set on this view. The other nine view fields below
   * are used the same way.
   */
  private View view2131165522;

  private View view2131165420;

  private View view2131165488;

  private View view2131165712;

  private View view2131165508;

  private View view2131165442;

  private View view2131165440;

  private View view2131165441;

  private View view2131165468;

  private View view2131165739;

  /**
   * Binds against the activity's decor view, so the activity's content must already be in place.
   * Otherwise the first required lookup throws IllegalStateException.
   */
  public IntegralIndexActtivity_ViewBinding(IntegralIndexActtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it directly rather than reading
   * this.target. Lookups run in a fixed order, so the first missing id stops binding and leaves
   * the remaining fields unset.
   */
  public IntegralIndexActtivity_ViewBinding(final IntegralIndexActtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one call. A missing id or a wrong
    // widget type throws IllegalStateException, and the quoted description is used in that
    // message.
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    // Clickable views are fetched untyped first, because the raw view is needed three times: for
    // the typed field, for the stored reference and for the listener.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layout_title_left' and method 'onClick'");
    target.layout_title_left = Utils.castView(view, R.id.layout_title_left, "field 'layout_title_left'", LinearLayout.class);
    // Stored so unbind can later call setOnClickListener(null) on this exact view.
    view2131165522 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // causes one onClick. Every listener here forwards the clicked view as p0 to the same
    // target.onClick. The activity therefore has to tell the ten sources apart itself, for example
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.layout_variable_title_bg = Utils.findRequiredViewAsType(source, R.id.layout_variable_title_bg, "field 'layout_variable_title_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_getIntegral, "field 'layout_getIntegral' and method 'onClick'");
    target.layout_getIntegral = Utils.castView(view, R.id.layout_getIntegral, "field 'layout_getIntegral'", LinearLayout.class);
    view2131165420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_hot_goods = Utils.findRequiredViewAsType(source, R.id.layout_hot_goods, "field 'layout_hot_goods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layout_record' and method 'onClick'");
    target.layout_record = Utils.castView(view, R.id.layout_record, "field 'layout_record'", LinearLayout.class);
    view2131165488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_integral is a TextView, yet it is wired for clicks just like the layouts around it.
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tv_integral' and method 'onClick'");
    target.tv_integral = Utils.castView(view, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    view2131165712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign, "field 'layout_sign' and method 'onClick'");
    target.layout_sign = Utils.castView(view, R.id.layout_sign, "field 'layout_sign'", LinearLayout.class);
    view2131165508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_hot_goods_single, "field 'layout_hot_goods_single' and method 'onClick'");
    target.layout_hot_goods_single = Utils.castView(view, R.id.layout_hot_goods_single, "field 'layout_hot_goods_single'", RelativeLayout.class);
    view2131165442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title, image and divider views of the hot-goods area are bound for display only and get no
    // listener.
    target.tv_hot_goods_1_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_goods_1_title, "field 'tv_hot_goods_1_title'", TextView.class);
    target.iv_hot_goods_1_img = Utils.findRequiredViewAsType(source, R.id.iv_hot_goods_1_img, "field 'iv_hot_goods_1_img'", SimpleDraweeView.class);
    target.line_hot_goods = Utils.findRequiredViewAsType(source, R.id.line_hot_goods, "field 'line_hot_goods'", TextView.class);
    target.layout_hot_goods_double = Utils.findRequiredViewAsType(source, R.id.layout_hot_goods_double, "field 'layout_hot_goods_double'", LinearLayout.class);
    // The first and second slots of the double hot-goods row are separate click targets. A click
    // on the first arrives as p0 equal to layout_hot_goods_double_first.
    view = Utils.findRequiredView(source, R.id.layout_hot_goods_double_first, "field 'layout_hot_goods_double_first' and method 'onClick'");
    target.layout_hot_goods_double_first = Utils.castView(view, R.id.layout_hot_goods_double_first, "field 'layout_hot_goods_double_first'", RelativeLayout.class);
    view2131165440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hot_goods_2_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_goods_2_title, "field 'tv_hot_goods_2_title'", TextView.class);
    target.tv_hot_goods_2_integral = Utils.findRequiredViewAsType(source, R.id.tv_hot_goods_2_integral, "field 'tv_hot_goods_2_integral'", TextView.class);
    target.iv_hot_goods_2_img = Utils.findRequiredViewAsType(source, R.id.iv_hot_goods_2_img, "field 'iv_hot_goods_2_img'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.layout_hot_goods_double_second, "field 'layout_hot_goods_double_second' and method 'onClick'");
    target.layout_hot_goods_double_second = Utils.castView(view, R.id.layout_hot_goods_double_second, "field 'layout_hot_goods_double_second'", RelativeLayout.class);
    view2131165441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hot_goods_3_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_goods_3_title, "field 'tv_hot_goods_3_title'", TextView.class);
    target.tv_hot_goods_3_integral = Utils.findRequiredViewAsType(source, R.id.tv_hot_goods_3_integral, "field 'tv_hot_goods_3_integral'", TextView.class);
    target.iv_hot_goods_3_img = Utils.findRequiredViewAsType(source, R.id.iv_hot_goods_3_img, "field 'iv_hot_goods_3_img'", SimpleDraweeView.class);
    target.layout_goodsList = Utils.findRequiredViewAsType(source, R.id.layout_goodsList, "field 'layout_goodsList'", LinearLayout.class);
    // gridView is bound as a plain field. Its item clicks are not wired here.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_goods, "field 'layout_more_goods' and method 'onClick'");
    target.layout_more_goods = Utils.castView(view, R.id.layout_more_goods, "field 'layout_more_goods'", LinearLayout.class);
    view2131165468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Widgets of the sign-success area are display-only, apart from tv_ok below.
    target.layout_sign_success = Utils.findRequiredViewAsType(source, R.id.layout_sign_success, "field 'layout_sign_success'", RelativeLayout.class);
    target.tv_sign_integral = Utils.findRequiredViewAsType(source, R.id.tv_sign_integral, "field 'tv_sign_integral'", TextView.class);
    target.tv_sentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tv_sentence'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // tv_ok is the last clickable view. A tap reaches target.onClick with tv_ok as p0.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131165739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is nulled.
    IntegralIndexActtivity target = this.target;
    // A second unbind, or an unbind after a failed construction left the target unset, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call stops at the check above, instead of
    // redoing the work.
    this.target = null;

    // Drops the activity's references to every bound view, including the ones that are not
    // clickable.
    target.layout_progress = null;
    target.layout_title_left = null;
    target.scrollView = null;
    target.layout_variable_title_bg = null;
    target.layout_getIntegral = null;
    target.layout_hot_goods = null;
    target.layout_record = null;
    target.tv_integral = null;
    target.layout_sign = null;
    target.layout_hot_goods_single = null;
    target.tv_hot_goods_1_title = null;
    target.iv_hot_goods_1_img = null;
    target.line_hot_goods = null;
    target.layout_hot_goods_double = null;
    target.layout_hot_goods_double_first = null;
    target.tv_hot_goods_2_title = null;
    target.tv_hot_goods_2_integral = null;
    target.iv_hot_goods_2_img = null;
    target.layout_hot_goods_double_second = null;
    target.tv_hot_goods_3_title = null;
    target.tv_hot_goods_3_integral = null;
    target.iv_hot_goods_3_img = null;
    target.layout_goodsList = null;
    target.gridView = null;
    target.layout_more_goods = null;
    target.layout_sign_success = null;
    target.tv_sign_integral = null;
    target.tv_sentence = null;
    target.tv_sign = null;
    target.tv_ok = null;

    // Removing each listener also releases the captured activity from the view. The view reference
    // is then nulled, so this binding no longer keeps the view.
    view2131165522.setOnClickListener(null);
    view2131165522 = null;
    view2131165420.setOnClickListener(null);
    view2131165420 = null;
    view2131165488.setOnClickListener(null);
    view2131165488 = null;
    view2131165712.setOnClickListener(null);
    view2131165712 = null;
    view2131165508.setOnClickListener(null);
    view2131165508 = null;
    view2131165442.setOnClickListener(null);
    view2131165442 = null;
    view2131165440.setOnClickListener(null);
    view2131165440 = null;
    view2131165441.setOnClickListener(null);
    view2131165441 = null;
    view2131165468.setOnClickListener(null);
    view2131165468 = null;
    view2131165739.setOnClickListener(null);
    view2131165739 = null;
  }
}
