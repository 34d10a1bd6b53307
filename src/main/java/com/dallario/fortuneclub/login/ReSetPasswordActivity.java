/*
 * Lets a signed-in user change their login password by typing the old one, a new one and the new
 * one again. Each eye icon switches its field between masked and visible text. The submit handler
 * checks the fields in order and stops at the first failure, showing a toast for it. Only when
 * every check passes does resetPassword read the fields again and send them in one asynchronous
 * request. On a success code the screen closes; otherwise the server's message is shown.
 */
package com.dallario.fortuneclub.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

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

import retrofit2.Call;
import retrofit2.Response;

public class ReSetPasswordActivity extends CustomActivity {

    private EditText et_pwd_old;
    private EditText et_pwd_new;
    private EditText et_pwd_repeat;
    private ImageView iv_eye_new;
    private ImageView iv_eye_repeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setTitle("修改登录密码");

        et_pwd_old = findViewById(R.id.et_pwd_old);
        et_pwd_new = findViewById(R.id.et_pwd_new);
        et_pwd_repeat = findViewById(R.id.et_pwd_repeat);
        iv_eye_new = findViewById(R.id.iv_eye_new);
        iv_eye_repeat = findViewById(R.id.iv_eye_repeat);

        // The first tap reveals the text: any input type other than the exact visible-password
        // value, including the masked class-text|password starting state, takes the else branch.
        // The second tap masks it again, and the icon changes to match each time.
        iv_eye_new.setOnClickListener(view -> {
            if (et_pwd_new.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                et_pwd_new.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_eye_new.setImageResource(R.drawable.ic_eye_close);
            } else {
                iv_eye_new.setImageResource(R.drawable.ic_eye_open);
                et_pwd_new.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        iv_eye_repeat.setOnClickListener(view -> {
            if (et_pwd_repeat.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                et_pwd_repeat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_eye_repeat.setImageResource(R.drawable.ic_eye_close);
            } else {
                iv_eye_repeat.setImageResource(R.drawable.ic_eye_open);
                et_pwd_repeat.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        // The checks run in order: old password present, new password present, new length, repeat
        // present, then both entries equal. The first one that fails shows its toast and returns,
        // so only one message appears per tap.
        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_pwd_old.getText().toString().trim())) {
                Utils.showToast(this, "请输入原始密码");
                return;
            }
            String pwdNew = et_pwd_new.getText().toString().trim();
            if (TextUtils.isEmpty(pwdNew)) {
                Utils.showToast(this, "请输入新密码");
                return;
            }
            // The length is measured after trimming and both ends are inclusive: "12345" (5) is
            // rejected, "123456" (6) and twelve characters are accepted, and "  abc123  " counts
            // as 6.
            if (pwdNew.length() < 6 || pwdNew.length() > 12) {
                Utils.showToast(this, "请输入6~12位新密码");
                return;
            }
            String pwdRepeat = et_pwd_repeat.getText().toString().trim();
            if (TextUtils.isEmpty(pwdRepeat)) {
                Utils.showToast(this, "请再次输入密码");
                return;
            }
            // The repeat field is required and compared even though the server also receives it,
            // so a mismatch is caught without a request.
            if (!TextUtils.equals(pwdNew, pwdRepeat)) {
                Utils.showToast(this, "两次密码输入不一致，请重新输入");
                return;
            }
            resetPassword();
        });
    }

    //重置密码
    private void resetPassword() {
        // The fields are read and trimmed again here rather than passed in, which gives the same
        // values the submit handler just checked.
        String mOldPassword = et_pwd_old.getText().toString().trim();
        String mPassword = et_pwd_new.getText().toString().trim();
        String mRepeatPassword = et_pwd_repeat.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("old_password", mOldPassword);
        params.put("password", mPassword);
        params.put("repeat_password", mRepeatPassword);
        // The request runs asynchronously, and its result comes back through the NetCallBck
        // callbacks below.
        Call<DataObject<Object>> call = RetrofitUtils.createApi(NetWorkInterface.class).resetPassword(NetParamsManager.assembleParams(params));
        call.enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> object) {
                // A body code of 200 counts as success. Any other code shows the server's own
                // message and keeps the screen open so the user can edit and retry.
                if (200 == object.getCode()) {
                    Utils.showToast(ReSetPasswordActivity.this, "密码修改成功");
                    finish();
                } else {
                    Utils.showToast(ReSetPasswordActivity.this, object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                Utils.showToast(ReSetPasswordActivity.this, response.body().getMsg());
            }
        });
    }
}
