package com.dallario.fortuneclub.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallario.fortuneclub.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View view2131165697;

    private View view2131165774;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
        target.et_smsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'et_smsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getSmsCode, "field 'tv_getSmsCode' and method 'onClick'");
        target.tv_getSmsCode = Utils.castView(view, R.id.tv_getSmsCode, "field 'tv_getSmsCode'", TextView.class);
        view2131165697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131165774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phonenumber = null;
        target.et_smsCode = null;
        target.tv_getSmsCode = null;
        target.tv_timer = null;

        view2131165697.setOnClickListener(null);
        view2131165697 = null;
        view2131165774.setOnClickListener(null);
        view2131165774 = null;
    }
}
