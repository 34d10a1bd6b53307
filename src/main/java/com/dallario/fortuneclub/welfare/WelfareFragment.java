/*
 * Shows the paged welfare list, loading page 1 when the view is created and further pages as the
 * user scrolls near the bottom. Requests go through WelfarePresenter, which calls back into the
 * IWelfareView methods here. Each non-empty page is appended to a list shared with
 * WelfareListAdapter, followed by a footer entry. The fields page, pageCount and isLoading
 * coordinate paging between the scroll listener and the result callbacks. Refresh, login and
 * logoff broadcasts, and showing the fragment again, clear the list and then reload it or reset
 * paging.
 */
package com.dallario.fortuneclub.welfare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.member.integral.index.IntegralIndexActtivity;
import com.dallario.fortuneclub.statistics.ICallCountView;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WelfareFragment extends Fragment implements IWelfareView, ICallCountView, UpToRefreshView.OnHeaderRefreshListener {

    private String TAG = WelfareFragment.class.getName();

    // bound in WelfareFragment_ViewBinding
    LinearLayout layout_progress;
    UpToRefreshView upToRefreshView;
    SwipeMenuListView listView;
    RelativeLayout layout_up;
    ImageView iv_up;
    LinearLayout layout_empty;

    private Unbinder unbinder;

    /**
     * Counts dial-outs; its results come back through successCallCount and failedCallCount.
     */
    private StatisticsPresenter statisticsPresenter = new StatisticsPresenter(this);

    /**
     * Takes this fragment as its view, so page results arrive in successGetWelfarePageData or
     * failedGetWelfarePageData.
     */
    private WelfarePresenter presenter = new WelfarePresenter(this);

    private WelfareListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so edits here only appear on screen after
     * notifyDataSetChanged.
     */
    private List<WelfareEntity> list = new ArrayList<>();
    /**
     * Set from a scroll-triggered request until its result arrives, so the scroll listener does
     * not ask for more pages in the meantime.
     */
    private boolean isLoading;
    /**
     * page is the last page requested and not failed. pageCount is the page_count from the last
     * successful response. While pageCount is 0, no further page is loaded on scroll.
     */
    private int page = 1;
    private int pageCount = 0;
    /**
     * Login state seen when data was last loaded; onHiddenChanged compares it with the current
     * state to decide whether to reload.
     */
    private boolean isLogin = false;

    private BroadcastReceiver receiverRefresh;
    private BroadcastReceiver receiverLogin;
    private BroadcastReceiver receiverLogoff;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receivers are registered on the host activity here and unregistered in onDestroy, so
        // they span the fragment's lifetime rather than its view's.
        receiverRefresh = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    // Without a connection, the list stays cleared and no request is made.
                    if (!Utils.isConnectInternet(getActivity())) {
                        return;
                    }
                    initData();
                }
            }
        };
        IntentFilter filterRefresh = new IntentFilter("refreshWelfare");
        getActivity().registerReceiver(receiverRefresh, filterRefresh);

        // A login broadcast is handled the same way as a refresh: clear the list, then reload from
        // page 1 when online.
        receiverLogin = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    if (!Utils.isConnectInternet(getActivity())) {
                        return;
                    }
                    initData();
                }
            }
        };
        IntentFilter filterLogin = new IntentFilter("login");
        getActivity().registerReceiver(receiverLogin, filterLogin);

        // Logoff only resets paging and empties the list; nothing is loaded until the fragment is
        // shown again or refreshed.
        receiverLogoff = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (list != null) {
                    page = 1;
                    pageCount = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter filterLogoff = new IntentFilter("logoff");
        getActivity().registerReceiver(receiverLogoff, filterLogoff);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each receiver is unregistered from the same activity it was registered on in onCreate.
        if (receiverLogin != null) {
            getActivity().unregisterReceiver(receiverLogin);
        }

        if (receiverLogoff != null) {
            getActivity().unregisterReceiver(receiverLogoff);
        }

        if (receiverRefresh != null) {
            getActivity().unregisterReceiver(receiverRefresh);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare, container, false);

        // Binding must come before initView and initData, because both use the bound fields;
        // initData shows the loading overlay through the presenter synchronously.
        unbinder = ButterKnife.bind(this, view);

        initView();

        initData();

        // Recorded after the first load starts, so that onHiddenChanged can notice a later change
        // of login.
        isLogin = BaseApplication.getIsLogin();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking; onPause ends the same page name, so each visit is timed as a
        // start/end pair.
        MobclickAgent.onPageStart("fuLi");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fuLi");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ButterKnife bindings, after which the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only reacts when the fragment is being shown, not when it is hidden.
        if (!hidden) {
            //登录状态未变且已有数据时不处理，否则重新加载数据
            if (Utils.isSameBoolean(isLogin, BaseApplication.getIsLogin()) && list != null && list.size() != 0) {
            } else {
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                initData();
                // Remembers the login state used for this load, so the next show compares against
                // it.
                isLogin = BaseApplication.getIsLogin();
            }
        }
    }

    private void initView() {
        // Pull-down refresh is routed to onHeaderRefresh.
        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setNotPullUP(false);

        adapter = new WelfareListAdapter(getActivity(), list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new NoDoubleListItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isConnectInternet(getActivity())) {
                    Utils.showToast(getActivity(), "网络异常");
                    return;
                }
                // The last row is the footer added after each page, so it is ignored. For example,
                // 20 items plus the footer give size 21, and position 20 returns here.
                if (list == null || position >= list.size() - 1) {
                    return;
                }
                WelfareEntity welfareEntity = list.get(position);
                if (welfareEntity != null) {
                    // A url equal to "jifen" opens IntegralIndexActtivity directly instead of the
                    // web page view.
                    if ("jifen".equals(welfareEntity.getUrl())){
                        getActivity().startActivity(new Intent(getActivity(), IntegralIndexActtivity.class));
                    } else {

                        HtmlEntity htmlEntity = new HtmlEntity();
                        htmlEntity.setUrl(welfareEntity.getUrl());
                        htmlEntity.setTitle("福利详情");
                        Intent intent = new Intent(getActivity(), HtmlActivity.class);
                        intent.putExtra("htmlEntity", htmlEntity);
                        intent.putExtra("sourcePage", "fuLiXiangQing");
                        intent.putExtra("pageBurialPoint", "fuLiXiangQing");
                        getActivity().startActivity(intent);

                        // Marks the item as seen locally, so the row is redrawn without
                        // refetching.
                        list.get(position).setIs_seen(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button shows once the first row has scrolled out of view.
                if (firstVisibleItem > 0) {
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }

                //不是最后一页，且距离底部不超过5条时
                if (page < pageCount && totalItemCount - (firstVisibleItem + visibleItemCount) <= 5 && !isLoading) {
                    // Without a connection, isLoading stays false and page is unchanged, so the
                    // next scroll tries again.
                    if (!Utils.isConnectInternet(getActivity())) {
                        Utils.showToast(getActivity(), "网络异常");
                        return;
                    }

                    //此时加载下一页数据
                    isLoading = true;
                    // Pre-increment both stores and sends the next page number. For example, with
                    // page 1 of 3, 21 rows, first visible 12 and 6 visible, 21 - 18 = 3 rows
                    // remain below, so page 2 is requested.
                    presenter.getWelfarePageData(++page);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Resetting pageCount to 0 blocks scroll loading until page 1's reply sets the real count.
        page = 1;
        pageCount = 0;

        if (!Utils.isConnectInternet(getActivity())) {
            Utils.showToast(getActivity(), "网络异常");
            return;
        }
        presenter.getWelfarePageData(page);
    }

    /**
     * Click handler that WelfareFragment_ViewBinding wires to iv_up and tv_call.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                // The call is counted before the dialer opens; ACTION_DIAL only fills in the
                // number and leaves placing the call to the user.
                statisticsPresenter.callCount(BaseApplication.getLoginInfo().getManager_mobile());
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApplication.getLoginInfo().getManager_mobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.iv_up:
                adapter.notifyDataSetChanged();
                // Jumps straight to the first row without animation.
                listView.setSelection(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingPage() {
        // The overlay covers the list, and the empty click listener set below makes it consume
        // taps, so nothing underneath responds while loading.
        layout_progress.setVisibility(View.VISIBLE);

        //开始加载的时候 禁止所有操作
        layout_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public void hiddenLoadingPage() {
        //加载完毕，隐藏加载页
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetWelfarePageData(WelfarePageEntity welfarePageEntity) {

        upToRefreshView.onRefreshComplete();   //重置下拉控件

        // A null page leaves the current rows and paging state as they were and only shows the
        // empty view.
        if (welfarePageEntity == null) {
            Utils.showToast(getActivity(), "查询失败，请稍后重试");
            //显示空页面
            layout_empty.setVisibility(View.VISIBLE);
            return;
        }

        // Page 1 starts the list afresh. A later page follows the rows already shown, in place of
        // the footer, which is added again below.
        pageCount = welfarePageEntity.getPage_count();
        // For example, page 2 of 3 arrives with 20 rows after 21 are shown (20 plus footer). The
        // footer is removed, 20 rows are added and a new footer is appended, giving 41.
        if (welfarePageEntity.getPage() <= 1) {
            list.clear();
        } else if (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }

        // A missing or empty welfares list shows the empty view and adds no footer.
        if (welfarePageEntity.getWelfares() == null || welfarePageEntity.getWelfares().size() == 0) {
            //显示空页面
            layout_empty.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            //隐藏空页面
            layout_empty.setVisibility(View.GONE);

            int size = welfarePageEntity.getWelfares().size();
            for (int i = 0; i < size; i++) {
                list.add(welfarePageEntity.getWelfares().get(i));
            }
            // The footer is a blank entity carrying only foot_text; the adapter draws whatever
            // sits in the last position as the footer.
            WelfareEntity welfareEntity = new WelfareEntity();
            welfareEntity.setFoot_text("福利予您，奖品多多，惊喜不断");
            list.add(welfareEntity);
            adapter.notifyDataSetChanged();
        }
        isLoading = false;
    }

    @Override
    public void failedGetWelfarePageData(String msg) {
        upToRefreshView.onRefreshComplete();   //重置下拉控件

        // The message from the service is shown as a toast unchanged.
        Utils.showToast(getActivity(), msg);

        isLoading = false;
        // A failed next page is asked for again on the next scroll.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        if (!Utils.isConnectInternet(getActivity())) {
            Utils.showToast(getActivity(), "网络异常");
            // The header is reset here because no request will reach the result callbacks that
            // otherwise reset it.
            upToRefreshView.onRefreshComplete();
            return;
        }
        //重置page
        page = 1;
        // pageCount 0 keeps the scroll listener from loading more while page 1 is fetched.
        pageCount = 0;

        //重置List
        list.clear();
        adapter.notifyDataSetChanged();

        //请求第一页数据
        presenter.getWelfarePageData(page);
    }

    @Override
    public void successCallCount() {

    }

    @Override
    public void failedCallCount(String msg) {
        // Counting failures are only logged, not shown to the user.
        Log.d(TAG, "拨打电话次数统计：" + msg);
    }
}
