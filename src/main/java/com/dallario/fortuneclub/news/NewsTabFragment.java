/*
 * Shows the paged news list of one category inside NewsFragment's ViewPager. The category id comes
 * in through the fragment arguments; onCreateView binds the views, wires the listeners and asks
 * NewsTabPresenter for page 1. page, pageCount and isLoading are shared by the scroll listener,
 * the pull-to-refresh handlers and the reply handlers: scrolling near the end asks for the next
 * page, a pull down restarts from page 1, and each reply either appends rows to listNews or rolls
 * page back. A row click opens the article in HtmlActivity.
 */
package com.dallario.fortuneclub.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.home.entity.NewsEntity;
import com.dallario.fortuneclub.home.entity.NewsListEntity;
import com.dallario.fortuneclub.utils.LogUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @use News View Pager Fragment
 */
public class NewsTabFragment extends Fragment implements INewsTabView, UpToRefreshView.OnHeaderRefreshListener, UpToRefreshView.OnFooterRefreshListener{
    private static final int CODE_INIT_DATA = 100;
    UpToRefreshView upToRefreshView;//下拉刷新控件
    ListView listView;
    LinearLayout layout_progress;
    LinearLayout layout_empty;
    RelativeLayout layout_up;
    ImageView iv_up;
    private NewsTabListAdapter adapter;
    private NewsTabPresenter presenter = new NewsTabPresenter(this);

    /**
     * Handed to NewsTabListAdapter in initView; rows are appended here and notifyDataSetChanged is
     * then called.
     */
    private List<NewsEntity> listNews = new ArrayList<>();
    /**
     * page is the last page asked for, from 1; pageCount comes from the last reply and stays 0
     * until then, which keeps the scroll preload off.
     */
    private int page = 1;
    private int pageCount = 0;
    private Unbinder unbinder;
    /**
     * True while a next-page request from onScroll is pending, so repeated scroll events send only
     * one; both reply paths clear it.
     */
    private boolean isLoading;
    private String category_id;

    public NewsTabFragment() {
    }

    /**
     * The id travels in the arguments, which the framework restores when it recreates the
     * fragment.
     */
    public static final NewsTabFragment newInstance(String category_id) {

        NewsTabFragment newsFragment = new NewsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        newsFragment.setArguments(bundle);

        return newsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_tab,container,false);
        unbinder = ButterKnife.bind(this,view);

        // Read after binding and before initData, which sends it with the first request.
        category_id = getArguments().getString("category_id");//get bundle data.
        initView();
        initData();

        return view;

    }

    private void initView() {

        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setOnFooterRefreshListener(this);

        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row.
                listView.setSelection(0);//ListView 滚动到顶部
            }
        });

        adapter = new NewsTabListAdapter(getActivity(),listNews);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new NoDoubleListItemClickListener(){
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isConnectInternet(getActivity())) {
                    Utils.showToast(getActivity(), "网络异常");
                    return;
                }

                // Guards against a click on a position outside listNews.
                if(listNews == null || position > listNews.size() -1){
                    return;
                }
                final NewsEntity newsEntity = listNews.get(position);
                if (newsEntity == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HtmlActivity.class);

                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setArticle_id(newsEntity.getArticle_id());
                htmlEntity.setUrl(newsEntity.getUrl());//H5页面的URL
                htmlEntity.setVxurl(newsEntity.getVxurl());//微信公众号页面url
                htmlEntity.setShare_title(newsEntity.getTitle());
                htmlEntity.setShare_img(newsEntity.getThumb());
                htmlEntity.setShare_intro(newsEntity.getShort_intro());
                htmlEntity.setUrl(newsEntity.getUrl());//H5页面的URL
                htmlEntity.setTitle("资讯详情");

                intent.putExtra("htmlEntity",htmlEntity);

                intent.putExtra("sourcePage","dongTaiXiangQing");
                intent.putExtra("pageBurialPoint","dongTaiXiangQing");
                getActivity().startActivity(intent);


            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button shows once the first row has scrolled out of view.
                if(firstVisibleItem > 0){
                    layout_up.setVisibility(View.VISIBLE);
                }else{
                    layout_up.setVisibility(View.GONE);
                }
                // Preloads when five or fewer rows remain below the visible ones: with 20 rows,
                // first visible 12 and 4 visible, 20 - 16 = 4, so page 2 of 3 triggers page 3.
                if(page < pageCount && ((totalItemCount - (firstVisibleItem + visibleItemCount)) <= 5) && !isLoading){//如果能预加载更多
                    if (!Utils.isConnectInternet(getActivity())) {
                        Utils.showToast(getActivity(), "网络异常");
                        // Returning before page++ means the same page is tried on a later scroll.
                        return;
                    }
                    //加载数据，防止多次请求
                    isLoading = true;
                    // page moves forward before the request; failedGetNewsData moves it back.
                    page++;
                    presenter.getNews(page,"",category_id);
                }


            }
        });

    }

    private void initData() {
        // First load asks for page 1 with an empty type.
        presenter.getNews(page,"",category_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void showLoadingPage() {
        if(layout_progress != null){
            layout_progress.setVisibility(View.VISIBLE);
            // A click listener makes the progress layout consume taps, so views under it can't be
            // clicked while it shows.
            layout_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void hideLoadingPage() {
        if(layout_progress != null){
            layout_progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void successGetNewsData(NewsListEntity newsListEntity) {
        // Ends the pull-to-refresh indicator whichever request this reply answers.
        if(null != upToRefreshView){
            upToRefreshView.onRefreshComplete();
        }

        if (newsListEntity == null) {
            LogUtils.e("NewsTabFragment successGetNewsData: dataBean == null");
            Utils.showToast(getActivity(), getContext().getString(R.string.server_error));
            return;
        }
        // pageCount is refreshed from every reply, which sets the preload's upper bound.
        pageCount = newsListEntity.getPage_count();
        // Page 1 replaces the list, for both the first load and a pull-down refresh.
        if(page == 1){
            if(listNews != null){
                listNews.clear();
                adapter.notifyDataSetChanged();
            }
        }

        if( newsListEntity.getNews() !=null && newsListEntity.getNews().size() > 0 ){
            if(layout_empty != null){
                layout_empty.setVisibility(View.GONE);
            }
            int size = newsListEntity.getNews().size();
            for(int i=0;i<size;i++){
                //遍历赋值
                NewsEntity newsEntity=newsListEntity.getNews().get(i);
                listNews.add(newsEntity);
            }

            //设置分割线
            int list_size = listNews.size();
            // The whole list is recomputed because a new page changes the last old row's
            // neighbour; types [2,2,1,2] give dismiss flags [true,false,false,false].
            for (int i=0;i<list_size;i++){
                //是否需要显示分割线
                if((2 == listNews.get(i).getThumb_type()) && (i+1 < list_size && 2 == listNews.get(i+1).getThumb_type())){
                    listNews.get(i).setDismissLineDivider(true);
                }else{
                    listNews.get(i).setDismissLineDivider(false);
                }


            }

            adapter.notifyDataSetChanged();
            // Clears the guard so the next preload can run.
            isLoading = false;

        }else{

            // An empty response shows the empty view. An empty page 1 has cleared the list above;
            // an empty later page keeps the rows already listed.
            if(layout_empty != null){
                layout_empty.setVisibility(View.VISIBLE);
            }
            isLoading = false;

        }

    }
    @Override
    public void failedGetNewsData(String msg) {

        // Hiding the loading view only happens while the views are still bound.
        if(null != upToRefreshView){
            upToRefreshView.onRefreshComplete();
            hideLoadingPage();
        }
        Utils.showToast(getActivity(), msg);
        isLoading = false;
        // A failed next page is asked for again on the next scroll.
        if(page > 1){
            // A failed page 3 sets page back to 2; a failed page 1 stays 1.
            page--;
        }
    }


    @Override
    public void onFooterRefresh(UpToRefreshView view) {
        // With pages left nothing is requested here; the onScroll preload fetches them and its
        // reply ends the indicator.
        if (page >= pageCount ) {
            upToRefreshView.onRefreshComplete();
            Utils.showToast(getActivity(), "没有更多数据了");
            return;
        }

    }

    @Override
    public void onHeaderRefresh(UpToRefreshView view) {

        if (!Utils.isConnectInternet(getActivity())) {
            Utils.showToast(getActivity(), "网络异常");
            upToRefreshView.onRefreshComplete();
            return;
        }
        // Restarting at page 1 with pageCount 0 stops the scroll preload until the reply sets a
        // fresh pageCount, and that reply clears the old rows.
        page = 1;
        pageCount = 0;
        presenter.getNews(page,"",category_id);
    }
}
