/*
 * Background service that reacts to two update actions, each carrying an UpdateBean under the
 * "data" extra. For the recommended action it downloads the package itself, shows progress in an
 * ongoing notification and launches the installer when done. For the forced action it only opens
 * ForceUpdateActivity, which runs its own download. onCreate prepares the channel and builder that
 * the download callbacks reuse.
 */
package com.dallario.fortuneclub.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.utils.Download;

import java.io.File;

public class UpdateService extends Service {
    /**
     * The intent action must equal one of these two strings; any other action does nothing.
     */
    public final static String FORCE_UPLOAD = "force_upLoad";
    public final static String RECOM_UPLOAD = "recom_upLoad";
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "download_channel";
    private static final CharSequence CHANNEL_NAME = "Download Channel";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O onward, and the channel must be registered
        // before a notification posted with CHANNEL_ID will show. Older versions ignore the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(channel);
        }
        // Kept in a field so every progress callback updates and reposts the same notification.
        // setOngoing stops the user from swiping it away mid-download.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("版本更新")
                .setContentText("下载进度")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, so that case is skipped, as
        // is a missing bean.
        if (intent != null) {
            String action = intent.getAction();
            UpdateBean updateBean = intent.getParcelableExtra("data");
            if (updateBean != null) {
                if (RECOM_UPLOAD.equals(action)) {
                    new UpdateManager(BaseApplication.getInstance().getBaseContext())
                            .LoadFile(this, updateBean.getDownload_url(), new Download.ProgressListener() {
                                @Override
                                public void onProgress(int progress) {
                                    // A max of 100 treats progress as a percentage, so 37 shows
                                    // the bar at 37 and the text "下载进度：37%". Unlike
                                    // ForceUpdateActivity, every callback reposts, even repeated
                                    // values.
                                    notificationBuilder.setProgress(100, progress, false);
                                    notificationBuilder.setContentText("下载进度：" + progress + "%");
                                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                                }

                                @Override
                                public void onSuccess(String filePath) {
                                    // The progress notification is removed before the installer
                                    // opens, so it does not stay behind as ongoing.
                                    notificationManager.cancel(NOTIFICATION_ID);
                                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                                    Uri fileUri = FileProvider.getUriForFile
                                            (BaseApplication.getInstance().getBaseContext(),
                                                    getPackageName() + ".fileprovider",
                                                    new File(filePath));
                                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                                    // started from a service, which has no task of its own.
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                } else if (FORCE_UPLOAD.equals(action)) {
                    Intent uploadIntent = new Intent(BaseApplication.getMainContext(), ForceUpdateActivity.class);
                    // The key "data" must match the one ForceUpdateActivity reads in initData.
                    uploadIntent.putExtra("data", updateBean);
                    BaseApplication.getMainContext().startActivity(uploadIntent);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only driven through started
        // intents.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
