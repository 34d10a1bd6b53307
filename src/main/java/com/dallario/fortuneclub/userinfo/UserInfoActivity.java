/*
 * Settings screen that shows the logged-in account, manages a do-not-disturb time range and the
 * gesture lock switch, and launches logout, account closing and several linked screens. Views are
 * bound through ButterKnife in onCreate, and every click reaches onClick, which branches on the
 * view id. Do-not-disturb state lives in openNoDisturbMode and four time fields, and each toggle
 * or time pick writes it to BaseApplication twice: as four integers via setNoDisturbMode and as a
 * NoDisturbedMode object, where null means off. Logout goes through UserInfoPresenter and comes
 * back via successLogout or failedLogout, while account closing calls the network API directly.
 */
package com.dallario.fortuneclub.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.login.ReSetPasswordActivity;
import com.dallario.fortuneclub.member.aboutus.AboutUsActivity;
import com.dallario.fortuneclub.member.feedback.FeedbackActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.picker.picker.TimePicker;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Response;

public class UserInfoActivity extends CustomActivity implements IUserInfoView {

	/**
	 * These view fields are assigned by UserInfoActivity_ViewBinding during ButterKnife.bind, and
	 * are null before binding and after unbind.
	 */
	TextView tv_account_number;
	TextView tv_mobile;
	ImageView iv_no_disturb;
	TextView tv_logout;
	TextView tv_tip;
	LinearLayout layout_set_time;
	RelativeLayout layout_start_time;
	TextView tv_start_time;
	RelativeLayout layout_end_time;
	TextView tv_end_time;
	ImageView iv_switch_gesture;
	LinearLayout layout_modify_gesture;

	/**
	 * Mirrors whether do-not-disturb is on; onClick reads it to pick a branch and flips it
	 * afterwards.
	 */
	private boolean openNoDisturbMode = false;
	/**
	 * Current quiet-period bounds as hours and minutes; they start at zero and are loaded in
	 * initView only when a saved mode exists.
	 */
	private int startHour;
	private int startMinute;
	private int endHour;
	private int endMinute;

    /**
     * Created in the field initializer, so the presenter holds this activity from construction;
     * its logout results return through successLogout and failedLogout.
     */
    private UserInfoPresenter presenter = new UserInfoPresenter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		// Binding must follow setContentView, because the bindings search the window's decor view
		// for the layout ids; initView then relies on the bound fields.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on each resume so that returning from GestureLockActivity shows whatever the
		// flag now holds.
		if(BaseApplication.getNeedGestureLock()){
			iv_switch_gesture.setImageResource(R.mipmap.all_button_on);
			layout_modify_gesture.setVisibility(View.VISIBLE);
		}else {
			iv_switch_gesture.setImageResource(R.mipmap.all_button_close);
			layout_modify_gesture.setVisibility(View.GONE);
		}
		// Umeng analytics session resume plus a page start for geRenXinXi, paired with the
		// matching calls in onPause.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("geRenXinXi");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("geRenXinXi");
	}

	private void initView() {
		setTitle("设置");
		if (BaseApplication.getNeedGestureLock()) {
			iv_switch_gesture.setImageResource(R.mipmap.all_button_on);
			layout_modify_gesture.setVisibility(View.VISIBLE);
		} else {
			iv_switch_gesture.setImageResource(R.mipmap.all_button_close);
			layout_modify_gesture.setVisibility(View.GONE);
		}

		LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
		if (loginInfo != null) {
			tv_account_number.setText(loginInfo.getVip_number());
			tv_mobile.setText(loginInfo.getUser_mobile());
		}

		// A null mode means off: the integer store is reset to the same all-zero range the
		// toggle-off branch writes, and tv_tip and the time rows are left untouched.
		NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
		if (noDisturbedMode == null) {
			BaseApplication.getInstance().setNoDisturbMode(0, 0, 0, 0);
			openNoDisturbMode = false;
			iv_no_disturb.setImageResource(R.mipmap.all_button_close);
		} else {
			openNoDisturbMode = true;
			iv_no_disturb.setImageResource(R.mipmap.all_button_on);
			startHour = noDisturbedMode.getStartHour();
			startMinute = noDisturbedMode.getStartMinute();
			endHour = noDisturbedMode.getEndHour();
			endMinute = noDisturbedMode.getEndMinute();
			tv_tip.setVisibility(View.VISIBLE);
			layout_set_time.setVisibility(View.VISIBLE);
			tv_start_time.setText(assembleHourAndMinute(startHour, startMinute));
			tv_end_time.setText(assembleHourAndMinute(endHour, endMinute));
			BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
		}
	}

	/**
	 * Receives clicks from every view wired by the binding class; the case is chosen by the
	 * clicked view's id, and an unknown id does nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_no_disturb:
				// Turning off hides the time rows, zeroes all four bounds and sets the saved mode
				// object to null, which initView reads as off next time.
				if (openNoDisturbMode) {
					iv_no_disturb.setImageResource(R.mipmap.all_button_close);
					tv_tip.setVisibility(View.GONE);
					layout_set_time.setVisibility(View.GONE);
					startHour = 0;
					startMinute = 0;
					endHour = 0;
					endMinute = 0;
					BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
					BaseApplication.setNoDisturbedMode(null);
				} else {
					iv_no_disturb.setImageResource(R.mipmap.all_button_on);
					tv_tip.setVisibility(View.VISIBLE);
					layout_set_time.setVisibility(View.VISIBLE);
					// Default quiet period: 23:00 to 08:00
					startHour = 23;
					startMinute = 0;
					endHour = 8;
					endMinute = 0;
					tv_start_time.setText(assembleHourAndMinute(startHour, startMinute));
					tv_end_time.setText(assembleHourAndMinute(endHour, endMinute));
					BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
					// A fresh mode object is stored so that later time picks have an object to
					// fetch and update.
					NoDisturbedMode noDisturbedMode = new NoDisturbedMode();
					noDisturbedMode.setStartHour(startHour);
					noDisturbedMode.setStartMinute(startMinute);
					noDisturbedMode.setEndHour(endHour);
					noDisturbedMode.setEndMinute(endMinute);
					BaseApplication.setNoDisturbedMode(noDisturbedMode);
				}
				// Flipped only after the branch, because each branch decides from the old value.
				openNoDisturbMode = !openNoDisturbMode;
				break;
			case R.id.tv_logout:
				// Logout starts only after the user confirms in the dialog; the presenter then
				// calls back into successLogout or failedLogout.
				Utils.showDialogTip(this, "您确定要退出登录吗？", "", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
                        presenter.logout();
						dialog.dismiss();
					}
				}, "", null);
				break;
			case R.id.layout_start_time:
				// The picker opens on the current start bound; on a pick, the label shows the raw
				// hour and minute strings, which are then parsed back into the fields.
				TimePicker startTimePicker = new TimePicker(this, 0);
				startTimePicker.setSelectedItem(startHour, startMinute);
				startTimePicker.setTopLineVisible(true);
				startTimePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
					@Override
					public void onTimePicked(String hour, String minute) {
						tv_start_time.setText(hour + ":" + minute);
						startHour = Integer.parseInt(hour);
						startMinute = Integer.parseInt(minute);
						// Both stores are updated: the mode object fetched from BaseApplication
						// gets the new start and is passed back to setNoDisturbedMode.
						BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
						NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
						noDisturbedMode.setStartHour(startHour);
						noDisturbedMode.setStartMinute(startMinute);
						BaseApplication.setNoDisturbedMode(noDisturbedMode);
					}
				});
				startTimePicker.show();
				break;
			case R.id.layout_end_time:
				// Mirror of the start picker for the end bound; the start bound is passed
				// unchanged to setNoDisturbMode.
				TimePicker endTimePicker = new TimePicker(this, 0);
				endTimePicker.setSelectedItem(endHour, endMinute);
				endTimePicker.setTopLineVisible(true);
				endTimePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
					@Override
					public void onTimePicked(String hour, String minute) {
						tv_end_time.setText(hour + ":" + minute);
						endHour = Integer.parseInt(hour);
						endMinute = Integer.parseInt(minute);
						BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
						NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
						noDisturbedMode.setEndHour(endHour);
						noDisturbedMode.setEndMinute(endMinute);
						BaseApplication.setNoDisturbedMode(noDisturbedMode);
					}
				});
				endTimePicker.show();
				break;
			case R.id.iv_switch_gesture:
				// The image change is provisional; onResume resets it from the real flag.
				if (BaseApplication.getNeedGestureLock()) {
					iv_switch_gesture.setImageResource(R.mipmap.all_button_close);
					layout_modify_gesture.setVisibility(View.GONE);
					// GestureLockActivity receives TYPE_CLOSE under the exture_gesture_type extra;
					// the else branch sends TYPE_SET instead.
					Intent gestureOffIntent = new Intent(this, GestureLockActivity.class);
					gestureOffIntent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_CLOSE);
					startActivity(gestureOffIntent);
				} else {
					iv_switch_gesture.setImageResource(R.mipmap.all_button_on);
					layout_modify_gesture.setVisibility(View.VISIBLE);
					Intent gestureOnIntent = new Intent(this, GestureLockActivity.class);
					gestureOnIntent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_SET);
					startActivity(gestureOnIntent);
				}
				break;
			case R.id.layout_modify_gesture:
				// The modify row is shown only while the lock flag, or the provisional toggle,
				// says on, so TYPE_EDIT is sent only from that state.
				Intent modifyGestureIntent = new Intent(this, GestureLockActivity.class);
				modifyGestureIntent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_EDIT);
				startActivity(modifyGestureIntent);
				break;
			case R.id.tv_close_account:
				// Closing the account also needs confirmation; the dialog is dismissed before the
				// request is sent.
				Utils.showDialogTip(this, "您确定要注销账号吗？", "", (dialog, which) -> {
					dialog.dismiss();
					closeAccount();
				}, "", null);
				break;
			case R.id.layout_feedback:
				startActivity(new Intent(this, FeedbackActivity.class));
				break;
			case R.id.layout_about_us:
				Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
				// Passes on the introduce_url extra this activity was started with; if it is
				// absent, AboutUsActivity receives null.
				aboutUsIntent.putExtra("introduce_url", getIntent().getStringExtra("introduce_url"));
				startActivity(aboutUsIntent);
				break;
			case R.id.layout_reset_password:
				startActivity(new Intent(this, ReSetPasswordActivity.class));
				break;
			case R.id.layout_user_policy:
				// Both policy rows open HtmlActivity with a fixed page address and hiddenShare set
				// to true.
				HtmlEntity userPolicyEntity = new HtmlEntity();
				userPolicyEntity.setUrl("https://www.company.example/wap/system/xieyi");
				Intent userPolicyIntent = new Intent(this, HtmlActivity.class);
				userPolicyIntent.putExtra("htmlEntity", userPolicyEntity);
				userPolicyIntent.putExtra("hiddenShare", true);
				startActivity(userPolicyIntent);
				break;
			case R.id.layout_private_policy:
				HtmlEntity privacyPolicyEntity = new HtmlEntity();
				privacyPolicyEntity.setUrl("https://www.company.example/wap/system/yinsi");
				Intent privacyPolicyIntent = new Intent(this, HtmlActivity.class);
				privacyPolicyIntent.putExtra("htmlEntity", privacyPolicyEntity);
				privacyPolicyIntent.putExtra("hiddenShare", true);
				startActivity(privacyPolicyIntent);
				break;
			default:
				break;
		}
	}

	// Formats the time as HH:mm
	private String assembleHourAndMinute(int hour, int minute) {
		String result = "";
		// Each part gets a leading zero below 10: (9, 5) gives 09:05, and (23, 0) gives 23:00.
		if (hour < 10) {
			result = result + "0" + hour;
		} else {
			result = result + "" + hour;
		}
		if (minute < 10) {
			result = result + ":0" + minute;
		} else {
			result = result + ":" + minute;
		}
		return result;
	}

    @Override
    public void successLogout() {
        BaseApplication.getInstance().logOff();
        finish();
    }

    @Override
    public void failedLogout(String msg) {
        // Failure from either the non-200 path or the network-error path lands here and shows a
        // fixed retry toast.
        Utils.showToast(this, "退出失败，请重试");
    }

    /**
     * Sends the account-closing request directly, without the presenter; code 200 logs off and
     * finishes like successLogout, and any other code shows the server message or a fixed
     * fallback.
     */
    private void closeAccount() {
		RetrofitUtils.createApi(NetWorkInterface.class).logoff(NetParamsManager.assembleParams(null)).enqueue(new NetCallBck<Object>() {
			@Override
			public void getData(DataObject<Object> object) {
				if (200 == object.getCode()) {
					Utils.showToast(UserInfoActivity.this, "注销成功");
					BaseApplication.getInstance().logOff();
					finish();
				} else {
					if (!TextUtils.isEmpty(object.getMsg())) {
						Utils.showToast(UserInfoActivity.this, object.getMsg());
					} else {
						Utils.showToast(UserInfoActivity.this, "注销失败，请重试");
					}
				}
			}

			@Override
			public void error(Response<DataObject<Object>> response) {
                // An error response may lack a body or a message, so each is checked before use,
                // falling back to the same fixed text as a non-200 reply.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().getMsg())) {
                    Utils.showToast(UserInfoActivity.this, response.body().getMsg());
                } else {
                    Utils.showToast(UserInfoActivity.this, "注销失败，请重试");
                }
			}
		});
	}
}
