// Stand-in for the Umeng share SDK's ShareAction: share() hands the web page or image to the
// platform's app with an ACTION_SEND Intent started from the activity, and reports onStart,
// then onResult when the user is back from that app (the activity's next resume), or onError
// at once when the app is not installed or the Intent cannot start.
package com.umeng.socialize;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        try {
            if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
                throw new ActivityNotFoundException(platform.getPackageName() + " is not installed");
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getPackageName());
            UMImage picture = web != null ? web.getThumb() : image;
            if (web != null) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                String text = TextUtils.isEmpty(web.getDescription()) ? web.toUrl() : web.getDescription() + "\n" + web.toUrl();
                intent.putExtra(Intent.EXTRA_TEXT, text);
            } else {
                intent.setType("image/*");
            }
            if (picture != null) {
                intent.putExtra(Intent.EXTRA_STREAM, picture.asUri(activity));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            listener.onError(platform, e);
            return;
        }
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    // Any return to the activity is reported as a result, whether or not anything
                    // was sent in WeChat; Umeng takes the outcome from WeChat's own SDK instead.
                    listener.onResult(platform);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }
        });
    }
}
