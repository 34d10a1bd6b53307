/*
 * Butter Knife binding for ProductFragment. The constructor, run from ButterKnife.bind in
 * onCreateView, finds each bound view in the inflated layout, assigns it to the fragment's fields,
 * and attaches debounced click listeners that forward iv_up and tv_call taps to the fragment's
 * onClick. unbind, called from onDestroyView, reverses this by nulling those fields and detaching
 * the listeners.
 */
package com.dallario.fortuneclub.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.UpToRefreshView;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between bind and unbind. Setting it to null marks the binding as cleared,
   * so a second unbind throws.
   */
  private ProductFragment target;

  /**
   * Views that carry click listeners are kept here so that unbind can detach them.
   */
  private View ivUpView;

  private View tvCallView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.upToRefreshView = Utils.findRequiredViewAsType(source, R.id.upToRefreshView, "field 'upToRefreshView'", UpToRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
    // iv_up is both a field and a click target, so the view is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
    target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // These two layouts are bound as plain View with no cast, matching their View field type.
    target.layout_product_list = Utils.findRequiredView(source, R.id.layout_product_list, "field 'layout_product_list'");
    target.layout_not_vip = Utils.findRequiredView(source, R.id.layout_not_vip, "field 'layout_not_vip'");
    target.iv_manager_photo = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo, "field 'iv_manager_photo'", SimpleDraweeView.class);
    target.tv_manger_name = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'tv_manger_name'", TextView.class);
    // tv_call has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upToRefreshView = null;
    target.listView = null;
    target.layout_up = null;
    target.iv_up = null;
    target.layout_progress = null;
    target.layout_empty = null;
    target.et_search = null;
    target.layout_product_list = null;
    target.layout_not_vip = null;
    target.iv_manager_photo = null;
    target.tv_manger_name = null;

    // Detaching the listeners means taps after unbind no longer reach the fragment's onClick.
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
