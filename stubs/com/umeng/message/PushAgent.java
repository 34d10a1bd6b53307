// Stand-in for the Umeng push SDK's PushAgent: register() issues this install a device token
// (UUID-based, kept for the process) and reports it on the main thread; the tags, no-disturb
// hours and the notification click handler are kept as set and can be read back. It shows no
// notifications: a tapped push is handed to the kept click handler by the host.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();
    private volatile String registrationId;
    /**
     * Starts all zero, meaning no quiet hours, unlike the Umeng SDK, which by default keeps quiet
     * from 23:00 to 7:00 until the app sets other hours.
     */
    private volatile int[] noDisturbMode = new int[4];
    private volatile UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final UPushRegisterCallback callback) {
        synchronized (this) {
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        final String token = registrationId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /** The SDK's launch statistics; there is no push service to report them to. */
    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /** All zero means no quiet hours. */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    /** {startHour, startMinute, endHour, endMinute}. */
    public int[] getNoDisturbMode() {
        return noDisturbMode.clone();
    }

    /** How many notifications the tray keeps; the stand-in shows none. */
    public void setDisplayNotificationNumber(int number) {
    }

    /** The handler for tapped notifications. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
