// Stand-in for the Umeng push SDK's UPushRegisterCallback: the answer to PushAgent.register().
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
