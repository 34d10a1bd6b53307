/*
 * Displays one onboarding page. A shared shell layout is inflated in onCreateView; in onStart, the
 * page-specific layout whose id came through the arguments is inflated, stretched to screen width
 * and placed into the shell's container. The layout id and the enter-button flag travel from
 * newInstance in the arguments bundle. When the flag is set, the enter text view is shown and its
 * clicks go to the listener the host set.
 */
package com.dallario.fortuneclub.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.utils.Display;

public class GuideFragment extends Fragment {
  LinearLayout layout_guide_container;

  TextView tv_inApp;

  private onGuideClickListener listener;// 点击开始体验按钮回调

  private Unbinder unbinder;

  private int guideLayoutId;

  private boolean isShowTvInApp;

  /**
   * Values go into the arguments bundle rather than fields so they survive the system recreating
   * the fragment.
   */
  public static final GuideFragment newInstance(int guideLayoutId, boolean isShowTvInApp) {
    GuideFragment fragment = new GuideFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("guideLayoutId", guideLayoutId);
    bundle.putBoolean("isShowTvInApp", isShowTvInApp);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.layout_guide, container, false);
    unbinder = ButterKnife.bind(this, view);

    // Read after binding; the layout id drives onStart and the flag drives the enter button below.
    guideLayoutId = getArguments().getInt("guideLayoutId");
    isShowTvInApp = getArguments().getBoolean("isShowTvInApp");
    if (isShowTvInApp) {
      tv_inApp.setVisibility(View.VISIBLE);
      // The listener is read at click time, so setListener may be called before or after the view
      // exists; with no listener set, a click does nothing.
      tv_inApp.setOnClickListener(v -> {
        if (listener != null) {
          listener.onStartMainClick();
        }
      });
    } else {
      tv_inApp.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Zero, which is the getInt default when the argument is absent, skips the inner page.
    if (guideLayoutId > 0) {
      View layout = LayoutInflater.from(getActivity()).inflate(guideLayoutId, null);
      LinearLayout subLayout = layout.findViewById(R.id.layout_guide);
      // The cast requires that layout_guide's parent in every page layout is a RelativeLayout, or
      // a ClassCastException is thrown.
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) subLayout.getLayoutParams(); //取控件当前的布局参数
      layoutParams.width = Display.getScreenWidth();// 控件的宽强制设成屏幕宽度
      subLayout.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件
      subLayout.requestLayout();
      layout_guide_container.removeAllViews(); // onStart runs again when the user comes back
      layout_guide_container.addView(layout);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the view references bound in onCreateView, since the fragment can outlive its view.
    unbinder.unbind();
  }

  public interface onGuideClickListener {
    void onStartMainClick();
  }

  public void setListener(onGuideClickListener listener) {
    this.listener = listener;
  }

}
