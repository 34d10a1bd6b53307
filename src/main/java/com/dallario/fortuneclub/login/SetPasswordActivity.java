/*
 * Sets a password for the mobile number and verification code passed in by the launching screen,
 * and that same request logs the user in. The submit handler checks the length before setPassword
 * builds the parameters, which include an optional action and a push device token. A success
 * response goes to successLogin, which merges the manager and member data into the saved login
 * info. It also replaces the push tags, sets a result code for LoginActivity and closes the
 * screen.
 */
package com.dallario.fortuneclub.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.home.entity.RespManagerEntity;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.push.umeng.UMengUtil;
import com.dallario.fortuneclub.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SetPasswordActivity extends CustomActivity {

    private EditText et_pwd;
    private ImageView iv_eye;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setTitle("设置密码");

        et_pwd = findViewById(R.id.et_pwd);
        iv_eye = findViewById(R.id.iv_eye);

        // The eye icon works the same way as on the reset screen: the first tap shows the text and
        // the next tap masks it.
        iv_eye.setOnClickListener(view -> {
            if (et_pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_eye.setImageResource(R.drawable.ic_eye_close);
            } else {
                iv_eye.setImageResource(R.drawable.ic_eye_open);
                et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });

        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            String pwd = et_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                Utils.showToast(this, "请输入密码");
                return;
            }
            // The trimmed length must be from 6 to 12 inclusive, so 5 characters are rejected and
            // 12 are accepted.
            if (pwd.length() < 6 || pwd.length() > 12) {
                Utils.showToast(this, "请输入6~12位密码");
                return;
            }
            setPassword();
        });
    }

    //设置密码
    private void setPassword() {
        // Mobile and code are intent extras supplied by the caller. Mobile is final because the
        // callback passes it on to successLogin.
        final String mMobile = getIntent().getStringExtra("mobile");
        String mCode = getIntent().getStringExtra("code");
        final String mPassword = et_pwd.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mMobile);
        params.put("code", mCode);
        params.put("password", mPassword);
        // The action parameter is sent only when the caller supplied a non-empty extra; otherwise
        // the key is left out.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("action"))) {
            params.put("action", getIntent().getStringExtra("action"));
        }
        // Only one device token is sent, in priority order: the first vendor token if non-empty,
        // then the second, then the UMeng token, which is used even if empty. With no saved login
        // info, no token is sent.
        if (BaseApplication.getLoginInfo() != null) {
            if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getPush_token_xiaomi())) {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_xiaomi());
            } else if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getPush_token_meizu())) {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_meizu());
            } else {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_umeng());
            }
        }
        // The set-password form is posted to the login endpoint, and its response is the same
        // RespLoginEntity a login returns.
        Call<DataObject<RespLoginEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).login(NetParamsManager.assembleParams(params));
        call.enqueue(new NetCallBck<RespLoginEntity>() {
            @Override
            public void getData(DataObject<RespLoginEntity> object) {
                Log.e("login", "setPwd onResponse code: " + object.getCode());
                if (200 == object.getCode()) {
                    successLogin(mMobile, object.getData());
                } else {
                    Utils.showToast(SetPasswordActivity.this, object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<RespLoginEntity>> response) {
                Utils.showToast(SetPasswordActivity.this, response.body().getMsg());
            }
        });
    }

    /**
     * A success response with no data shows a failure toast and leaves the screen open.
     */
    private void successLogin(String mMobile, RespLoginEntity loginEntity) {
        if (null == loginEntity) {
            Utils.showToast(this, "设置失败，请重试");
            return;
        }
        // The logged-in flag is set before the manager and member parts are checked, so it is set
        // even if both are null.
        BaseApplication.setIsLogin(true);
        // Existing saved info is updated in place rather than replaced, so fields this response
        // does not set keep their old values.
        LoginInfoBean mLoginInfoBean = BaseApplication.getLoginInfo();
        if (mLoginInfoBean == null) {
            mLoginInfoBean = new LoginInfoBean();
        }
        RespManagerEntity managerEntity = loginEntity.getManager();
        if (managerEntity != null) {
            mLoginInfoBean.setManager_name(managerEntity.getName());
            mLoginInfoBean.setManager_mobile(managerEntity.getMobile());
            mLoginInfoBean.setManager_wechat(managerEntity.getWechat());
            mLoginInfoBean.setManager_photo(managerEntity.getAvatar());
            mLoginInfoBean.setCity_id(managerEntity.getCity_id());
            mLoginInfoBean.setCity_name(managerEntity.getCity_name());
        }
        RespMemberEntity memberEntity = loginEntity.getMember();
        if (memberEntity != null) {
            mLoginInfoBean.setToken(memberEntity.getApi_token());
            mLoginInfoBean.setIsVip(memberEntity.getIs_vip());
            mLoginInfoBean.setIs_qualified(memberEntity.getIs_qualified());
            mLoginInfoBean.setVip_number(memberEntity.getVip_number());
            mLoginInfoBean.setUser_mobile(mMobile);
            mLoginInfoBean.setTag(memberEntity.getTag());
            mLoginInfoBean.setMember_id(memberEntity.getMember_id());
            // The notice tags are removed from the list before it is sent to UMeng. Example:
            // ["a","notice_quiet","notice_normal"] has index 1 removed, the loop steps back, then
            // removes the tag that moved into index 1, leaving ["a"].
            final List<String> newTags = memberEntity.getTag();
            for (int i = 0; i < newTags.size(); i++) {
                if ("notice_normal".equals(newTags.get(i)) || "notice_quiet".equals(newTags.get(i))) {
                    newTags.remove(i);
                    // the next element moved into this index
                    i--;
                }
            }
            // The calls are chained so that the new tags are added only after the old ones fetched
            // from UMeng have been deleted.
            UMengUtil.getTags(this, new UMengUtil.GetTagsListener() {
                @Override
                public void returnTagsList(List<String> tagsList) {
                    //先删除原来的Tags
                    UMengUtil.deleteTags(SetPasswordActivity.this, tagsList, new UMengUtil.DeleteTagsListener() {
                        @Override
                        public void successDeleteTags() {
                            //再添加新的tags
                            UMengUtil.addTags(newTags);
                        }
                    });
                }
            });
        }
        // The merged info is saved whether or not a manager or member part was present.
        BaseApplication.setLoginInfo(mLoginInfoBean);
        // This result code tells LoginActivity the password was set and the user is now logged in.
        setResult(LoginActivity.CODE_RESULT_SET_PASSWORD_SUCCESS);
        finish();
    }
}
