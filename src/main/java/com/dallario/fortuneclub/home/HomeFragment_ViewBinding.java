/*
 * Wires HomeFragment to its layout. The constructor looks up each required view, stores it in the
 * fragment's field, and attaches a debouncing listener that forwards taps on sixteen click views
 * to the fragment's single onClick. unbind undoes both in the same order, clearing the fragment's
 * fields and then the listeners, and may run only once per binding.
 */
package com.dallario.fortuneclub.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.MyListView;
import com.dallario.fortuneclub.view.banner.Banner;

/**
 * Binds HomeFragment's view fields to their ids in fragment_home and routes the menu, more and
 * up/message views to onClick. The views of both menu variants (is_release true and false) are in
 * the layout, so every click id is required. tv_home_menu_assets and iv_home_menu_assets are never
 * used and have no id in fragment_home, so they stay unbound.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private HomeFragment target;

  /**
   * Click-target views are kept here so unbind can remove their listeners.
   */
  private View viewIvUp;

  private View viewLayoutHomeMenuAssets;

  private View viewLayoutMoreNews;

  private View viewLayoutMoreActivities;

  private View viewLayoutHomeMenuNews;

  private View viewLayoutHomeMenuNightTalk;

  private View viewLayoutHomeMenuProduct;

  private View viewLayoutHomeMenuRealNameAuth;

  private View viewLayoutHomeMenuRisk;

  /**
   * The _is_release_true views have ids distinct from their unsuffixed counterparts. Both sets are
   * looked up and listened to regardless of which menu is visible, so each must exist in the
   * layout.
   */
  private View viewLayoutHomeMenuNewsIsReleaseTrue;

  private View viewLayoutHomeMenuVideosIsReleaseTrue;

  private View viewLayoutHomeMenuAboutUsIsReleaseTrue;

  private View viewLayoutHomeMenuRealNameAuthIsReleaseTrue;

  private View viewLayoutHomeMenuVideos;

  private View viewLayoutHomeMenuAboutUs;

  private View viewIvMessage;

  /**
   * source is the inflated root that every lookup searches under. A missing id or a wrong type
   * throws IllegalStateException at once, naming the description string passed with it (such as
   * "field 'listView'"), so the failure happens at binding rather than on first use.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every click view; it is copied to the matching field before its
    // listener is set.
    View view;
    // findRequiredViewAsType casts to the given class, so a listView id that is not a MyListView
    // in the layout fails here.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.bannerCard = Utils.findRequiredViewAsType(source, R.id.bannerCard, "field 'bannerCard'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layout_introduce = Utils.findRequiredViewAsType(source, R.id.layout_introduce, "field 'layout_introduce'", LinearLayout.class);
    target.layout_introduce_company = Utils.findRequiredViewAsType(source, R.id.layout_introduce_company, "field 'layout_introduce_company'", LinearLayout.class);
    target.layout_introduce_gushou = Utils.findRequiredViewAsType(source, R.id.layout_introduce_gushou, "field 'layout_introduce_gushou'", LinearLayout.class);
    target.layout_introduce_guquan = Utils.findRequiredViewAsType(source, R.id.layout_introduce_guquan, "field 'layout_introduce_guquan'", LinearLayout.class);
    target.divider_jieshao_1 = Utils.findRequiredViewAsType(source, R.id.divider_jieshao_1, "field 'divider_jieshao_1'", TextView.class);
    target.divider_jieshao_2 = Utils.findRequiredViewAsType(source, R.id.divider_jieshao_2, "field 'divider_jieshao_2'", TextView.class);
    target.layout_today_finance = Utils.findRequiredViewAsType(source, R.id.layout_today_finance, "field 'layout_today_finance'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.layout_activities = Utils.findRequiredViewAsType(source, R.id.layout_activities, "field 'layout_activities'", LinearLayout.class);
    target.layout_activity_container = Utils.findRequiredViewAsType(source, R.id.layout_activity_container, "field 'layout_activity_container'", LinearLayout.class);
    target.layout_up = Utils.findRequiredViewAsType(source, R.id.layout_up, "field 'layout_up'", RelativeLayout.class);
    // These lookups use findRequiredView without a type, which returns a plain View, so the
    // fragment's layout_header, view_top, iv_logo, layout_news_container and both menu fields must
    // be typed View.
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.iv_logo = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    // scroll_view is cast to the platform ScrollView, so swapping it in the layout for a class
    // that isn't a ScrollView fails here at bind time.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.layout_news_container = Utils.findRequiredView(source, R.id.layout_news_container, "field 'layout_news_container'");
    // Both menu containers are looked up as required, so the layout must hold both variants at
    // once.
    target.layout_menu_is_release_true = Utils.findRequiredView(source, R.id.layout_menu_is_release_true, "field 'layout_menu_is_release_true'");
    target.layout_menu_is_release_false = Utils.findRequiredView(source, R.id.layout_menu_is_release_false, "field 'layout_menu_is_release_false'");
    // The click views are targets only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'onClick'");
    viewIvUp = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A second tap on any bound view before that post runs is
    // dropped, so onClick fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment receives the tapped view itself, so its onClick has to tell the sixteen
        // sources apart by that view, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_assets, "method 'onClick'");
    viewLayoutHomeMenuAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two more links, for news and for activities, share the one onClick with the menu
    // entries.
    view = Utils.findRequiredView(source, R.id.layout_moreNews, "method 'onClick'");
    viewLayoutMoreNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more_activities, "method 'onClick'");
    viewLayoutMoreActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_news, "method 'onClick'");
    viewLayoutHomeMenuNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_night_talk, "method 'onClick'");
    viewLayoutHomeMenuNightTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_product, "method 'onClick'");
    viewLayoutHomeMenuProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_real_name_auth, "method 'onClick'");
    viewLayoutHomeMenuRealNameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_risk, "method 'onClick'");
    viewLayoutHomeMenuRisk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_news_is_release_true, "method 'onClick'");
    viewLayoutHomeMenuNewsIsReleaseTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_videos_is_release_true, "method 'onClick'");
    viewLayoutHomeMenuVideosIsReleaseTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_about_us_is_release_true, "method 'onClick'");
    viewLayoutHomeMenuAboutUsIsReleaseTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_real_name_auth_is_release_true, "method 'onClick'");
    viewLayoutHomeMenuRealNameAuthIsReleaseTrue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_home_menu_videos and layout_home_menu_about_us are the unsuffixed partners of the two
    // _is_release_true views bound above.
    view = Utils.findRequiredView(source, R.id.layout_home_menu_videos, "method 'onClick'");
    viewLayoutHomeMenuVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_home_menu_about_us, "method 'onClick'");
    viewLayoutHomeMenuAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local so it can be nulled before the cleanup, which marks the
    // binding cleared even if a later step throws.
    HomeFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without holding the old view
    // tree.
    target.listView = null;
    target.layout_progress = null;
    target.bannerCard = null;
    target.banner = null;
    target.layout_introduce = null;
    target.layout_introduce_company = null;
    target.layout_introduce_gushou = null;
    target.layout_introduce_guquan = null;
    target.divider_jieshao_1 = null;
    target.divider_jieshao_2 = null;
    target.layout_today_finance = null;
    target.tv_date = null;
    target.layout_activities = null;
    target.layout_activity_container = null;
    target.layout_up = null;
    target.layout_header = null;
    target.view_top = null;
    target.iv_logo = null;
    target.tv_message_count = null;
    target.tv_news_title = null;
    target.scroll_view = null;
    target.layout_news_container = null;
    target.layout_menu_is_release_true = null;
    target.layout_menu_is_release_false = null;

    // Each listener captures the fragment, so removing it stops the old views from keeping the
    // fragment reachable.
    viewIvUp.setOnClickListener(null);
    viewIvUp = null;
    viewLayoutHomeMenuAssets.setOnClickListener(null);
    viewLayoutHomeMenuAssets = null;
    viewLayoutMoreNews.setOnClickListener(null);
    viewLayoutMoreNews = null;
    viewLayoutMoreActivities.setOnClickListener(null);
    viewLayoutMoreActivities = null;
    viewLayoutHomeMenuNews.setOnClickListener(null);
    viewLayoutHomeMenuNews = null;
    viewLayoutHomeMenuNightTalk.setOnClickListener(null);
    viewLayoutHomeMenuNightTalk = null;
    viewLayoutHomeMenuProduct.setOnClickListener(null);
    viewLayoutHomeMenuProduct = null;
    viewLayoutHomeMenuRealNameAuth.setOnClickListener(null);
    viewLayoutHomeMenuRealNameAuth = null;
    viewLayoutHomeMenuRisk.setOnClickListener(null);
    viewLayoutHomeMenuRisk = null;
    viewLayoutHomeMenuNewsIsReleaseTrue.setOnClickListener(null);
    viewLayoutHomeMenuNewsIsReleaseTrue = null;
    viewLayoutHomeMenuVideosIsReleaseTrue.setOnClickListener(null);
    viewLayoutHomeMenuVideosIsReleaseTrue = null;
    viewLayoutHomeMenuAboutUsIsReleaseTrue.setOnClickListener(null);
    viewLayoutHomeMenuAboutUsIsReleaseTrue = null;
    viewLayoutHomeMenuRealNameAuthIsReleaseTrue.setOnClickListener(null);
    viewLayoutHomeMenuRealNameAuthIsReleaseTrue = null;
    viewLayoutHomeMenuVideos.setOnClickListener(null);
    viewLayoutHomeMenuVideos = null;
    viewLayoutHomeMenuAboutUs.setOnClickListener(null);
    viewLayoutHomeMenuAboutUs = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
  }
}
