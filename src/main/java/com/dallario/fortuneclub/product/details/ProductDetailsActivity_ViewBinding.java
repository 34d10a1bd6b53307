/*
 * Connects a ProductDetailsActivity to the views of its layout. The constructor looks up each
 * required view under a root view and stores it in the matching activity field. It also gives the
 * back layout, the five star views and the score view a debouncing click listener that forwards to
 * the activity's onClick. It keeps its own references to those seven clickable views so that
 * unbind can later detach their listeners after nulling every activity field. unbind may run only
 * once per binding.
 */
package com.dallario.fortuneclub.product.details;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.MyListView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProductDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back layout; the star and score
   * view fields below serve the same purpose.
   */
  private View viewLayoutBack;

  private View viewStar1;

  private View viewStar3;

  private View viewStar2;

  private View viewStar4;

  private View viewStar5;

  private View viewScore;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity has
   * set its content view, or the required lookups fail.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception carrying the quoted description if the id is
    // missing under source or the view is not of the given class. A layout change that drops or
    // retypes a view therefore fails here, not later as a null field.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_short_intro = Utils.findRequiredViewAsType(source, R.id.tv_short_intro, "field 'tv_short_intro'", TextView.class);
    // For clickable views the lookup and the cast are split because the untyped view is needed
    // both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layout_back' and method 'onClick'");
    target.layout_back = Utils.castView(view, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    viewLayoutBack = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not call
    // onClick twice; the View passed on lets the activity tell the clicked view apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.layout_header = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.listView_file = Utils.findRequiredViewAsType(source, R.id.listView_file, "field 'listView_file'", MyListView.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", LinearLayout.class);
    target.tv_collect_range = Utils.findRequiredViewAsType(source, R.id.tv_collect_range, "field 'tv_collect_range'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_info_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_1, "field 'tv_info_title_1'", TextView.class);
    target.tv_info_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_title_2, "field 'tv_info_title_2'", TextView.class);
    target.layout_files = Utils.findRequiredViewAsType(source, R.id.layout_files, "field 'layout_files'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // The five stars and the score all forward to the same onClick. The stars are bound in the
    // order 1, 2, 4, 3, 5, which has no effect because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_star_1, "field 'tv_star_1' and method 'onClick'");
    target.tv_star_1 = Utils.castView(view, R.id.tv_star_1, "field 'tv_star_1'", TextView.class);
    viewStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_2, "field 'tv_star_2' and method 'onClick'");
    target.tv_star_2 = Utils.castView(view, R.id.tv_star_2, "field 'tv_star_2'", TextView.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_4, "field 'tv_star_4' and method 'onClick'");
    target.tv_star_4 = Utils.castView(view, R.id.tv_star_4, "field 'tv_star_4'", TextView.class);
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_3, "field 'tv_star_3' and method 'onClick'");
    target.tv_star_3 = Utils.castView(view, R.id.tv_star_3, "field 'tv_star_3'", TextView.class);
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_star_5, "field 'tv_star_5' and method 'onClick'");
    target.tv_star_5 = Utils.castView(view, R.id.tv_star_5, "field 'tv_star_5'", TextView.class);
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tv_score' and method 'onClick'");
    target.tv_score = Utils.castView(view, R.id.tv_score, "field 'tv_score'", TextView.class);
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be checked and cleared before any field is
    // touched; a second unbind finds null and throws.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // is still referenced.
    target.layout_container = null;
    target.tv_product_name = null;
    target.tv_short_intro = null;
    target.layout_back = null;
    target.scroll_view = null;
    target.layout_header = null;
    target.listView_file = null;
    target.layout_progress = null;
    target.tv_collect_range = null;
    target.tv_time = null;
    target.tv_info_title_1 = null;
    target.tv_info_title_2 = null;
    target.layout_files = null;
    target.layout_empty = null;
    target.tv_star_1 = null;
    target.tv_star_2 = null;
    target.tv_star_4 = null;
    target.tv_star_3 = null;
    target.tv_star_5 = null;
    target.tv_score = null;
    target.tv_bottom = null;

    // Each listener captures the activity, so leaving it attached would keep the activity
    // reachable from its views.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
    viewScore.setOnClickListener(null);
    viewScore = null;
  }
}
