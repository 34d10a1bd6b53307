/*
 * Connects MemberFragment's view fields to views in the inflated layout and forwards clicks on ten
 * views to its onClick. ButterKnife.bind in onCreateView constructs it and returns it as the
 * Unbinder. The constructor looks up each view by id and assigns it to the fragment. For clickable
 * views it also keeps a private reference and installs a listener. unbind undoes both steps and
 * can run only once: it clears target first and throws if target is already null.
 */
package com.dallario.fortuneclub.member;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.banner.Banner;

public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null and checks it to detect a second
   * call.
   */
  private MemberFragment target;

  /**
   * Each click view is also held here, so unbind can remove its listener after the fragment fields
   * are cleared; tv_share, iv_settings and several menu rows have only this reference.
   */
  private View viewTvName;

  private View viewLayoutCall;

  private View viewBgMoney;

  private View viewTvShare;

  private View viewLayoutMyInvestment;

  private View viewLayoutViewInfo;

  private View viewIvSettings;

  private View viewLayoutRiskAppraisal;

  private View viewLayoutAssetsReport;

  private View viewLayoutMemberQuanyi;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, and the quoted
    // description names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", SimpleDraweeView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread re-enables them, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_manager and layout_menu are bound as plain View, so no cast is needed.
    target.layout_manager = Utils.findRequiredView(source, R.id.layout_manager, "field 'layout_manager'");
    target.iv_manager_photo = Utils.findRequiredViewAsType(source, R.id.iv_manager_photo, "field 'iv_manager_photo'", SimpleDraweeView.class);
    target.tv_manger_name = Utils.findRequiredViewAsType(source, R.id.tv_manger_name, "field 'tv_manger_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_call, "field 'layout_call' and method 'onClick'");
    target.layout_call = Utils.castView(view, R.id.layout_call, "field 'layout_call'", ImageView.class);
    viewLayoutCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_weixin = Utils.findRequiredViewAsType(source, R.id.layout_weixin, "field 'layout_weixin'", LinearLayout.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tv_zaitou = Utils.findRequiredViewAsType(source, R.id.tv_zaitou, "field 'tv_zaitou'", TextView.class);
    target.tv_leiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tv_leiji'", TextView.class);
    target.bannerCard = Utils.findRequiredViewAsType(source, R.id.bannerCard, "field 'bannerCard'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // view_bg_money is both a field, made visible by successGetMemberPageData, and a click target
    // routed to the investment case.
    view = Utils.findRequiredView(source, R.id.view_bg_money, "field 'view_bg_money' and method 'onClick'");
    target.view_bg_money = view;
    viewBgMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_menu = Utils.findRequiredView(source, R.id.layout_menu, "field 'layout_menu'");
    // From here on, views are bound for clicks only, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_investment, "method 'onClick'");
    viewLayoutMyInvestment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_assets_report, "method 'onClick'");
    viewLayoutAssetsReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_view_info, "method 'onClick'");
    viewLayoutViewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onClick'");
    viewIvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_risk_appraisal, "method 'onClick'");
    viewLayoutRiskAppraisal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_member_quanyi, "method 'onClick'");
    viewLayoutMemberQuanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second unbind fails with this exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to the view hierarchy.
    target.scrollView = null;
    target.iv_head_img = null;
    target.tv_name = null;
    target.layout_manager = null;
    target.iv_manager_photo = null;
    target.tv_manger_name = null;
    target.layout_call = null;
    target.layout_weixin = null;
    target.tv_weixin = null;
    target.tv_message_count = null;
    target.tv_zaitou = null;
    target.tv_leiji = null;
    target.bannerCard = null;
    target.banner = null;
    target.view_bg_money = null;
    target.layout_menu = null;

    // Listeners are removed through the saved references, because the fragment fields are already
    // null and several click views never had a fragment field.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLayoutCall.setOnClickListener(null);
    viewLayoutCall = null;
    viewBgMoney.setOnClickListener(null);
    viewBgMoney = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewLayoutMyInvestment.setOnClickListener(null);
    viewLayoutMyInvestment = null;
    viewLayoutAssetsReport.setOnClickListener(null);
    viewLayoutAssetsReport = null;
    viewLayoutViewInfo.setOnClickListener(null);
    viewLayoutViewInfo = null;
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewLayoutRiskAppraisal.setOnClickListener(null);
    viewLayoutRiskAppraisal = null;
    viewLayoutMemberQuanyi.setOnClickListener(null);
    viewLayoutMemberQuanyi = null;
  }
}
