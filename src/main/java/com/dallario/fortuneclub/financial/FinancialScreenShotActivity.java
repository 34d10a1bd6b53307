/*
 * Builds a shareable screenshot of the financial news for one day and offers it for sharing to
 * WeChat chat or moments. The presenter fetches the news, then successGetFinancialNews parses each
 * item's tagged content into title and content pairs and fills the shared list behind both list
 * adapters. It shows either the manager layout or the user layout, and starts background threads
 * that download the QR code and the manager avatar for that layout. Each download posts a code to
 * mHandler, and once both images are in, the handler captures the scroll view, shows a scaled
 * preview and saves a smaller copy to a file. The share buttons send that file, polling through
 * mHandler until it exists.
 */
package com.dallario.fortuneclub.financial;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.statistics.IShareFinancialScreenShotView;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;
import com.dallario.fortuneclub.utils.BitmapUtil;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.ScreenShotUtil;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.MyExpandableListView;
import com.dallario.fortuneclub.view.XCRoundImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinancialScreenShotActivity extends CustomActivity implements IGetFinancialNewsView, IShareFinancialScreenShotView{

    /**
     * Both presenters get this activity as their view, so their results come back through the
     * callbacks declared by the two implemented interfaces.
     */
    private StatisticsPresenter statisticsPresenter = new StatisticsPresenter(this);
    private FinancialNewsPresenter presenter = new FinancialNewsPresenter(this);

    ScrollView scrollView;
    SimpleDraweeView iv_screen_shot_bitmap;
    LinearLayout layout_progress_half_transparent_bg;
    LinearLayout layout_progress;
    RelativeLayout layout_share;
    RelativeLayout layout_user;
    RelativeLayout layout_manager;
    TextView tv_date_user,tv_date_manager;
    XCRoundImageView iv_manager_photo_user,iv_manager_photo_manager;
    TextView tv_manager_name_user,tv_manager_info_user,tv_manager_phone_user,tv_manager_name_manager,tv_manager_info_manager,tv_manager_phone_manager;
    SimpleDraweeView  iv_qr_code_user,iv_qr_code_manager;
    MyExpandableListView expandableListView_user,expandableListView_manager;

    /**
     * Date in "yyyy.MM.dd" form, taken from the intent extra or today's date; it is split on '.'
     * for the titles and rewritten with '-' for the request.
     */
    private String financialDate;
    /**
     * One list instance backs both adapters, so it must be changed in place and never reassigned,
     * or the adapters would keep the old list.
     */
    private List<FinancialNewsFirstLevelEntity> list = new ArrayList<>();
    private FinancialExpandableListAdapter adapter_user = new FinancialExpandableListAdapter(this, list ,false);
    private FinancialExpandableListAdapter adapter_manager = new FinancialExpandableListAdapter(this, list ,true);

    private boolean isPreview = false;

    private boolean isUserOpen = false;

    /**
     * originalBitmap is the full-size capture, smallBitmap the on-screen preview, and shareBitmap
     * the copy scaled down for the saved share file.
     */
    private Bitmap originalBitmap;
    private Bitmap smallBitmap;
    private Bitmap shareBitmap;
    // 分享图片的路径
    private String shareBitmapFilepath;
    /**
     * Set when a capture is queued and cleared once it has run, so the two image-arrival messages
     * for a layout start only one capture.
     */
    private boolean isShoting = false;

    private Bitmap bitmapPhoto_user;
    private Bitmap bitmapQrCode_user;
    private Bitmap bitmapPhoto_manager;
    private Bitmap bitmapQrCode_manager;
    /**
     * Message codes for the four image downloads; mHandler also uses 100 for capture, 200 for the
     * share poll and 400 to hide the saving overlay.
     */
    private static final int CODE_PHOTO_USER = 1;
    private static final int CODE_PHOTO_MANAGER = 2;
    private static final int CODE_QR_CODE_USER = 3;
    private static final int CODE_QR_CODE_MANAGER = 4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and initView, because initView uses the list views
        // and the scroll view at once.
        setContentView(R.layout.activity_financial_screen_shot);

        ButterKnife.bind(this);

        initView();
        initData();

    }

    /**
     * Hides the default group arrows and attaches each list to its adapter.
     */
    private void initView() {
        expandableListView_user.setGroupIndicator(null);
        expandableListView_user.setAdapter(adapter_user);

        expandableListView_manager.setGroupIndicator(null);
        expandableListView_manager.setAdapter(adapter_manager);

        expandableListView_user.setFocusable(false);
        expandableListView_manager.setFocusable(false);

        // 注意设置ScrollView的焦点，否则页面打开时ScrollView会停留在ExpandableListView处
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();

    }

    private void initData() {

        // A missing or empty "financialDate" extra falls back to today, so financialDate is never
        // null after this.
        financialDate = TextUtils.isEmpty(getIntent().getStringExtra("financialDate")) ?
                Utils.formatDate(new Date(),"yyyy.MM.dd") : getIntent().getStringExtra("financialDate");

        // Returning true consumes the group click, so groups stay in the expanded state set by the
        // open methods and the capture always shows every item.
        expandableListView_user.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 禁用点击展开和收缩功能
                return true;
            }
        });
        expandableListView_manager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 禁用点击展开和收缩功能
                return true;
            }
        });

        // The server request expects dashes, so "yyyy.MM.dd" becomes "yyyy-MM-dd".
        presenter.getFinancialNews(financialDate.replace(".","-"));

    }


    public void showProgressBar() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        layout_progress.setVisibility(View.GONE);
    }

    /**
     * Turns the response into list entries, picks the manager or user layout by is_manager, fills
     * its date and manager fields, and starts the image downloads whose arrival drives the
     * screenshot.
     */
    @Override
    public void successGetFinancialNews(final RespFinancialEntity respFinancialEntity) {

        // A null response, or one with no financials, only shows a toast; the list stays as it was
        // and no download or capture starts.
        if (null == respFinancialEntity || null == respFinancialEntity.getFinancials() || 0 == respFinancialEntity.getFinancials().size()) {
            Utils.showToast(this,"拉取数据失败，请重试");
            return;
        }

        //数据处理
        List<FinancialNewsFirstLevelEntity> newsList = new ArrayList<>();
        for(RespFinancialListEntity respItem : respFinancialEntity.getFinancials()) {
            FinancialNewsFirstLevelEntity financialNewsEntity = new FinancialNewsFirstLevelEntity();
            financialNewsEntity.setCategory_name(respItem.getTitle());
            String contentStr = respItem.getContent();
            // Worked example: "Intro#hstart#A#hend#x#br#y#hstart#B#hend#" becomes
            // "Intro#hstart#A#hend#x\ny#hstart#B#hend#" and then splits into ["Intro", "A",
            // "x\ny", "B"], because String.split drops the trailing empty string.
            String contentAdapterTagStr = contentStr.replace("#br#", "\n");
            String contentAdapterTagTable[] = contentAdapterTagStr.split("#hstart#|#hend#");
            List<FinancialNewsSecondLevelEntity> contentEntityList = new ArrayList<>();
            for (int i = 0; i < contentAdapterTagTable.length; i++) {
                // Titles sit at odd indices, between a start and an end tag, and the text after
                // each title is its content; in the example "A" gets "x\ny", "B" gets no content,
                // and the leading "Intro" is dropped.
                if (i%2 == 1) {
                    FinancialNewsSecondLevelEntity contentEntity = new FinancialNewsSecondLevelEntity();
                    // 标题
                    contentEntity.setTitle(contentAdapterTagTable[i]);
                    // 判断数组中是否有内容
                    if ((i+1)<contentAdapterTagTable.length) {
                        contentEntity.setContent(contentAdapterTagTable[i+1]);
                    }
                    contentEntityList.add(contentEntity);
                }
            }
            financialNewsEntity.setSecondLevelEntityList(contentEntityList);
            newsList.add(financialNewsEntity);
        }
        // Clears and refills the shared list in place so both adapters see the new entries without
        // a new list reference.
        if (list != null) {
            list.clear();
        }
        for (FinancialNewsFirstLevelEntity financialNewsEntity : newsList) {
            list.add(financialNewsEntity);
        }

        // 处理标题时间、任务二维码
        final String[] splitTable = financialDate.split("[.]");  //将financialDate转换成数组
        // An is_manager value of 1 selects the manager layout; any other value selects the user
        // layout.
        if (1 == respFinancialEntity.getIs_manager()) {
            // 本期为经理期
            isUserOpen = false;
            layout_user.setVisibility(View.GONE);
            layout_manager.setVisibility(View.VISIBLE);
            // The adapter is refreshed before expanding, so expandGroup works on groups that
            // already exist.
            adapter_manager.notifyDataSetChanged();
            openExpandableListView_manager();
            // 数据
            tv_date_manager.setText(splitTable[1]+"月"+splitTable[2]+"日");
            // 下载图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmapQrCode_manager = BitmapUtil.readBitmapUrl(respFinancialEntity.getWechat_code());
                    mHandler.sendEmptyMessage(CODE_QR_CODE_MANAGER);
                }
            }).start();
        } else {
            // 非经理期
            isUserOpen = true;
            layout_user.setVisibility(View.VISIBLE);
            layout_manager.setVisibility(View.GONE);
            adapter_user.notifyDataSetChanged();
            openExpandableListView_user();

            // 数据
            String monthName = null;
            // Maps the two-digit month part to its English name; "03", for example, gives "March".
            switch (splitTable[1]) {
                case "01" :
                    monthName = "January";
                    break;
                case "02" :
                    monthName = "February";
                    break;
                case "03" :
                    monthName = "March";
                    break;
                case "04" :
                    monthName = "April";
                    break;
                case "05" :
                    monthName = "May";
                    break;
                case "06" :
                    monthName = "June";
                    break;
                case "07" :
                    monthName = "July";
                    break;
                case "08" :
                    monthName = "August";
                    break;
                case "09" :
                    monthName = "September";
                    break;
                case "10" :
                    monthName = "October";
                    break;
                case "11" :
                    monthName = "November";
                    break;
                case "12" :
                    monthName = "December";
                    break;
                default :
                    break;
            }
            // Builds text such as "MARCH 08，" followed by the year, with a full-width comma
            // between day and year.
            tv_date_user.setText(monthName.toUpperCase()+" "+splitTable[2]+"，"+splitTable[0]);

            // 下载图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmapQrCode_user = BitmapUtil.readBitmapUrl(respFinancialEntity.getWechat_code());
                    mHandler.sendEmptyMessage(CODE_QR_CODE_USER);
                }
            }).start();
        }


        // 处理投资经理信息
        final RespFinancialManagerEntity manager = respFinancialEntity.getManager();
        if (null != manager) {
            if (1 == respFinancialEntity.getIs_manager()) {
                // 本期为经理期
                isUserOpen = false;
                // 数据
                tv_manager_name_manager.setText(manager.getManager_name());
                tv_manager_info_manager.setText(manager.getManager_info());
                String managerPhone = manager.getManager_mobile();
                // Splits the number 3-4-rest, so "12345678901" is shown as "123-4567-8901".
                String showPhone = managerPhone.substring(0,3)+"-"+managerPhone.substring(3,7)+"-"+managerPhone.substring(7, managerPhone.length());
                tv_manager_phone_manager.setText(showPhone);
                // 下载图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitmapPhoto_manager = BitmapUtil.readBitmapUrl(manager.getManager_avatar());
                        mHandler.sendEmptyMessage(CODE_PHOTO_MANAGER);
                    }
                }).start();
            } else {
                // 非经理期
                isUserOpen = true;
                // 数据
                tv_manager_name_user.setText(manager.getManager_name());
                tv_manager_info_user.setText(manager.getManager_info());
                String managerPhone = manager.getManager_mobile();
                String showPhone = managerPhone.substring(0,3)+"-"+managerPhone.substring(3,7)+"-"+managerPhone.substring(7, managerPhone.length());
                tv_manager_phone_user.setText(showPhone);
                // 下载图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitmapPhoto_user = BitmapUtil.readBitmapUrl(manager.getManager_avatar());
                        mHandler.sendEmptyMessage(CODE_PHOTO_USER);
                    }
                }).start();
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);   //umeng统计工具类中添加代码

        isPreview = false;
    }


    /**
     * Click handler for the layout; the title-bar back button closes the screen only once the
     * share panel is showing, while cancel always closes it.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                if (layout_share.getVisibility() == View.VISIBLE) {
                    finish();
                }
                break;
            case R.id.layout_weixin:
                // Each share button first checks connectivity and shows a "网络异常" toast when
                // offline.
                if (Utils.isConnectInternet(this)) {
                    shareWithCustomBoard(SHARE_MEDIA.WEIXIN);
                } else {
                    Utils.showToast(this,"网络异常");
                }

                break;
            case R.id.layout_wxcircle:
                if (Utils.isConnectInternet(this)) {
                    shareWithCustomBoard(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Utils.showToast(this,"网络异常");
                }
                break;
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    private SHARE_MEDIA chooseShare_media;

    /**
     * Shared callback for every share action; success and failure are logged and toasted, and
     * cancelling is ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i("club_log","开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.i("club_log","分享成功");
            Utils.showToast(FinancialScreenShotActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("club_log","分享失败");
            Utils.showToast(FinancialScreenShotActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //取消分享不处理
        }
    };


    /**
     * Checks that WeChat is installed for either WeChat target, logs the share with the statistics
     * presenter, then shares the saved image or waits for it.
     */
    private void shareWithCustomBoard(SHARE_MEDIA share_media) {
        if ((SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media) &&
                !UMShareAPI.get(FinancialScreenShotActivity.this).isInstall(FinancialScreenShotActivity.this,SHARE_MEDIA.WEIXIN)) {
            Utils.showToast(FinancialScreenShotActivity.this, "未安装微信客户端");
            return;
        }

        // 分享埋点
        if (SHARE_MEDIA.WEIXIN == share_media) {
            // The statistics call takes "chat" for WeChat chat and "discovers" for moments, plus
            // the date and the "img" type.
            statisticsPresenter.shareFinancialScreenShotLog("chat",financialDate,"img");
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
            statisticsPresenter.shareFinancialScreenShotLog("discovers",financialDate,"img");
        }

        // Stored so the delayed share, sent from mHandler's case 200, uses the platform the user
        // picked.
        this.chooseShare_media = share_media;
        // An empty path means the share file is not saved yet; after 500 ms message 200 starts a
        // poll that shares once the file exists.
        if (TextUtils.isEmpty(shareBitmapFilepath)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(200);
                }
            }, 500);
        } else {
            UMImage image = new UMImage(FinancialScreenShotActivity.this, new File(shareBitmapFilepath)); //本地文件
            new ShareAction(FinancialScreenShotActivity.this).withMedia(image).setPlatform(share_media)
                    .setCallback(umShareListener).share();
        }

    }




    @Override
    public void failedGetFinancialNews(String error) {
        Utils.showToast(this,error);
    }

    /**
     * Expands one group per list entry; with an empty list nothing is expanded.
     */
    private void openExpandableListView_user() {
        if (adapter_user == null) {
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            expandableListView_user.expandGroup(i);
        }
    }

    private void openExpandableListView_manager() {
        if (adapter_manager == null) {
            return;
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            expandableListView_manager.expandGroup(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmap();
    }

    /**
     * Each bitmap is recycled only if it is non-null and not yet recycled, then nulled, so a
     * bitmap already freed after saving is skipped.
     */
    private void recycleBitmap() {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (smallBitmap != null && !smallBitmap.isRecycled()) {
            smallBitmap.recycle();
            smallBitmap = null;
        }
        if (bitmapPhoto_manager != null && !bitmapPhoto_manager.isRecycled()) {
            bitmapPhoto_manager.recycle();
            bitmapPhoto_manager = null;
        }
        if (bitmapPhoto_user != null && !bitmapPhoto_user.isRecycled()) {
            bitmapPhoto_user.recycle();
            bitmapPhoto_user = null;
        }
        if (bitmapQrCode_user != null && !bitmapQrCode_user.isRecycled()) {
            bitmapQrCode_user.recycle();
            bitmapQrCode_user = null;
        }
        if (bitmapQrCode_manager != null && !bitmapQrCode_manager.isRecycled()) {
            bitmapQrCode_manager.recycle();
            bitmapQrCode_manager = null;
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);    //umeng统计工具类中添加代码
    }

    /**
     * All UI work for the screenshot runs here on the main thread, in the order in which downloads
     * and timers post their codes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    /**
                     * 页面内容显示加载完成，开始截图
                     */
                    originalBitmap = ScreenShotUtil.getScrollViewBitmap(scrollView);

                    // 截图后的预览图
                    int maxHeight = Display.getScreenHeight()- Display.dip2Px(250);
                    smallBitmap = BitmapUtil.scaleImage(BitmapUtil.readBitmap(originalBitmap),maxHeight);
                    iv_screen_shot_bitmap.setImageBitmap(smallBitmap);

                    // Hides both content layouts and shows the share panel with the preview, and
                    // clears isShoting so later image messages could trigger a new capture.
                    layout_manager.setVisibility(View.GONE);
                    layout_user.setVisibility(View.GONE);
                    layout_share.setVisibility(View.VISIBLE);
                    isShoting = false;

                    // 如果手机分辨率很大，截屏后的分享图片也会很大，分享需要花较多时间
                    // 在分享前先生成一张适合分享的图片，短边为540
                    layout_progress_half_transparent_bg.setVisibility(View.VISIBLE);
                    // Posted instead of run inline so the overlay and share panel can draw before
                    // the slower scaling and saving; it still runs on the main thread.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Scaling the short side to 540 keeps the file small on
                            // high-resolution screens; a capture 1080 wide and 3000 tall would
                            // become about 540 by 1500.
                            shareBitmap = BitmapUtil.scaleImageOnShortSide(BitmapUtil.readBitmap(originalBitmap),540);
                            // The file is named share_yyyyMMdd.jpg after the current date, and an
                            // empty path means the save failed.
                            shareBitmapFilepath = BitmapUtil.restoreImgFile(shareBitmap, "share_" + Utils.formatDate(new Date(), "yyyyMMdd") + ".jpg");
                            if (TextUtils.isEmpty(shareBitmapFilepath)) {
                                Utils.showToast(FinancialScreenShotActivity.this, "图片保存失败");
                            }
                            // Message 400 hides the overlay whether or not saving succeeded.
                            mHandler.sendEmptyMessage(400);


                            // 回收资源
                            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                originalBitmap.recycle();
                                originalBitmap = null;
                            }
                            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                                shareBitmap.recycle();
                                shareBitmap = null;
                            }
                            System.gc();

                        }
                    });

                    break;
                case 200:
                    // 当可以获取到原大小截图后，能直接分享的时候处理
                    if (!TextUtils.isEmpty(shareBitmapFilepath)) {
                        UMImage image = new UMImage(FinancialScreenShotActivity.this, new File(shareBitmapFilepath)); //本地文件
                        new ShareAction(FinancialScreenShotActivity.this).withMedia(image).setPlatform(chooseShare_media)
                                .setCallback(umShareListener).share();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(200);
                            }
                        }, 300);
                    }
                    break;
                // Each image message draws its bitmap, and the capture starts only when both the
                // QR code and the avatar of that layout are non-null and none is queued.
                case CODE_PHOTO_USER :
                    iv_manager_photo_user.setImageBitmap(bitmapPhoto_user);
                    if (!isShoting && null != bitmapQrCode_user && null != bitmapPhoto_user) {
                        isShoting = true;
                        mHandler.sendEmptyMessage(100);
                    }
                    break;
                case CODE_PHOTO_MANAGER :
                    iv_manager_photo_manager.setImageBitmap(bitmapPhoto_manager);
                    if (!isShoting && null != bitmapQrCode_manager && null != bitmapPhoto_manager) {
                        isShoting = true;
                        mHandler.sendEmptyMessage(100);
                    }
                    break;
                case CODE_QR_CODE_USER :
                    iv_qr_code_user.setImageBitmap(bitmapQrCode_user);
                    if (!isShoting && null != bitmapQrCode_user && null != bitmapPhoto_user) {
                        isShoting = true;
                        mHandler.sendEmptyMessage(100);
                    }
                    break;
                case CODE_QR_CODE_MANAGER :
                    iv_qr_code_manager.setImageBitmap(bitmapQrCode_manager);
                    if (!isShoting && null != bitmapQrCode_manager && null != bitmapPhoto_manager) {
                        isShoting = true;
                        mHandler.sendEmptyMessage(100);
                    }
                    break;
                case 400 :
                    // Saving is done, so the half-transparent overlay is hidden and the share
                    // buttons can be used.
                    layout_progress_half_transparent_bg.setVisibility(View.GONE);
                    break;
            }
        }
    };


    /**
     * The statistics presenter reports share-log results here; both outcomes are ignored.
     */
    @Override
    public void failedShareLog(String error) {

    }

    @Override
    public void successShareFinancialScreenShotView() {

    }
}
