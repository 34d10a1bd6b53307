/*
 * Runs the main screen: a non-swiping ViewPager holds the home, optional product, news/welfare and
 * member pages, and the bottom tab bar, status bar colour and unread indicators follow the
 * selected page. On creation it registers broadcast receivers for token failure and log-off,
 * subscribes to EventBus, starts the update check and, for logged-in users, reports the device
 * location. Update data reaches dealUpdate, which refreshes the stored login info and VIP tag. It
 * then either starts the forced or recommended update flow or shows an advertisement overlay.
 * onResume also takes a push payload from the launching intent and hands off to the matching
 * detail screen.
 */
package com.dallario.fortuneclub.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.event.ChangeProductEvent;
import com.dallario.fortuneclub.event.UpdateCurrentStatusEvent;
import com.dallario.fortuneclub.home.HomeFragment;
import com.dallario.fortuneclub.home.entity.AdvertisementEntity;
import com.dallario.fortuneclub.home.entity.LiveUpdateEntity;
import com.dallario.fortuneclub.home.entity.NoticeCountEntity;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.member.MemberFragment;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentActivity;
import com.dallario.fortuneclub.net.NetworkParamsProvider;
import com.dallario.fortuneclub.news.NewsFragment;
import com.dallario.fortuneclub.product.ProductFragment;
import com.dallario.fortuneclub.product.details.ProductDetailsActivity;
import com.dallario.fortuneclub.push.umeng.UMengUtil;
import com.dallario.fortuneclub.push.umeng.UMessageEntity;
import com.dallario.fortuneclub.statistics.ILocateView;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;
import com.dallario.fortuneclub.update.UpdateBean;
import com.dallario.fortuneclub.update.UpdateService;
import com.dallario.fortuneclub.utils.BitmapUtil;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Download;
import com.dallario.fortuneclub.utils.RSAUtil;
import com.dallario.fortuneclub.utils.ServerApiHelper;
import com.dallario.fortuneclub.utils.StatusBarUtil;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.BadgeView;
import com.dallario.fortuneclub.view.NonSwipeableViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements HomeFragment.HomeFragmentInteraction, IMainView
        , ILocateView {
    //首页
    @BindView(R.id.iv_tab_home)
    ImageView iv_tab_home;
    @BindView(R.id.tv_tab_home)
    TextView tv_tab_home;
    @BindView(R.id.btn_home)
    Button btn_home;
    //产品
    @BindView(R.id.iv_tab_product)
    ImageView iv_tab_product;
    @BindView(R.id.tv_tab_product)
    TextView tv_tab_product;
    @BindView(R.id.btn_product)
    Button btn_product;
    //福利
    @BindView(R.id.iv_tab_news)
    ImageView iv_tab_news;
    @BindView(R.id.tv_tab_news)
    TextView tv_tab_news;
    @BindView(R.id.btn_news)
    Button btn_news;
    //会员
    @BindView(R.id.iv_tab_member)
    ImageView iv_tab_member;
    @BindView(R.id.tv_tab_member)
    TextView tv_tab_member;
    @BindView(R.id.btn_member)
    Button btn_member;

    @BindView(R.id.layout_tab_home)
    LinearLayout layout_tab_home;
    @BindView(R.id.layout_tab_product)
    LinearLayout layout_tab_product;
    @BindView(R.id.layout_tab_news)
    LinearLayout layout_tab_news;
    @BindView(R.id.layout_tab_member)
    LinearLayout layout_tab_layout_tab_member;

    /**
     * Swiping is switched off in initView, so pages change only through setCurrentItem calls from
     * tab clicks, back handling, events and notifications.
     */
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    /**
     * Shown by showNotifyCount only while the activity count has grown past the stored count;
     * hidden again by clearBadgeView.
     */
    @BindView(R.id.layout_notice_activity)
    LinearLayout layout_notice_activity;
    /**
     * This class only ever hides this view: showNotifyCount hides it when no order notifications
     * are pending, and it is also hidden on log-off.
     */
    @BindView(R.id.tv_notice_count_member)
    TextView tv_notice_count_member;

    @BindView(R.id.layout_ad)
    RelativeLayout layout_ad;
    @BindView(R.id.iv_ad)
    SimpleDraweeView iv_ad;
    @BindView(R.id.iv_ad_close)
    ImageView iv_ad_close;

    /**
     * Panel wired by rsaTest; in this class only its close button changes its visibility.
     */
    @BindView(R.id.layout_rsa)
    LinearLayout layout_rsa;
    @BindView(R.id.tv_rsa)
    TextView tv_rsa;
    @BindView(R.id.tv_rsa_result)
    TextView tv_rsa_result;
    @BindView(R.id.et_rsa)
    EditText et_rsa;
    @BindView(R.id.tv_close_rsa)
    TextView tv_close_rsa;

    private BadgeView badgeViewProduct;//产品未读数
    private BadgeView badgeViewWelfare;//福利未读数
    private BadgeView badgeViewActivity;//活动未读数
    private BadgeView badgeViewMember;//会员未读数
    public static final int REQUEST_NEWS = 101;
    public static final int REQUEST_PRODUCT = 102;
    public static final int REQUEST_MEMBER = 104;
    public static final int RESULT_BACK = 200;
    private int currentViewPagerItem = 0;
    private List<Fragment> fragments;

    /**
     * Each fragment is created once per activity instance; productFragment exists even when
     * initView leaves it out of the pager.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private ProductFragment productFragment = new ProductFragment();
    private NewsFragment newsFragment = new NewsFragment();
    private MemberFragment memberFragment = new MemberFragment();

    private NoticeCountEntity mNoticeCountEntity;  //未读消息数量
    private boolean newProduct = false;  //是否有新的产品资讯
    private boolean newCard = false;     //是否有新的福利资讯

    //用于跳转页面
    private static boolean needShowMemberFragment = false;//通知返回首页时要跳转到会员界面
    private BroadcastReceiver receiverTokenFailure; //token失效时退出登录并回到首页
    private BroadcastReceiver receiverLogOff; //退出登录时清空未读消息

    /**
     * Exposes the static pending-jump flag that onResume reads and clears.
     */
    public static boolean isNeedShowMemberFragment() {
        return needShowMemberFragment;
    }

    private MainFragmentAdapter fragmentAdapter;
    private StatisticsPresenter statisticsPresenter = new StatisticsPresenter(this);//获取定位信息
    /**
     * Built at construction time with this activity as its view; onCreate starts the update check
     * on it and the ad listeners submit read logs through it.
     */
    private MainPresenter presenter = new MainPresenter(this);

    private String longitude;//经度
    private String latitude;//纬度
    private String city;//城市
    /**
     * Request code matched in onRequestPermissionsResult, kept distinct from the tab request codes
     * above.
     */
    private static final int REQUEST_CODE_LOCATION = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered as the main context before the rest of setup, because the update dialogs and
        // checkLocal later start the service and the installer through
        // BaseApplication.getMainContext().
        BaseApplication.setMainContext(this);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

        //token失效时处理
        receiverTokenFailure = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The toast text comes from the broadcast's extra_message; after logging off, the
                // pager goes back to the home page.
                Utils.showToast(getApplicationContext(), intent.getStringExtra("extra_message"));
                BaseApplication.getInstance().logOff();
                viewPager.setCurrentItem(0);
            }
        };
        /**
         * 注册广播
         * 此广播用于处理token失效
         */
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("token_failure");
        // Both receivers stay registered for the activity's lifetime and are unregistered in
        // onDestroy.
        registerReceiver(receiverTokenFailure, myIntentFilter);

        receiverLogOff = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                clearBadgeView();
            }
        };
        IntentFilter filterLogOff = new IntentFilter();
        filterLogOff.addAction("logoff");
        registerReceiver(receiverLogOff, filterLogOff);

        // Starts the update check once per creation.
        presenter.update();
        rsaTest();
        // Location is reported only for logged-in users. When permission is missing, it is
        // requested only on a fresh start with no saved state, so a recreation after rotation does
        // not ask again. A grant is handled in onRequestPermissionsResult.
        if (BaseApplication.getIsLogin()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locate();
            } else if (savedInstanceState == null) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
            }
        }

        // Registered last and removed in onDestroy; the two @Subscribe methods receive their
        // events on the main thread.
        EventBus.getDefault().register(this);

    }

    /**
     * Wires the encryption test panel. A tap on tv_rsa parses a public key with RSAUtil, encrypts
     * the trimmed text of et_rsa as bytes and shows the returned string. tv_close_rsa hides the
     * panel.
     */
    private void rsaTest() {
        tv_rsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicKey publicKey = RSAUtil.keyStrToPublicKey("" +
                        "" +
                        "" +
                        "");
                String desStr = RSAUtil.encryptDataByPublicKey(et_rsa.getEditableText().toString().trim()
                        .getBytes(), publicKey);
                tv_rsa_result.setText(desStr);
            }
        });

        tv_close_rsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_rsa.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user is sent to LoginActivity and this screen finishes, so none of the
        // resume work below runs without a session.
        if (!BaseApplication.getIsLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            isFront = true;
            MobclickAgent.onResume(this);
            // The push payload travels on the launching intent under uMessageEntity. When it is
            // present, notification routing replaces the normal resume work, including the
            // connectivity check and the member-page jump.
            UMessageEntity uMessageEntity = (UMessageEntity) getIntent().getSerializableExtra("uMessageEntity");
            if (uMessageEntity != null) {//是否跳转到H5界面
                dealUMengNotification(uMessageEntity);
            } else {//跳转到H5界面前不能进行网络请求
                Utils.isConnectInternet(this);
                // The static flag is used once: it is cleared before switching so later resumes
                // stay on the current page. The switch is skipped if the list holds no member
                // page.
                if (needShowMemberFragment) {
                    needShowMemberFragment = false;
                    if (getMemberIndex() >= 0) {
                        viewPager.setCurrentItem(getMemberIndex());
                    }
                }
            }
        }
    }

    /**
     * Set true in onResume only after the login check passes, and false in onPause.
     */
    private boolean isFront = false; //app是否处于前台

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化信息
     */
    private void initView() {
        // Builds the page list whose order fixes the tab positions. Home is always 0, and the
        // product page is added only when BaseApplication.getIs_release() is false. With it the
        // layout is home 0, product 1, news 2, member 3. Without it, news becomes 1 and member 2,
        // which is why other code asks the get...Index helpers instead of using constants.
        viewPager.setSwipeEnabled(false);
        // A limit of 4 covers every page in either layout, so no fragment is torn down when
        // switching tabs.
        viewPager.setOffscreenPageLimit(4);
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        // In release mode the product tab button and layout are hidden, so the bar matches the
        // three-page list.
        if (!BaseApplication.getIs_release()) {
            fragments.add(productFragment);
        } else {
            //关闭产品页面
            btn_product.setVisibility(View.GONE);
            layout_tab_product.setVisibility(View.GONE);
        }
        fragments.add(newsFragment);
        fragments.add(memberFragment);

        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, including programmatic ones, triggers a current-status
                // request before the tab bar is restyled.
                ServerApiHelper.getCurrentStatus();
                currentViewPagerItem = position;
                // Position 0 is checked first because it is always home. When no product page
                // exists, getProductIndex returns -1, which no position can equal, so that branch
                // never runs. Home and member use white status bar text; product and news use
                // black.
                if (position == 0) {
                    tv_tab_home.setTextColor(getColor(R.color.color_tab_checked));
                    tv_tab_product.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_news.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_member.setTextColor(getColor(R.color.color_tab_normal));
                    iv_tab_home.setImageResource(R.mipmap.homepage_click);
                    iv_tab_product.setImageResource(R.mipmap.product);
                    iv_tab_news.setImageResource(R.mipmap.welfare);
                    iv_tab_member.setImageResource(R.mipmap.member);
                    StatusBarUtil.setStatusBarTextColorWhite(MainActivity.this);
                } else if (position == getProductIndex()) {
                    tv_tab_home.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_product.setTextColor(getColor(R.color.color_tab_checked));
                    tv_tab_news.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_member.setTextColor(getColor(R.color.color_tab_normal));
                    iv_tab_home.setImageResource(R.mipmap.homepage);
                    iv_tab_product.setImageResource(R.mipmap.product_click);
                    iv_tab_news.setImageResource(R.mipmap.welfare);
                    iv_tab_member.setImageResource(R.mipmap.member);
                    StatusBarUtil.setStatusBarTextColorBlack(MainActivity.this);
                } else if (position == getNewsIndex()) {
                    tv_tab_home.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_product.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_news.setTextColor(getColor(R.color.color_tab_checked));
                    tv_tab_member.setTextColor(getColor(R.color.color_tab_normal));
                    iv_tab_home.setImageResource(R.mipmap.homepage);
                    iv_tab_product.setImageResource(R.mipmap.product);
                    iv_tab_news.setImageResource(R.mipmap.welfare_click);
                    iv_tab_member.setImageResource(R.mipmap.member);
                    StatusBarUtil.setStatusBarTextColorBlack(MainActivity.this);
                } else if (position == getMemberIndex()) {
                    tv_tab_home.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_product.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_news.setTextColor(getColor(R.color.color_tab_normal));
                    tv_tab_member.setTextColor(getColor(R.color.color_tab_checked));
                    iv_tab_home.setImageResource(R.mipmap.homepage);
                    iv_tab_product.setImageResource(R.mipmap.product);
                    iv_tab_news.setImageResource(R.mipmap.welfare);
                    iv_tab_member.setImageResource(R.mipmap.member_click);
                    StatusBarUtil.setStatusBarTextColorWhite(MainActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 显示消息的数量
     */
    public void showNotifyCount(NoticeCountEntity noticeCountEntity) {

        //活动
        int current_activity_number = BaseApplication.getActivityCount();
        // Badge rule used for all three counters: a badge shows only when a stored count exists
        // (greater than zero) and the server count has grown past it. In that case the stored
        // value is left unchanged, so the badge persists. Otherwise the server count becomes the
        // new stored value. Example: stored 3 and server 5 give 5 - 3 = 2, so the badge shows.
        // Stored 0 and server 5 store 5 with no badge, so the first fetch never shows one. Stored
        // 3 and server 2 store 2.
        if (current_activity_number > 0 && (noticeCountEntity.getActivity_count() - current_activity_number) > 0) {
            showBadgeViewActivity(true);
            layout_notice_activity.setVisibility(View.VISIBLE);
        } else {
            showBadgeViewActivity(false);
            layout_notice_activity.setVisibility(View.GONE);
            BaseApplication.setActivityCount(noticeCountEntity.getActivity_count());
        }

        //产品
        if (BaseApplication.getLoginInfo() != null && BaseApplication.getLoginInfo().getIs_qualified() == 1) {
            int current_product_number = BaseApplication.getProductCount();
            if (current_product_number > 0 && (noticeCountEntity.getProduct_count() - current_product_number) > 0) {
                newProduct = true;
                showBadgeViewProduct(true);
            } else {
                newProduct = false;
                showBadgeViewProduct(false);
                BaseApplication.setProductCount(noticeCountEntity.getProduct_count());
            }
        }

        //福利
        if (BaseApplication.getLoginInfo() != null && BaseApplication.getLoginInfo().getIsVip() == 0) {
            return;
        }
        int current_card_number = BaseApplication.getCardCount();
        if (current_card_number > 0 && (noticeCountEntity.getCard_count() - current_card_number) > 0) {
            newCard = true;
            showBadgeViewWelfare(true);
        } else {
            newCard = false;
            showBadgeViewWelfare(false);
            BaseApplication.setCardCount(noticeCountEntity.getCard_count());
        }

        // Only hides the order-notification count; a positive count leaves its visibility as it
        // was.
        if (noticeCountEntity.getOrder_notify_count() <= 0) {
            tv_notice_count_member.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.layout_tab_home, R.id.layout_tab_news,
            R.id.layout_tab_product, R.id.layout_tab_member})
    public void onClick(View v) {
        // Tab taps switch pages without smooth scrolling. News and member switch only when their
        // page is in the list. Product goes through changeToProductTab so that its authentication
        // gate applies.
        switch (v.getId()) {
            case R.id.layout_tab_home://首页
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.layout_tab_news: //福利
                if (getNewsIndex() >= 0) {
                    viewPager.setCurrentItem(getNewsIndex(), false);
                }
                break;
            case R.id.layout_tab_product: //产品
                changeToProductTab();
                break;
            case R.id.layout_tab_member: //会员
                if (getMemberIndex() >= 0) {
                    viewPager.setCurrentItem(getMemberIndex(), false);
                }
                break;
        }
    }

    private void changeToProductTab() {
        // Users with isAuth 0 are sent to real-name authentication with authOnly set, and the
        // current tab is kept. Otherwise, if the product page exists, it is selected and
        // showOrHideNotVipView is run on it.
        if (BaseApplication.getLoginInfo().getIsAuth() == 0) {
            Intent intent = new Intent(this, RealNameAuthActivity.class);
            intent.putExtra("authOnly", true);
            startActivity(intent);
        } else {
            if (getProductIndex() >= 0) {
                viewPager.setCurrentItem(getProductIndex(), false);
                productFragment.showOrHideNotVipView();
            }
        }
    }

    /**
     * Lets other screens ask for the product tab through EventBus; it runs on the main thread and
     * passes the same authentication gate as a tab tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeProductEvent event) {
        changeToProductTab();
    }

    /**
     * Re-evaluates the product page's not-VIP view whenever a status update event is posted,
     * whether or not that page is currently shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCurrentStatusEvent event) {
        if (productFragment != null) {
            productFragment.showOrHideNotVipView();
        }
    }

    /**
     * Returns the list position of the first ProductFragment, or -1 when initView left it out;
     * getNewsIndex and getMemberIndex below work the same way for their fragment types.
     */
    private int getProductIndex() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof ProductFragment) {
                return i;
            }
        }
        return -1;
    }

    private int getNewsIndex() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof NewsFragment) {
                return i;
            }
        }
        return -1;
    }

    private int getMemberIndex() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MemberFragment) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回键处理：非首页时回到首页，首页时弹出退出确认框
     */

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Back on any page other than home returns to home without animation. On home it shows a
     * confirmation dialog, built with the app name resource, whose confirm button finishes the
     * activity.
     */
    private void back() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, false);
        } else {
            Utils.showDialogTip(MainActivity.this, "您确认要退出" + getString(R.string.app_name) + "吗？", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.finish();
                }
            }, "", null);
        }
    }

    /**
     * 键盘返回点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to back(), the same path as onBackPressed.
        // Every other key returns false without calling super, so it is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空未读消息布局
     */
    private void clearBadgeView() {
        // Run by the log-off receiver; hides every unread indicator without touching the counts
        // stored in BaseApplication.
        showBadgeViewProduct(false);
        showBadgeViewWelfare(false);
        showBadgeViewActivity(false);
        layout_notice_activity.setVisibility(View.GONE);
        tv_notice_count_member.setVisibility(View.GONE);
    }


    /**
     * 显示活动未读数量
     */
    private void showBadgeViewActivity(boolean show) {
    }

    /**
     * 显示产品未读数量
     */
    private void showBadgeViewProduct(boolean show) {
    }

    /**
     * 显示福利未读数量
     */
    private void showBadgeViewWelfare(boolean show) {
    }

    /**
     * Mirrors onCreate: both receivers are unregistered and nulled, with the null checks skipping
     * any receiver already gone, and the EventBus registration is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverTokenFailure != null) {
            unregisterReceiver(receiverTokenFailure);
            receiverTokenFailure = null;
        }
        if (receiverLogOff != null) {
            unregisterReceiver(receiverLogOff);
            receiverLogOff = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * A null response is ignored; otherwise the entity is cached in mNoticeCountEntity and drives
     * the unread indicators.
     */
    @Override
    public void successGetNoticeCount(NoticeCountEntity noticeCountEntity) {
        if (noticeCountEntity != null) {
            mNoticeCountEntity = noticeCountEntity;
            showNotifyCount(noticeCountEntity);
        }
    }

    /**
     * Switches to the tab for the given fragment's type. News is selected with the default smooth
     * scroll, product passes the authentication gate, and any other type is ignored.
     */
    @Override
    public void changeTab(Fragment fragment) {
        if (fragment instanceof NewsFragment) {
            if (getNewsIndex() >= 0) {
                viewPager.setCurrentItem(getNewsIndex());
            }
        } else if (fragment instanceof ProductFragment) {
            changeToProductTab();
        }
    }

    @Override
    public void successUpdate(UpdateBean update) {
        dealUpdate(update);
    }

    /**
     * Routes a push payload by its ty value. Each known type starts one target screen in a new
     * task with UMengPush set, then calls BaseApplication.exitApp(). article, activity, asset and
     * goods do nothing when the url is empty, while product, card, user and financial always
     * launch. An empty or unknown ty does nothing at all.
     */
    private void dealUMengNotification(UMessageEntity uMessageEntity) {
        Log.i("club_log", "MainActivity:dealUMengNotification");
        if (!TextUtils.isEmpty(uMessageEntity.getTy())) {
            if ("article".equals(uMessageEntity.getTy())) {
                if (!TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(this, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(uMessageEntity.getUrl());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "dongTaiXiangQing");
                    intent.putExtra("pageBurialPoint", "dongTaiXiangQing");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    BaseApplication.exitApp();
                }
            } else if ("product".equals(uMessageEntity.getTy())) {
                Intent intent = new Intent(this, ProductDetailsActivity.class);
                intent.putExtra("productId", uMessageEntity.getId());
                intent.putExtra("UMengPush", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                BaseApplication.exitApp();
            } else if ("card".equals(uMessageEntity.getTy())) {
                Intent intent = new Intent(this, HtmlActivity.class);
                HtmlEntity htmlEntity = new HtmlEntity();
                if (BaseApplication.getLoginInfo() != null) {
                    // Without login info the URL is never set. Example: url u with VIP number 42
                    // becomes u/42.
                    htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + BaseApplication.getLoginInfo().getVip_number());
                }

                htmlEntity.setTitle("福利详情");
                intent.putExtra("htmlEntity", htmlEntity);
                intent.putExtra("sourcePage", "fuLiXiangQing");
                intent.putExtra("pageBurialPoint", "fuLiXiangQing");
                intent.putExtra("UMengPush", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                BaseApplication.exitApp();
            } else if ("user".equals(uMessageEntity.getTy())) {
                Intent intent = new Intent(this, MyInvestmentActivity.class);
                intent.putExtra("UMengPush", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                BaseApplication.exitApp();
            } else if ("financial".equals(uMessageEntity.getTy())) {
                Intent intent = new Intent(this, HtmlActivity.class);
                HtmlEntity htmlEntity = new HtmlEntity();
                // The IMEI from NetworkParamsProvider's system info is appended as the last path
                // segment, and the payload id is passed on as the financial date.
                htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + NetworkParamsProvider.getInstance().getSystemInfo().imei);
                htmlEntity.setFinancial_date(uMessageEntity.getId());
                intent.putExtra("htmlEntity", htmlEntity);
                intent.putExtra("UMengPush", true);
                intent.putExtra("sourcePage", "financialNews");
                intent.putExtra("pageBurialPoint", "jinRiCaiJing");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                BaseApplication.exitApp();
            } else if ("activity".equals(uMessageEntity.getTy())) {
                if (!TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(this, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    if (BaseApplication.getLoginInfo() != null) {
                        // The member id is appended as a path segment only when login info exists,
                        // and the payload id is carried as the activity id. The goods branch below
                        // builds its URL the same way but also hides the title and asks for a
                        // transparent bar.
                        htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    }
                    htmlEntity.setActivity_id(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "activity");
                    intent.putExtra("pageBurialPoint", "huoDongXiangQing");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    BaseApplication.exitApp();
                }
            } else if ("asset".equals(uMessageEntity.getTy())) {
                if (!TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(this, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    htmlEntity.setUrl(uMessageEntity.getUrl());
                    htmlEntity.setTitle("资产配置报告");
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    // Asset reports open with sharing hidden and carry no sourcePage extra.
                    intent.putExtra("hiddenShare", true);
                    intent.putExtra("pageBurialPoint", "ziChanPeiZhiBaoGao");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    BaseApplication.exitApp();
                }
            } else if ("goods".equals(uMessageEntity.getTy())) {
                if (!TextUtils.isEmpty(uMessageEntity.getUrl())) {
                    Intent intent = new Intent(this, HtmlActivity.class);
                    HtmlEntity htmlEntity = new HtmlEntity();
                    if (BaseApplication.getLoginInfo() != null) {
                        htmlEntity.setUrl(uMessageEntity.getUrl() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    }
                    htmlEntity.setActivity_id(uMessageEntity.getId());
                    intent.putExtra("htmlEntity", htmlEntity);
                    intent.putExtra("UMengPush", true);
                    intent.putExtra("sourcePage", "integralGoods");
                    intent.putExtra("hideTitle", true);
                    intent.putExtra("transparencyBar", true);
                    intent.putExtra("pageBurialPoint", "shangPinXiangQing");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    BaseApplication.exitApp();
                }
            }
        }

    }

    /**
     * Length reported by the last LoadFile download; it stays 0 until then, which makes checkLocal
     * skip its size comparison.
     */
    private int fileLenth;
    private Download.ProgressListener mProgressListener;
    private List<String> tagList; //友盟标签(ex:是否VIP)

    /**
     * Applies an update response in a fixed order: risk period, then live login details, then
     * either the update flow or the advertisement. A null response changes nothing.
     */
    private void dealUpdate(final UpdateBean update) {
        if (update == null) {
            return;
        }
        BaseApplication.setRiskPeriod(update.getRisk_period());

        LiveUpdateEntity liveUpdateEntity = update.getLiveUpdate();
        if (liveUpdateEntity != null) {
            // Live fields are merged into the stored login info, creating an empty one when none
            // exists, and saved before the VIP tag is examined.
            LoginInfoBean loginInfoBean = BaseApplication.getLoginInfo();
            if (loginInfoBean == null) {
                loginInfoBean = new LoginInfoBean();
            }
            loginInfoBean.setCity_id(liveUpdateEntity.getCity_id());
            loginInfoBean.setCity_name(liveUpdateEntity.getCity_name());
            loginInfoBean.setMember_id(liveUpdateEntity.getMember_id());
            loginInfoBean.setManager_name(liveUpdateEntity.getManager_name());
            loginInfoBean.setManager_mobile(liveUpdateEntity.getManager_mobile());
            loginInfoBean.setManager_wechat(liveUpdateEntity.getManager_wechat());
            loginInfoBean.setManager_photo(liveUpdateEntity.getManager_avatar());

            BaseApplication.setLoginInfo(loginInfoBean);

            // Keeps the local is_vip tag and isVip flag in line with the server's "0" or "1". The
            // local list and flag change only when the tag's presence differs, while the UMeng tag
            // is deleted or added on every response. Any other non-empty value leaves both
            // untouched, but the tag list is still saved.
            if (!TextUtils.isEmpty(liveUpdateEntity.getIs_vip())) {
                tagList = loginInfoBean.getTag();
                if (tagList == null) {
                    tagList = new ArrayList<>();
                }
                if ("0".equals(liveUpdateEntity.getIs_vip())) { //不是VIP
                    if (tagList.contains("is_vip")) {
                        tagList.remove("is_vip");
                        loginInfoBean.setIsVip(0);
                    }
                    UMengUtil.deleteTag(this, "is_vip");
                }
                if ("1".equals(liveUpdateEntity.getIs_vip())) { //是VIP
                    if (!tagList.contains("is_vip")) {
                        tagList.add("is_vip");
                        loginInfoBean.setIsVip(1);
                    }
                    UMengUtil.addTag("is_vip");
                }

                loginInfoBean.setTag(tagList);
                BaseApplication.setLoginInfo(loginInfoBean);
            }
        }

        // Either update flag being "true" takes the update path and skips the advertisement
        // entirely.
        if ("true".equals(update.getForce_update()) || "true".equals(update.getRecommend_update())) {
            distribute(update);
        } else {
            advertisementEntity = update.getAdvers();
            // An absent ad or an adver_id of 0 hides the overlay; any other id shows it and starts
            // the image download.
            if (advertisementEntity == null || advertisementEntity.getAdver_id() == 0) {
                layout_ad.setVisibility(View.GONE);
                return;
            }
            layout_ad.setVisibility(View.VISIBLE);
            // An empty listener still makes the overlay clickable, so taps on its background are
            // consumed instead of reaching the pages beneath.
            layout_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            new AdImgDownloadTask().execute(advertisementEntity.getImgpath());

            iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An ad without a URL ignores taps. Read logs are submitted only for positive
                    // ids, so a negative id still opens the page but is not logged.
                    if (!TextUtils.isEmpty(advertisementEntity.getUrl())) {
                        if (advertisementEntity.getAdver_id() > 0) {
                            presenter.submitAdReadLog(advertisementEntity.getAdver_id() + "", "openurl");
                        }
                        Intent intent = new Intent(MainActivity.this, HtmlActivity.class);
                        HtmlEntity entity = new HtmlEntity();
                        entity.setUrl(advertisementEntity.getUrl());
                        intent.putExtra("htmlEntity", entity);
                        intent.putExtra("sourcePage", "advertisement");
                        intent.putExtra("pageBurialPoint", "guangGao");
                        startActivity(intent);
                        layout_ad.setVisibility(View.GONE);
                    }
                }
            });

            iv_ad_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing logs a close event for positive ids and always hides the overlay.
                    if (advertisementEntity.getAdver_id() > 0) {
                        presenter.submitAdReadLog(advertisementEntity.getAdver_id() + "", "close");
                    }
                    layout_ad.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Set by dealUpdate and read at click time by the ad listeners and by the image task's
     * fallback.
     */
    private AdvertisementEntity advertisementEntity;

    /**
     * 下载广告图片
     */
    public class AdImgDownloadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Runs on a background thread and returns whatever BitmapUtil.readBitmapUrl gives for the
         * first URL, which may be null.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            return BitmapUtil.readBitmapUrl(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null) {//
                // On the main thread, the image is fitted to a width equal to the screen width
                // minus 88 dp (32 + 22 + 34), keeping its aspect ratio. Example: on a 1080 px
                // screen where dip2Px turns 88 dp into 264 px, w = 816. A 600 x 800 image has a
                // ratio of 1.333 and gets a height of 1088 px.
                int w = Display.getScreenWidth() - Display.dip2Px(32 + 22 + 34);
                float ratio = result.getHeight() / ((float) result.getWidth());
                float height = ratio * w;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_ad.getLayoutParams();
                layoutParams.height = (int) height;
                iv_ad.setLayoutParams(layoutParams);
                iv_ad.setImageBitmap(result);
            } else {
                // When the download fails, the view loads the same image path itself through its
                // URI.
                iv_ad.setImageURI(Uri.parse(advertisementEntity.getImgpath()));
            }
        }
    }



    /**
     * 分发事件
     *
     * @param update
     */
    private void distribute(UpdateBean update) {

        // checkLocal returns true only after it has launched a local forced install; in that case
        // no dialog is shown.
        if (checkLocal(update)) {//如果本地已经下载过了，并且是强制更新,就不进行静默下载了。
            return;
        }
        if ("true".equals(update.getForce_update())) {//强制更新
            ForceUpdate(update);
        } else {
            RecomDialog(update);
        }
    }

    /**
     * 检查本地是否已经下载过安装包
     *
     * @param update
     */
    private boolean checkLocal(UpdateBean update) {
        if (update.getDownload_url() == null) {//安装包下载地址为空
            return false;
        } else {
            // The file name is the text after the last '/'. For example, a URL ending in
            // /app-2.apk looks for app-2.apk in the apk folder under Utils.getSdPath().
            String fileName = update.getDownload_url().substring(update.getDownload_url().lastIndexOf("/") + 1);
            File file = new File(Utils.getSdPath() + "/apk", fileName);
            try {
                //本地安装包大小与下载长度不一致时删除（尚无下载长度时不比较）
                int fileSize = getFileSize(file);
                // fileLenth stays 0 until LoadFile has run, so the comparison is skipped then; a
                // missing file reads as size 0.
                if (fileLenth > 0 && fileSize != fileLenth) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //本地安装包的包名或签名与当前应用不一致时删除
            if (file.exists() && !hasAppSignature(file)) {
                file.delete();
            }
            if (file.exists()) {
                // Only a forced update installs from the local copy, then exits the app and
                // returns true; a recommended update falls through to its dialog even when the
                // file is there.
                if ("true".equals(update.getForce_update())) {  //强制更新,从本地进行安装
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                    BaseApplication.getMainContext().startActivity(intent);
                    BaseApplication.exitApp();
                    return true;
                }
            }
            // When the running version name already equals the offered version_name, the whole apk
            // folder is cleared.
            if (BaseApplication.getApplicationVersionName(this).equals(update.getVersion_name())) {
                Utils.clearDir(new File(Utils.getSdPath() + "/apk"));
            }
            return false;
        }
    }

    /**
     * 检查安装包的包名和签名是否与当前应用一致
     */
    private boolean hasAppSignature(File apk) {
        // Both signature arrays come from PackageManager with GET_SIGNATURES. Arrays.equals
        // requires the same count and equal signatures in the same order, and an archive with no
        // signatures never matches. Any exception counts as a mismatch.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取文件大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    private int getFileSize(File f) throws Exception {
        // Size is whatever FileInputStream.available() reports; a missing file yields 0 without
        // being opened.
        int size = 0;
        if (f.exists()) {
            FileInputStream fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        }

        return size;
    }

    /**
     * 推荐更新
     *
     * @param update
     */
    private void RecomDialog(UpdateBean update) {
        showRecomDialogDialog(update);
    }

    /**
     * 强制更新
     *
     * @param update
     */
    private void ForceUpdate(UpdateBean update) {
        showForceUpdateDialog(update);
    }

    /**
     * Only URLs beginning with http, which includes https, start a download. The listener is kept,
     * and the length reported by the Download object is saved for checkLocal's size comparison.
     */
    public void LoadFile(String url, Download.ProgressListener mProgressListener) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            this.mProgressListener = mProgressListener;
            Download download = new Download(this, url, mProgressListener);
            download.download();
            fileLenth = download.getUrlDataLength();
        }
    }

    /**
     * 强制更新对话框
     */
    private void showForceUpdateDialog(final UpdateBean update) {
        // The confirm button installs an existing copy from getFilesDir() with
        // ACTION_INSTALL_PACKAGE and a read grant through the package's fileprovider authority.
        // Otherwise it starts UpdateService with action force_upLoad and the UpdateBean under
        // data. This folder is not the apk folder that checkLocal examines.
        Utils.showDialogTipNoCancle(MainActivity.this, "有新版本，请下载更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String fileName = update.getDownload_url().substring(update.getDownload_url().lastIndexOf("/") + 1);
                File file = new File(getFilesDir(), fileName);
                //如果存在直接跳转到安装界面进行安装
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    Uri uriForFile = FileProvider.getUriForFile(BaseApplication.getInstance().getBaseContext(), getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("force_upLoad");
                    intent.setClass(BaseApplication.getMainContext(), UpdateService.class);
                    intent.putExtra("data", update);
                    BaseApplication.getMainContext().startService(intent);
                }
            }
        });
    }

    /**
     * 推荐更新对话框
     */
    private void showRecomDialogDialog(final UpdateBean update) {
        // Same install-or-download choice as the forced dialog, but the service action is
        // recom_upLoad, and both buttons dismiss the dialog so the user can carry on.
        Utils.showDialogTipNoCancle(MainActivity.this, "有新版本，请下载更新", "后台下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String fileName = update.getDownload_url().substring(update.getDownload_url().lastIndexOf("/") + 1);
                File file = new File(getFilesDir(), fileName);
                if (file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    Uri uriForFile = FileProvider.getUriForFile(BaseApplication.getInstance().getBaseContext(), getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    //若不存在开启服务，并开始下载。
                    Intent intent = new Intent();
                    intent.setAction("recom_upLoad");
                    intent.setClass(BaseApplication.getMainContext(), UpdateService.class);
                    intent.putExtra("data", update);
                    BaseApplication.getMainContext().startService(intent);
                }
                dialog.dismiss();
            }
        }, "暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's location request counts; an empty result array, as from a cancelled
        // request, or a denial leaves location unreported.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    /**
     * 获取定位信息：设备最近一次的位置，城市取自Geocoder，上报给服务器
     */
    @SuppressLint("MissingPermission")
    private void locate() {
        // Uses the network provider's last known location without asking for a new one, so a
        // device with none cached reports nothing. Coordinates and city are held in fields until
        // successLocate stores them in BaseApplication.
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            return;
        }
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        city = "";
        try {
            // Geocoder is asked for one address. An IOException or a missing locality leaves city
            // as the empty string, and the coordinates are still reported.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            Log.i("club_log", "MainActivity:locate " + e.getMessage());
        }
        statisticsPresenter.locate(city, longitude, latitude);
    }

    @Override
    public void failedLocate(String msg) {

    }

    /**
     * Commits the values captured by the most recent locate() call, so a second locate before this
     * callback would replace what gets stored.
     */
    @Override
    public void successLocate() {
        BaseApplication.setLongitude(longitude);
        BaseApplication.setLatitude(latitude);
        BaseApplication.setCity(city);
    }

    @Override
    public void successSubmitAdReadLog() {

    }
}
