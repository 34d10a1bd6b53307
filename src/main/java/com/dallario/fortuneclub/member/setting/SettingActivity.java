/*
 * Runs the settings screen: it edits the do-not-disturb window, switches or edits the gesture lock
 * through GestureLockActivity, and logs the user out. ButterKnife.bind fills the widget fields in
 * onCreate. After that, initView reads BaseApplication's login flag, gesture flag and stored
 * NoDisturbedMode to set up the switches. Every bound click reaches onClick, which keeps
 * openNoDisturbMode and the four time fields in step with two stores in BaseApplication: the
 * instance-level setNoDisturbMode and the static NoDisturbedMode. Logout goes through
 * SettingPresenter, and its result returns through successLogout or failedLogout.
 */
package com.dallario.fortuneclub.member.setting;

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
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;
import com.dallario.fortuneclub.userinfo.NoDisturbedMode;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.picker.picker.TimePicker;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements ISettingView so that SettingPresenter can hand logout results back to this screen.
 */
public class SettingActivity extends CustomActivity implements ISettingView {

    RelativeLayout item_no_disturb;//免打扰开关布局
    TextView line_divider;//分割线
    LinearLayout layout_no_disturb;//免打扰开关布局
    ImageView iv_no_disturb;//免打扰开关
    RelativeLayout layout_gesture;//手势开关布局
    LinearLayout layout_switch_gesture;//手势开关
    ImageView iv_switch_gesture;//手势开关
    TextView tv_tip;//免打扰设置文本
    TextView tv_start_time;//开始时间
    TextView tv_end_time;//结束时间
    LinearLayout layout_set_time;//免打扰时间段布局
    /**
     * Row that opens gesture editing; shown only while BaseApplication reports the gesture lock as
     * needed.
     */
    LinearLayout layout_modify_gesture;
    TextView tv_logout;//退出登录

    /**
     * Built during field initialization with this activity as its view, so the presenter exists
     * before onCreate runs.
     */
    private SettingPresenter presenter = new SettingPresenter(this);
    /**
     * Mirrors whether BaseApplication holds a NoDisturbedMode: set in initView and flipped at the
     * end of the do-not-disturb click.
     */
    private boolean openNoDisturbMode = false;
    /**
     * Current do-not-disturb window; all four are zero while the mode is off.
     */
    private int startHour, startMinute, endHour, endMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView, because binding looks the views up in the inflated
        // window; initView relies on the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setTitle("设置");
        // The kaiguan image and a visible edit row mean the lock is on; kaiguan2 and a hidden row
        // mean it is off.
        if (BaseApplication.getNeedGestureLock()) {
            iv_switch_gesture.setImageResource(R.mipmap.kaiguan);
            layout_modify_gesture.setVisibility(View.VISIBLE);
        } else {
            iv_switch_gesture.setImageResource(R.mipmap.kaiguan2);
            layout_modify_gesture.setVisibility(View.GONE);
        }
        // The logout button and the gesture section appear only for a logged-in user.
        if (BaseApplication.getIsLogin()) {
            tv_logout.setVisibility(View.VISIBLE);
            layout_gesture.setVisibility(View.VISIBLE);
        } else {
            tv_logout.setVisibility(View.GONE);
            layout_gesture.setVisibility(View.GONE);
        }

        // The do-not-disturb row and its divider are shown whether or not the user is logged in.
        item_no_disturb.setVisibility(View.VISIBLE);
        line_divider.setVisibility(View.VISIBLE);
        NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
        // With no stored mode the screen starts in the off state and pushes 0,0,0,0 to the
        // application instance; the time rows keep the visibility the layout gives them.
        if (null == noDisturbedMode) {
            BaseApplication.getInstance().setNoDisturbMode(0, 0, 0, 0);
            openNoDisturbMode = false;
            iv_no_disturb.setImageResource(R.mipmap.kaiguan2);
        } else {
            // A stored mode means on: its times are loaded, shown and written back to the
            // application instance so both stores agree.
            openNoDisturbMode = true;
            iv_no_disturb.setImageResource(R.mipmap.kaiguan);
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
     * Zero-pads each part to two digits, e.g. (8, 5) gives "08" + ":05" = "08:05" and (23, 0)
     * gives "23:00".
     */
    private String assembleHourAndMinute(int hour, int minute) {
        String hourTxt, minuteTxt;
        hourTxt = hour < 10 ? "0" + hour : hour + "";
        minuteTxt = minute < 10 ? ":0" + minute : ":" + minute;
        return hourTxt + minuteTxt;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking under "sheZhi"; onPause ends the same page, so the two calls must
        // stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("sheZhi");
        // Re-reads the gesture flag, because GestureLockActivity, started from onClick, may or may
        // not have changed it; this overrides the image that onClick set in advance.
        if (BaseApplication.getNeedGestureLock()) {
            iv_switch_gesture.setImageResource(R.mipmap.kaiguan);
            layout_modify_gesture.setVisibility(View.VISIBLE);
        } else {
            iv_switch_gesture.setImageResource(R.mipmap.kaiguan2);
            layout_modify_gesture.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("sheZhi");
    }

    /**
     * Single click handler for the six views the binding class wires up, dispatched on the view
     * id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_no_disturb:
                //免打扰
                if (openNoDisturbMode) {
                    iv_no_disturb.setImageResource(R.mipmap.kaiguan2);
                    tv_tip.setVisibility(View.GONE);
                    layout_set_time.setVisibility(View.GONE);
                    startHour = endHour = startMinute = endMinute = 0;
                    BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
                    BaseApplication.setNoDisturbedMode(null);
                } else {
                    iv_no_disturb.setImageResource(R.mipmap.kaiguan);
                    tv_tip.setVisibility(View.VISIBLE);
                    layout_set_time.setVisibility(View.VISIBLE);
                    //免打扰默认从23:00到8:00
                    startHour = 23;
                    startMinute = 0;
                    endHour = 8;
                    endMinute = 0;
                    tv_start_time.setText(assembleHourAndMinute(startHour, startMinute));
                    tv_end_time.setText(assembleHourAndMinute(endHour, endMinute));
                    BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);

                    // A fresh NoDisturbedMode is stored so that the time-picker handlers have an
                    // object to update and initView sees the mode as on.
                    NoDisturbedMode noDisturbedMode = new NoDisturbedMode();
                    noDisturbedMode.setStartHour(startHour);
                    noDisturbedMode.setStartMinute(startMinute);
                    noDisturbedMode.setEndHour(endHour);
                    noDisturbedMode.setEndMinute(endMinute);
                    BaseApplication.setNoDisturbedMode(noDisturbedMode);
                }
                // Flipped after either branch, so it always describes the state just applied.
                openNoDisturbMode = !openNoDisturbMode;
                break;
            case R.id.layout_switch_gesture:
                //手势密码开关
                if (BaseApplication.getNeedGestureLock()) {
                    iv_switch_gesture.setImageResource(R.mipmap.kaiguan2);
                    layout_modify_gesture.setVisibility(View.GONE);
                    Intent intent = new Intent(this, GestureLockActivity.class);
                    // Extra values used here: TYPE_CLOSE when the lock is on, TYPE_SET when it is
                    // off, TYPE_EDIT for the modify row.
                    intent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_CLOSE);
                    startActivity(intent);
                } else {
                    // Turning on shows the edit row immediately; onResume restores the off look if
                    // the flag did not change.
                    iv_switch_gesture.setImageResource(R.mipmap.kaiguan);
                    layout_modify_gesture.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(this, GestureLockActivity.class);
                    intent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_SET);
                    startActivity(intent);
                }
                break;
            case R.id.layout_start_time:
                // The picker opens on the current start time.
                TimePicker timePickerFrom = new TimePicker(this, 0);
                timePickerFrom.setSelectedItem(startHour, startMinute);
                timePickerFrom.setTopLineVisible(true);
                timePickerFrom.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // Empty strings are ignored, so Integer.parseInt only runs on non-empty
                        // picker values.
                        if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(minute)) {
                            tv_start_time.setText(hour + ":" + minute);
                            startHour = Integer.parseInt(hour);
                            startMinute = Integer.parseInt(minute);
                            //免打扰从startHour到endHour
                            BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
                            // Only the start fields of the stored mode change; the end time is
                            // kept.
                            NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
                            noDisturbedMode.setStartHour(startHour);
                            noDisturbedMode.setStartMinute(startMinute);
                            BaseApplication.setNoDisturbedMode(noDisturbedMode);
                        }
                    }
                });
                timePickerFrom.show();
                break;
            case R.id.layout_end_time:
                TimePicker timePickerEnd = new TimePicker(this, 0);
                // Mirrors the start-time case for the end of the window and updates only the end
                // fields.
                timePickerEnd.setSelectedItem(endHour, endMinute);
                timePickerEnd.setTopLineVisible(true);
                timePickerEnd.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(minute)) {
                            tv_end_time.setText(hour + ":" + minute);
                            endHour = Integer.parseInt(hour);
                            endMinute = Integer.parseInt(minute);
                            //免打扰从startHour到endHour
                            BaseApplication.getInstance().setNoDisturbMode(startHour, startMinute, endHour, endMinute);
                            NoDisturbedMode noDisturbedMode = BaseApplication.getNoDisturbedMode();
                            noDisturbedMode.setEndHour(endHour);
                            noDisturbedMode.setEndMinute(endMinute);
                            BaseApplication.setNoDisturbedMode(noDisturbedMode);
                        }
                    }
                });
                timePickerEnd.show();
                break;
            // Opens GestureLockActivity in TYPE_EDIT mode without touching the switch state.
            case R.id.layout_modify_gesture:
                Intent intent = new Intent(this, GestureLockActivity.class);
                intent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_EDIT);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                //退出登录
                Utils.showDialogTip(this, "您确定要退出登录吗？", "",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logout();
                        dialog.dismiss();
                    }
                }, "",
                        null);
                break;
            default:
                break;
        }
    }

    @Override
    public void successLogout() {
        // Hands session teardown to BaseApplication.logOff, then closes the settings screen.
        BaseApplication.getInstance().logOff();
        finish();
    }

    @Override
    public void failedLogout(String tip) {
        // Shows fixed text; the tip from the service is not displayed.
        Utils.showToast(this, "退出登录失败，请重试");
    }
}
