/*
 * Shows a city-filtered list of activities grouped by date, with a banner carousel above it and a
 * drop-down city grid, all filled from one presenter request. The request is made by city id on
 * creation, on pull-to-refresh, on a city pick, on login or logoff broadcasts, and when the
 * fragment is shown again with the login state changed or the list empty. successGetActivityList
 * rebuilds the banners, the expanded groups and the city list from the reply. The lists belong to
 * the fragment and are shared with the adapters and the banner click handler, so they are cleared
 * and refilled in place, then the adapters are notified. The city panel slides in and out through
 * showShareBoard and hideShareBoard; its container is hidden only after the slide-out ends, by a
 * delayed handler message.
 */
package com.dallario.fortuneclub.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.home.entity.ActivityEntity;
import com.dallario.fortuneclub.home.entity.BannerEntity;
import com.dallario.fortuneclub.home.entity.BannerShareEntity;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.ObserveScrollView;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.banner.Banner;
import com.dallario.fortuneclub.view.banner.GlideImageLoader;
import com.dallario.fortuneclub.view.banner.listener.OnBannerListener;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleExpanableListItemClickListener;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleGridItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends Fragment implements IActivityView,UpToRefreshView.OnHeaderRefreshListener{
    private Activity mActivity;
    private Unbinder unbinder;
    /**
     * These views are set by ActivityFragment_ViewBinding inside ButterKnife.bind and set back to
     * null on unbind, so they are usable only while the view is bound.
     */
    UpToRefreshView upToRefreshView;
    ObserveScrollView scrollView;
    LinearLayout layout_progress;
    RelativeLayout layout_up;
    ImageView iv_up;
    TextView tv_nodata;
    ExpandableListView expandableListView;
    Banner banner;

    TextView tv_city_name;
    ImageView iv_city_down;
    RelativeLayout layout_city_list;
    RelativeLayout layout_city_gridview_bg;
    LinearLayout layout_city_gridview;
    GridView gridView_city;

    private ActivityAdapter adapterActivity;
    private CityAdapter adapterCity;
    /**
     * The fragment is passed in as the presenter's IActivityView; the loading and result callbacks
     * below are where the list requests are answered.
     */
    private ActivityPresenter presenter=new ActivityPresenter(this);
    /**
     * These lists are the backing data of the adapters and the banner click handler, so every
     * update mutates them rather than assigning new lists.
     */
    private List<ActivityEntityWithDate> listActivityEntityWithDate=new ArrayList<>();
    private List<BannerEntity> listBanner=new ArrayList<>();
    private List<CityEntity> listCity=new ArrayList<>();
    /**
     * selectCityId can stay null when login info has no city; each request turns null or empty
     * into "" before calling the presenter.
     */
    private String selectCityName,selectCityId;
    private BroadcastReceiver receiverLogin,receiverLogoff;
    /**
     * Login state seen at the last load; onHiddenChanged compares it with the current state to
     * decide whether to reload.
     */
    private boolean isLogin=false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Activity is kept as the context for adapters, intents, receivers and toasts.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_activity,container,false);
        unbinder=ButterKnife.bind(this,view);
        // initView must run before initData because it sets selectCityId from login info, and
        // initData sends that id.
        initView();
        initData();
        intiBroadReceiver();
        // Recorded after the first request so a later onHiddenChanged can detect a login change.
        isLogin= BaseApplication.getIsLogin();
        return view;
    }

    private void initView() {
        banner.setImageLoader(new GlideImageLoader());  //设置图片加载器
        banner.start();
        // Placeholder listener; successGetActivityList installs the real one once banner data
        // exists.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        adapterActivity=new ActivityAdapter(mActivity,listActivityEntityWithDate);
        expandableListView.setAdapter(adapterActivity);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true; //分组列表点击事件--返回true时屏蔽外部的expandListView的点击事件；
            }
        });
        expandableListView.setOnChildClickListener(new NoDoubleExpanableListItemClickListener() {
            @Override
            public boolean NoDoubleExpanableListItemClickListener(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions index straight into the date-grouped list that the
                // adapter shows.
                ActivityEntity entity=listActivityEntityWithDate.get(groupPosition).getLists().get(childPosition);
                // Only entries with a URL open HtmlActivity; the entity's URL and share fields are
                // copied into an HtmlEntity, and sourcePage is "activity".
                if (entity!=null&&!TextUtils.isEmpty(entity.getUrl())){
                    HtmlEntity htmlEntity=new HtmlEntity();
                    htmlEntity.setUrl(entity.getUrl());
                    htmlEntity.setVxurl(entity.getVxurl());
                    htmlEntity.setActivity_id(entity.getActivity_id());//分享ID
                    htmlEntity.setShare_title(entity.getTitle());//分享标题
                    htmlEntity.setShare_intro(entity.getShare_intro());//分享内容
                    htmlEntity.setShare_img(entity.getThumb());//分享H5页的链接中图

                    Intent it=new Intent(mActivity, HtmlActivity.class);
                    it.putExtra("htmlEntity",htmlEntity);
                    it.putExtra("sourcePage","activity");
                    mActivity.startActivity(it);
                    return false;
                }
                return true;
            }
        });
        //***城市
        adapterCity=new CityAdapter(mActivity,listCity);
        gridView_city.setAdapter(adapterCity);
        // With no city name in login info, a fixed default name is shown and selectCityId stays
        // null, so the first request sends "".
        if(BaseApplication.getLoginInfo()!= null && !TextUtils.isEmpty(BaseApplication.getLoginInfo().getCity_name())){
            selectCityName=BaseApplication.getLoginInfo().getCity_name();
            selectCityId=BaseApplication.getLoginInfo().getCity_id();
        }else{
            selectCityName="郑州";
        }
        tv_city_name.setText(selectCityName);
        gridView_city.setOnItemClickListener(new NoDoubleGridItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the already selected city does nothing. Otherwise exactly one entry is
                // marked selected: a tap on position 2 of 5 sets entries 0, 1, 3 and 4 to false
                // and 2 to true. Its name and id become the selection, the panel closes, and the
                // list is reloaded for that id.
                CityEntity cityEntity=listCity.get(position);
                if (cityEntity.isSelected()){
                    return;
                }
                tv_city_name.setText(cityEntity.getCity_name());
                for (int i=0;i<listCity.size();i++){
                    if (i==position){
                        listCity.get(i).setSelected(true);
                        selectCityName=listCity.get(i).getCity_name();
                        selectCityId=listCity.get(i).getCity_id();
                    }else {
                        listCity.get(i).setSelected(false);
                    }
                }
                adapterCity.notifyDataSetChanged();
                hideShareBoard();
                presenter.getActivityList(TextUtils.isEmpty(selectCityId)?"":selectCityId);
            }
        });

        if (upToRefreshView!=null){
            upToRefreshView.setOnHeaderRefreshListener(this);
            upToRefreshView.setNotPullUP(false);
        }

        scrollView.setScrollListener(new ObserveScrollView.ScrollListener()
        {
            @Override
            public void scrollOritention(int l, int t, int oldl, int oldt)
            {
                // The back-to-top button shows once the scroll offset t is above 0 and hides at
                // the top.
                if(t > 0){
                    layout_up.setVisibility(View.VISIBLE);
                }else{
                    layout_up.setVisibility(View.GONE);
                }
            }
        });
        // Puts the panel in its closed state at start: moved up 300dp, background transparent, and
        // the container hidden after the same 50 ms. This is the state hideShareBoard leaves it
        // in.
        layout_city_gridview.animate().y(-Display.dip2Px(300)).setDuration(50).start();
        layout_city_gridview_bg.animate().alpha(0.0f).setDuration(50).start();
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD);
            }
        }, 50);
    }

    private void initData(){
        presenter.getActivityList(TextUtils.isEmpty(selectCityId)?"":selectCityId);
    }

    private void intiBroadReceiver(){
        receiverLogin=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A login clears the activities, banners and cities so stale data is not shown; a
                // fetch follows only when connected, otherwise the page stays empty.
                listActivityEntityWithDate.clear();
                adapterActivity.notifyDataSetChanged();
                List<String> images = new ArrayList<>();
                listBanner.clear();
                banner.update(images);
                banner.setVisibility(View.GONE);
                listCity.clear();
                adapterCity.notifyDataSetChanged();
                if (!Utils.isConnectInternet(mActivity)){
                    return;
                }

                initData();
            }
        };
        IntentFilter filter = new IntentFilter("login");
        mActivity.registerReceiver(receiverLogin, filter);

        receiverLogoff=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listActivityEntityWithDate.clear();
                adapterActivity.notifyDataSetChanged();
                List<String> images = new ArrayList<>();
                listBanner.clear();
                banner.update(images);
                banner.setVisibility(View.GONE);
                listCity.clear();
                adapterCity.notifyDataSetChanged();
                // Logoff also sets the city id to "0" for the next request, while selectCityName
                // keeps its value.
                selectCityId="0";
                if (!Utils.isConnectInternet(mActivity)){
                    return;
                }
                initData();
            }
        };
        IntentFilter filterLogoff = new IntentFilter("logoff");
        mActivity.registerReceiver(receiverLogoff, filterLogoff);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause under the same page name.
        MobclickAgent.onPageStart("huoDong"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("huoDong");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receivers registered with the view in onCreateView go with it.
        mActivity.unregisterReceiver(receiverLogin);
        mActivity.unregisterReceiver(receiverLogoff);
    }

    @Override
    public void showLoadingPage() {
        layout_progress.setVisibility(View.VISIBLE);
        // The empty listener makes the loading overlay consume taps, so views behind it get none
        // while loading.
        layout_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void hiddenLoadingPage() {
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetActivityList(ActivityListEntity entity) {
        // The refresh indicator is stopped first so it also ends when the entity is null.
        if (upToRefreshView!=null){
            upToRefreshView.onRefreshComplete();
        }
        // A null reply only shows a toast; the current lists are left as they are.
        if (entity==null){
            Utils.showToast(mActivity,"加载数据失败，请重试");
            return;
        }

        // listBanner and images are filled in the same order, so a banner position indexes
        // listBanner. The click listener is cleared first and set again only when there are
        // images; otherwise the banner is hidden.
        List<String> images = new ArrayList<>();
        listBanner.clear();
        banner.setOnBannerListener(null);
        List<BannerEntity> banners=entity.getBanners();
        if (banners!=null&&banners.size()!=0){
            if (banners!=null&&banners.size()>=0){
                for (BannerEntity bannerEntity:banners){
                    listBanner.add(bannerEntity);
                    images.add(bannerEntity.getThumb());
                }
            }
            if (images.size()==0){
                banner.setVisibility(View.GONE);
            }else{
                banner.setVisibility(View.VISIBLE);
                banner.update(images);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A tap needs a connection, and opens a page only when the banner has both
                        // a URL and share content; the share fields come from that share content.
                        if (!Utils.isConnectInternet(mActivity)){
                            Utils.showToast(mActivity,"网络异常");
                            return;
                        }

                        if (listBanner==null||listBanner.size()==0){
                            return;
                        }
                        BannerEntity bannerEntity=listBanner.get(position);
                        if (bannerEntity!=null&&!TextUtils.isEmpty(bannerEntity.getUrl())){
                            if (bannerEntity!=null&&bannerEntity.getShare_content()!=null){
                                BannerShareEntity shareEntity=bannerEntity.getShare_content();
                                HtmlEntity entityH5=new HtmlEntity();
                                entityH5.setUrl(bannerEntity.getUrl());//URL
                                entityH5.setVxurl(shareEntity.getVxurl());//分享URL
                                entityH5.setActivity_id(shareEntity.getShare_id());//分享ID
                                entityH5.setShare_title(shareEntity.getShare_title());//分享标题
                                entityH5.setShare_intro(shareEntity.getShare_intro());//分享内容
                                entityH5.setShare_img(shareEntity.getShare_img());//分享H5页的链接中图
                                Intent it=new Intent(mActivity, HtmlActivity.class);
                                it.putExtra("htmlEntity",entityH5);
                                it.putExtra("sourcePage","activity");
                                mActivity.startActivity(it);
                            }

                        }
                    }
                });
            }
        }else{
            banner.setVisibility(View.GONE);
        }

        // The old groups are cleared and the adapter notified before refilling. Every group is
        // then expanded, because group clicks are consumed above and the user cannot expand them:
        // three date groups mean expandGroup(0), (1) and (2).
        listActivityEntityWithDate.clear();
        adapterActivity.notifyDataSetChanged();
        if(entity.getActivitys()!=null&&entity.getActivitys().size()>0){
            tv_nodata.setVisibility(View.GONE);
            for (ActivityEntityWithDate entityWithDate:entity.getActivitys()){
                listActivityEntityWithDate.add(entityWithDate);
            }
            adapterActivity.notifyDataSetChanged();

            for(int i=0;i<listActivityEntityWithDate.size();i++)
            {
                expandableListView.expandGroup(i);
            }
        }else{
            tv_nodata.setVisibility(View.VISIBLE);
        }

        // A city is marked selected when its name equals selectCityName, or, if that is empty, the
        // login city name. If no name matches, no city is selected.
        listCity.clear();
        List<CityEntity> cityEntities=entity.getCitys();
        if(cityEntities!=null&&cityEntities.size()>0){
            for (CityEntity cityEntity:cityEntities){
                if(!TextUtils.isEmpty(selectCityName)){
                    if(selectCityName.equals(cityEntity.getCity_name())){
                        cityEntity.setSelected(true);
                    }
                }else{
                    if(BaseApplication.getLoginInfo()!= null && !TextUtils.isEmpty(BaseApplication.getLoginInfo().getCity_name())
                            &&BaseApplication.getLoginInfo().getCity_name().equals(cityEntity.getCity_name())){
                        cityEntity.setSelected(true);
                    }
                }

                listCity.add(cityEntity);
            }
        }
        adapterCity.notifyDataSetChanged();
    }

    @Override
    public void failedGetActivityList(String msg) {
        if (upToRefreshView!=null){
            upToRefreshView.onRefreshComplete();
        }
        Utils.showToast(mActivity,msg);
    }

    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        // Offline, the refresh ends at once and the current data stays.
        if (!Utils.isConnectInternet(mActivity)){
            Utils.showToast(mActivity,"网络异常");
            if (upToRefreshView!=null){
                upToRefreshView.onRefreshComplete();
            }
            return;
        }

        // Banners and activities are cleared before reloading. Banner taps do nothing until
        // successGetActivityList installs a new listener.
        listBanner.clear();
        listActivityEntityWithDate.clear();
        adapterActivity.notifyDataSetChanged();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) { }
        });
        presenter.getActivityList(TextUtils.isEmpty(selectCityId)?"":selectCityId);
    }

    /**
     * ActivityFragment_ViewBinding wires these four ids here. The city header toggles the panel by
     * the container's visibility, and a tap on the dimmed layer closes it.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_back:
                mActivity.finish();
                break;
            case R.id.iv_up:
                scrollView.scrollTo(0,0);
                break;
            case R.id.layout_city:
                if (layout_city_list.getVisibility()==View.VISIBLE){
                    hideShareBoard();
                }else{
                    showShareBoard();
                }
                break;
            case R.id.layout_city_list:
                hideShareBoard();
                break;
        }
    }

    /**
     * The container is made visible before animating so the slide can be seen; the panel moves to
     * y 0 and the background fades to 0.3 over 300 ms.
     */
    private void showShareBoard(){
        layout_city_list.setVisibility(View.VISIBLE);
        layout_city_gridview.animate().y(Display.dip2Px(0)).setDuration(300).start();
        layout_city_gridview_bg.animate().alpha(0.3f).setDuration(300).start();
    }

    /**
     * The container stays visible for the 300 ms slide and fade, and the delayed message hides it
     * only after they end.
     */
    private void hideShareBoard(){
        layout_city_gridview.animate().y(-Display.dip2Px(300)).setDuration(300).start();
        layout_city_gridview_bg.animate().alpha(0.0f).setDuration(300).start();
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD);
            }
        }, 300);
    }

    private static final int CODE_HIDDEN_SHARE_BOARD=301;
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment; message
     * 301 only hides the city container.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CODE_HIDDEN_SHARE_BOARD:
                    layout_city_list.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            hideShareBoard();
        }else{
            if (Utils.isSameBoolean(isLogin,BaseApplication.getIsLogin())
                    &&listActivityEntityWithDate!=null&&listActivityEntityWithDate.size()!=0){}else{
                if (listActivityEntityWithDate!=null) listActivityEntityWithDate.clear();
                adapterActivity.notifyDataSetChanged();
                List<String> images = new ArrayList<>();
                if (listBanner!=null) listBanner.clear();
                banner.update(images);
                banner.setVisibility(View.GONE);
                if(listCity!=null) listCity.clear();
                adapterCity.notifyDataSetChanged();
                if (!BaseApplication.getIsLogin()){
                    selectCityId="0";
                }
                if (!Utils.isConnectInternet(mActivity)){
                    return;
                }
                initData();

                isLogin= BaseApplication.getIsLogin();
            }
        }
    }
}
