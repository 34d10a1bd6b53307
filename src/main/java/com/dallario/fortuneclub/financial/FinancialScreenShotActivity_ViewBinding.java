/*
 * Connects a FinancialScreenShotActivity to its layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches click listeners that forward to
 * the activity's onclick. unbind later reverses all of this. The one-argument constructor searches
 * the activity window's decor view, so the content view must already be set. unbind may be called
 * only once; a second call throws IllegalStateException.
 */
package com.dallario.fortuneclub.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.MyExpandableListView;
import com.dallario.fortuneclub.view.XCRoundImageView;

public class FinancialScreenShotActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private FinancialScreenShotActivity target;

  /**
   * Each view that gets a click listener is held in one of these fields so that unbind can detach
   * the listener later.
   */
  private View view2131165373;

  private View view2131165522;

  private View view2131165535;

  private View view2131165537;

  private View view2131165667;

  public FinancialScreenShotActivity_ViewBinding(FinancialScreenShotActivity target) {
    // Searches the whole window. If any required view is absent, the lookups in the two-argument
    // constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialScreenShotActivity_ViewBinding(final FinancialScreenShotActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so the same object can be stored, cast
    // where needed, and given a listener.
    View view;
    // Each lookup throws if the id is not found under source or the view is not of the stated
    // class. The description string is only used in that exception's message.
    target.layout_progress_half_transparent_bg = Utils.findRequiredViewAsType(source, R.id.layout_progress_half_transparent_bg, "field 'layout_progress_half_transparent_bg'", LinearLayout.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", RelativeLayout.class);
    target.expandableListView_user = Utils.findRequiredViewAsType(source, R.id.expandableListView_user, "field 'expandableListView_user'", MyExpandableListView.class);
    target.tv_date_user = Utils.findRequiredViewAsType(source, R.id.tv_date_user, "field 'tv_date_user'", TextView.class);
    target.iv_manager_photo_user = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo_user, "field 'iv_manager_photo_user'", XCRoundImageView.class);
    target.tv_manager_name_user = Utils.findRequiredViewAsType(source, R.id.tv_manager_name_user, "field 'tv_manager_name_user'", TextView.class);
    target.tv_manager_phone_user = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone_user, "field 'tv_manager_phone_user'", TextView.class);
    target.tv_manager_info_user = Utils.findRequiredViewAsType(source, R.id.tv_manager_info_user, "field 'tv_manager_info_user'", TextView.class);
    target.iv_qr_code_user = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_user, "field 'iv_qr_code_user'", SimpleDraweeView.class);
    target.layout_manager = Utils.findRequiredViewAsType(source, R.id.layout_manager, "field 'layout_manager'", RelativeLayout.class);
    target.iv_manager_photo_manager = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo_manager, "field 'iv_manager_photo_manager'", XCRoundImageView.class);
    target.tv_manager_name_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager_name_manager, "field 'tv_manager_name_manager'", TextView.class);
    target.tv_manager_phone_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone_manager, "field 'tv_manager_phone_manager'", TextView.class);
    target.tv_manager_info_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager_info_manager, "field 'tv_manager_info_manager'", TextView.class);
    target.tv_date_manager = Utils.findRequiredViewAsType(source, R.id.tv_date_manager, "field 'tv_date_manager'", TextView.class);
    target.expandableListView_manager = Utils.findRequiredViewAsType(source, R.id.expandableListView_manager, "field 'expandableListView_manager'", MyExpandableListView.class);
    target.iv_qr_code_manager = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_manager, "field 'iv_qr_code_manager'", SimpleDraweeView.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", RelativeLayout.class);
    // iv_screen_shot_bitmap is both a field and a click target. It is found untyped first and then
    // cast, so the very same view can also receive the listener below.
    view = Utils.findRequiredView(source, R.id.iv_screen_shot_bitmap, "field 'iv_screen_shot_bitmap' and method 'onclick'");
    target.iv_screen_shot_bitmap = Utils.castView(view, R.id.iv_screen_shot_bitmap, "field 'iv_screen_shot_bitmap'", SimpleDraweeView.class);
    view2131165373 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a reset after
    // the first one, so a quick double tap calls onclick once. All five listeners pass the clicked
    // view, so onclick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Views bound only for their click get no activity field. The stored reference alone lets
    // unbind reach them.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onclick'");
    view2131165522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'onclick'");
    view2131165535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wxcircle, "method 'onclick'");
    view2131165537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onclick'");
    view2131165667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FinancialScreenShotActivity target = this.target;
    // Because the first unbind clears target, a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view references after unbind. Activity
    // code that reads these fields afterwards gets null.
    target.layout_progress_half_transparent_bg = null;
    target.layout_progress = null;
    target.scrollView = null;
    target.layout_user = null;
    target.expandableListView_user = null;
    target.tv_date_user = null;
    target.iv_manager_photo_user = null;
    target.tv_manager_name_user = null;
    target.tv_manager_phone_user = null;
    target.tv_manager_info_user = null;
    target.iv_qr_code_user = null;
    target.layout_manager = null;
    target.iv_manager_photo_manager = null;
    target.tv_manager_name_manager = null;
    target.tv_manager_phone_manager = null;
    target.tv_manager_info_manager = null;
    target.tv_date_manager = null;
    target.expandableListView_manager = null;
    target.iv_qr_code_manager = null;
    target.layout_share = null;
    target.iv_screen_shot_bitmap = null;

    // The anonymous listeners capture target from the constructor. Removing them stops the views
    // from keeping the activity reachable through those listeners.
    view2131165373.setOnClickListener(null);
    view2131165373 = null;
    view2131165522.setOnClickListener(null);
    view2131165522 = null;
    view2131165535.setOnClickListener(null);
    view2131165535 = null;
    view2131165537.setOnClickListener(null);
    view2131165537 = null;
    view2131165667.setOnClickListener(null);
    view2131165667 = null;
  }
}
