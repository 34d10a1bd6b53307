/*
 * Shows an image whose URL arrives in the imgUrl extra and, when tv_submit is tapped, downloads it
 * with ImageDownloader. After a successful save it checks whether the app with the given package
 * id is installed. If it is, a toast is shown and that app is launched one second later; if not, a
 * not-installed toast is shown. Download errors appear as a toast with the downloader's message.
 */
package com.dallario.fortuneclub.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.utils.ImageDownloader;
import com.dallario.fortuneclub.utils.PackageUtil;
import com.dallario.fortuneclub.utils.Utils;

public class WxAppointmentActivity extends CustomActivity {
    SimpleDraweeView image_view;
    TextView tv_submit;

    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_appointment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("微信预约");

        imgUrl = getIntent().getStringExtra("imgUrl");
        // With no URL the method returns before the submit listener is attached, so tapping submit
        // does nothing.
        if (TextUtils.isEmpty(imgUrl))
            return;
        image_view.setImageURI(Uri.parse(imgUrl));

        tv_submit.setOnClickListener(view -> downloadImg());
    }

    private void downloadImg() {
        ImageDownloader imageDownloader = new ImageDownloader(this, new ImageDownloader.OnImageDownloadListener() {
            @Override
            public void onImageSaved(Uri uri) {
                //Handle image saved to local storage
                if (PackageUtil.isAppInstalled(WxAppointmentActivity.this, "com.tencent.mm")) {
                    Utils.showToast(WxAppointmentActivity.this, "下载图片完成，打开微信");
                    // new Handler() uses the calling thread's Looper, so this callback must run on
                    // a thread that has one; runOnUiThread then moves the launch onto the main
                    // thread.
                    new Handler().postDelayed(() -> {
                        runOnUiThread(() -> {
                            PackageUtil.launchApp(WxAppointmentActivity.this, "com.tencent.mm");
                        });
                    }, 1000);
                } else {
                    Utils.showToast(WxAppointmentActivity.this, "微信未安装");
                }
            }

            @Override
            public void onImageSaveFailed(String error) {
                //Handle image save failure
                Utils.showToast(WxAppointmentActivity.this, error);
            }
        });

        // The URL is the task argument; results come back only through the listener above.
        imageDownloader.execute(imgUrl);
    }
}
