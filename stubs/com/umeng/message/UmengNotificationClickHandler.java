// Stand-in for the Umeng push SDK's UmengNotificationClickHandler: the app subclasses it to act
// on a tapped notification whose payload is a custom action.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotificationClickHandler {

    public abstract void dealWithCustomAction(Context context, UMessage msg);
}
