/*
 * Shows a paged list of videos that grows as the user scrolls, and opens the tapped video in
 * HtmlActivity. initData requests the current page and appends its rows to a list the adapter
 * shares. The scroll listener advances page when five or fewer rows remain below the view, and
 * pull-down resets to page one. page, pageCount and isLoading together stop requests from
 * overlapping or running past the last page. When started from a push, the back button goes to
 * MainActivity.
 */
package com.dallario.fortuneclub.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.video.bean.VideoEntity;
import com.dallario.fortuneclub.video.bean.VideoListEntity;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class VideosActivity extends CustomActivity
        implements UpToRefreshView.OnFooterRefreshListener,
        UpToRefreshView.OnHeaderRefreshListener {

    /**
     * Filled by VideosActivity_ViewBinding when ButterKnife.bind runs, and set back to null on
     * unbind.
     */
    LinearLayout layout_title_left;
    UpToRefreshView upToRefreshView;
    ListView listView;
    RelativeLayout layout_up;//回到顶部框
    RelativeLayout layout_empty;//空框

    private VideoListAdapter adapter;
    /**
     * The adapter is given this same list, so rows are added or cleared here and shown after
     * notifyDataSetChanged.
     */
    private final List<VideoEntity> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1. pageCount stays 0 until a reply arrives, so page >=
     * pageCount blocks scroll loading before the first page is known.
     */
    private int page = 1;
    private int pageCount = 0;//最大页数
    /**
     * Set when a next-page request starts and cleared when its reply or failure comes. It keeps
     * onScroll from sending overlapping requests.
     */
    private boolean isLoading;// 是否正在加载数据
    private boolean UMengPush = false;//是否为友盟推送进来的

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        // initView must come before initData: the reply callback uses upToRefreshView and adapter,
        // which initView binds and creates.
        initView();
        initData();
    }

    private void initView() {
        // Binding must come before the listener setup below, since the view fields are null until
        // then.
        ButterKnife.bind(this);
        setTitle("视频专区");
        //设置刷新监听
        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setOnFooterRefreshListener(this);
        adapter = new VideoListAdapter(VideosActivity.this, list);
        listView.setAdapter(adapter);
        //点击
        listView.setOnItemClickListener(new NoDoubleListItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isConnectInternet(VideosActivity.this)) {
                    Utils.showToast(VideosActivity.this, "网络异常");
                    return;
                }
                // Positions past the end of list are ignored, so list.get never goes out of range.
                if (position > list.size() - 1) {
                    return;
                }
                VideoEntity videoEntity = list.get(position);
                if (videoEntity == null || TextUtils.isEmpty(videoEntity.getUrl())) {
                    Utils.showToast(VideosActivity.this, "暂无详情");
                    return;
                }
                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setUrl(videoEntity.getUrl());
                htmlEntity.setTitle("视频专区");
                htmlEntity.setVxurl(videoEntity.getVxurl());
                htmlEntity.setShare_title(videoEntity.getTitle());
                htmlEntity.setShare_img(videoEntity.getThumb());//缩略图
                htmlEntity.setShare_intro(videoEntity.getShort_intro());//简介
                Intent intent = new Intent(VideosActivity.this, HtmlActivity.class);
                intent.putExtra("sourcePage", "NightTalkActivity");
                intent.putExtra("htmlEntity", htmlEntity);
                startActivity(intent);
            }
        });
        //滑动
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Runs on every scroll step: it first toggles the back-to-top box, shown once row 0
            // has scrolled off, and then decides whether to fetch the next page.
            @Override //滑动
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //是否显示顶部框
                if (firstVisibleItem > 0) {
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }
                //触发加载
                if (page >= pageCount) {//跳过
                    // Stops when the last page is loaded or pageCount is still unknown.
                    return;
                }
                // Example: with 20 rows, first visible 12 and 6 visible, 2 rows are left below,
                // which is 5 or fewer, so the next page loads; with first visible 8, 6 are left
                // and nothing happens.
                int rowsLeft = totalItemCount - (firstVisibleItem + visibleItemCount);//最后一个可见item之后剩余的条数
                if (rowsLeft > 5) {//跳过
                    return;
                }
                if (isLoading) {
                    return;
                }
                //加载
                if (!Utils.isConnectInternet(VideosActivity.this)) {
                    Utils.showToast(VideosActivity.this, "网络异常");
                    return;
                }
                // The flag is raised and page advanced before initData, which reads page when it
                // builds the request.
                isLoading = true;
                page++;
                initData();
            }
        });
        //友盟
        UMengPush = getIntent().getBooleanExtra("UMengPush", false);
        // ButterKnife.bind ran earlier and pointed this view's listener at onClick, so this later
        // listener replaces it, and back opens MainActivity instead of only finishing.
        if (UMengPush) {//设置返回按钮跳转到首页
            layout_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentHome = new Intent(VideosActivity.this, MainActivity.class);
                    startActivity(intentHome);
                    finish();
                }
            });
        }
    }

    /**
     * Reached through the binding's debouncing listeners for the title back area and the up arrow.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left://返回
                finish();
                break;
            // Scrolls to the first row; onScroll then hides layout_up because row 0 is at the top.
            case R.id.iv_up://回到顶部
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
                break;
        }
    }

    @Override
    public void onFooterRefresh(UpToRefreshView view) {
        // Only the last-page case is handled here; further pages are requested from onScroll.
        if (page >= pageCount) {//没有了
            upToRefreshView.onRefreshComplete();
            Utils.showToast(VideosActivity.this, "没有更多数据了");
        }
    }

    @Override
    public void onHeaderRefresh(UpToRefreshView view) {//重新请求
        if (!Utils.isConnectInternet(VideosActivity.this)) {
            Utils.showToast(VideosActivity.this, "网络异常");
            upToRefreshView.onRefreshComplete();
            return;
        }
        // Resets paging and clears the old rows at once, before the first page is requested again.
        page = 1;
        pageCount = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are paired: start on resume and end on pause, under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("caiFuYeHua");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("caiFuYeHua");
    }

    //请求视频列表数据
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        RetrofitUtils.createApi(NetWorkInterface.class).getVideoListData(NetParamsManager.assembleParams(map)).enqueue(new NetCallBck<VideoListEntity>() {
            @Override
            public void getData(DataObject<VideoListEntity> responseObject) {
                // Ends the header or footer spinner on every reply, good or bad.
                upToRefreshView.onRefreshComplete();
                if (200 != responseObject.getCode()) {
                    Utils.showToast(VideosActivity.this, responseObject.getMsg());
                    // A failed next page is asked for again on the next scroll.
                    isLoading = false;
                    // Undoes the increment from onScroll so the same page is asked for again, and
                    // page never drops below 1. Example: page 3 fails, page goes back to 2, and
                    // the next scroll requests 3 again.
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                VideoListEntity videoListEntity = responseObject.getData();
                if (videoListEntity != null) {
                    // pageCount is refreshed from every successful reply and bounds later scroll
                    // loading.
                    pageCount = videoListEntity.getPage_count();
                    if (videoListEntity.getNews() == null || videoListEntity.getNews().size() <= 0) {
                        if (layout_empty != null) {
                            layout_empty.setVisibility(View.VISIBLE);
                        }
                        isLoading = false;
                        return;
                    }
                    if (layout_empty != null) {
                        layout_empty.setVisibility(View.GONE);
                    }
                    // New rows are appended after the existing ones, so earlier pages stay in
                    // place.
                    int size = videoListEntity.getNews().size();
                    for (int i = 0; i < size; i++) {
                        VideoEntity videoEntity = videoListEntity.getNews().get(i);
                        list.add(videoEntity);
                    }
                    //刷新结束
                    adapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            @Override
            public void error(Response<DataObject<VideoListEntity>> response) {
                // Transport failures reset the spinner, the loading flag and page in the same way
                // as a reply with a code other than 200.
                upToRefreshView.onRefreshComplete();
                Utils.showToast(VideosActivity.this, response.body().getMsg());
                isLoading = false;
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
