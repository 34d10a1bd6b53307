/*
 * Shows the risk test result: the risk type label, the validity period, and either a warning or a
 * button to view products. When the page was opened from RiskAppraisalActivity, the score comes
 * from the launching intent. Otherwise it comes from the saved login info. Only a score from the
 * intent is sent to the server through the presenter, and the presenter's success callback writes
 * it back into the login info. onCreate binds the views before initView and initData touch them.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.event.ChangeProductEvent;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 风险测评结果专用界面
 */
public class RiskAppraisalResultActivity extends CustomActivity implements IRiskAppraisalResultView {

    @BindView(R.id.tv_risk_type)
    TextView tv_risk_type;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.layout_warn)
    RelativeLayout layout_warn;
    @BindView(R.id.tv_appraisal_again)
    TextView tv_appraisal_again;
    @BindView(R.id.tv_view_product)
    TextView tv_view_product;

    /**
     * Created in the constructor, so it already exists when onCreate starts a submission.
     */
    private RiskAppraisalResultPresenter presenter;

    private int score;


    public RiskAppraisalResultActivity(){
        this.presenter = new RiskAppraisalResultPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_appraisal_result);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("测评结果");

        // If there is no login info, or either bound is empty, the period defaults to today
        // through 365 days from today.
        LoginInfoBean loginInfoBean = BaseApplication.getLoginInfo();
        if (null == loginInfoBean || TextUtils.isEmpty(loginInfoBean.getRiskAppraisalStartTime()) || TextUtils.isEmpty(loginInfoBean.getRiskAppraisalEndTime())) {
            tv_date.setText("测评有效期：" + Utils.getNowDate() + " ~ " + Utils.getAfterDate(365));
        } else {
            tv_date.setText("测评有效期：" + loginInfoBean.getRiskAppraisalStartTime() + " ~ " + loginInfoBean.getRiskAppraisalEndTime());
        }

        tv_appraisal_again.setOnClickListener((View v) -> {
            Intent intent = new Intent(RiskAppraisalResultActivity.this, RiskAppraisalActivity.class);
            startActivity(intent);
            // Finishing here means that backing out of the retake does not return to this page.
            finish();
        });

        tv_view_product.setOnClickListener((View v) -> {
            EventBus.getDefault().post(new ChangeProductEvent());
            finish();
        });
    }

    private void initData() {
        if("RiskAppraisalActivity".equals(getIntent().getStringExtra("pageFrom"))){
            // Defaults to 0 when the extra is absent, which falls in the lowest band and shows the
            // warning.
            score = getIntent().getIntExtra("score", 0);
        } else {
            score = BaseApplication.getLoginInfo().getRiskAppraisalScore();
        }

        // A score of 21 or more hides the warning and offers products; below 21 the warning shows
        // instead.
        if (score >= 21) {
            layout_warn.setVisibility(View.GONE);
            tv_view_product.setVisibility(View.VISIBLE);
        } else {
            layout_warn.setVisibility(View.VISIBLE);
            tv_view_product.setVisibility(View.GONE);
        }

        // Bands are: under 21 保守型, 21-29 稳健型, 30-39 平衡型, 40-49 成长型, and 50 and above 进取型. For
        // example, 35 fails the first three tests and stops at score < 40.
        if (score >= 50) {
            tv_risk_type.setText("进取型");
        } else if (score < 21) {
            tv_risk_type.setText("保守型");
        } else if (score < 30) {
            tv_risk_type.setText("稳健型");
        } else if (score < 40) {
            tv_risk_type.setText("平衡型");
        } else {
            tv_risk_type.setText("成长型");
        }

        // Only a score from a fresh test is submitted; a score read from login info is not sent
        // again.
        if("RiskAppraisalActivity".equals(getIntent().getStringExtra("pageFrom"))){
            presenter.submitRiskScore(score);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void successSubmitRiskScore(int score) {
        // Stores the accepted score in the login info, so later visits that are not opened from
        // the test read it in initData.
        LoginInfoBean loginInfoBean = BaseApplication.getLoginInfo();
        loginInfoBean.setRiskAppraisalScore(score);
        BaseApplication.setLoginInfo(loginInfoBean);
    }

    @Override
    public void failedSubmitRiskScore(String message) {
        Utils.showToast(RiskAppraisalResultActivity.this, "测评结果提交失败：" + message);
    }
}
