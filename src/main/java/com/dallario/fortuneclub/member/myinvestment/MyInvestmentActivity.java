/*
 * Shows the user's investments as a paged list, loading more pages as the user scrolls and
 * restarting from page 1 on pull-down. Requests go through MyInvestmentPresenter. The success
 * method appends orders to list, which the adapter shares, and the failure method gives back a
 * page that failed. Together, page, pageCount and isLoading decide whether a scroll may ask for
 * the next page. A tap on a row opens a detail screen chosen by product type, and the back,
 * report, back-to-top and call buttons are handled in onClick.
 */
package com.dallario.fortuneclub.member.myinvestment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.details.GuQuanDetailsActivity;
import com.dallario.fortuneclub.statistics.ICallCountView;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投资
 */
public class MyInvestmentActivity extends CustomActivity implements IMyInvestmentView, UpToRefreshView.OnFooterRefreshListener, UpToRefreshView.OnHeaderRefreshListener, ICallCountView {

    /**
     * Log tag, used only by failedCallCount.
     */
    private String   TAG        = MyInvestmentActivity.class.getName();
    /**
     * Given this activity as its view; every list request goes through it with a page number.
     */
    private MyInvestmentPresenter presenter = new MyInvestmentPresenter(this);
    private MyInvestmentListAdapter adapter;
    /**
     * The same instance is handed to the adapter, so appending or clearing here, followed by
     * notifyDataSetChanged, is what changes the rows on screen.
     */
    private List<MyInvestmentEntity> list = new ArrayList<>();
    /**
     * This is the last page requested and not failed, starting at 1. pageCount is the total the
     * server reported.
     */
    private int page = 1;                   //页码
    /**
     * Starts at 0 so the scroll check page < pageCount stays false until a successful reply sets
     * it; header refresh resets it to 0 for the same reason.
     */
    private int pageCount = 0;              //总页数
    /**
     * Set true only when a scroll asks for the next page and cleared by the result methods, so
     * repeated onScroll calls don't send the same page twice.
     */
    private boolean isLoading;              //是否正在加载
    /**
     * Unregistered in onDestroy only when it is non-null.
     */
    private BroadcastReceiver receiverLogOff;         // 注销广播
    private BroadcastReceiver receiverRefreshList;
    /**
     * When true, initData makes the title-bar back button open MainActivity instead of just
     * finishing.
     */
    private boolean UMengPush = false;      //是否从U盟推送跳转过来

    /**
     * These view fields are filled by MyInvestmentActivity_ViewBinding, so they are null until
     * ButterKnife.bind runs in initView.
     */
    FrameLayout        layout_listView;
    LinearLayout       layout_progress;
    LinearLayout       layout_title_left;
    UpToRefreshView    upToRefreshView;
    SwipeMenuListView  listView;
    RelativeLayout     layout_up;
    ImageView          iv_up;
    RelativeLayout     layout_nodata;

    TextView tv_empty_page;

    TextView tv_call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_investment);
        // initView must come first: it binds the views and creates the adapter that initData's
        // request and its reply rely on.
        initView();
        initData();
    }

    private void initView() {
        // Must run before any view field is touched; the lines after it use tv_empty_page,
        // upToRefreshView and listView.
        ButterKnife.bind(this);
        setTitle("我的投资");
        tv_empty_page.setText("您尚未进行投资");

        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setOnFooterRefreshListener(this);
        adapter = new MyInvestmentListAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NoDoubleListItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> adapterView, View view, int position, long id) {
                if (!Utils.isConnectInternet(MyInvestmentActivity.this)) {
                    Utils.showToast(MyInvestmentActivity.this, "网络异常");
                } else {
                    // Positions past the end of list are ignored, so a tap never indexes outside
                    // the loaded orders.
                    if (list != null && position <= list.size() - 1) {
                        MyInvestmentEntity entity = list.get(position);
                        if (entity != null) {
                            Intent in;
                            // A stock_fund order opens its own detail screen keyed only by
                            // order_id; every other type needs a url and shows a web page.
                            if ("stock_fund".equals(list.get(position).getProduct_type())) {
                                in = new Intent(MyInvestmentActivity.this, GuQuanDetailsActivity.class);
                                in.putExtra("order_id", list.get(position).getOrder_id());
                            } else {
                                // Without a url there is nothing to show, so the tap ends with a
                                // toast and no screen is opened.
                                if (TextUtils.isEmpty(entity.getUrl())) {
                                    Utils.showToast(MyInvestmentActivity.this, "暂无详情");
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                in = new Intent(MyInvestmentActivity.this, HtmlActivity.class);
                                HtmlEntity htmlEntity = new HtmlEntity();
                                htmlEntity.setUrl(entity.getUrl());
                                // Each putExtra with the same key replaces the last, so sourcePage
                                // ends as huiYuanXiangQing for most types and as MyInvestment only
                                // for fixed_fund, which sets it again in the branch below.
                                in.putExtra("sourcePage", "MyInvestment");      //用于记录来源
                                in.putExtra("sourcePage", "huiYuanXiangQing");      //用于记录来源
                                if ("fixed_fund".equals(list.get(position).getProduct_type())) {            //基金
                                    htmlEntity.setTitle("收益明细");
                                    in.putExtra("sourcePage", "MyInvestment");      //用于记录来源
                                } else if ("cards".equals(list.get(position).getProduct_type())) {    //券
                                    htmlEntity.setTitle("福利详情");
                                }
                                in.putExtra("htmlEntity", htmlEntity);
                                in.putExtra("order_id", list.get(position).getOrder_id());
                            }
                            startActivity(in);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Any scroll past the first row reveals the back-to-top button; at the top it is
                // hidden again.
                if (firstVisibleItem > 0) {         //显示返回顶部
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }
                // Next-page loading only happens while pages remain; with pageCount still 0 this
                // never fires.
                if (page < pageCount) {
                    // Loads when five or fewer rows remain below the visible ones, e.g. 20 rows
                    // with the first at 8 and 7 visible gives 20 - 15 = 5, which triggers a load.
                    if (totalItemCount - (firstVisibleItem + visibleItemCount) <= 5) {
                        // onScroll fires many times during one scroll, so this stops a second
                        // request while one is in flight.
                        if (isLoading) {      //正在加载
                            return;
                        }
                        if (!Utils.isConnectInternet(MyInvestmentActivity.this)) {
                            Utils.showToast(MyInvestmentActivity.this, "网络异常");
                        } else {
                            isLoading = true;
                            // page is raised before the request, so it already names the page in
                            // flight; failedGetMyInvestmentListData lowers it again if that page
                            // fails.
                            presenter.getMyInvestmentListData(++page);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        UMengPush = getIntent().getBooleanExtra("UMengPush", false);    //是否从U盟推送跳转过来
        if (UMengPush) {
            // Runs after ButterKnife.bind, so this listener replaces the one the binding set on
            // layout_title_left, and the back button no longer goes through onClick.
            layout_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MyInvestmentActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
        // With no network no request is sent and pageCount stays 0, so scrolling loads nothing
        // until a pull-down refresh succeeds.
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            return;
        }
        presenter.getMyInvestmentListData(page);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onClick(View view) {
        // Reached through the binding's click listeners for the back, back-to-top, report and call
        // views, and switched on the view id.
        switch (view.getId()) {
            case R.id.layout_title_left:            //返回
                finish();
                break;
            case R.id.layout_report:                //资产配置报告
                // The report url comes from the launching intent; if it is absent or empty, only a
                // toast is shown.
                String assets_url = getIntent().getStringExtra("assets_url");
                if (!TextUtils.isEmpty(assets_url)) {
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(assets_url);
                    htmlEntity.setTitle("资产配置报告");
                    Intent intent = new Intent(this, HtmlActivity.class);
                    intent.putExtra("htmlEntity",htmlEntity);
                    intent.putExtra("pageBurialPoint","ziChanPeiZhiBaoGao");
                    intent.putExtra("hiddenShare",true);
                    startActivity(intent);
                } else {
                    Utils.showToast(this, "暂无资产配置报告");
                }
                break;
            case R.id.iv_up:        //返回顶部
                adapter.notifyDataSetChanged();
                // Jumps the list back to its first row.
                listView.setSelection(0);
                break;
            case R.id.tv_call: {
                // ACTION_DIAL only opens the dialer with the manager's number filled in; the user
                // still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApplication.getLoginInfo().getManager_mobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }

        }
    }

    @Override
    public void showLoadingPage() {
        layout_progress.setVisibility(View.VISIBLE);
        // An empty click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the list underneath.
        layout_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void hiddenLoadingPage() {
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetMyInvestmentListData(MyInvestmentPageEntity data) {
        upToRefreshView.onRefreshComplete();
        // A null page is reported as a failed query and leaves list and pageCount untouched.
        if (data == null) {
            Utils.showToast(this, "查询失败，请稍后重试");
            return;
        }
        // Stored from each successful reply, which turns on scroll loading once page < pageCount.
        pageCount = data.getPage_count();
        // Orders are appended, not replaced, so each page adds below the previous ones; e.g. two
        // pages of 10 leave 20 rows.
        if (data.getOrders() != null) {     //标明当前查询有数据
            int size = data.getOrders().size();
            for (int i = 0; i < size; i++) {
                list.add(data.getOrders().get(i));
            }
            adapter.notifyDataSetChanged();
            // The empty view shows only when nothing has been loaded at all, such as page 1 coming
            // back with no orders.
            if (list == null || list.size() == 0) {
                layout_nodata.setVisibility(View.VISIBLE);
            } else {
                layout_nodata.setVisibility(View.GONE);
            }
        } else {        //页面查询已经没有数据
            // A null order list shows the empty view but keeps any rows already loaded.
            layout_nodata.setVisibility(View.VISIBLE);
        }
        isLoading = false;
    }

    @Override
    public void failedGetMyInvestmentListData(String msg) {
        upToRefreshView.onRefreshComplete();
        // A failed next page is given back, so the next scroll asks for it again.
        if (page > 1) {
            // page never drops below 1, so a failed first page keeps page at 1 for the next
            // request.
            page--;
        }
        isLoading = false;
        Utils.showToast(this, msg);
    }

    /**
     * 上拉加载
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(UpToRefreshView view) {
        // Scroll loading fetches the pages; a footer pull only completes the refresh and shows a
        // toast once every page is in, e.g. page 3 with pageCount 3.
        if (page >= pageCount) {
            upToRefreshView.onRefreshComplete();
            Utils.showToast(this, "没有更多数据了");
        }
    }

    /**
     * 下拉刷新
     *
     * @param view
     */
    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            upToRefreshView.onRefreshComplete();
        } else {
            // Starts paging afresh: page 1, pageCount 0 so scrolling can't request more until the
            // reply comes, and an emptied list shown at once.
            page = 1;
            pageCount = 0;
            list.clear();
            adapter.notifyDataSetChanged();
            presenter.getMyInvestmentListData(page);
        }
    }

    @Override
    public void successCallCount() {

    }

    @Override
    public void failedCallCount(String msg) {
        // Only failures of the call-count report leave a trace, in the debug log under TAG.
        Log.d(TAG, "拨打电话次数统计：" + msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that a receiver that was never assigned is not passed to unregisterReceiver.
        if (receiverLogOff != null) {
            unregisterReceiver(receiverLogOff);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking under woDeTouZi; each start here is paired with the end in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("woDeTouZi");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("woDeTouZi");
    }
}
