/*
 * Shows a shrunken preview of a screenshot whose file path comes in the intent, saves a smaller
 * share copy to storage, and shares that copy to WeChat chat or Moments through the Umeng share
 * SDK. initData decodes the original and posts one task that builds the preview bitmap, then
 * scales the original with BitmapUtil.scaleImageOnShortSide at 540 and saves it. That task signals
 * mHandler to show the preview and to hide the progress overlay. Clicks reach onclick. A share
 * requested before the saved file path exists is deferred through mHandler message 200, which
 * polls until shareBitmapFilepath is set. The three bitmaps are recycled in onDestroy.
 */
package com.dallario.fortuneclub.financial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.statistics.IShareFinancialScreenShotView;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;
import com.dallario.fortuneclub.utils.BitmapUtil;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Date;

public class ScreenShotShareActivity extends CustomActivity implements IShareFinancialScreenShotView {

    LinearLayout layout_progress_half_transparent_bg;
    RelativeLayout layout_share;
    SimpleDraweeView iv_screen_shot_bitmap;

    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate.
     */
    private StatisticsPresenter statisticsPresenter = new StatisticsPresenter(this);
    private Bitmap originalBitmap;
    private Bitmap smallBitmap;
    private Bitmap shareBitmap;
    private String originalBitmapFilepath;//原始截屏的存储路径
    private String shareBitmapFilepath;//分享图的存储路径
    /**
     * Stops the full-screen viewer from being opened twice; set when the image is tapped and
     * cleared in onResume.
     */
    private boolean isPreview = false;
    /**
     * Date string sent with the share statistics; when the extra is missing or empty it falls back
     * to today's date as yyyy.MM.dd.
     */
    private String financialDate;

    /**
     * Message codes sent by the compression task; the deferred share uses the literal code 200.
     */
    private static final int CODE_SHOW_SMALL_BITMAP = 101;
    private static final int CODE_SAVE_SHARE_IMG = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot_share);
        // Must run before initData, which touches the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        layout_progress_half_transparent_bg.setVisibility(View.VISIBLE);
        financialDate = TextUtils.isEmpty(getIntent().getStringExtra("financialDate")) ?
                Utils.formatDate(new Date(), "yyyy.MM.dd") : getIntent().getStringExtra("financialDate");
        originalBitmapFilepath = getIntent().getStringExtra("originalBitmapFilepath");
        // decodeFile returns null if the path is null or the file cannot be decoded, and that null
        // is what reaches BitmapUtil.readBitmap.
        originalBitmap = BitmapFactory.decodeFile(originalBitmapFilepath);
        Log.d("club_log", "预览页面-开始压缩小图");
        // Example: on a 1920 px screen where dip2Px(250) gives 750 px, the preview is limited to
        // 1170 px high.
        int heightDisplayBitmap = Display.getScreenHeight() - Display.dip2Px(250);//获取用于展示的图片最大高度
        //压缩并显示小图，再压缩并存储分享图
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                smallBitmap = BitmapUtil.scaleImage(BitmapUtil.readBitmap(originalBitmap), heightDisplayBitmap);
                // Queued on the same looper, so the preview is shown only after this whole
                // runnable, including the save, has finished.
                mHandler.sendEmptyMessage(CODE_SHOW_SMALL_BITMAP);
                Log.d("club_log", "预览页面-开始压缩分享图");
                shareBitmap = BitmapUtil.scaleImageOnShortSide(BitmapUtil.readBitmap(originalBitmap), 540);
                Log.d("club_log", "预览页面-分享图存储在本地");
                // The file name carries the date as yyyyMMdd, so it changes only once per day.
                shareBitmapFilepath = BitmapUtil.restoreImgFile(shareBitmap, "share_" + Utils.formatDate(new Date(), "yyyyMMdd") + ".jpg");
                // An empty path means the save failed, and later share clicks then keep being
                // deferred through message 200.
                if (TextUtils.isEmpty(shareBitmapFilepath)) {
                    Utils.showToast(ScreenShotShareActivity.this, "图片保存失败");
                }
                // Sent even when the save failed, so the overlay is hidden in every case.
                mHandler.sendEmptyMessage(CODE_SAVE_SHARE_IMG);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Cleared here so the image can be tapped again after returning from the full-screen
        // viewer.
        isPreview = false;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_SHOW_SMALL_BITMAP:
                    iv_screen_shot_bitmap.setImageBitmap(smallBitmap);
                    Log.d("club_log", "预览页面-压缩小图完成");
                    break;
                case CODE_SAVE_SHARE_IMG:
                    Log.d("club_log", "预览页面-分享图存储完成");
                    layout_progress_half_transparent_bg.setVisibility(View.GONE);
                    break;
                // Deferred share using the platform stored in chooseShare_media; while the path is
                // still empty it re-sends itself every 300 ms.
                case 200:
                    if (!TextUtils.isEmpty(shareBitmapFilepath)) {
                        UMImage image = new UMImage(ScreenShotShareActivity.this, new File(shareBitmapFilepath));
                        UMImage thumb = new UMImage(ScreenShotShareActivity.this, new File(shareBitmapFilepath));
                        // The thumbnail comes from the same file and is compressed by quality.
                        thumb.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
                        image.setThumb(thumb);
                        new ShareAction(ScreenShotShareActivity.this).withMedia(image).setPlatform(chooseShare_media).setCallback(umShareListener).share();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(200);
                            }
                        }, 300);
                    }
                    break;
            }
        }
    };

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left: {
                // Back closes the screen only while the share panel is visible; otherwise the tap
                // is ignored.
                if (layout_share.getVisibility() == View.VISIBLE) {
                    finish();
                }
                break;
            }
            case R.id.layout_wxcircle: {
                // Both WeChat targets need a connection and stop here with a toast when there is
                // none.
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(ScreenShotShareActivity.this, "网络异常");
                    return;
                }
                shareWithCustomBoard(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            }
            case R.id.layout_weixin: {
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(ScreenShotShareActivity.this, "网络异常");
                    return;
                }
                shareWithCustomBoard(SHARE_MEDIA.WEIXIN);
                break;
            }
            case R.id.iv_screen_shot_bitmap: {
                if (isPreview) return;
                isPreview = true;
                if (!TextUtils.isEmpty(originalBitmapFilepath)) {
                    // Frees the full-resolution original before opening the viewer, which loads
                    // from originalBitmapFilepath instead; afterwards originalBitmap is null and
                    // recycleBitmap skips it.
                    if (originalBitmap != null && !originalBitmap.isRecycled()) {
                        originalBitmap.recycle();
                        originalBitmap = null;
                    }
                    Intent intent = new Intent(ScreenShotShareActivity.this, ImageFullScreenDisplayActivity.class);
                    intent.putExtra("filePath", originalBitmapFilepath);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_cancle: {
                finish();
                break;
            }

        }
    }

    /**
     * Platform kept for the deferred share in message 200; each later share click overwrites it.
     */
    private SHARE_MEDIA chooseShare_media;

    private void shareWithCustomBoard(SHARE_MEDIA media) {
        // Chat and Moments both need the WeChat app, so either one is checked against the WEIXIN
        // install.
        if ((SHARE_MEDIA.WEIXIN == media || SHARE_MEDIA.WEIXIN_CIRCLE == media) && !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Utils.showToast(this, "未安装微信客户端");
            return;
        }
        if (SHARE_MEDIA.WEIXIN == media) {
            // Chat is logged as "chat" and Moments as "discovers", both of type "img", before any
            // share is tried.
            statisticsPresenter.shareFinancialScreenShotLog("chat", financialDate, "img");
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == media) {
            statisticsPresenter.shareFinancialScreenShotLog("discovers", financialDate, "img");
        }
        chooseShare_media = media;
        // The first retry comes after 500 ms; message 200 then retries every 300 ms.
        if (TextUtils.isEmpty(shareBitmapFilepath)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(200);
                }
            }, 500);
        } else {
            UMImage image = new UMImage(this, new File(shareBitmapFilepath));
            UMImage thumb = new UMImage(this, new File(shareBitmapFilepath));
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;// 压缩方式
            image.setThumb(thumb);
            new ShareAction(ScreenShotShareActivity.this).withMedia(image).setPlatform(media).setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * Success and error each show a toast, while cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("club_log", "开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("club_log", "分享成功");
            Utils.showToast(ScreenShotShareActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("club_log", "分享失败");
            Utils.showToast(ScreenShotShareActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmap();
    }

    /**
     * Each bitmap is checked for null and for being recycled, so a second call, or an original
     * already freed on the image tap, causes no error.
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
        // Only a request to the garbage collector; the VM may ignore it.
        System.gc();
    }

    @Override
    public void successShareFinancialScreenShotView() {

    }

    @Override
    public void failedShareLog(String info) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
