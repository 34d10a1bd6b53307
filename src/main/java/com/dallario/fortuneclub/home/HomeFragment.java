/*
 * Shows the app's home screen: a banner carousel, intro-video entries, a daily finance card, a row
 * of activity cards, a news list and menu shortcuts. Loading runs through HomePresenter in two
 * steps: initData empties the news list and requests home data, successGetHomeData fills the
 * sections through setHomeData and then requests the first news page, and successGetNewsData fills
 * the list shared with NewsListAdapter. Login and logoff broadcasts restart that load, and so does
 * showing the fragment again when the login flag no longer matches or the list is empty. The home
 * data also updates the saved login info and the unread message count, which the menu handlers and
 * the badge read later. Tab switches are handed to the host activity through
 * HomeFragmentInteraction.
 */
package com.dallario.fortuneclub.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.HotActivitiesActivity;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.activity.RealNameAuthResultActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.HtmlVideoPlayerActivity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.home.adapter.NewsListAdapter;
import com.dallario.fortuneclub.home.entity.ActivityEntity;
import com.dallario.fortuneclub.home.entity.AuthBean;
import com.dallario.fortuneclub.home.entity.BannerEntity;
import com.dallario.fortuneclub.home.entity.BannerShareEntity;
import com.dallario.fortuneclub.home.entity.FinanceEntity;
import com.dallario.fortuneclub.home.entity.HomeEntity;
import com.dallario.fortuneclub.home.entity.IntroduceVideoEntity;
import com.dallario.fortuneclub.home.entity.NewsEntity;
import com.dallario.fortuneclub.home.entity.NewsListEntity;
import com.dallario.fortuneclub.livedata.MsgCountLiveData;
import com.dallario.fortuneclub.news.NewsFragment;
import com.dallario.fortuneclub.product.ProductFragment;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;
import com.dallario.fortuneclub.product.riskappraisalresult.RiskAppraisalResultActivity;
import com.dallario.fortuneclub.talk.NightTalkActivity;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.LogUtils;
import com.dallario.fortuneclub.utils.SPUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.video.VideosActivity;
import com.dallario.fortuneclub.view.MyListView;
import com.dallario.fortuneclub.view.banner.Banner;
import com.dallario.fortuneclub.view.banner.GlideImageLoader;
import com.dallario.fortuneclub.view.banner.listener.OnBannerListener;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleViewClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements IHomeView {

    /**
     * This same list instance is handed to NewsListAdapter, so every clear or add here must be
     * followed by notifyDataSetChanged for the screen to match.
     */
    private List<NewsEntity> listNews = new ArrayList<>();
    Unbinder unbinder;
    MyListView listView;
    LinearLayout layout_progress;
    CardView bannerCard;
    Banner banner;
    LinearLayout layout_introduce;
    LinearLayout layout_introduce_company;
    LinearLayout layout_introduce_gushou;
    LinearLayout layout_introduce_guquan;
    TextView divider_jieshao_1;
    TextView divider_jieshao_2;
    RelativeLayout layout_today_finance;
    TextView tv_date;
    LinearLayout layout_activities;
    LinearLayout layout_activity_container;
    RelativeLayout layout_up;
    View layout_header;
    private NewsListAdapter adapterNewsList;
    private NewsListEntity newsListEntity;
    View view_top;
    TextView tv_home_menu_assets;
    ImageView iv_home_menu_assets;
    View iv_logo;
    TextView tv_message_count;
    TextView tv_news_title;
    /**
     * The presenter reports back through the IHomeView callbacks of this fragment, such as
     * successGetHomeData and failedGetNewsData.
     */
    private HomePresenter presenter = new HomePresenter(this);
    /**
     * Latest home data, null until the first successful load; the about-us, assets, real-name and
     * risk handlers check it before use.
     */
    private HomeEntity mHomeEntity;
    /**
     * Tracks whether the last broadcast seen was a logoff, so each receiver reloads only on a real
     * change and ignores a repeat of the same broadcast.
     */
    private boolean isLogoff = false;
    /**
     * Login flag captured at the last load; onHiddenChanged compares it with the current flag to
     * decide whether to reload.
     */
    private boolean isLogin = false;
    private BroadcastReceiver receiverLogin;
    private BroadcastReceiver receiverLogoff;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate, so the receivers
     * registered in onCreate already have a context.
     */
    private Context mContext;
    ScrollView scroll_view;
    View layout_news_container;
    View layout_menu_is_release_true;
    View layout_menu_is_release_false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A login broadcast reloads only after a logoff was seen, then clears the flag; two login
        // broadcasts in a row cause a single reload at most.
        receiverLogin = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isLogoff) {
                    isLogoff = false;
                    initData();
                }
            }
        };
        IntentFilter intentFilterLogin = new IntentFilter("login");
        mContext.registerReceiver(receiverLogin, intentFilterLogin);
        // Mirror of the login receiver: the first logoff sets the flag and reloads, further
        // logoffs do nothing until a login clears it.
        receiverLogoff = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!isLogoff) {
                    isLogoff = true;
                    initData();
                }
            }
        };
        IntentFilter intentFilterLogoff = new IntentFilter("logoff");
        // Both receivers stay registered for the fragment's whole life and are released in
        // onDestroy, not in onDestroyView.
        mContext.registerReceiver(receiverLogoff, intentFilterLogoff);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // ButterKnife wires the @OnClick handler below to the inflated view; the returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        // The login flag is saved after the load starts; a later mismatch in onHiddenChanged
        // triggers a fresh load.
        isLogin = BaseApplication.getIsLogin();
        return view;
    }

    private void initView(View view) {
        // The release flag picks one of two menu layouts, the header background and the news
        // title; only one menu layout is visible at a time.
        if (BaseApplication.getIs_release()) {
            iv_logo.setVisibility(View.INVISIBLE);
            view_top.setBackgroundResource(R.mipmap.bg_home_top_is_release);
            tv_news_title.setText("新闻资讯");
            layout_menu_is_release_true.setVisibility(View.VISIBLE);
            layout_menu_is_release_false.setVisibility(View.GONE);
        } else {
            iv_logo.setVisibility(View.VISIBLE);
            view_top.setBackgroundResource(R.mipmap.bg_home_top);
            tv_news_title.setText("财富资讯");
            layout_menu_is_release_true.setVisibility(View.GONE);
            layout_menu_is_release_false.setVisibility(View.VISIBLE);
        }
        layout_news_container = view.findViewById(R.id.layout_news_container);
        bannerCard = view.findViewById(R.id.bannerCard);
        banner = view.findViewById(R.id.banner);
        layout_introduce = view.findViewById(R.id.layout_introduce);
        layout_introduce_company = view.findViewById(R.id.layout_introduce_company);
        layout_introduce_gushou = view.findViewById(R.id.layout_introduce_gushou);
        layout_introduce_guquan = view.findViewById(R.id.layout_introduce_guquan);
        divider_jieshao_1 = view.findViewById(R.id.divider_jieshao_1);
        divider_jieshao_2 = view.findViewById(R.id.divider_jieshao_2);
        layout_today_finance = view.findViewById(R.id.layout_today_finance);
        tv_date = view.findViewById(R.id.tv_date);
        layout_activities = view.findViewById(R.id.layout_activities);
        layout_activity_container = view.findViewById(R.id.layout_activity_container);
        // The adapter reads listNews directly, so later changes only show after
        // notifyDataSetChanged.
        adapterNewsList = new NewsListAdapter(mContext, this.listNews);
        listView.setAdapter(adapterNewsList);
        listView.setOnItemClickListener(new NoDoubleListItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // With no connection the tap only shows a toast and nothing opens.
                if (!Utils.isConnectInternet(mContext)) {
                    Utils.showToast(mContext, "网络异常");
                    return;
                }
                // The bounds check keeps a tap on a row that is no longer in the list, for example
                // after a reload cleared it, from throwing.
                if (listNews != null && position <= listNews.size() - 1) {
                    NewsEntity newsEntity = listNews.get(position);
                    if (newsEntity != null) {
                        // The detail page gets the article's id, links and share title, image and
                        // intro, all taken from the tapped news item.
                        HtmlEntity htmlEntity = new HtmlEntity();
                        htmlEntity.setArticle_id(newsEntity.getArticle_id());
                        htmlEntity.setUrl(newsEntity.getUrl());
                        htmlEntity.setVxurl(newsEntity.getVxurl());
                        htmlEntity.setShare_title(newsEntity.getTitle());
                        htmlEntity.setShare_img(newsEntity.getThumb());
                        htmlEntity.setShare_intro(newsEntity.getShort_intro());
                        htmlEntity.setUrl(newsEntity.getUrl());
                        htmlEntity.setTitle("资讯详情");
                        mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                                .putExtra("htmlEntity", htmlEntity)
                                .putExtra("sourcePage", "dongTaiXiangQing")
                                .putExtra("pageBurialPoint", "dongTaiXiangQing"));
                    }
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int mCurrentfirstVisibleItem = 0;
            private SparseArray recordSp = new SparseArray(0);

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button shows once the first visible row is past index 0, and
                // hides again when row 0 is back at the top.
                if (firstVisibleItem > 0) {
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }
                mCurrentfirstVisibleItem = firstVisibleItem;

                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecod();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                    int h = getScrollY();//滚动距离
                    if (h > Display.dip2Px(23)) {
                    }

                }
            }

            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }
                ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }

            class ItemRecod {
                int height = 0;
                int top = 0;
            }
        });
        scroll_view.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // At the top, or with a zero or negative offset, the header is clear; any positive
            // offset switches to the dark drawable with a growing alpha.
            if (scrollY <= 0) {
                layout_header.setBackgroundColor(Color.TRANSPARENT);
            } else {
                layout_header.setBackgroundResource(R.drawable.bg_home_header_black);
                // The alpha grows with scroll distance and reaches 255 at 88dp, where it stays. For
                // example, if 88dp is 264px, scrollY 132 gives 132 / 264 * 255 = 127.
                layout_header.getBackground().setAlpha(Math.min(255, (int) ((float) scrollY / Display.dip2Px(88) * 255))); //0~255
            }
        });
        // A click listener makes the progress overlay clickable, so while it shows it takes taps
        // instead of passing them to the views below.
        layout_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        initLiveData();
    }

    private void initLiveData() {
        // The observer is bound to this fragment's lifecycle. The badge shows the count minus the
        // count saved when messages were last opened, for example 7 posted and 4 saved shows "3";
        // 4 or fewer hides it.
        MsgCountLiveData.getInstance().observe(this, count -> {
            if (count != null) {
                if (count > SPUtils.getInstance().getMsgCount()) {
                    tv_message_count.setVisibility(View.VISIBLE);
                    tv_message_count.setText(String.valueOf(count - SPUtils.getInstance().getMsgCount()));
                } else {
                    tv_message_count.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // Offline, the current content stays as it is and no request is sent.
        if (!Utils.isConnectInternet(mContext)) {
            Utils.showToast(mContext, "网络异常");
            return;
        }
        // Old news is cleared and shown as empty before the request, so stale items do not stay
        // next to new home data.
        if (listNews != null) {
            listNews.clear();
            adapterNewsList.notifyDataSetChanged();
        }
        presenter.getHomeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads when Utils.isSameBoolean reports the saved and current login flags as
            // different, or when there is no news to show.
            if (!Utils.isSameBoolean(isLogin, BaseApplication.getIsLogin()) || listNews == null || listNews.size() == 0) {
                if (listNews != null) {
                    listNews.clear();
                    adapterNewsList.notifyDataSetChanged();
                }
                presenter.getHomeData();
                // The saved flag is refreshed only when a reload starts, so an unchanged state
                // with news already loaded sends no new request.
                isLogin = BaseApplication.getIsLogin();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here is paired with the page end in onPause under the same page name, so the
        // analytics time covers the visible period.
        MobclickAgent.onPageStart("shouYe");
        if (adapterNewsList != null) {
            // Refreshes the rows on return, so items can be redrawn from their current state after
            // a detail page was opened.
            adapterNewsList.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("shouYe");
    }

    @OnClick({R.id.iv_up, R.id.layout_home_menu_assets, R.id.layout_moreNews,
            R.id.layout_more_activities, R.id.layout_home_menu_news, R.id.layout_home_menu_night_talk,
            R.id.layout_home_menu_product, R.id.layout_home_menu_real_name_auth, R.id.layout_home_menu_risk,
            R.id.layout_home_menu_news_is_release_true, R.id.layout_home_menu_videos_is_release_true,
            R.id.layout_home_menu_about_us_is_release_true, R.id.layout_home_menu_real_name_auth_is_release_true,
            R.id.layout_home_menu_videos, R.id.layout_home_menu_about_us, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_home_menu_product:
                // Each tap builds a new fragment and hands it to the host through changeTab.
                changeTab(new ProductFragment());
                break;
            case R.id.iv_up:
                // Scrolls the news list back to row 0, which also hides the back-to-top button
                // through the scroll listener.
                listView.setSelection(0);
                break;
            case R.id.layout_home_menu_news:
            case R.id.layout_home_menu_news_is_release_true:
            case R.id.layout_moreNews:
                changeTab(new NewsFragment());
                break;
            case R.id.layout_home_menu_night_talk:
                startActivity(new Intent(mContext, NightTalkActivity.class));
                break;
            case R.id.layout_home_menu_videos:
            case R.id.layout_home_menu_videos_is_release_true:
                startActivity(new Intent(mContext, VideosActivity.class));
                break;
            case R.id.layout_home_menu_real_name_auth:
            case R.id.layout_home_menu_real_name_auth_is_release_true:
                // Either source counts: the latest home data or the saved login info having an
                // auth flag of 1 opens the result page; otherwise the form opens with authOnly
                // set.
                if ((mHomeEntity != null && mHomeEntity.getIs_auth() == 1) || BaseApplication.getLoginInfo().getIsAuth() == 1) {
                    mContext.startActivity(new Intent(mContext, RealNameAuthResultActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, RealNameAuthActivity.class)
                            .putExtra("authOnly", true));
                }
                break;
            case R.id.layout_home_menu_about_us:
            case R.id.layout_home_menu_about_us_is_release_true:
                // The about-us address comes with the home data, so without it there is no page.
                if (!Utils.isConnectInternet(mContext) || mHomeEntity == null) {
                    Utils.showToast(mContext, "网络异常");
                    return;
                }
                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setUrl(mHomeEntity.getIntroduce_url());
                htmlEntity.setTitle("关于我们");
                mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                        .putExtra("htmlEntity", htmlEntity)
                        .putExtra("hiddenShare", true));
                break;
            case R.id.iv_message:
                // The message URL is saved by setHomeData only when the server sends one, so
                // before that the icon does nothing.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getMsgUrl())) {
                    // Saving the current count and then posting 0 makes the observer see 0 against
                    // the saved count, which hides the badge.
                    if (MsgCountLiveData.getInstance().getValue() != null) {
                        SPUtils.getInstance().setMsgCount(MsgCountLiveData.getInstance().getValue());
                        MsgCountLiveData.getInstance().postValue(0);
                    }
                    HtmlEntity htmlEntityMessage = new HtmlEntity();
                    htmlEntityMessage.setTitle("消息");
                    htmlEntityMessage.setUrl(SPUtils.getInstance().getMsgUrl());
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntityMessage)
                            .putExtra("pageBurialPoint", "lunBoWaiBuLianJie"));

                }
                break;
            case R.id.layout_home_menu_assets:
                // No home data or an empty report URL shows a toast instead of opening an empty page.
                if (mHomeEntity != null && !TextUtils.isEmpty(mHomeEntity.getAssets_url())) {
                    HtmlEntity htmlEntityAssets = new HtmlEntity();
                    htmlEntityAssets.setUrl(mHomeEntity.getAssets_url());
                    htmlEntityAssets.setTitle("资产配置报告");
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntityAssets)
                            .putExtra("pageBurialPoint", "ziChanPeiZhiBaoGao")
                            .putExtra("hiddenShare", true));
                } else {
                    Utils.showToast(mContext, "暂无资产配置报告");
                }
                break;
            case R.id.layout_more_activities:
                startActivity(new Intent(mContext, HotActivitiesActivity.class));
                break;
            case R.id.layout_home_menu_risk:
                // The risk check needs real-name auth first; a saved score of 13 or more opens the
                // result page, a lower one the questionnaire, and without auth the auth form
                // opens.
                if ((mHomeEntity != null && mHomeEntity.getIs_auth() == 1) || BaseApplication.getLoginInfo().getIsAuth() == 1) {
                    if (BaseApplication.getLoginInfo().getRiskAppraisalScore() >= 13) {
                        mContext.startActivity(new Intent(mContext, RiskAppraisalResultActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, RiskAppraisalActivity.class));
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, RealNameAuthActivity.class));
                }
                break;
        }
    }


    @Override
    public void showLoadingPage() {
        // The view may already be gone when the presenter calls this, so a null overlay is
        // skipped.
        if (layout_progress != null) {
            layout_progress.setVisibility(View.VISIBLE);
            layout_progress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public void hiddenLoadingPage() {
        if (layout_progress != null) {
            layout_progress.setVisibility(View.GONE);
        }
    }


    @Override
    public void successGetHomeData(HomeEntity homeEntity) {
        // A null reply hides the loader and asks the user to retry; nothing from the last load is
        // changed.
        if (homeEntity == null) {
            hiddenLoadingPage();
            Utils.showToast(mContext, "加载数据失败，请重试");
            return;
        }
        // The views are unbound when the user left before the reply came.
        if (layout_progress == null) {
            return;
        }
        // News is requested only after the home sections are filled, so a failed home load never
        // starts a news request.
        mHomeEntity = homeEntity;
        setHomeData(homeEntity);
        presenter.getNews(1, "index", "");
    }

    /**
     * 请求首页数据失败
     *
     * @param msg
     */
    @Override
    public void failedGetHomeData(String msg) {
        // Hides the loader and shows the presenter's message as is; the sections keep whatever
        // they showed before.
        hiddenLoadingPage();
        Utils.showToast(mContext, msg);
    }

    @Override
    public void successGetNewsData(NewsListEntity newsListEntity) {
        // A null news reply leaves the list and the stored count unchanged and only shows the
        // server error text.
        if (newsListEntity == null) {
            LogUtils.e("HomeFragment successGetNewsData: dataBean is null");
            Utils.showToast(getActivity(), getContext().getString(R.string.server_error));
            return;
        }
        this.newsListEntity = newsListEntity;
        // A total of 0 does not overwrite the count already stored in BaseApplication.
        if (this.newsListEntity.getAll_count() > 0) {
            BaseApplication.setNewsCount(this.newsListEntity.getAll_count());
        }
        if (listNews != null) {
            listNews.clear();
        }
        // A reply with a null list leaves listNews empty after the clear above.
        if (this.newsListEntity.getNews() != null) {
            int size = newsListEntity.getNews().size();
            for (int i = 0; i < size; i++) {
                NewsEntity newsBean = newsListEntity.getNews().get(i);
                listNews.add(newsBean);
            }

            int listSize = listNews.size();
            // An item with thumb type 2 hides its divider only when the next item is also type 2.
            // For types [2, 2, 1, 2] the flags become [true, false, false, false]; the last item
            // always keeps its divider.
            for (int i = 0; i < listSize; i++) {
                if (2 == listNews.get(i).getThumb_type()) {
                    if (((i + 1) < listSize) && (2 == listNews.get(i + 1).getThumb_type())) {
                        listNews.get(i).setDismissLineDivider(true);
                    } else {
                        listNews.get(i).setDismissLineDivider(false);
                    }
                } else {
                    listNews.get(i).setDismissLineDivider(false);
                }
            }

            // The news section only becomes visible once there is at least one item; it is not
            // hidden again here for an empty reply.
            if (listNews.size() > 0 && layout_news_container != null) {
                layout_news_container.setVisibility(View.VISIBLE);
                adapterNewsList.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failedGetNewsData(String msg) {
        hiddenLoadingPage();
        Utils.showToast(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the ButterKnife binding made in onCreateView; the broadcast receivers stay
        // registered until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiverLogin != null) {
            mContext.unregisterReceiver(receiverLogin);
        }
        if (receiverLogoff != null) {
            mContext.unregisterReceiver(receiverLogoff);
        }
    }

    private void changeTab(Fragment fragment) {
        // Relies on listener set in onAttach, which is only assigned when the host activity
        // implements HomeFragmentInteraction.
        listener.changeTab(fragment);
    }

    private HomeFragmentInteraction listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // listener is only set when the host implements HomeFragmentInteraction, and changeTab
        // relies on it.
        if (activity instanceof HomeFragmentInteraction) {
            listener = (HomeFragmentInteraction) activity;
        }
    }

    /**
     * Applies one home reply to the saved login info, the message count and every section, then
     * sets the click handlers that read from this reply's data.
     */
    private void setHomeData(HomeEntity homeEntity) {
        // Holds the banners in the same order as the image URLs given to the banner, so the click
        // position indexes the matching entry.
        List<BannerEntity> listBanner = new ArrayList<>();
        // Collects only the non-empty video ids; the three intro click handlers read from this
        // object.
        IntroduceVideoEntity videos = new IntroduceVideoEntity();
        LoginInfoBean loginInfoBean = BaseApplication.getLoginInfo();
        // The risk score and its time range are copied into the saved login info, which the risk
        // menu handler reads later.
        loginInfoBean.setRiskAppraisalScore(homeEntity.getScore());
        loginInfoBean.setRiskAppraisalStartTime(homeEntity.getScore_start());
        loginInfoBean.setRiskAppraisalEndTime(homeEntity.getScore_end());
        // Auth is only ever raised to 1 here, never lowered, and the real name and id card are
        // copied only when the auth object is present.
        if (homeEntity.getIs_auth() == 1 && loginInfoBean != null) {
            loginInfoBean.setIsAuth(1);
            AuthBean authBean = homeEntity.getAuth();
            if (authBean != null) {
                loginInfoBean.setReal_name(authBean.getReal_name());
                loginInfoBean.setIdcard(authBean.getIdcard());
            }
        }
        loginInfoBean.setIsVip(homeEntity.getIs_vip());
        BaseApplication.setLoginInfo(loginInfoBean);

        // Posting the total triggers the badge observer from initLiveData.
        MsgCountLiveData.getInstance().postValue(homeEntity.getMsg_total());
        // An empty URL keeps the message URL saved earlier instead of clearing it.
        if (!TextUtils.isEmpty(homeEntity.getMessages_url())) {
            SPUtils.getInstance().setMsgUrl(homeEntity.getMessages_url());
        }
        if (homeEntity.getBanners() == null || homeEntity.getBanners().isEmpty()) {
            bannerCard.setVisibility(View.GONE);
        } else {
            bannerCard.setVisibility(View.VISIBLE);
            // The image loader is set before the images and start, and the whole card hides when
            // the list is null or empty.
            banner.setImageLoader(new GlideImageLoader());
            List<String> listBannerImg = new ArrayList<>();
            for (BannerEntity bannerEntity : homeEntity.getBanners()) {
                listBanner.add(bannerEntity);
                listBannerImg.add(bannerEntity.getThumb());
            }
            banner.setImages(listBannerImg);
            banner.start();
        }

        IntroduceVideoEntity introduceVideoEntity = homeEntity.getVideos();
        if (introduceVideoEntity == null) {
            layout_introduce.setVisibility(View.GONE);
        } else {
            // Each intro entry shows only with a non-empty video id; a missing videos object hides
            // the whole intro block.
            if (TextUtils.isEmpty(introduceVideoEntity.getVideo_company())) {
                layout_introduce_company.setVisibility(View.GONE);
                divider_jieshao_1.setVisibility(View.GONE);
            } else {
                layout_introduce_company.setVisibility(View.VISIBLE);
                divider_jieshao_1.setVisibility(View.VISIBLE);
                videos.setVideo_company(introduceVideoEntity.getVideo_company());
            }
            if (TextUtils.isEmpty(introduceVideoEntity.getVideo_fixed())) {
                layout_introduce_gushou.setVisibility(View.GONE);
                divider_jieshao_2.setVisibility(View.GONE);
            } else {
                layout_introduce_gushou.setVisibility(View.VISIBLE);
                divider_jieshao_2.setVisibility(View.VISIBLE);
                videos.setVideo_fixed(introduceVideoEntity.getVideo_fixed());
            }
            // The second divider is set by both the fixed and stock branches; since the stock
            // branch runs last, its result decides that divider's visibility.
            if (TextUtils.isEmpty(introduceVideoEntity.getVideo_stock())) {
                layout_introduce_guquan.setVisibility(View.GONE);
                divider_jieshao_2.setVisibility(View.GONE);
            } else {
                layout_introduce_guquan.setVisibility(View.VISIBLE);
                divider_jieshao_2.setVisibility(View.VISIBLE);
                videos.setVideo_stock(introduceVideoEntity.getVideo_stock());
            }
        }

        FinanceEntity financeEntity = homeEntity.getFinancials();
        // The finance card needs both the object and a non-empty date; the click handler below
        // checks the same condition.
        if (financeEntity == null || TextUtils.isEmpty(financeEntity.getDate())) {
            layout_today_finance.setVisibility(View.GONE);
        } else {
            layout_today_finance.setVisibility(View.VISIBLE);
            tv_date.setText(financeEntity.getDate());
        }


        List<ActivityEntity> activityEntities = homeEntity.getActivitys();
        if (activityEntities == null || activityEntities.size() == 0) {
            layout_activities.setVisibility(View.GONE);
        } else {
            layout_activities.setVisibility(View.VISIBLE);
            // Old cards are removed first, so a reload does not add a second set of activity
            // cards.
            layout_activity_container.removeAllViews();
            for (int i = 0; i < activityEntities.size(); i++) {
                ActivityEntity activityEntity = activityEntities.get(i);
                if (activityEntity != null) {
                    // The card is inflated without a parent, so it only gets layout params once
                    // addView gives it the LinearLayout defaults; the cast below therefore comes
                    // after addView.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.griditem_activities, null);
                    ImageView imageView = view.findViewById(R.id.image_view);
                    imageView.setImageURI(Uri.parse(activityEntity.getThumb_index()));
                    layout_activity_container.addView(view);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Every card gets a 16dp left margin and the last one also 16dp on the right.
                    // With three cards, the first two get (16, 0, 0, 0) and the third (16, 0, 16,
                    // 0).
                    if (i == activityEntities.size() - 1) {
                        layoutParams.setMargins(Display.dip2Px(16), 0, Display.dip2Px(16), 0);
                    } else {
                        layoutParams.setMargins(Display.dip2Px(16), 0, 0, 0);
                    }
                    view.setLayoutParams(layoutParams);
                    view.setOnClickListener(new NoDoubleViewClickListener() {
                        @Override
                        public void NoDoubleViewClickListener(View v) {
                            // A card whose entity has no URL does nothing on tap.
                            if (!TextUtils.isEmpty(activityEntity.getUrl())) {
                                HtmlEntity htmlEntity = new HtmlEntity();
                                htmlEntity.setTitle("精彩活动");
                                htmlEntity.setUrl(activityEntity.getUrl());
                                htmlEntity.setVxurl(activityEntity.getVxurl());
                                htmlEntity.setActivity_id(activityEntity.getActivity_id());
                                htmlEntity.setShare_title(activityEntity.getTitle());
                                htmlEntity.setShare_intro(activityEntity.getShare_intro());
                                htmlEntity.setShare_img(activityEntity.getThumb());

                                mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                                        .putExtra("htmlEntity", htmlEntity).
                                                putExtra("sourcePage", "activity")
                                        .putExtra("pageBurialPoint", "huoDongXiangQing"));
                            }
                        }
                    });

                }
            }
        }

        layout_today_finance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is replaced on each load and reads the finance entry captured from
                // this reply.
                if (financeEntity != null && !TextUtils.isEmpty(financeEntity.getDate())) {
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(financeEntity.getUrl());
                    htmlEntity.setVxurl(financeEntity.getVxurl());
                    htmlEntity.setShare_title(financeEntity.getShare_title());
                    htmlEntity.setShare_intro(financeEntity.getShare_intro());
                    htmlEntity.setShare_img(financeEntity.getShare_img());
                    htmlEntity.setFinancial_date(financeEntity.getDate());
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntity).
                                    putExtra("sourcePage", "financialNews")
                            .putExtra("pageBurialPoint", "jinRiCaiJing"));
                }
            }
        });


        //设置图片点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!Utils.isConnectInternet(mContext)) {
                    Utils.showToast(mContext, "网络异常");
                    return;
                }
                // The banner list belongs to this load, so a tap reads the banners of the reply
                // that built the carousel.
                if (listBanner.size() == 0) {
                    return;
                }
                BannerEntity bean = listBanner.get(position);
                // A banner with no URL is not clickable.
                if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
                    return;
                }
                BannerShareEntity bannerShareEntity = bean.getShare_content();
                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setUrl(bean.getUrl());
                // Without share content the page opens with only the URL; the share id is used as
                // both article and activity id.
                if (bannerShareEntity != null) {
                    htmlEntity.setVxurl(bannerShareEntity.getVxurl());
                    htmlEntity.setArticle_id(bannerShareEntity.getShare_id());
                    htmlEntity.setActivity_id(bannerShareEntity.getShare_id());
                    htmlEntity.setShare_title(bannerShareEntity.getShare_title());
                    htmlEntity.setShare_intro(bannerShareEntity.getShare_intro());
                    htmlEntity.setShare_img(bannerShareEntity.getShare_img());
                }
                // The banner's ident picks which source and tracking extras go with the page; an
                // unknown ident opens the page with no extras beyond the entity.
                if ("activity".equals(bean.getIdent())) {
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntity)
                            .putExtra("sourcePage", "activity")
                            .putExtra("pageBurialPoint", "huoDongXiangQing"));
                } else if ("article".equals(bean.getIdent())) {
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntity)
                            .putExtra("sourcePage", "dongTaiXiangQing")
                            .putExtra("pageBurialPoint", "dongTaiXiangQing"));
                } else if ("out".equals(bean.getIdent())) {
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntity)
                            .putExtra("pageBurialPoint", "lunBoWaiBuLianJie"));
                } else {
                    mContext.startActivity(new Intent(mContext, HtmlActivity.class)
                            .putExtra("htmlEntity", htmlEntity));
                }
            }
        });
        //设置介绍视频事件
        layout_introduce_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isConnectInternet(mContext)) {
                    Utils.showToast(mContext, "网络异常");
                    return;
                }
                // A tap opens the player only for a non-empty id, and the type extra tells the
                // player which intro it is.
                if (!TextUtils.isEmpty(videos.getVideo_company())) {
                    mContext.startActivity(new Intent(mContext, HtmlVideoPlayerActivity.class)
                            .putExtra("type", "company")
                            .putExtra("videoId", videos.getVideo_company()));
                }
            }
        });
        layout_introduce_gushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isConnectInternet(mContext)) {
                    Utils.showToast(mContext, "网络异常");
                    return;
                }
                if (!TextUtils.isEmpty(videos.getVideo_fixed())) {
                    mContext.startActivity(new Intent(mContext, HtmlVideoPlayerActivity.class)
                            .putExtra("type", "gushou")
                            .putExtra("videoId", videos.getVideo_fixed()));
                }
            }
        });
        layout_introduce_guquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isConnectInternet(mContext)) {
                    Utils.showToast(mContext, "网络异常");
                    return;
                }
                if (!TextUtils.isEmpty(videos.getVideo_stock())) {
                    mContext.startActivity(new Intent(mContext, HtmlVideoPlayerActivity.class)
                            .putExtra("type", "guquan")
                            .putExtra("videoId", videos.getVideo_stock()));
                }
            }
        });
    }


    /**
     * Hosts implement this to let the home screen switch the main tab; without it changeTab has no
     * listener to call.
     */
    public interface HomeFragmentInteraction {
        void changeTab(Fragment fragment);
    }
}
