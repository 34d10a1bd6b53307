/*
 * Shows a web page in a WebView and connects it to native features: login, handing over the token,
 * dialing, sharing to WeChat through Umeng, and screenshotting a share page. When a Sonic session
 * can be created, loading goes through Sonic; otherwise the WebView loads the URL directly.
 * onCreate runs initView, which reads the intent extras into sourcePage, UMengPush and htmlEntity.
 * It then runs initShareData, which fills in share text or asks presenters for it, and then
 * initWebView. The page calls the native side through the "android" JavaScript interface, and most
 * of those calls post a code to the main-thread handler. Presenter callbacks write into
 * htmlEntity, and the share, token and login-result paths read it later.
 */
package com.dallario.fortuneclub.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.ActivityEntityForPush;
import com.dallario.fortuneclub.activity.ActivityPresenter;
import com.dallario.fortuneclub.activity.IShareDataView;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.financial.FinancialNewsEntityInNewsPage;
import com.dallario.fortuneclub.financial.FinancialNewsPresenter;
import com.dallario.fortuneclub.financial.ScreenShotShareActivity;
import com.dallario.fortuneclub.financial.share.IGetFinancialNewsForShareView;
import com.dallario.fortuneclub.home.article.ArticleEntity;
import com.dallario.fortuneclub.home.article.GetArticlePresenter;
import com.dallario.fortuneclub.home.article.IGetArticleView;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.details.GuQuanDetailsActivity;
import com.dallario.fortuneclub.sonic.SonicRuntimeImpl;
import com.dallario.fortuneclub.sonic.SonicSessionClientImpl;
import com.dallario.fortuneclub.statistics.ICallCountView;
import com.dallario.fortuneclub.statistics.IShareFinancialScreenShotView;
import com.dallario.fortuneclub.statistics.IShareView;
import com.dallario.fortuneclub.statistics.RespShareLogEntity;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;
import com.dallario.fortuneclub.utils.BitmapUtil;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.ScreenShotUtil;
import com.dallario.fortuneclub.utils.Utils;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicDiffDataCallback;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * Acts as the view for the statistics, article, activity-share and financial-news presenters, so
 * their results come back into the callbacks below and update htmlEntity or the share score.
 */
public class HtmlActivity extends CustomActivity implements ICallCountView,IShareDataView,IGetArticleView,IShareView,IShareFinancialScreenShotView,IGetFinancialNewsForShareView {
    /**
     * Message codes for the main-thread handler, compared only in its handleMessage switch, so
     * each value only has to be distinct from the others.
     */
    private static final int CODE_FINISH_ACTIVITY = 600;
    private static final int CODE_HIDDEN_SHARE_BOARD = 301;
    private static final int CODE_SAVE_IMG = 200;
    private static final int CODE_SCREEN_SHOT = 100;
    private static final int CODE_SET_TOKEN = 500;
    private static final int CODE_SHOW_LOGIN = 400;
    private static final int CODE_SHOW_LOGIN_WINDOW = 401;
    private static final int CODE_SHOW_SHARE_BOARD = 300;

    private String TAG=HtmlActivity.class.getName();
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_with_call)
    TextView tv_title_with_call;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.layout_title_with_calll)
    LinearLayout layout_title_with_calll;
    @BindView(R.id.layout_title_left)
    LinearLayout layout_title_left;
    @BindView(R.id.layout_title_left_with_call)
    LinearLayout layout_title_left_with_call;
    @BindView(R.id.layout_title_right)
    LinearLayout layout_title_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_screen_shot)
    ImageView iv_screen_shot;
    @BindView(R.id.layout_call)
    LinearLayout layout_call;
    @BindView(R.id.iv_manager_photo)
    ImageView iv_manager_photo;
    @BindView(R.id.layout_selectSharePlatform)
    RelativeLayout layout_selectSharePlatform;
    @BindView(R.id.layout_share)
    RelativeLayout layout_share;
    @BindView(R.id.layout_share_bg)
    RelativeLayout layout_share_bg;
    @BindView(R.id.layout_progress_half_transparent_bg)
    LinearLayout layout_progress_half_transparent_bg;

    /**
     * Full-page screenshot bitmap from shotScreen. recycleBitmap frees it before a new capture, on
     * every resume and on destroy, while the saved file path below survives.
     */
    private Bitmap originalBitmap;
    private String originalBitmapFilepath;
    private Bitmap smallBitmap;

    /**
     * Intent extra that chooses the title-bar layout, the default share texts, which id is logged
     * for a share, and how back is handled.
     */
    private String sourcePage;
    private String pageBurialPoint;
    /**
     * Never null once initView has run, because a blank entity replaces a missing extra. Presenter
     * callbacks and login results mutate it in place.
     */
    private HtmlEntity htmlEntity;
    /**
     * The activity is passed as all three presenter views, so call-count, share-log and
     * screenshot-share results all come back to this class.
     */
    private StatisticsPresenter statisticsPresenter=new StatisticsPresenter(this,this,this);
    //获取文章分享数据
    private GetArticlePresenter getArticlePresenter=new GetArticlePresenter(this);
    //获取活动分享数据
    private ActivityPresenter activityPresenter=new ActivityPresenter(this);
    private FinancialNewsPresenter financialNewsPresenter=new FinancialNewsPresenter(this);

    /**
     * Remains null when the Sonic engine returns no session. Every Sonic path checks it or
     * sonicSessionClient and otherwise falls back to plain WebView calls.
     */
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient = null;
    /**
     * Set by the screenshot button just before the share page is loaded. The next onPageFinished
     * clears it and starts the capture.
     */
    private boolean isScreenShotting=false;
    /**
     * Set only inside the onPause runnable, after onPagePause() has been sent to the page.
     * onResume checks it to send onPageResume() once.
     */
    private boolean isOnPause=false;
    /**
     * When true, the title-bar back buttons and the page's goBack() open MainActivity before
     * finishing.
     */
    private boolean UMengPush =false;
    //分享获得积分
    private int getedScoreByShareActivity;
    //网络状态（0：无网络 1：移动网络 2：wifi）
    private String netType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableSlowWholeDocumentDraw must be called before any WebView exists, so it has to come
        // before setContentView inflates the layout. It lets a financial-news screenshot capture
        // content beyond the visible area.
        if ("financialNews".equals(getIntent().getStringExtra("sourcePage")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //截取整个网页前需绘制完整文档
            WebView.enableSlowWholeDocumentDraw();
        }
        boolean transparencyBar = getIntent().getBooleanExtra("transparencyBar", false);
        if (transparencyBar){
            //设置状态栏透明
            Display.transparencyBar(this);
        }
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);
        initView();

        // Must run after initView, because it reads UMengPush, sourcePage and htmlEntity, and
        // initView sets all three.
        initShareData();

        //网络异常时只提示，不加载网页
        if (!Utils.isConnectInternet(HtmlActivity.this)){
            Utils.showToast(HtmlActivity.this,"网络异常");
        }else {
            initWebView();
        }

    }

    /**
     * Sets up the title bar, back and share buttons, the screenshot button and the hidden share
     * board from the intent extras. It leaves sourcePage, pageBurialPoint, htmlEntity and
     * UMengPush set for the rest of the activity.
     */
    private void initView(){
        //加载进度
        layout_progress.setVisibility(View.VISIBLE);

        // The same back logic is used for both title-bar variants: a push entry returns to
        // MainActivity, anything else only finishes.
        layout_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是从友盟进入的活动，则点击返回后进入主界面
                if(UMengPush){
                    startActivity(new Intent(HtmlActivity.this, MainActivity.class));
                    finish();
                }else {
                    finish();
                }
            }
        });
        layout_title_left_with_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是从友盟进入的活动，则点击返回后进入主界面
                if(UMengPush){
                    startActivity(new Intent(HtmlActivity.this, MainActivity.class));
                    finish();
                }else {
                    finish();
                }
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareBoard();
            }
        });
        //页面加载完成前不允许操作该按钮
        iv_right.setClickable(false);
        //截屏
        iv_screen_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先隐藏截屏分享面板
                layout_share.setVisibility(View.GONE);
                //截屏
                isScreenShotting=true;
                recycleBitmap();
                //开启进度条并禁用有关点击事件
                layout_progress_half_transparent_bg.setVisibility(View.VISIBLE);
                // Both buttons stay disabled until the share page finishes loading, which stops a
                // second capture from starting during the first.
                iv_screen_shot.setClickable(false);
                iv_right.setClickable(false);
                //加载分享页，加载完成后截屏
                webView.loadUrl(htmlEntity.getVxurl()+"/share/chat");
            }
        });
        iv_screen_shot.setClickable(false);


        sourcePage=getIntent().getStringExtra("sourcePage");
        pageBurialPoint=getIntent().getStringExtra("pageBurialPoint");
        htmlEntity=(HtmlEntity) getIntent().getSerializableExtra("htmlEntity");

        // A blank entity stands in for a missing extra, so the later htmlEntity getter calls
        // always have an object.
        if(htmlEntity ==null){
            htmlEntity =new HtmlEntity();
        }

        // The hiddenShare extra takes precedence, and an empty share title comes second.
        // Visibility is decided only here, so a share title that a presenter fills in later does
        // not show the button.
        if (getIntent().getBooleanExtra("hiddenShare",false)){
            iv_right.setVisibility(View.GONE);
        }else if (TextUtils.isEmpty(htmlEntity.getShare_title())){
            //没有分享标题就不显示分享按钮
            iv_right.setVisibility(View.GONE);
        }else {
            //若分享内容有标题且不隐藏分享入口，则显示分享入口
            iv_right.setVisibility(View.VISIBLE);
        }

        //如果是从友盟进入的活动，点击左上角返回后需要跳转到主界面
        UMengPush =getIntent().getBooleanExtra("UMengPush",false);

        //显示标题栏右侧
        layout_title_right.setVisibility(View.VISIBLE);
        // The welfare-detail page hides the plain title bar and keeps the call-enabled one. Every
        // other page does the reverse below.
        if("fuLiXiangQing".equals(sourcePage)){
            //若是福利详情跳转的Html页，则默认显示经理信息
            layout_title.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getManager_photo())){
                iv_manager_photo.setImageURI(Uri.parse(BaseApplication.getLoginInfo().getManager_photo()));
            }
            //点击调用拨号
            layout_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the login info has no manager mobile, a fixed number is used. The call is
                    // counted before the dialer opens. ACTION_DIAL only fills in the number and
                    // does not place the call.
                    String manager_mobile = BaseApplication.getLoginInfo().getManager_mobile();

                    if (TextUtils.isEmpty(manager_mobile)){
                        manager_mobile="4001234567";
                    }
                    statisticsPresenter.callCount(manager_mobile);
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ manager_mobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }else {
            //其他页面不显示客服信息
            layout_title.setVisibility(View.VISIBLE);
            layout_title_with_calll.setVisibility(View.GONE);
        }

        //广告页面不显示标题栏右侧
        if("advertisement".equals(sourcePage)){
            layout_title_right.setVisibility(View.GONE);
        }

        //我的投资（订单详情）跳转h5页面时需要有跳转到企业公告的入口
        if ("MyInvestment".equals(sourcePage)){
            iv_right.setImageResource(R.mipmap.gonggao);
            iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // order_id is read from the intent at click time rather than stored.
                    String order_id = getIntent().getStringExtra("order_id");
                    Intent intent = new Intent(HtmlActivity.this, GuQuanDetailsActivity.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("type", "gonggao");
                    startActivity(intent);
                }
            });
        }

        // Applied last, so hideTitle overrides the visible title bar chosen by sourcePage.
        boolean hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        if (hideTitle){
            layout_title.setVisibility(View.GONE);
        }

        // Parks the share panel near the bottom and fades the backdrop out within 50 ms. The
        // message sent after the same 50 ms then sets layout_share to GONE, so the board starts
        // hidden.
        layout_selectSharePlatform.animate().y(Display.getScreenHeight() - Display.dip2Px(65)).setDuration(50).start();
        layout_share_bg.animate().alpha(0f).setDuration(50).start();
        //动画结束后隐藏分享面板
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD);
            }
        }, 50);

        //设置活动标题
        tv_title.setText(htmlEntity.getTitle());
        tv_title_with_call.setText(htmlEntity.getTitle());

    }

    /**
     * Creates the Sonic engine once per process and a session for htmlEntity's URL, installs a
     * WebViewClient that routes resource requests through the session, and configures the
     * settings. The page then loads either through Sonic's clientReady or through a plain loadUrl.
     */
    private void initWebView(){
        //开启硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        // The engine is a process-wide singleton. Only the first HtmlActivity creates it, and
        // later instances reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }

        if (sonicSession == null) {
            if(htmlEntity !=null){
                sonicSession = SonicEngine.getInstance().createSession(htmlEntity.getUrl(), sessionConfigBuilder.build());
                // createSession can return null. In that case sonicSessionClient stays null and
                // the default load branch at the end is used.
                if (null != sonicSession) {
                    sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
                }
            }
        } else {
            //显示空页面并拦截点击
            layout_empty.setVisibility(View.VISIBLE);
            // The empty click listener makes the overlay absorb taps instead of passing them to
            // the views below it.
            layout_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload forwards to the string overload, so both WebView API
                // paths ask the Sonic session for the resource.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (null != sonicSession) {
                    // Returns Sonic's response for the URL, or null so the WebView fetches the URL
                    // itself.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != sonicSession) {
                    // Lets Sonic know the page has finished loading.
                    sonicSession.getSessionClient().pageFinish(url);
                }
                layout_progress.setVisibility(View.GONE);
                //页面加载完成，允许可操作
                iv_screen_shot.setClickable(true);
                iv_right.setClickable(true);
                if (isScreenShotting){
                    isScreenShotting=false;
                    // The 200 ms delay gives the share page time to render before ScreenShotUtil
                    // draws the WebView.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(CODE_SCREEN_SHOT);
                        }
                    },200);
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        // JavaScript is required for the bridge. The @JavascriptInterface methods below are
        // reachable as window.android.* and run on a WebView background thread, not the main
        // thread, which is why most of them post to the handler.
        webSettings.setJavaScriptEnabled(true);
        //供网页通过 window.android 调用本页面的方法
        webView.addJavascriptInterface(this, "android");
        //允许从 WebView 中访问内容提供者，即 ContentProvider
        webSettings.setAllowContentAccess(true);
        //启动数据库
        webSettings.setDatabaseEnabled(true);
        //启动 DOM Storage
        webSettings.setDomStorageEnabled(true);
        //关闭应用缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // In compatibility mode, some http content such as images may load inside an https
            // page, while riskier types are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // When a Sonic client exists, binding the WebView and calling clientReady lets Sonic
        // deliver the page. Otherwise the URL is loaded directly.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            webView.loadUrl(htmlEntity.getUrl());
        }
    }

    /**
     * 初始化分享数据
     */
    private void initShareData() {
        // Only pages opened from a push notification fetch or default their share data here. Other
        // entries rely on the share fields already present in the intent's entity.
        if(UMengPush){
            //请求接口获取分享地址、分享标题、简介
            if("dongTaiXiangQing".equals(sourcePage)) {
                String url = htmlEntity.getUrl();
                Pattern pattern = Pattern.compile("/");
                String[] split = pattern.split(url);
                if (split != null && split.length > 1) {
                    getArticlePresenter.getArticle(split[split.length - 2]);
                } else {
                    //设置分享标题
                    htmlEntity.setShare_title("我发现了一条非常有价值的新闻，赶快来看一下！");
                    //设置分享简介
                    htmlEntity.setShare_intro("星禾最新动态绝对的干货，点击进入...");
                }
            }else if("activity".equals(sourcePage)) {
                if (!TextUtils.isEmpty(htmlEntity.getActivity_id())){
                    activityPresenter.getActivityShareData(htmlEntity.getActivity_id());
                }else {
                    //设置分享标题
                    htmlEntity.setShare_title("您有一场新活动邀请！");
                    //设置分享简介
                    htmlEntity.setShare_intro("又有新活动了，赶快点击了解一下...");
                }

            }else if("financialNews".equals(sourcePage)) {
                // The date comes from the entity. On failure the share fields stay empty, and
                // shareWithCustomBoard fills in defaults at share time.
                financialNewsPresenter.getFinancialNewsForShare(htmlEntity.getFinancial_date());
            } else {
                //设置分享标题
                htmlEntity.setShare_title("您有一条今日财经还未查阅！");
                //设置分享简介
                htmlEntity.setShare_intro("不能错过的财经解读，点击了解...");
            }
        }

    }

    @JavascriptInterface
    public void getNetType(){
        if (sonicSessionClient != null) {
            if (!Utils.isConnectInternet(HtmlActivity.this)){
                netType="0";
            }else {
                if (Utils.isWifi(HtmlActivity.this)){
                    netType="2";
                }else {
                    netType="1";
                }
            }
            if (sonicSessionClient != null) {
                sonicSessionClient.getDiffData(new SonicDiffDataCallback() {
                    @Override
                    public void callback(final String diffData) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                String url = "javascript:appCallFn(" + netType + ")";
                                sonicSessionClient.getWebView().loadUrl(url);
                            }
                        };
                        // WebView methods must be called on the main thread. The Sonic callback
                        // may arrive on another thread, so the runnable is posted to the main
                        // looper unless it is already there.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            runnable.run();
                        } else {
                            new Handler(Looper.getMainLooper()).post(runnable);
                        }
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void login() {
        // Started directly from the JavaScript thread. onActivityResult handles the return under
        // CODE_FROM_ACTIVITY_HTML, which rewrites the last URL segment to the member id.
        Intent intent=new Intent(HtmlActivity.this, LoginActivity.class);
        intent.putExtra("from","activityHtml");
        startActivityForResult(intent,LoginActivity.CODE_FROM_ACTIVITY_HTML);
    }

    @JavascriptInterface
    public void scoreLogin(){
        // Dialogs need the main thread, so the page's request goes through the handler. Both login
        // variants end in onActivityResult.
        handler.sendEmptyMessage(CODE_SHOW_LOGIN);
    }

    @JavascriptInterface
    public void windowLogin(){
        handler.sendEmptyMessage(CODE_SHOW_LOGIN_WINDOW);
    }

    @JavascriptInterface
    public void reloadHomeScore(){
        //刷新个人积分信息
        Intent intent=new Intent("integralUpdateData");
        // Sent as an app-wide broadcast with the action "integralUpdateData", so receivers of that
        // action can refresh the score.
        sendBroadcast(intent);
    }

    /**
     * 活动返回按钮
     */
    @JavascriptInterface
    public void goBack(){
        // The push case starts MainActivity and finishes directly from the JavaScript thread. The
        // other case finishes through the handler.
        if(UMengPush){
            startActivity(new Intent(HtmlActivity.this,MainActivity.class));
            finish();
        }else {
            handler.sendEmptyMessage(CODE_FINISH_ACTIVITY);
        }
    }

    @JavascriptInterface
    public void getToken(){
        //把当前登录的token传给网页
        handler.sendEmptyMessage(CODE_SET_TOKEN);
    }

    @JavascriptInterface
    public void invalidToken(String message){
        // Passes an intent with action "action.net.pre.deal", Constants.RE_LOGIN_STATUS, the
        // page's message and code "401" to Utils.sendBroadCast.
        Intent intent=new Intent();
        intent.setAction("action.net.pre.deal");
        intent.putExtra("extra_status", Constants.RE_LOGIN_STATUS);
        intent.putExtra("extra_message",message);
        intent.putExtra("CODE","401");
        Utils.sendBroadCast(intent);
    }

    @JavascriptInterface
    public void share(){
        handler.sendEmptyMessage(CODE_SHOW_SHARE_BOARD);
    }

    @JavascriptInterface
    public void call(String mobile){
        // A null or empty number is ignored. Otherwise the dialer opens with the number filled in.
        if(!TextUtils.isEmpty(mobile)){
            Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking here pairs with onPause, using pageBurialPoint as the page name.
        MobclickAgent.onResume(HtmlActivity.this);
        MobclickAgent.onPageStart(pageBurialPoint);
        // isOnPause is set only after a Sonic onPagePause() was sent, so pages loaded without
        // Sonic are never told about a resume.
        if(isOnPause){
            //从其他界面返回时通知网页
            if (sonicSessionClient != null) {
                sonicSessionClient.getDiffData(new SonicDiffDataCallback() {
                    @Override
                    public void callback(final String diffData) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                sonicSessionClient.getWebView().loadUrl("javascript:onPageResume()");
                            }
                        };
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            runnable.run();
                        } else {
                            new Handler(Looper.getMainLooper()).post(runnable);
                        }
                    }
                });
                isOnPause=false;
            }
        }
        // Frees the screenshot bitmap each time the activity returns, for example from
        // ScreenShotShareActivity. That screen receives the file path, not the bitmap.
        recycleBitmap();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(HtmlActivity.this);
        MobclickAgent.onPageEnd(pageBurialPoint);
        if (sonicSessionClient != null) {
            sonicSessionClient.getDiffData(new SonicDiffDataCallback() {
                @Override
                public void callback(final String diffData) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            sonicSessionClient.getWebView().loadUrl("javascript:onPagePause()");
                            // Setting the flag inside the runnable means onResume only sends
                            // onPageResume() after onPagePause() was actually delivered.
                            isOnPause=true;
                        }
                    };
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        runnable.run();
                    } else {
                        new Handler(Looper.getMainLooper()).post(runnable);
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the screenshot progress overlay while ScreenShotShareActivity covers this screen,
        // so it is gone on return.
        layout_progress_half_transparent_bg.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The Sonic session is destroyed before the WebView it feeds, and Umeng's share API is
        // released before the bitmaps are freed.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        webView.destroy();
        isOnPause=false;
        UMShareAPI.get(this).release();
        recycleBitmap();
        super.onDestroy();
    }


    /**
     * Dispatches by view id. The network check returns before hideShareBoard, so the board stays
     * open when offline.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.layout_share:
                hideShareBoard();
                break;
            case R.id.layout_weixin:
                if (!Utils.isConnectInternet(HtmlActivity.this)) {
                    Utils.showToast(HtmlActivity.this, "网络异常");
                    return;
                }
                //分享给微信好友
                shareWithCustomBoard(SHARE_MEDIA.WEIXIN);
                hideShareBoard();
                break;
            case R.id.layout_wxcircle:
                if (!Utils.isConnectInternet(HtmlActivity.this)) {
                    Utils.showToast(HtmlActivity.this, "网络异常");
                    return;
                }
                shareWithCustomBoard(SHARE_MEDIA.WEIXIN_CIRCLE);
                hideShareBoard();
                break;
            case R.id.tv_cancle:
                hideShareBoard();
                break;
        }
    }

    @Override
    public void successCallCount() {

    }

    @Override
    public void failedCallCount(String message) {
        Log.d(TAG,"拨打电话次数统计："+message);
    }

    //分享平台
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The score shown is whatever successShareLog last stored. The share log is requested
            // before sharing starts, so the toast depends on that response having arrived.
            if (getedScoreByShareActivity>0){
                Utils.showToast(HtmlActivity.this,"积分+"+getedScoreByShareActivity);
            }else {
                Utils.showToast(HtmlActivity.this,"分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Utils.showToast(HtmlActivity.this,"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Utils.showToast(HtmlActivity.this,"取消分享");
        }
    };

    /**
     * Both WeChat targets are checked against the WEIXIN client. The share is logged by activity
     * id for activity pages and by article id otherwise, tagged "chat" or "discovers". Default
     * texts are filled in only for the news and financial-news pages.
     */
    private void shareWithCustomBoard(SHARE_MEDIA platform) {
        if((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)&&!UMShareAPI.get(HtmlActivity.this).isInstall(HtmlActivity.this, SHARE_MEDIA.WEIXIN) ){
            Utils.showToast(HtmlActivity.this, "未安装微信客户端");
        }else {
            //分享统计：活动按活动id，其余按文章id
            String id = "activity".equals(sourcePage) ? htmlEntity.getActivity_id() : htmlEntity.getArticle_id();
            // The empty branch skips logging when there is no id.
            if (TextUtils.isEmpty(id)) {
                //没有id的页面（夜话、视频、今日财经）不记录
            } else if(SHARE_MEDIA.WEIXIN == platform){
                statisticsPresenter.shareLog(sourcePage, id, "chat");
            }else if (SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                statisticsPresenter.shareLog(sourcePage, id, "discovers");
            }

            if(TextUtils.isEmpty(htmlEntity.getShare_title())){
                if("dongTaiXiangQing".equals(sourcePage)) {
                    //设置分享标题
                    htmlEntity.setShare_title("我发现了一条非常有价值的新闻，赶快来看一下！");
                }else if("financialNews".equals(sourcePage)) {
                    //设置分享标题
                    htmlEntity.setShare_title("您有一条今日财经还未查阅！");
                }
            }
            if(TextUtils.isEmpty(htmlEntity.getShare_intro())){
                if("dongTaiXiangQing".equals(sourcePage)) {
                    //设置分享简介
                    htmlEntity.setShare_intro("星禾最新动态绝对的干货，点击进入...");
                }else if("financialNews".equals(sourcePage)) {
                    //设置分享简介
                    htmlEntity.setShare_intro("不能错过的财经解读，点击了解...");
                }
            }

            share(platform, htmlEntity.getShare_title(),htmlEntity.getShare_intro());
        }
    }

    private void share(final SHARE_MEDIA shareType, String title, String content) {
        String url=htmlEntity.getVxurl();
        if (SHARE_MEDIA.WEIXIN == shareType) {
            url+="/share/chat";
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == shareType) {
            url+="/share/discovers";
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // Without a share image, the launcher icon is used as the thumbnail.
        if (TextUtils.isEmpty(htmlEntity.getShare_img())){
            web.setThumb(new UMImage(HtmlActivity.this, R.mipmap.ic_launcher));
        }else {
            web.setThumb(new UMImage(HtmlActivity.this, htmlEntity.getShare_img()));
        }
        web.setDescription(content);

        new ShareAction(HtmlActivity.this).withMedia(web).setPlatform(shareType).setCallback(umShareListener).share();
    }

    @Override
    public void successGetArticle(final ArticleEntity articleEntity) {
        // A null result leaves the share fields as they were. No defaults are applied here, unlike
        // failedGetArticle.
        if(articleEntity!=null){
            htmlEntity.setVxurl(articleEntity.getVxurl());
            //设置分享图片
            htmlEntity.setShare_img(articleEntity.getThumb());
            //设置分享标题
            htmlEntity.setShare_title(articleEntity.getTitle());
            //设置分享简介
            htmlEntity.setShare_intro(articleEntity.getShort_intro());
        }
    }

    @Override
    public void failedGetArticle(String message) {
        //设置分享标题
        htmlEntity.setShare_title("我发现了一条非常有价值的新闻，赶快来看一下！");
        //设置分享简介
        htmlEntity.setShare_intro("星禾最新动态绝对的干货，点击进入...");
    }

    @Override
    public void successShareLog(RespShareLogEntity respShareLogEntity) {
        if(respShareLogEntity!=null&&respShareLogEntity.getGive_score()>0){
            // Only a positive score is kept. Any other successful result resets the value to 0. A
            // failed log leaves the previous value unchanged.
            getedScoreByShareActivity=respShareLogEntity.getGive_score();
        }else {
            getedScoreByShareActivity=0;
        }
    }

    @Override
    public void failedShareLog(String message) {

    }

    @Override
    public void successGetFinancialNews(FinancialNewsEntityInNewsPage financialNewsEntityInNewsPage) {
        if(financialNewsEntityInNewsPage!=null){
            // Also replaces url, which isPageFromEntityOrigin and onActivityResult read later.
            // This callback does not reload the WebView.
            htmlEntity.setUrl(financialNewsEntityInNewsPage.getUrl());
            htmlEntity.setVxurl(financialNewsEntityInNewsPage.getVxurl());
            htmlEntity.setShare_title(financialNewsEntityInNewsPage.getShare_title());
            htmlEntity.setShare_intro(financialNewsEntityInNewsPage.getShare_intro());
            htmlEntity.setShare_img(financialNewsEntityInNewsPage.getShare_img());
            htmlEntity.setFinancial_date(financialNewsEntityInNewsPage.getDate());
        }
    }

    @Override
    public void failedGetFinancialNews(String message) {

    }

    /**
     * The board must be visible before the slide starts. It moves up to 50 dp + 220 dp above the
     * screen bottom over 300 ms, while the backdrop fades to 30% opacity.
     */
    private void showShareBoard() {
        layout_share.setVisibility(View.VISIBLE);
        //分享面板上移
        layout_selectSharePlatform.animate().y(Display.getScreenHeight() - Display.dip2Px(50) - Display.dip2Px(220)).setDuration(300).start();
        //背景渐变为半透明
        layout_share_bg.animate().alpha(0.3f).setDuration(300).start();
    }

    private void hideShareBoard() {
        // Slides the panel back to 50 dp above the bottom. The message delayed by the same 300 ms
        // sets the board to GONE only after the animation has finished.
        layout_selectSharePlatform.animate().y(Display.getScreenHeight() - Display.dip2Px(50)).setDuration(300).start();
        layout_share_bg.animate().alpha(0f).setDuration(300).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(CODE_HIDDEN_SHARE_BOARD);
            }
        }, 300); //这里设置和动画时间相同
    }

    /**
     * Created during construction of the activity on the main thread, so it runs messages there.
     * The JavaScript bridge and delayed runnables use it to reach the UI.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_SCREEN_SHOT:
                    shotScreen();
                    break;

                case CODE_SAVE_IMG:
                    // The saved file path and the financial date go to the share screen. goBack()
                    // then returns the WebView from the share page to the page it came from, and
                    // that load's onPageFinished re-enables the buttons.
                    Intent intent=new Intent(HtmlActivity.this, ScreenShotShareActivity.class);
                    intent.putExtra("originalBitmapFilepath",originalBitmapFilepath);
                    intent.putExtra("financialDate",htmlEntity.getFinancial_date());
                    startActivity(intent);

                    webView.goBack();
                    break;
                case CODE_SET_TOKEN:
                    // The token is sent only when there is a logged-in token and a Sonic client.
                    if(BaseApplication.getLoginInfo()!=null&&!TextUtils.isEmpty(BaseApplication.getLoginInfo().getToken())&&sonicSessionClient != null) {
                        sonicSessionClient.getDiffData(new SonicDiffDataCallback() {
                            @Override
                            public void callback(final String diffData) {
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        WebView tokenWebView = sonicSessionClient.getWebView();
                                        // The token is injected only when the current page has the
                                        // same host and scheme as the entity URL. It is wrapped in
                                        // single quotes as a JavaScript string argument to
                                        // apiToken.
                                        if (!isPageFromEntityOrigin(tokenWebView.getUrl())) {
                                            return;
                                        }
                                        String url = "javascript:apiToken('" + BaseApplication.getLoginInfo().getToken() + "')";
                                        tokenWebView.loadUrl(url);
                                    }
                                };

                                if (Looper.getMainLooper() == Looper.myLooper()) {
                                    runnable.run();
                                } else {
                                    new Handler(Looper.getMainLooper()).post(runnable);
                                }
                            }
                        });
                    }
                    break;
                case CODE_FINISH_ACTIVITY:
                    finish();
                    break;
                case CODE_SHOW_SHARE_BOARD:
                    showShareBoard();
                    break;
                case CODE_HIDDEN_SHARE_BOARD:
                    layout_share.setVisibility(View.GONE);
                    break;
                case CODE_SHOW_LOGIN:
                    // When the user picks the login option, LoginActivity starts. Its return is
                    // handled under CODE_FROM_GOODS_HTML, which appends the member id to the URL.
                    Utils.showDialogTipWithSureColor(HtmlActivity.this, "您尚未登录，请登录后进行查看~", "去登录", "#c58f57", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(HtmlActivity.this, LoginActivity.class);
                            intent.putExtra("from", "goodsHtml");
                            startActivityForResult(intent, LoginActivity.CODE_FROM_GOODS_HTML);
                        }
                    }, "再看看", null);
                    break;
                case CODE_SHOW_LOGIN_WINDOW:
                    // The lottery variant returns under CODE_FROM_CHOUJIANG_HTML, which puts the
                    // token in the last URL segment.
                    Utils.showDialogTipWithSureColor(HtmlActivity.this, "请登录后进行抽奖", "去登录", "#c58f57", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(HtmlActivity.this, LoginActivity.class);
                            intent.putExtra("from", "choujiangHtml");
                            startActivityForResult(intent, LoginActivity.CODE_FROM_CHOUJIANG_HTML);
                        }
                    }, "取消", null);
                    break;
            }
        }
    };

    private boolean isPageFromEntityOrigin(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl) || htmlEntity == null || TextUtils.isEmpty(htmlEntity.getUrl())) {
            return false;
        }
        Uri entityUri = Uri.parse(htmlEntity.getUrl());
        Uri pageUri = Uri.parse(pageUrl);
        return entityUri.getHost() != null
                && entityUri.getHost().equalsIgnoreCase(pageUri.getHost())
                && entityUri.getScheme() != null
                && entityUri.getScheme().equalsIgnoreCase(pageUri.getScheme());
    }

    /**
     * Captures the WebView synchronously, then posts the file save to a later turn of the main
     * looper. The file name contains only the day in yyyyMMdd form, so every capture on the same
     * day uses the same name.
     */
    private void shotScreen() {
            originalBitmap= ScreenShotUtil.getWebViewBitmap(webView);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //保存原图
                    originalBitmapFilepath= BitmapUtil.restoreImgFile(originalBitmap, "original_"+ Utils.formatDate(new Date(),"yyyyMMdd")+".jpg");
                    handler.sendEmptyMessage(CODE_SAVE_IMG);
                }
            });

    }

    /**
     * 回收bitmap
     */
    private void recycleBitmap() {
        // Each bitmap is recycled only once and then set to null, so repeated calls from the
        // resume, screenshot and destroy paths are harmless.
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (smallBitmap != null && !smallBitmap.isRecycled()) {
            smallBitmap.recycle();
            smallBitmap = null;
        }
        System.gc();
    }

    /**
     * Switches on resultCode, not requestCode, so LoginActivity must return the matching
     * CODE_FROM_* value as its result code. Any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(resultCode){
            case LoginActivity.CODE_FROM_ACTIVITY_HTML:
                //拼接的方式
                String member_id = BaseApplication.getLoginInfo().getMember_id();
                String url = htmlEntity.getUrl();
                StringBuffer realUrl = new StringBuffer();

                if(!TextUtils.isEmpty(url)){
                    //将url拆分
                    Pattern pattern = Pattern.compile("/");
                    String[] split = pattern.split(url);
                    if(split!=null&&split.length>0&&!TextUtils.isEmpty(member_id)){
                        //替换掉最后一个
                        split[split.length-1]=member_id;
                        for (String str:split) {
                            if(TextUtils.isEmpty(realUrl)){
                                realUrl.append(str);
                            }else {
                                realUrl.append("/" + str);
                            }
                        }
                    }
                }
                webView.loadUrl(realUrl.toString());

                //拼接的方式
                String v_xurl = htmlEntity.getVxurl();
                StringBuffer vx_realUrl = new StringBuffer();

                if(!TextUtils.isEmpty(v_xurl)){
                    //将url拆分
                    Pattern pattern = Pattern.compile("/");
                    // The same replacement is applied to vxurl so later shares carry the member
                    // id. When vxurl or member id is empty, vxurl becomes an empty string.
                    String[] split = pattern.split(v_xurl);
                    if(split!=null&&split.length>0&&!TextUtils.isEmpty(member_id)){
                        //替换掉最后一个
                        split[split.length-1]=member_id;
                        for (String str:split) {
                            if(TextUtils.isEmpty(vx_realUrl)){
                                vx_realUrl.append(str);
                            }else {
                                vx_realUrl.append("/" + str);
                            }
                        }
                    }
                }
                htmlEntity.setVxurl(vx_realUrl.toString());
                break;
                /**
                 * 积分商城登录返回后重新加载页面
                 */
            case LoginActivity.CODE_FROM_GOODS_HTML:
                String url1 = htmlEntity.getUrl();
                String realUrl1=url1;
                if(!BaseApplication.getIsLogin()){
                    realUrl1=url1;
                }else {
                    realUrl1=url1+"/"+BaseApplication.getLoginInfo().getMember_id();
                }
                webView.loadUrl(realUrl1);
                break;
            case LoginActivity.CODE_FROM_CHOUJIANG_HTML:
                String url2 = htmlEntity.getUrl();
                StringBuffer realUrl2 = new StringBuffer();

                if(!TextUtils.isEmpty(url2)&&BaseApplication.getIsLogin()){

                    String token=BaseApplication.getLoginInfo().getToken();

                    //将url拆分
                    Pattern pattern = Pattern.compile("/");
                    // The last URL segment is replaced with the token. If the user is not logged
                    // in, or the URL or token is empty, realUrl2 stays empty.
                    String[] split = pattern.split(url2);
                    if(split!=null&&split.length>0&&!TextUtils.isEmpty(token)){
                        //替换掉最后一个
                        split[split.length-1]=token;
                        for (String str:split) {
                            if(TextUtils.isEmpty(realUrl2)){
                                realUrl2.append(str);
                            }else {
                                realUrl2.append("/" + str);
                            }
                        }
                    }
                }
                webView.loadUrl(realUrl2.toString());
                break;
        }
    }

    @Override
    public void successGetShareData(ActivityEntityForPush activityEntityForPush) {
        if(activityEntityForPush!=null){
            //设置分享地址和图片
            htmlEntity.setVxurl(activityEntityForPush.getShare_url());
            htmlEntity.setShare_img(activityEntityForPush.getShare_image());

            //设置分享标题
            htmlEntity.setShare_title(activityEntityForPush.getShare_title());
            //设置分享简介
            htmlEntity.setShare_intro(activityEntityForPush.getShare_intro());
        }else {
            //设置分享标题
            htmlEntity.setShare_title("您有一场新活动邀请！");
            //设置分享简介
            htmlEntity.setShare_intro("又有新活动了，赶快点击了解一下...");
        }
    }

    @Override
    public void failedGetShareData(String message) {
        //设置分享标题
        htmlEntity.setShare_title("您有一场新活动邀请！");
        //设置分享简介
        htmlEntity.setShare_intro("又有新活动了，赶快点击了解一下...");
    }

    @Override
    public void successShareFinancialScreenShotView() {

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open share board. On the points-mall page it asks the page to go
        // back through toBack(), which does nothing without Sonic. Otherwise it finishes.
        if(layout_share.getVisibility()==View.VISIBLE){
            hideShareBoard();
        }else if("integralGoods".equals(sourcePage)){
            if (sonicSessionClient != null) {
                sonicSessionClient.getDiffData(new SonicDiffDataCallback() {
                    @Override
                    public void callback(final String diffData) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                sonicSessionClient.getWebView().loadUrl("javascript:toBack()");
                            }
                        };
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            runnable.run();
                        } else {
                            new Handler(Looper.getMainLooper()).post(runnable);
                        }
                    }
                });
            }
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key itself with the same rules as onBackPressed. It returns true only
        // when it closed the share board.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (layout_share.getVisibility() == View.VISIBLE) {
                hideShareBoard();
                return true;
            }else if("integralGoods".equals(sourcePage)){
                if (sonicSessionClient != null) {
                    sonicSessionClient.getDiffData(new SonicDiffDataCallback() {
                        @Override
                        public void callback(final String diffData) {
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    sonicSessionClient.getWebView().loadUrl("javascript:toBack()");
                                }
                            };
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                runnable.run();
                            } else {
                                new Handler(Looper.getMainLooper()).post(runnable);
                            }
                        }
                    });
                }
            } else {
                finish();
            }

        }
        return false;
    }
}
