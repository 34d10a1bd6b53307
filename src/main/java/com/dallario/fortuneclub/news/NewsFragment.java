/*
 * Shows the news page: a row of category tabs in a horizontal scroll view above a ViewPager with
 * one NewsTabFragment per tab. On view creation it binds the views, wires page changes to the tabs
 * and asks NewsPresenter for the categories; the presenter shows and hides the progress view and
 * then calls successGetNewsCategory or failedGetNewsCategory. On success the tabs, the pages and
 * the adapter are built in the same order, so tab index, page index and categorys index always
 * match, and a tab click or a swipe keeps the two in step.
 */
package com.dallario.fortuneclub.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻fragment：横向分类标签+viewpager
 */

public class NewsFragment extends Fragment implements INewsFragmentView {

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView.
     */
    LinearLayout layout_category;//分类布局
    HorizontalScrollView horizontalScrollView;
    LinearLayout progressbar;
    ViewPager viewPager;

    private NewsTabFragmentAdapter adapter;
    private List<NewsCategoryEntity> categorys;
    private List<Fragment> fragments;
    /**
     * Built with this fragment as its view, before any view exists; views are only touched once a
     * reply arrives.
     */
    private NewsPresenter presenter = new NewsPresenter(this);
    private Unbinder unbinder;

    /**
     * Kept from onAttach and used to inflate the tab rows and to show toasts.
     */
    private Context mContext;
    public NewsFragment() {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_news,container,false);
        // Binding must come before initView and initData, which use the bound views.
        unbinder = ButterKnife.bind(this,view);
        initView();
        initData();
        return view;

    }
    private void initView() {
        // A swipe selects a page, and changeTab restyles the tabs and scrolls the selected one
        // into view.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {
        presenter.getNewsCategory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the late reply handlers check for.
        unbinder.unbind();
    }

    /**
     * Expects categorys to be set, which happens only after a successful category reply, and
     * relies on layout_category's child i being the tab for categorys entry i.
     */
    private void changeTab(int position) {
        for (int i = 0; i < categorys.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) layout_category.getChildAt(i);
            if (i == position) {
                if(i == categorys.size()-1){
                    changeTabSelectStatus(linearLayout, true,true);

                }else{
                    changeTabSelectStatus(linearLayout, true,false);
                }

            } else {
                changeTabSelectStatus(linearLayout, false,false);
            }
        }

        // Tabs are taken as 100 units wide, so the centre of tab 2 is 100*2.5 = 250 before
        // Display.dip2Px; subtracting half the screen width centres that tab, and the negative
        // target for tab 0 is clamped by the scroll view to its start.
        float screenWidth = Display.getScreenWidth();
        float textWidth    = Display.dip2Px(100*(position+0.5f));
        horizontalScrollView.smoothScrollTo((int) (textWidth - (screenWidth/2)),0);

    }
    /**
     * Styling depends only on isSelected: white text on the checked background, or grey text on
     * the normal background; isLast is not read.
     */
    private void changeTabSelectStatus(LinearLayout parentView, boolean isSelected, boolean isLast) {
        TextView textView = parentView.findViewById(R.id.tv_category_name);
        if (isSelected) {
           textView.setBackgroundResource(R.drawable.bg_tab_checked);
            textView.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            textView.setBackgroundResource(R.drawable.bg_tab_normal);
            textView.setTextColor(Color.parseColor("#5B5656"));
        }
    }

    @Override
    public void showLoadingPage() {
        // Called by the presenter just before the request, while the views are bound.
        progressbar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoadingPage() {
        // The views are unbound when the user left before the reply came.
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void successGetNewsCategory(List<NewsCategoryEntity> list) {
        // A null field means onDestroyView has already run, so the reply is dropped.
        if (layout_category == null) {
            return;
        }
        //get news scroll  category
        if (null == list || list.size() < 1) {
            Utils.showToast(mContext,"数据加载失败");
            return;
        }
        // Tabs are appended to layout_category without removing earlier children, so one
        // successful reply per view is expected.
        categorys = new ArrayList<>();
        fragments = new ArrayList<>();

        // A first entry for all news with an empty category_id, which the service treats as all;
        // server category k sits at index k+1.
        NewsCategoryEntity newsCategoryEntity = new NewsCategoryEntity();
        newsCategoryEntity.setSelected(true);
        newsCategoryEntity.setName("全部动态");
        newsCategoryEntity.setCategory_id("");//添加全部动态

        categorys.add(newsCategoryEntity);
        for(NewsCategoryEntity newsCategory:list){
            categorys.add(newsCategory);
        }

        for (int i = 0; i < categorys.size(); i++) {
            final NewsCategoryEntity dataBean=categorys.get(i);

            NewsTabFragment newsFragment = NewsTabFragment.newInstance(dataBean.getCategory_id());
            fragments.add(newsFragment);

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.element_news_category, null);
            TextView textView = linearLayout.findViewById(R.id.tv_category_name);
            textView.setText(dataBean.getName());


            // Tab 0 starts selected to match the ViewPager's first page.
            if (i == 0) {
                changeTabSelectStatus(linearLayout, true, false);
            }else if(i == list.size()-1){
                changeTabSelectStatus(linearLayout, false, true);

            } else {
                changeTabSelectStatus(linearLayout, false,false);
            }

            // Added in categorys order, which changeTab's getChildAt(i) depends on.
            layout_category.addView(linearLayout);
            // Copied into a final local so the click listener opens the page of this tab.
            final int position = i;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // The adapter is set only after all pages exist; the child fragment manager holds them
        // because they live inside this fragment.
        adapter =new NewsTabFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

    }

    /**
     * The presenter has hidden the progress view already; nothing else is shown on failure.
     */
    @Override
    public void failedGetNewsCategory(String message) {

    }
}
