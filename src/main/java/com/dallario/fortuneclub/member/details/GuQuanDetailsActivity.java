/*
 * Shows a refreshable list of GuQuanDetailsEntity rows for the order id passed in the launching
 * intent, and opens a tapped row as a PDF or a web page. onCreate binds the views before initView
 * and initData use them. Both initData and a pull-down refresh ask GuQuanDetailsPresenter for
 * data, and the presenter answers through the IGuQuanDetailsView methods. The activity and its
 * adapter share one list instance, so every change to it is followed by notifyDataSetChanged. The
 * "type" intent extra picks the title and the analytics page name.
 */
package com.dallario.fortuneclub.member.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.PdfFileActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuQuanDetailsActivity extends CustomActivity implements IGuQuanDetailsView, UpToRefreshView.OnHeaderRefreshListener {

    /**
     * Set by GuQuanDetailsActivity_ViewBinding during ButterKnife.bind; null before binding and
     * after unbind.
     */
    LinearLayout layout_progress;
    UpToRefreshView upToRefreshView;
    SwipeMenuListView listView;

    RelativeLayout layout_up;
    ImageView iv_up;

    LinearLayout layout_empty;

    /**
     * Read from the intent in initView, which runs in onCreate before the first onResume compares
     * it with "gonggao".
     */
    private String type;

    /**
     * Built during field initialisation with this activity as its view. The adapter below holds
     * the same list instance that the success callback fills and the refresh clears.
     */
    private GuQuanDetailsPresenter presenter = new GuQuanDetailsPresenter(this);
    private List<GuQuanDetailsEntity> list = new ArrayList<>();
    private GuQuanDetailsListAdapter adapter = new GuQuanDetailsListAdapter(this, list);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_details_for_guquan);
        // Must run before initView, which dereferences the bound view fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name started here must match the one ended in onPause, so both methods use the
        // same test on type.
        if ("gonggao".equals(type)) {
            MobclickAgent.onPageStart("gongGao");
        } else {
            MobclickAgent.onPageStart("huiYuanGuQuanJinDu");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if ("gonggao".equals(type)) {
            MobclickAgent.onPageEnd("gongGao");
        } else {
            MobclickAgent.onPageEnd("huiYuanGuQuanJinDu");
        }
    }

    private void initView() {
        // Default title, replaced below when the intent's type is "gonggao".
        setTitle("产品进度");

        type = getIntent().getStringExtra("type");
        if ("gonggao".equals(type)) {
            setTitle("公告");
        }

        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setNotPullUP(false);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Connectivity is checked first, so no item opens while offline.
                if (!Utils.isConnectInternet(GuQuanDetailsActivity.this)) {
                    Utils.showToast(GuQuanDetailsActivity.this, "网络异常");
                    return;
                }

                // Keeps the position within the current list, e.g. with 3 items only positions 0
                // to 2 open anything.
                if (null != list && position <= list.size() - 1) {
                    GuQuanDetailsEntity entity = list.get(position);
                    if (entity == null) {
                        Utils.showToast(GuQuanDetailsActivity.this, "暂无详情");
                        return;
                    }
                    Intent intent;
                    // A non-empty pdf takes precedence, so an item with both pdf and url opens in
                    // PdfFileActivity.
                    if (!TextUtils.isEmpty(entity.getPdf())) {   // PDF类型
                        intent = new Intent(GuQuanDetailsActivity.this, PdfFileActivity.class);
                        intent.putExtra("title", entity.getTitle());
                        intent.putExtra("url", entity.getPdf());
                        intent.putExtra("from", "guQuanJinDu");
                    } else {   // URL类型
                        // With neither pdf nor url set, the row shows a toast and opens nothing.
                        if (TextUtils.isEmpty(entity.getUrl())) {
                            Utils.showToast(GuQuanDetailsActivity.this, "暂无详情");
                            return;
                        }
                        intent = new Intent(GuQuanDetailsActivity.this, HtmlActivity.class);
                        HtmlEntity htmlEntity = new HtmlEntity();
                        htmlEntity.setTitle(entity.getTitle());
                        htmlEntity.setUrl(entity.getUrl());
                        intent.putExtra("htmlEntity", htmlEntity);
                        intent.putExtra("pageBurialPoint", "huiYuanGuQuanJinDuXiangQing");
                        intent.putExtra("sourcePage", "guQuanJinDu");
                    }
                    startActivity(intent);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top control shows once the first row has scrolled away, e.g.
                // firstVisibleItem 2 shows it and 0 hides it.
                if (firstVisibleItem > 0) {
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // When offline, the refresh indicator is still completed so it stops, and no request is
        // sent.
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            upToRefreshView.onRefreshComplete();
            return;
        }
        // The order id is passed on exactly as the intent carries it, null when the extra is
        // absent.
        presenter.getGuQuanDetailsPageData(getIntent().getStringExtra("order_id"));
    }


    @Override
    public void showLoadingPage() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenLoadingPage() {
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetGuQuanDetailsPageData(GuQuanDetailsPageEntity pageEntity) {
        // Completes the pull-down indicator before the null check, so a null page still ends the
        // refresh.
        upToRefreshView.onRefreshComplete();
        if (pageEntity == null) {
            Utils.showToast(this, "查询失败，请稍后重试");
            return;
        }
        // News items are appended rather than replacing the list; onHeaderRefresh clears it first,
        // so a refresh does not duplicate rows.
        if (pageEntity.getNews() != null) {
            int len = pageEntity.getNews().size();
            for (int i = 0; i < len; i++) {
                list.add(pageEntity.getNews().get(i));
            }
            adapter.notifyDataSetChanged();
        }
        // The empty layout shows only when no rows exist after the append, e.g. a first load whose
        // news list is null or empty.
        if (null == list || list.size() == 0) {
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void failedGetGuQuanDetailsPageData(String msg) {
        upToRefreshView.onRefreshComplete();
        Utils.showToast(this, msg);
    }

    /**
     * Bound to the iv_up click by the view binding; scrolls the list back to its first row.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_up:
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
                break;
        }
    }

    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            upToRefreshView.onRefreshComplete();
            return;
        }
        // Clearing and notifying before the request removes stale rows at once and makes the
        // response append into an empty list.
        list.clear();
        adapter.notifyDataSetChanged();
        presenter.getGuQuanDetailsPageData(getIntent().getStringExtra("order_id"));
    }
}
