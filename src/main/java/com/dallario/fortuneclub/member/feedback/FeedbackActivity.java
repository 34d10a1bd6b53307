/*
 * Collects a feedback text and submits it. On submit the text is trimmed; empty input only shows a
 * toast, and anything else goes to FeedbackPresenter. The presenter calls the feedback service,
 * and the outcome comes back through the IFeedbackView methods implemented here: success hides the
 * keyboard, thanks the user and closes the screen, while failure toasts the message and keeps the
 * screen open.
 */
package com.dallario.fortuneclub.member.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends CustomActivity implements IFeedbackView {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private FeedbackPresenter presenter;

    /**
     * The presenter is built in the constructor, before onCreate runs, with this activity as its
     * view, so it already exists when the first click arrives.
     */
    public FeedbackActivity(){
        presenter = new FeedbackPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitle("意见反馈");

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and is rejected before
                // any request is sent.
                String content = et_content.getEditableText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    Utils.showToast(FeedbackActivity.this , "请输入反馈内容");
                    return ;
                }
                presenter.feedback(content);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page tracking are paired with onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("fanKuiYiJian");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("fanKuiYiJian");
    }

    @Override
    public void successFeedback() {
        Utils.hidenKeyboard(this);
        Utils.showToast(this , "感谢您的反馈");
        finish();
    }

    @Override
    public void failFeedback(String message) {
        Utils.showToast(this , message);
    }
}
