/*
 * Bridges the home screen view and the network. getHomeData shows the loading page and requests
 * the index data through Retrofit, getNews asks the news service for a page of articles, and both
 * pass results or server messages back to the view.
 */
package com.dallario.fortuneclub.home;

import com.dallario.fortuneclub.home.entity.HomeEntity;
import com.dallario.fortuneclub.home.entity.NewsListEntity;
import com.dallario.fortuneclub.home.listener.IGetHomeDataListener;
import com.dallario.fortuneclub.home.listener.IGetNewsListener;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.news.INewsService;
import com.dallario.fortuneclub.news.INewsServiceImpl;

import retrofit2.Response;

/**
 * 首页 presenter：先取首页数据(index)，视图拿到后再取首页新闻(articles)。
 * The loading page shown by getHomeData stays up until the news arrive or a request fails.
 */
public class HomePresenter {

    private IHomeView iHomeView;
    private INewsService iNewsService;

    public HomePresenter(IHomeView iHomeView) {
        this.iHomeView = iHomeView;
        // Each presenter makes its own news service here, once, and reuses it for every getNews
        // call.
        iNewsService = new INewsServiceImpl();
    }

    public void getHomeData() {
        iHomeView.showLoadingPage();
        getHomeData(new IGetHomeDataListener() {
            @Override
            public void successGetHomeData(HomeEntity entity) {
                // The loading page is left showing here; within this class only a getNews outcome
                // or a failure hides it, so the view has to call getNews next.
                iHomeView.successGetHomeData(entity);
            }

            @Override
            public void failedGetHomeData(String errMsg) {
                // Hiding comes before the failure report, so the view reports the error with the
                // loading page already gone.
                iHomeView.hiddenLoadingPage();
                iHomeView.failedGetHomeData(errMsg);
            }
        });
    }

    public void getNews(int page, String type, String category_id) {
        iNewsService.getNews(page, type, category_id, new IGetNewsListener() {
            @Override
            public void successGetNews(NewsListEntity entity) {
                // Both news outcomes hide the loading page, ending the wait begun in getHomeData.
                iHomeView.hiddenLoadingPage();
                iHomeView.successGetNewsData(entity);
            }

            @Override
            public void failedGetNews(String errMsg) {
                iHomeView.hiddenLoadingPage();
                iHomeView.failedGetNewsData(errMsg);
            }
        });
    }

    /**
     * Private overload that only makes the request; the public getHomeData wraps it with the
     * loading page and the view calls.
     */
    private void getHomeData(final IGetHomeDataListener iGetHomeDataListener) {
        RetrofitUtils.createApi(NetWorkInterface.class)
                .index(NetParamsManager.assembleParams(null))
                .enqueue(new NetCallBck<HomeEntity>() {
                    @Override
                    public void getData(DataObject<HomeEntity> dataObject) {
                        // Only code 200 counts as success; any other code passes the server's msg on.
                        if (200 != dataObject.getCode()) {
                            iGetHomeDataListener.failedGetHomeData(dataObject.getMsg());
                            return;
                        }
                        // On code 200 the data object is passed on as is, with no null check.
                        iGetHomeDataListener.successGetHomeData(dataObject.getData());
                    }

                    @Override
                    public void error(Response<DataObject<HomeEntity>> response) {
                        iGetHomeDataListener.failedGetHomeData(response.body().getMsg());
                    }
                });
    }
}
