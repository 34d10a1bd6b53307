/*
 * Screen where the user confirms the qualified-investor pledge. The user toggles an acceptance
 * mark and then taps confirm. After the acceptance and connectivity checks, AffirmPresenter
 * submits the request and reports back through successAffirm or failedAffirm. On success the
 * stored login info is marked qualified and the screen closes with result 0, while each back route
 * (title button, back press, back key) closes it with result 200, so the caller can tell the two
 * apart. Entering and leaving the page are reported to Umeng analytics under one page name.
 */
package com.dallario.fortuneclub.affirm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 合格投资人承诺书 (确认页面)
 */
public class AffirmActivity extends CustomActivity implements IAffirmView {
    /**
     * These are assigned by AffirmActivity_ViewBinding during ButterKnife.bind and are null before
     * that call.
     */
    LinearLayout layout_title_left;
    TextView     tv_affirm;
    ImageView    iv_read;

    //是否已阅读并接受此承诺书
    private boolean isRead = true;
    /**
     * Built at field initialisation with this activity as its view, so results come back to
     * successAffirm and failedAffirm below.
     */
    private AffirmPresenter presenter = new AffirmPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm);
        // Binding must follow setContentView, because the lookups search the layout that call
        // inflates.
        ButterKnife.bind(this);
        setTitle("合格投资人承诺书");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // onPageStart here and onPageEnd in onPause use the same page name, so analytics can pair
        // them into one visit.
        MobclickAgent.onPageStart("renDing");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("renDing");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                //返回
                setResult(200);
                finish();
                break;
            case R.id.iv_read:
                // Each tap flips the flag and swaps the icon, and the _on icon marks acceptance.
                // The flag starts as true, so the first tap withdraws acceptance.
                isRead = !isRead;
                if (isRead) {
                    iv_read.setImageResource(R.mipmap.product_icon_agreerment_on);
                } else {
                    iv_read.setImageResource(R.mipmap.product_icon_agreerment);
                }
                break;
            case R.id.tv_affirm:
                // Acceptance is checked before connectivity, so a user who has withdrawn
                // acceptance sees the pledge prompt even while offline.
                if (!isRead) {
                    Utils.showDialogTip(this, "请确定您已阅读并接受此承诺书！");
                    return;
                }
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                // Passes the stored login's token, or an empty string when no login info is saved.
                // getLoginInfo parses the stored JSON on each of its two calls here.
                presenter.affirm(null != BaseApplication.getLoginInfo() ? BaseApplication.getLoginInfo().getToken() : "");

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(200);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed (returns true); every other key returns false without
        // reaching the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(200);
                finish();
                return true;
        }
        return false;
    }


    @Override
    public void successAffirm() {
        //设置成已认证
        LoginInfoBean bean = BaseApplication.getLoginInfo();
        if (null == bean) {
            bean = new LoginInfoBean();
        }
        bean.setIs_qualified(1);
        //更新到SP
        BaseApplication.setLoginInfo(bean);
        // Result 0 signals a completed pledge; the back routes above use 200.
        setResult(0);
        finish();
    }

    @Override
    public void failedAffirm(String errorMsg) {
        Utils.showDialogTip(this, errorMsg);
    }
}
