/*
 * Shows a paged list of night-talk entries from the server, with pull-to-refresh at the top and
 * automatic loading of further pages as the user nears the end of the list. The activity owns one
 * list that it shares with NightTalkListAdapter, so each response is appended to that list and
 * then announced with notifyDataSetChanged. The fields page, pageCount and isLoading carry paging
 * state between the scroll listener, the refresh callbacks and initData, and a failed request
 * steps page back by one. Tapping an entry opens its URL in HtmlActivity along with its share
 * details.
 */
package com.dallario.fortuneclub.talk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dallario.fortuneclub.talk.bean.NightTalkBean;
import com.dallario.fortuneclub.talk.bean.NightTalkServerDataBean;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class NightTalkActivity extends CustomActivity implements UpToRefreshView.OnFooterRefreshListener, UpToRefreshView.OnHeaderRefreshListener{

    @BindView(R.id.layout_title_left)
    LinearLayout layout_title_left;
    @BindView(R.id.upToRefreshView)
    UpToRefreshView upToRefreshView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.layout_up)
    RelativeLayout layout_up;
    @BindView(R.id.layout_nodata)
    RelativeLayout layout_nodata;

    private NightTalkListAdapter adapter;
    /**
     * Same instance the adapter reads from; it is final, and the shown code only clears and
     * appends to it, so the adapter always sees current data.
     */
    private final List<NightTalkBean> list = new ArrayList<>();


    /**
     * Page requested or last loaded, starting at 1; it is raised before a next-page request and
     * lowered again when that request fails.
     */
    private int page = 1;

    /**
     * Total pages from the last successful response; while it is still 0, page 1 >= 0 holds, so no
     * next page is asked for before the first answer arrives.
     */
    private int pageCount = 0;

    /**
     * Set before a next-page request so repeated scroll events don't start a second request; it is
     * cleared on failure or when a response carries data.
     */
    private boolean isLoading;

    private boolean UMengPush = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_talk);
        initView();
        initData();
    }


    private void initView() {
        // Binding has to happen first, because the listener and adapter setup below all use the
        // bound views.
        ButterKnife.bind(this);
        setTitle("财富夜话");
        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setOnFooterRefreshListener(this);
        adapter = new NightTalkListAdapter(NightTalkActivity.this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NoDoubleListItemClickListener(){
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> adapterView, View view, int position, long id) {
                if (!Utils.isConnectInternet(NightTalkActivity.this)){
                    Utils.showToast(NightTalkActivity.this, "网络异常");
                    return;
                }
                // With an empty list, size()-1 is -1, so every position is rejected here.
                if (position > list.size()-1){
                    return;
                }
                NightTalkBean data = list.get(position);
                if (data == null || TextUtils.isEmpty(data.getUrl())){
                    Utils.showToast(NightTalkActivity.this, "暂无详情");
                    return;
                }
                // The page title is fixed, while the share fields come from the tapped entry;
                // sourcePage names this screen as the caller.
                HtmlEntity entity = new HtmlEntity();
                entity.setUrl(data.getUrl());
                entity.setTitle("财富夜话");
                entity.setVxurl(data.getVxurl());
                entity.setShare_title(data.getTitle());
                entity.setShare_img(data.getThumb());
                entity.setShare_intro(data.getShort_intro());
                Intent intent = new Intent(NightTalkActivity.this, HtmlActivity.class);
                intent.putExtra("sourcePage", "NightTalkActivity");
                intent.putExtra("htmlEntity", entity);
                startActivity(intent);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once the first row has scrolled out of view.
                if (firstVisibleItem > 0){
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }
                // Load the next page once the list is within five items of its end
                if (page >= pageCount){
                    return;
                }
                // Example: with 20 items, the first visible at 12 and 6 visible, 20 - 18 = 2 rows
                // remain, so loading goes ahead; with the first visible at 5 it would be 9, and
                // the method returns.
                if ((totalItemCount - (firstVisibleItem + visibleItemCount)) > 5){
                    return;
                }
                if (isLoading){
                    return;
                }
                if (!Utils.isConnectInternet(NightTalkActivity.this)){
                    Utils.showToast(NightTalkActivity.this, "网络异常");
                    return;
                }
                // The flag and page change before the request is sent, so scroll events that fire
                // while it runs stop at the isLoading check.
                isLoading = true;
                page ++;
                initData();
            }
        });
        // Opened from a push notification: going back leads to the main screen
        UMengPush = getIntent().getBooleanExtra("UMengPush", false);
        if (UMengPush){
            // This replaces the click listener ButterKnife put on the same view during bind, so
            // the plain finish in onClick no longer runs for this button.
            layout_title_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(NightTalkActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.layout_title_left, R.id.iv_up})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.iv_up:
                // Jumps to the first row; onScroll then sees a first visible item of 0 and hides
                // layout_up.
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
                break;
        }
    }

    @Override
    public void onFooterRefresh(UpToRefreshView view) {
        if (page >= pageCount){
            upToRefreshView.onRefreshComplete();
            Utils.showToast(NightTalkActivity.this, "没有更多数据了");
        }
    }

    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        if (!Utils.isConnectInternet(NightTalkActivity.this)){
            Utils.showToast(NightTalkActivity.this, "网络异常");
            upToRefreshView.onRefreshComplete();
            return;
        }
        // Paging state is reset before the request, so the response fills an empty list from page
        // 1 instead of being added after the old rows.
        page = 1;
        pageCount = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking starts here and ends in onPause, so the recorded time covers
        // only the visible period.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("caiFuYeHua");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("caiFuYeHua");
    }

    /**
     * Requests the page held in the page field and appends what comes back; callers set page
     * first, and both callbacks end the refresh indicator.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        Call<DataObject<NightTalkServerDataBean>> request = RetrofitUtils.createApi(NetWorkInterface.class).getNightTalkListData(NetParamsManager.assembleParams(params));
        request.enqueue(new NetCallBck<NightTalkServerDataBean>() {
            @Override
            public void getData(DataObject<NightTalkServerDataBean> dataObject) {
                upToRefreshView.onRefreshComplete();
                // Code 200 in the body marks success; any other code shows the server message and
                // rolls page back, and page never drops below 1.
                if (200 != dataObject.getCode()){
                    Utils.showToast(NightTalkActivity.this, dataObject.getMsg());
                    // A failed next page is asked for again on the next scroll.
                    isLoading = false;
                    if (page > 1){
                        page --;
                    }
                    return;
                }
                NightTalkServerDataBean serverBean = dataObject.getData();
                if (serverBean != null){
                    pageCount = serverBean.getPage_count();
                    isLoading = false;
                    // Upcoming entries go first and past ones after them, each tagged so the
                    // adapter can choose the badge and whether to show the appointment button.
                    if (serverBean.getFuture() != null && serverBean.getFuture().size() > 0){
                        for (NightTalkBean itemBean : serverBean.getFuture()) {
                            itemBean.setTag("future");
                            list.add(itemBean);
                        }
                    }
                    if (serverBean.getHistory() != null && serverBean.getHistory().size() > 0){
                        for (NightTalkBean itemBean : serverBean.getHistory()) {
                            itemBean.setTag("history");
                            list.add(itemBean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // This runs even when data is null, so an empty first result shows the no-data
                // layout.
                if (list.isEmpty()){
                    layout_nodata.setVisibility(View.VISIBLE);
                } else {
                    layout_nodata.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(Response<DataObject<NightTalkServerDataBean>> response) {
                upToRefreshView.onRefreshComplete();
                Utils.showToast(NightTalkActivity.this, response.body().getMsg());
                isLoading = false;
                // The same rollback as the non-200 path: if page 3 fails, page returns to 2 and
                // the next scroll near the end asks for 3 again.
                if (page > 1){
                    page --;
                }
            }
        });
    }
}
