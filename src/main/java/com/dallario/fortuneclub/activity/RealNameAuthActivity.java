/*
 * Collects a name and an ID-card number, checks them locally, and submits them to the auth
 * endpoint. ButterKnife.bind fills the view fields, and clicks on the submit and call views arrive
 * through onClick. On a code-200 reply the cached login info is marked as authenticated and
 * updated with the entered values and the VIP flag. The flow then moves to the result screen or to
 * risk appraisal, chosen by the authOnly extra, and this screen finishes. The account manager card
 * is filled from the same cached login info.
 */
package com.dallario.fortuneclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.bean.RealAuthRespBean;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;
import com.dallario.fortuneclub.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RealNameAuthActivity extends CustomActivity implements View.OnClickListener {

    /**
     * These fields are package-private and non-final so the binding class can assign them and
     * later clear them.
     */
    EditText et_real_name;

    EditText et_id_card;

    View layout_manager_container;

    SimpleDraweeView iv_manager_photo;

    TextView tv_manger_name;

    LinearLayout layout_weixin;

    TextView tv_weixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        // Must run after setContentView, so the views exist, and before initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("实名认证");
        //渲染客户经理信息
        LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
        // Without login info the whole manager card is hidden. With login info, the photo loads
        // only when a URL is present, and the manager_wechat row is shown only when that value is
        // non-empty.
        if (loginInfo != null) {
            layout_manager_container.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(loginInfo.getManager_photo()))
                iv_manager_photo.setImageURI(Uri.parse(loginInfo.getManager_photo()));
            tv_manger_name.setText(loginInfo.getManager_name());
            if (!TextUtils.isEmpty(loginInfo.getManager_wechat())) {
                layout_weixin.setVisibility(View.VISIBLE);
                tv_weixin.setText(loginInfo.getManager_wechat());
            } else {
                layout_weixin.setVisibility(View.GONE);
            }
        } else {
            layout_manager_container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // For submit, the checks run in order and stop at the first failure: empty name, empty ID
        // number, then ID format via Utils.isIdCard. Only input that passes all three reaches
        // authRealName.
        switch (v.getId()) {
            case R.id.tv_submit:
                String real_name = et_real_name.getText().toString().trim();
                if (TextUtils.isEmpty(real_name)) {
                    Utils.showToast(this, "请输入姓名");
                    return;
                }
                String id_card = et_id_card.getText().toString().trim();
                if (TextUtils.isEmpty(id_card)) {
                    Utils.showToast(this, "请输入身份证号");
                    return;
                }
                if (!Utils.isIdCard(et_id_card.getEditableText().toString().trim())) {
                    Utils.showToast(this, "请输入有效身份证号");
                    return;
                }
                authRealName();
                break;
            case R.id.layout_call:
                if (BaseApplication.getLoginInfo() != null) {
                    // Opens the dialer with the manager's mobile number filled in. The DIAL action
                    // does not place the call itself.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + BaseApplication.getLoginInfo().getManager_mobile()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Reads both fields again instead of taking the values checked in onClick. The callback
     * captures these locals, so the login info gets exactly what was sent, even if the fields are
     * edited while the request is pending.
     */
    private void authRealName() {
        Map paramMap = new HashMap();

        String real_name = et_real_name.getEditableText().toString().trim();
        String id_card = et_id_card.getEditableText().toString().trim();

        paramMap.put("real_name", real_name);
        paramMap.put("idcard", id_card);

        Call<DataObject<RealAuthRespBean>> call = RetrofitUtils.createApi(NetWorkInterface.class).auth(NetParamsManager.assembleParams(paramMap));
        call.enqueue(new NetCallBck<RealAuthRespBean>() {
            @Override
            public void getData(DataObject<RealAuthRespBean> dataObject) {
                if (200 == dataObject.getCode()) {
                    Utils.showToast(RealNameAuthActivity.this, "实名认证成功");
                    LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
                    if (loginInfo != null) {
                        loginInfo.setIsAuth(1);
                        loginInfo.setReal_name(real_name);
                        loginInfo.setIdcard(id_card);
                        // getData() is dereferenced here, so a code-200 reply is expected to carry
                        // data with is_vip.
                        loginInfo.setIsVip(dataObject.getData().getIs_vip());
                        // RealNameAuthResultActivity reads real_name and idcard from this login
                        // info, so it must be updated before that screen starts.
                        BaseApplication.setLoginInfo(loginInfo);
                    }

                    Intent intent = getIntent();
                    // authOnly defaults to false, so callers that leave out the extra go on to
                    // RiskAppraisalActivity; authOnly=true opens RealNameAuthResultActivity
                    // instead.
                    boolean authOnly = intent.getBooleanExtra("authOnly", false);
                    if (authOnly) {
                        startActivity(new Intent(RealNameAuthActivity.this, RealNameAuthResultActivity.class));
                    } else {
                        startActivity(new Intent(RealNameAuthActivity.this, RiskAppraisalActivity.class));
                    }
                    // Finishing removes this form from the back stack, so Back from the next
                    // screen does not return to it.
                    finish();
                } else {
                    Utils.showToast(RealNameAuthActivity.this, dataObject.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<RealAuthRespBean>> response) {
                Utils.showToast(RealNameAuthActivity.this, response.body().getMsg());
            }
        });
    }
}
