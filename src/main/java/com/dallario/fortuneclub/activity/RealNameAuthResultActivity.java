/*
 * Shows the result of real-name authentication: the stored name and ID number from the cached
 * login info. It also shows the account manager card, with photo, name, an optional manager_wechat
 * row and a call button that opens the dialer. ButterKnife.bind fills the view fields and must run
 * before initView.
 */
package com.dallario.fortuneclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.LoginInfoBean;

public class RealNameAuthResultActivity extends CustomActivity {

    View layout_manager;

    SimpleDraweeView iv_manager_photo;

    TextView tv_manger_name;

    ImageView layout_call;

    LinearLayout layout_weixin;

    TextView tv_weixin;

    TextView tv_name;
    TextView tv_id_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("实名认证");

        // Login info must be non-null here. RealNameAuthActivity writes real_name and idcard into
        // it before starting this screen.
        tv_name.setText(BaseApplication.getLoginInfo().getReal_name());
        tv_id_card.setText(BaseApplication.getLoginInfo().getIdcard());
        initManager();
    }

    private void initManager() {
        //渲染客户经理信息
        LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
        // With no login info nothing here changes: layout_manager keeps its layout visibility and
        // layout_call gets no click listener.
        if (loginInfo != null) {
            layout_manager.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(loginInfo.getManager_photo()))
                iv_manager_photo.setImageURI(Uri.parse(loginInfo.getManager_photo()));
            tv_manger_name.setText(loginInfo.getManager_name());
            if (!TextUtils.isEmpty(loginInfo.getManager_wechat())) {
                layout_weixin.setVisibility(View.VISIBLE);
                tv_weixin.setText(loginInfo.getManager_wechat());
            } else {
                layout_weixin.setVisibility(View.GONE);
            }
            // The listener reads login info again on each click, so it dials the number current at
            // that moment and does nothing if login info has become null.
            layout_call.setOnClickListener(view -> {
                if (BaseApplication.getLoginInfo() != null) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + BaseApplication.getLoginInfo().getManager_mobile()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }
}
