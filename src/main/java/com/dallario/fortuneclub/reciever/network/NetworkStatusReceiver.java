/*
 * Broadcast receiver that, in the main process only, reacts to four actions: a network
 * pre-processing result carrying a status and a message, an Umeng device-token registration, a
 * logout request, and connectivity changes. A connectivity change refreshes the NetworkStatus
 * singleton and then notifies the listener set on this instance. Other actions are ignored.
 */
package com.dallario.fortuneclub.reciever.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.Constants;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.utils.Utils;

public class NetworkStatusReceiver extends BroadcastReceiver {
    public static final String ACTION_NET_PRE_DEAL = "action.net.pre.deal";
    /**
     * Message from the latest ACTION_NET_PRE_DEAL broadcast. It is replaced by a default text when
     * a show-message status arrives without one.
     */
    private String msg;
    /**
     * Set through setNetworkStatusChangeListener. While it is null, connectivity changes only
     * update NetworkStatus.
     */
    private INetworkStatusChangeListener mNetListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Utils.isMainProcess(context)) {
            return;
        }
        if (ACTION_NET_PRE_DEAL.equals(intent.getAction())) {
            this.msg = intent.getStringExtra("extra_message");
            int status = intent.getIntExtra("extra_status", -1);
            if (status == Constants.RE_LOGIN_STATUS) {
                Activity currentActivity = BaseApplication.getInstance().getLatestActivity();
                // Forced re-login is skipped when no activity is tracked or when the login screen
                // is already the latest activity, which avoids opening a second login screen.
                if (currentActivity != null && !(currentActivity instanceof LoginActivity)) {
                    Utils.showToast(currentActivity, this.msg);
                    // The session is cleared and every tracked activity finished before
                    // LoginActivity is started from the current activity.
                    BaseApplication.getInstance().logOff();
                    BaseApplication.getInstance().finishAllActivities();
                    currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
                }
            } else if (status == Constants.SHOW_MSG_STATUS || status == Constants.SHOW_MSG_STATUS_ONE) {
                if (TextUtils.isEmpty(this.msg)) {
                    this.msg = "系统繁忙，请稍后再试";
                }
                Utils.showToast(BaseApplication.getCustomTinkerApplication(), this.msg);
            }
            // The loading dialog is dismissed for every ACTION_NET_PRE_DEAL broadcast, whatever
            // its status.
            Utils.dismissLoadingDialog();
        } else if ("com.dallario.application.regist.devicetoken".equals(intent.getAction())) {
            reciveRegistDivceToken(context, intent);
        } else if ("com.dallario.application.logoutaction".equals(intent.getAction())) {
            // Logout opens LoginActivity only when the application instance exists and a user is
            // logged in.
            if (BaseApplication.getInstance() == null) {
                return;
            }
            if (!BaseApplication.getIsLogin()) {
                return;
            }
            Intent loginIntent = new Intent(BaseApplication.getMainContext(), LoginActivity.class);
            BaseApplication.getMainContext().startActivity(loginIntent);
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // The singleton is updated first, so the listener and any other reader of
            // NetworkStatus see the new level.
            NetworkStatus.getInstance().setCurrentStatus(context);
            if (this.mNetListener != null) {
                this.mNetListener.OnChange(NetworkStatus.getInstance().getStatus());
            }
        }
    }

    /**
     * Saves the token from the umeng_device_token extra into the default SharedPreferences under
     * the same key. commit writes it synchronously before the method goes on.
     */
    private void reciveRegistDivceToken(Context context, Intent intent) {
        String device_token;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            device_token = bundle.getString("umeng_device_token");
            boolean isRegist = bundle.getBoolean("umeng_device_token_regist", false);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("umeng_device_token", device_token);
            editor.commit();
            if (!isRegist) {
                if (!BaseApplication.getIsLogin()) {
                    return;
                }
                return;
            }
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).getString("umeng_device_token", "");
    }

    public void setNetworkStatusChangeListener(INetworkStatusChangeListener networkStatusChangeListener) {
        this.mNetListener = networkStatusChangeListener;
    }

    public interface INetworkStatusChangeListener {
        void OnChange(int status);
    }
}
