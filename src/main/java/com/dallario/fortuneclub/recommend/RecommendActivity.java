/*
 * Displays a QR code image whose URI arrives as the "code_img" intent extra, loading it into a
 * SimpleDraweeView bound by ButterKnife after the layout is set. Analytics for the page "tuiJian"
 * start in onResume and end in onPause.
 */
package com.dallario.fortuneclub.recommend;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class RecommendActivity extends CustomActivity {
    @BindView(R.id.iv_qr_code)SimpleDraweeView iv_qr_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        // Binding must follow setContentView, since the bound view exists only after the layout is
        // inflated.
        ButterKnife.bind(this);
        setTitle("我的二维码");
        intiData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("tuiJian");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("tuiJian");
    }

    private void intiData(){
        // When offline, a toast appears and the extra is never read, so the image stays empty.
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            return;
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("code_img"))){
            iv_qr_code.setImageURI(Uri.parse(getIntent().getStringExtra("code_img")));
        }
    }
}
