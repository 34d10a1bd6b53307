package com.dallario.fortuneclub.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class ForgetPasswordActivity extends CustomActivity {
    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R.id.et_smsCode)
    EditText et_smsCode;
    @BindView(R.id.tv_getSmsCode)
    TextView tv_getSmsCode;
    @BindView(R.id.tv_timer)
    TextView tv_timer;

    private Timer timer;
    private int countDown = 60;

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        setTitle("找回密码");
    }

    @OnClick({R.id.tv_getSmsCode, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getSmsCode:
                String phone = et_phonenumber.getEditableText().toString().trim();
                if (!Utils.isPhoneNumber(phone)) {
                    Utils.showToast(this, "请输入有效手机号");
                    break;
                } else {
                    if (!Utils.isConnectInternet(this)) {
                        Utils.showToast(this, "网络异常");
                        break;
                    } else {
                        tv_getSmsCode.setVisibility(View.GONE);
                        tv_timer.setVisibility(View.VISIBLE);
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }, 0, 1000);

                        mobile = et_phonenumber.getEditableText().toString().trim();
                        getSmsCode();
                    }
                }
                break;
            case R.id.tv_submit:
                String phone2 = et_phonenumber.getEditableText().toString().trim();
                if (!Utils.isPhoneNumber(phone2)) {
                    Utils.showToast(this, "请输入有效手机号");
                    break;
                } else if (TextUtils.isEmpty(et_smsCode.getEditableText().toString().trim())) {
                    Utils.showToast(this, "请输入短信验证码");
                    break;
                } else {
                    mobile = phone2;
                    submit();
                }
                break;
        }
    }

    private void getSmsCode() {
        //初始化参数集合
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile); //手机号
        RetrofitUtils.createApi(NetWorkInterface.class).getSmsCode(NetParamsManager.assembleParams(params)).enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> object) {
                if (200 == object.getCode()) {
                    Utils.showToast(ForgetPasswordActivity.this, "已向" + mobile + "发送验证短信");
                } else {
                    Utils.showToast(ForgetPasswordActivity.this, object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                Utils.showToast(ForgetPasswordActivity.this, response.body().getMsg());
            }
        });
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);//手机号
        params.put("code", et_smsCode.getEditableText().toString().trim());//验证码
        params.put("action", "reset_password");
        RetrofitUtils.createApi(NetWorkInterface.class).validateCode(NetParamsManager.assembleParams(params)).enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> object) {
                if (200 == object.getCode()) {
                    Intent intent = new Intent(ForgetPasswordActivity.this, SetPasswordActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("code", et_smsCode.getEditableText().toString().trim());
                    intent.putExtra("action", "reset_password");
                    startActivityForResult(intent, LoginActivity.CODE_REQUEST_SET_PASSWORD);
                } else {
                    Utils.showToast(ForgetPasswordActivity.this, object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                Utils.showToast(ForgetPasswordActivity.this, response.body().getMsg());
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countDown > 0) {
                tv_timer.setText(countDown + "秒");
                countDown--;
            } else {
                countDown = 60;
                timer.cancel();
                tv_timer.setText("");
                tv_timer.setVisibility(View.GONE);
                tv_getSmsCode.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginActivity.CODE_REQUEST_SET_PASSWORD && resultCode == LoginActivity.CODE_RESULT_SET_PASSWORD_SUCCESS) {
            setResult(LoginActivity.CODE_RESULT_SET_PASSWORD_SUCCESS);
            finish();
        }
    }
}
