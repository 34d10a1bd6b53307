/*
 * Shows a paged, filterable list of points-mall goods and opens a goods detail page when an item
 * is tapped. A presenter is asked for one page at a time, by category id, sort id and page number,
 * and answers through successGetGoodsList or failedGetGoodsList, which append results to
 * goodsEntityList and refresh the adapter. The pull-to-refresh callbacks, the scroll listener and
 * the two dropdown panels all share page, pageCount, isLoading and the two selected filter
 * entities. Every new query resets page to 1 and pageCount to 0 and clears the list before calling
 * the presenter, while scrolling near the bottom increments page and appends. Each dropdown slides
 * in and out with view animations, and a delayed handler message hides its panel once the
 * slide-out is over.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.member.integral.index.IntegralGoodsEntity;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.swipe.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 全部商品列表页
 */
public class GoodsListActivity extends CustomActivity implements IGoodsListView, UpToRefreshView.OnFooterRefreshListener, UpToRefreshView.OnHeaderRefreshListener {


    //region 变量定义、UI获取
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;               // 进度条界面（第一次加载数据）
    /**
     * Shown instead of layout_progress for every load after the first one; showLoadingPage picks
     * between the two.
     */
    @BindView(R.id.layout_refresh)
    LinearLayout layout_refresh;                // 加载中界面（非第一次加载数据）

    /**
     * Its pull callbacks arrive at onHeaderRefresh and onFooterRefresh, and onRefreshComplete is
     * called on each result path so the refresh indicator stops.
     */
    @BindView(R.id.upToRefreshView)
    UpToRefreshView upToRefreshView;            // 下拉刷新和上拉加载更多控件

    @BindView(R.id.listView)
    SwipeMenuListView listView;      // 商品列表控件
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;                 // 空界面布局
    @BindView(R.id.tv_empty_page)
    TextView tv_empty_page;                     // 空界面提示文本

    @BindView(R.id.layout_class)
    LinearLayout layout_class;                   // 搜索一级分类布局
    @BindView(R.id.tv_class)
    TextView tv_class;                           // 搜索一级分类文本
    @BindView(R.id.iv_class)
    ImageView iv_class;                         // 搜索一级分类图标

    /**
     * Its visibility is the open/closed state of the category dropdown: onClick reads it to choose
     * between showing and hiding, and only handlerClass sets it to GONE.
     */
    @BindView(R.id.layout_search_class)
    FrameLayout layout_search_class;            // 搜索一级分类选择层
    @BindView(R.id.layout_search_class_bg)
    LinearLayout layout_search_class_bg;        // 搜索一级分类选择层的背景（半透明效果）
    /**
     * Slides between y = 0 (open) and y = -300dp (off screen above) through view animations.
     */
    @BindView(R.id.listView_class)
    ListView listView_class;                    // 一级分类列表控件

    @BindView(R.id.layout_sort)
    LinearLayout layout_sort;                   // 搜索排序分类布局
    @BindView(R.id.tv_sort)
    TextView tv_sort;                           // 搜索排序分类文本
    @BindView(R.id.iv_sort)
    ImageView iv_sort;                         // 搜索排序分类图标

    /**
     * Sort dropdown overlay; it follows the same VISIBLE/GONE rules as layout_search_class, with
     * handlerSort setting GONE.
     */
    @BindView(R.id.layout_search_sort)
    FrameLayout layout_search_sort;            // 搜索排序分类选择层
    @BindView(R.id.layout_search_sort_bg)
    LinearLayout layout_search_sort_bg;        // 搜索排序分类选择层的背景（半透明效果）
    @BindView(R.id.listView_sort)
    ListView listView_sort;                    // 排序分类列表控件



    /**
     * Built with this activity as its view, so results come back through the IGoodsListView
     * callbacks below.
     */
    private GoodsListPresenter presenter = new GoodsListPresenter(this);

    /**
     * The adapter holds this same list object, so it is only cleared and appended to, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<IntegralGoodsEntity> goodsEntityList = new ArrayList<>();    // 商品列表集合
    private GoodsListAdapter adapter = new GoodsListAdapter(this, goodsEntityList);     // 商品列表适配器

    /**
     * Rebuilt from each response that carries categories, with a locally made "全部分类" entry with id
     * 0 placed first.
     */
    private List<GoodsClassEntity> classList = new ArrayList<>();
    private GoodsSearchCriteriaListAdapter adapterClass = new GoodsSearchCriteriaListAdapter(this, classList);     // 商品一级分类条件列表适配器
    /**
     * Filled once in initView with three fixed options whose ids 0, 1 and 2 are sent as the sort
     * argument.
     */
    private List<GoodsClassEntity> sortList = new ArrayList<>();
    private GoodsSearchCriteriaListAdapter adapterSort = new GoodsSearchCriteriaListAdapter(this, sortList);     // 商品排序列表适配器

    /**
     * One-based page number; it is incremented before a follow-up page is requested, so it always
     * names the latest page asked for.
     */
    private int page = 1;           // 查询第几页数据
    /**
     * Comes from page_num of the latest successful response; it stays 0 until then, which keeps
     * the scroll listener from loading more (page 1 < 0 is false).
     */
    private int pageCount;          // 查询结果的总页数

    /**
     * A separate copy made on selection, so it survives classList being cleared and rebuilt; null
     * means no filter and is sent as "0".
     */
    private GoodsClassEntity selectedClassEntity;               // 当前选中一级分类
    private GoodsClassEntity selectedSortEntity;               // 当前选中排序分类

    /**
     * Set to false after the first showLoadingPage or hiddenLoadingPage call, so only the first
     * load uses the full progress layout.
     */
    private boolean isFirstLoadingData = true;      // 是否第一次加载商品数据

    /**
     * Guards scroll-triggered loading: set to true just before a next-page request and reset to
     * false in both result callbacks, so repeated onScroll events do not start duplicate requests.
     */
    private boolean isLoading;      // 是否正在从网络上加载数据

    /**
     * Message codes that the two hide handlers check before closing their panels.
     */
    private static final int CODE_HIDDEN_SHARE_BOARD_CLASS = 301;   // 辅助隐藏分类选择层动画
    private static final int CODE_HIDDEN_SHARE_BOARD_SORT = 401;   // 辅助隐藏排序选择层动画

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);

        // Fills the @BindView fields and wires the @OnClick method; initView reads those fields,
        // so binding has to come first.
        ButterKnife.bind(this);

        initView();
        initData();
    }


    //region 初始化

    /**
     * 初始化布局UI对象，以及给对象绑定监听器
     */
    private void initView() {
        setTitle("全部商品");

        upToRefreshView.setOnFooterRefreshListener(this);
        upToRefreshView.setOnHeaderRefreshListener(this);

        // 商品内容列表点击事件
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With no connection only a toast is shown and no page is opened.
                if (!Utils.isConnectInternet(GoodsListActivity.this)) {
                    Utils.showToast(GoodsListActivity.this, "网络异常");
                } else {
                    // Items with no link are ignored, so tapping them does nothing.
                    IntegralGoodsEntity loopEntity = goodsEntityList.get(position);
                    if (loopEntity != null && !TextUtils.isEmpty(loopEntity.getLink())) {
                        // 跳转到商品详情界面【html页面】
                        HtmlEntity htmlEntity = new HtmlEntity();
                        if (BaseApplication.getIsLogin()) {
                            // A logged-in user's member id is appended as one more path segment;
                            // for example a link ending in "/goods/12" with member id 88 becomes
                            // ".../goods/12/88".
                            htmlEntity.setUrl(loopEntity.getLink() + "/" + BaseApplication.getLoginInfo().getMember_id());
                        } else {
                            htmlEntity.setUrl(loopEntity.getLink());
                        }
                        htmlEntity.setTitle("资讯详情");

                        // These extras are keyed by plain strings, so the names must stay in step
                        // with what HtmlActivity reads.
                        Intent intent = new Intent(GoodsListActivity.this, HtmlActivity.class);
                        intent.putExtra("htmlEntity", htmlEntity);
                        intent.putExtra("sourcePage", "integralGoods");
                        intent.putExtra("hideTitle", true);
                        intent.putExtra("transparencyBar", true);
                        intent.putExtra("pageBurialPoint", "shangPinXiangQing");
                        startActivity(intent);
                    }


                }
            }
        });
        // 商品内容列表滚动监听用户滚动列表是否滚动到最后，判断是否自动加载更多数据
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // nothing to do
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page when more pages remain, five or fewer items lie below the
                // visible ones, and no load is running. For example, with 20 items,
                // firstVisibleItem 12 and 4 visible, 20 - 16 = 4 ≤ 5; with page 1, pageCount 3 and
                // isLoading false, page 2 is requested.
                if (page < pageCount && totalItemCount - (firstVisibleItem + visibleItemCount) <= 5 && !isLoading) {
                    if (!Utils.isConnectInternet(GoodsListActivity.this)) {
                        Utils.showToast(GoodsListActivity.this, "网络异常");
                    } else {
                        // Set before the request so further onScroll calls during the same fling
                        // fail the !isLoading check.
                        isLoading = true;
                        page++;
                        // A null selection is sent as "0", the same id as the "全部分类" and "默认排序"
                        // options.
                        presenter.getGoodsList(
                                selectedClassEntity == null ? "0" : ("" + selectedClassEntity.getClass_id()),
                                selectedSortEntity != null ? ("" + selectedSortEntity.getClass_id()) : "0",
                                page
                        );
                    }
                }
            }
        });


        // 商品搜索一级分类列表
        listView_class.setAdapter(adapterClass);
        listView_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                GoodsClassEntity loopEntity = classList.get(position);
                // Ids are compared as strings; tapping the already selected category just closes
                // the panel without a new query.
                if (selectedClassEntity != null && (loopEntity.getClass_id() + "").equals(selectedClassEntity.getClass_id() + "")) {
                    // 如果点击的是已经选中的那个
                    hideShareBoardClass();
                } else {
                    // A fresh entity is stored instead of the list element, because
                    // successGetGoodsList clears classList and rebuilds it from new objects.
                    selectedClassEntity = new GoodsClassEntity();
                    selectedClassEntity.setClass_id(loopEntity.getClass_id());
                    selectedClassEntity.setName(loopEntity.getName());
                    selectedClassEntity.setSelected(true);
                    tv_class.setText(loopEntity.getName());
                    // The gold text colour marks the category filter as active.
                    tv_class.setTextColor(Color.parseColor("#c58f57"));
                    hideShareBoardClass();
                    iv_class.setImageResource(R.mipmap.down_gold);

                    // Only the tapped row keeps its selected flag, so the adapter highlights
                    // exactly one row.
                    for (int index = 0; index < classList.size(); index++) {
                        if (index == position) {
                            classList.get(index).setSelected(true);
                        } else {
                            classList.get(index).setSelected(false);
                        }
                    }
                    adapterClass.notifyDataSetChanged();

                    // 根据条件刷新列表
                    if (!Utils.isConnectInternet(GoodsListActivity.this)) {
                        Utils.showToast(GoodsListActivity.this, "网络异常");
                        upToRefreshView.onRefreshComplete();
                    } else {
                        // A new filter starts a new result set: old items are cleared and paging
                        // is reset before page 1 is requested, so new pages are not mixed with old
                        // ones.
                        goodsEntityList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        pageCount = 0;
                        presenter.getGoodsList(
                                selectedClassEntity == null ? "0" : ("" + selectedClassEntity.getClass_id()),
                                selectedSortEntity != null ? ("" + selectedSortEntity.getClass_id()) : "0",
                                page
                        );
                    }
                }
            }
        });

        // 商品搜索排序分类列表
        listView_sort.setAdapter(adapterSort);
        listView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                GoodsClassEntity loopEntity = sortList.get(position);
                // Same rule as the category list: tapping the current sort option only closes the
                // panel.
                if (selectedSortEntity != null && (loopEntity.getClass_id() + "").equals(selectedSortEntity.getClass_id() + "")) {
                    // 如果点击的是已经选中的那个
                    hideShareBoardSort();
                } else {
                    // Copy of the chosen option, kept the same way as selectedClassEntity.
                    selectedSortEntity = new GoodsClassEntity();
                    selectedSortEntity.setClass_id(loopEntity.getClass_id());
                    selectedSortEntity.setName(loopEntity.getName());
                    selectedSortEntity.setSelected(true);
                    tv_sort.setText(loopEntity.getName());
                    tv_sort.setTextColor(Color.parseColor("#c58f57"));
                    hideShareBoardSort();
                    iv_sort.setImageResource(R.mipmap.down_gold);

                    for (int index = 0; index < sortList.size(); index++) {
                        if (index == position) {
                            sortList.get(index).setSelected(true);
                        } else {
                            sortList.get(index).setSelected(false);
                        }
                    }
                    adapterSort.notifyDataSetChanged();

                    // 根据条件刷新列表
                    if (!Utils.isConnectInternet(GoodsListActivity.this)) {
                        Utils.showToast(GoodsListActivity.this, "网络异常");
                        upToRefreshView.onRefreshComplete();
                    } else {
                        // Same reset as for a category change: clear items, return to page 1 and
                        // request with both current filters.
                        goodsEntityList.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        pageCount = 0;
                        presenter.getGoodsList(
                                selectedClassEntity == null ? "0" : ("" + selectedClassEntity.getClass_id()),
                                selectedSortEntity != null ? ("" + selectedSortEntity.getClass_id()) : "0",
                                page
                        );
                    }
                }
            }
        });

        // 排序的三个条件
        GoodsClassEntity goodsClassEntity0 = new GoodsClassEntity();
        goodsClassEntity0.setClass_id(0);
        goodsClassEntity0.setName("默认排序");
        sortList.add(goodsClassEntity0);
        GoodsClassEntity goodsClassEntity1 = new GoodsClassEntity();
        goodsClassEntity1.setClass_id(1);
        goodsClassEntity1.setName("分值从低到高");
        sortList.add(goodsClassEntity1);
        GoodsClassEntity goodsClassEntity2 = new GoodsClassEntity();
        goodsClassEntity2.setClass_id(2);
        goodsClassEntity2.setName("分值从高到低");
        sortList.add(goodsClassEntity2);
        adapterSort.notifyDataSetChanged();

        // 一开始先将搜索条件集合的位置移动到屏幕外
        listView_class.animate().y(-Display.dip2Px(300)).setDuration(50).start();
        layout_search_class_bg.animate().alpha(0.0f).setDuration(50).start();
        // This Handler is created in onCreate on the main thread, so the runnable and the message
        // it sends run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerClass.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD_CLASS);
            }
        }, 50);
        // 一开始先将搜索条件集合的位置移动到屏幕外
        listView_sort.animate().y(-Display.dip2Px(300)).setDuration(50).start();
        layout_search_sort_bg.animate().alpha(0.0f).setDuration(50).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerSort.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD_SORT);
            }
        }, 50);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no connection the page stays empty and the user has to pull down to retry.
        if (!Utils.isConnectInternet(GoodsListActivity.this)) {
            Utils.showToast(GoodsListActivity.this, "网络异常");
            upToRefreshView.onRefreshComplete();
        } else {
            page = 1;
            pageCount = 0;
            // Clearing both selections makes the first query unfiltered, so the expressions below
            // yield "0" and "0" here.
            selectedClassEntity = null;
            selectedSortEntity = null;
            goodsEntityList.clear();
            presenter.getGoodsList(
                    selectedClassEntity == null ? "0" : ("" + selectedClassEntity.getClass_id()),
                    selectedSortEntity != null ? ("" + selectedSortEntity.getClass_id()) : "0",
                    page
            );
        }
    }

    //endregion

    //region 上拉加载、下拉刷新、进度条等控制

    /**
     * 上拉加载更多
     */
    @Override
    public void onFooterRefresh(UpToRefreshView view) {
        // Only handles the case with no further pages, for example page 3 with pageCount 3, ending
        // the footer indicator with a toast; next pages are requested by the scroll listener.
        if (page >= pageCount) {
            upToRefreshView.onRefreshComplete();
            Utils.showToast(GoodsListActivity.this, "没有更多数据了");
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        if (!Utils.isConnectInternet(GoodsListActivity.this)) {
            Utils.showToast(GoodsListActivity.this, "网络异常");
            upToRefreshView.onRefreshComplete();
        } else {
            // Pull-down refresh keeps the current filters but starts again from page 1 with an
            // empty list.
            page = 1;
            pageCount = 0;
            goodsEntityList.clear();
            adapter.notifyDataSetChanged();
            presenter.getGoodsList(
                    selectedClassEntity == null ? "0" : ("" + selectedClassEntity.getClass_id()),
                    selectedSortEntity != null ? ("" + selectedSortEntity.getClass_id()) : "0",
                    page
            );
        }
    }

    @Override
    public void showLoadingPage() {
        // The first load shows the full progress layout; later loads show the lighter
        // layout_refresh overlay.
        if (isFirstLoadingData) {
            layout_progress.setVisibility(View.VISIBLE);
            isFirstLoadingData = false;
        } else {
            layout_refresh.setVisibility(View.VISIBLE);
            // The empty listener makes the overlay clickable, so taps on it are consumed instead
            // of reaching the list underneath while loading.
            layout_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    @Override
    public void hiddenLoadingPage() {
        // Both loading layouts are hidden, whichever one was shown.
        layout_progress.setVisibility(View.GONE);
        layout_refresh.setVisibility(View.GONE);
        isFirstLoadingData = false;
    }


    //endregion

    /**
     * 从网络上成功加载了商品列表，并填充到控件
     */
    @Override
    public void successGetGoodsList(RespGoodsListEntity respGoodsListEntity) {
        // Runs first so the pull indicator stops whatever the response holds.
        upToRefreshView.onRefreshComplete();

        // A null response shows the empty layout but leaves any items already in the list.
        if (respGoodsListEntity == null) {
            Utils.showToast(GoodsListActivity.this, "查询失败，请重试");

            layout_empty.setVisibility(View.VISIBLE);
            tv_empty_page.setText("暂时没有内容");

            adapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            // Updated on every successful page, so the scroll listener's page < pageCount check
            // uses the latest total.
            pageCount = respGoodsListEntity.getPage_num();

            // For page 1 the list was cleared before the request, so this fills it; for later
            // pages the items are added after those already shown.
            for (IntegralGoodsEntity loopEntity : respGoodsListEntity.getGoods()) {
                goodsEntityList.add(loopEntity);
            }
            // 修改分类集合，将搜索条件中存在的分类设置为选中的
            if (respGoodsListEntity.getClasses() != null && respGoodsListEntity.getClasses().size() > 0) {
                for (int i = 0; i < respGoodsListEntity.getClasses().size(); i++) {
                    // Server entries whose id matches the current selection are flagged, so the
                    // highlight survives the rebuild.
                    if (selectedClassEntity != null && selectedClassEntity.isSelected() && selectedClassEntity.getClass_id() == respGoodsListEntity.getClasses().get(i).getClass_id()) {
                        respGoodsListEntity.getClasses().get(i).setSelected(true);
                    }
                }


                // Rebuilt with the "全部分类" entry first, so each server category sits one position
                // after its index in the response, the positions the category click handler reads
                // from classList.
                classList.clear();
                GoodsClassEntity goodsClassEntity = new GoodsClassEntity();
                goodsClassEntity.setName("全部分类");
                goodsClassEntity.setClass_id(0);
                // The leading entry is highlighted when the chosen category is the id 0 option.
                if (selectedClassEntity != null && selectedClassEntity.getClass_id() == 0) {
                    goodsClassEntity.setSelected(true);
                }
                classList.add(goodsClassEntity);
                for (GoodsClassEntity loopEntity : respGoodsListEntity.getClasses()) {
                    classList.add(loopEntity);
                }
            }

            adapter.notifyDataSetChanged();
            adapterClass.notifyDataSetChanged();

            // The empty text depends on whether a category filter is set, telling "no goods in
            // this category" apart from "no content yet".
            if (goodsEntityList == null || goodsEntityList.size() == 0) {
                layout_empty.setVisibility(View.VISIBLE);

                if (selectedClassEntity != null) {
                    tv_empty_page.setText("该分类暂无商品");
                } else {
                    tv_empty_page.setText("暂时没有内容");
                }
            } else {
                layout_empty.setVisibility(View.GONE);
            }
            // Cleared only after the list has been appended, so a scroll event cannot request the
            // next page before this one is shown.
            isLoading = false;
        }
    }

    /**
     * 从网络上加载商品列表失败
     */
    @Override
    public void failedGetGoodsList(String errorMessage) {
        // On failure the items already shown are kept and the message is toasted; isLoading is
        // reset so later scrolls can request again.
        upToRefreshView.onRefreshComplete();

        adapter.notifyDataSetChanged();
        Utils.showToast(GoodsListActivity.this, errorMessage);
        isLoading = false;
    }

    //region 点击事件

    @OnClick({R.id.layout_class, R.id.layout_search_class_bg, R.id.layout_sort, R.id.layout_search_sort_bg})
    public void onClick(View v) {
        // Handles the two dropdown buttons and the two dimmed backgrounds bound through @OnClick.
        switch (v.getId()) {
            case R.id.layout_search_class_bg: // 分类条件选择背景（点击后隐藏分类条件选择）
                hideShareBoardClass();
                break;
            case R.id.layout_class:     // 点击按钮后显示或隐藏分类条件选择
                // Opening or closing the category panel first closes the sort panel, so at most
                // one dropdown is on screen at a time.
                hideShareBoardSort();
                // Visibility turns GONE only when the delayed hide message runs, so a tap during
                // the 300 ms slide-out still takes the hide branch.
                if (View.GONE == layout_search_class.getVisibility()) {
                    showShareBoardClass();
                    // The empty listener makes the panel clickable, so taps on it are consumed and
                    // do not reach the views beneath.
                    layout_search_class.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    // Arrow direction follows whether the panel is opening or closing, and gold
                    // marks an active filter; showShareBoardClass has just set the black up arrow,
                    // which this overrides.
                    if (selectedClassEntity == null || TextUtils.isEmpty(selectedClassEntity.getClass_id() + "")) {
                        iv_class.setImageResource(R.mipmap.up_black);
                    } else {
                        iv_class.setImageResource(R.mipmap.up_gold);
                    }
                } else {
                    hideShareBoardClass();

                    if (selectedClassEntity == null || TextUtils.isEmpty(selectedClassEntity.getClass_id() + "")) {
                        iv_class.setImageResource(R.mipmap.down_black);
                    } else {
                        iv_class.setImageResource(R.mipmap.down_gold);
                    }
                }
                break;

            case R.id.layout_search_sort_bg: // 排序条件选择背景（点击后隐藏排序条件选择）
                hideShareBoardSort();
                break;
            case R.id.layout_sort:     // 点击按钮后显示或隐藏排序条件选择
                // Mirror of the category case: the category panel is closed before the sort panel
                // is toggled.
                hideShareBoardClass();
                // Same delayed-GONE rule as the category panel, so a tap during the sort slide-out
                // also hides again.
                if (View.GONE == layout_search_sort.getVisibility()) {
                    showShareBoardSort();
                    layout_search_sort.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                    // Up arrow while the panel opens, gold when a sort option is selected.
                    if (selectedSortEntity == null || TextUtils.isEmpty(selectedSortEntity.getClass_id() + "")) {
                        iv_sort.setImageResource(R.mipmap.up_black);
                    } else {
                        iv_sort.setImageResource(R.mipmap.up_gold);
                    }
                } else {
                    hideShareBoardSort();

                    if (selectedSortEntity == null || TextUtils.isEmpty(selectedSortEntity.getClass_id() + "")) {
                        iv_sort.setImageResource(R.mipmap.down_black);
                    } else {
                        iv_sort.setImageResource(R.mipmap.down_gold);
                    }
                }
                break;
        }
    }

    //endregion

    //region 生命周期设置

    /**
     * 友盟统计使用
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The resume and page-start calls pair with the pause and page-end calls in onPause, under
        // the same page key.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("quanBuShangPin");
    }

    /**
     * 友盟统计使用
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("quanBuShangPin");
    }

    //endregion


    //region 分类条件选择操作方法

    /**
     * 显示分类条件选择
     */
    private void showShareBoardClass() {
        // Returns early when the panel is already visible, so its slide-in is not restarted.
        if (layout_search_class.getVisibility() == View.VISIBLE) {
            return;
        }
        layout_search_class.setVisibility(View.VISIBLE);
        iv_class.setImageResource(R.mipmap.up_black);
        // Slides the list down to y = 0 while the background fades to 30% opacity, both over 300
        // ms.
        listView_class.animate().y(Display.dip2Px(0)).setDuration(300).start();
        layout_search_class_bg.animate().alpha(0.3f).setDuration(300).start();
    }

    /**
     * 隐藏分类条件选择
     */
    private void hideShareBoardClass() {
        // Slides the list 300dp above its open position and fades the background out over 300 ms;
        // the panel stays VISIBLE during this.
        listView_class.animate().y(-Display.dip2Px(300)).setDuration(300).start();
        layout_search_class_bg.animate().alpha(0.0f).setDuration(300).start();
        // The message is posted after the same 300 ms as the animation, so the panel is set to
        // GONE only once the list is out of sight.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerClass.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD_CLASS);
            }
        }, 300);
    }

    /**
     * 处理隐藏分类条件选择消息
     */
    private Handler handlerClass = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the hide code is handled; the handler is created along with the activity, on
            // the main thread.
            if (msg.what == CODE_HIDDEN_SHARE_BOARD_CLASS) {
                // The down arrow is gold when a category is selected and black when none is.
                if (selectedClassEntity == null || TextUtils.isEmpty(selectedClassEntity.getClass_id() + "")) {
                    iv_class.setImageResource(R.mipmap.down_black);
                } else {
                    iv_class.setImageResource(R.mipmap.down_gold);
                }
                layout_search_class_bg.animate().alpha(0.0f).setDuration(50).start();
                // GONE takes the overlay out of layout and touch handling, and it is the state
                // onClick reads as closed.
                layout_search_class.setVisibility(View.GONE);
            }
        }
    };

    //endregion


    //region 排序分类条件选择操作方法

    /**
     * 显示排序分类条件选择
     */
    private void showShareBoardSort() {
        // Returns early when the panel is already visible, just like showShareBoardClass.
        if (layout_search_sort.getVisibility() == View.VISIBLE) {
            return;
        }
        layout_search_sort.setVisibility(View.VISIBLE);
        iv_sort.setImageResource(R.mipmap.up_black);

        // Same 300 ms slide-in and 30% background fade as the category panel.
        listView_sort.animate().y(Display.dip2Px(0)).setDuration(300).start();
        layout_search_sort_bg.animate().alpha(0.3f).setDuration(300).start();
    }

    /**
     * 隐藏排序分类条件选择
     */
    private void hideShareBoardSort() {
        // Same 300 ms slide-out as the category panel, with the GONE step posted after the same
        // delay.
        listView_sort.animate().y(-Display.dip2Px(300)).setDuration(300).start();
        layout_search_sort_bg.animate().alpha(0.0f).setDuration(300).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerSort.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD_SORT);
            }
        }, 300);
    }

    /**
     * 处理隐藏排序分类条件选择消息
     */
    private Handler handlerSort = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the sort hide code is handled; the icon and visibility follow the same rules as
            // handlerClass.
            if (msg.what == CODE_HIDDEN_SHARE_BOARD_SORT) {

                if (selectedSortEntity == null || TextUtils.isEmpty(selectedSortEntity.getClass_id() + "")) {
                    iv_sort.setImageResource(R.mipmap.down_black);
                } else {
                    iv_sort.setImageResource(R.mipmap.down_gold);
                }
                layout_search_sort_bg.animate().alpha(0.0f).setDuration(50).start();
                // Setting GONE here is what lets the next tap on layout_sort open the panel again.
                layout_search_sort.setVisibility(View.GONE);
            }
        }
    };

    //endregion
}
