/*
 * Sets the installed versionName through the package manager shadow, logs in, and checks what the
 * main screen does after its version check. At the current version the ad shows, and each open or
 * close is logged. At 0.8.0 the update dialog has no negative button and leads to
 * ForceUpdateActivity. At 0.9.5 the update can be declined, and it downloads in the background
 * with a notification. updateDialog(), startService() and installRequested() carry the shared
 * steps: find the dialog by its message, run the service the app asked for, and wait for the
 * install intent through the FileProvider.
 */
package com.dallario.fortuneclub.update;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2: the update check on entering the main screen: forced or recommended update by version, else the ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void currentVersionShowsTheAdWhichOpensOrClosesAndIsLogged() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        View ad = main.findViewById(R.id.layout_ad);
        // The ad appears after the version check replies, hence the wait, and no update dialog may
        // be present at that point.
        Host.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        assertNull(updateDialog());
        Host.tap(main, R.id.tv_close_rsa);
        Host.screen(main, "B2-ad");

        // Tapping the image hides the ad and opens its page with advertisement as the sourcePage,
        // which adds one ad_logs record.
        Host.tap(main, R.id.iv_ad);
        assertEquals(View.GONE, ad.getVisibility());
        HtmlActivity page = Host.next(main, HtmlActivity.class);
        assertEquals("advertisement", page.getIntent().getStringExtra("sourcePage"));
        assertTrue(((HtmlEntity) page.getIntent().getSerializableExtra("htmlEntity")).getUrl().endsWith("/wap/ad/1"));
        Host.waitFor(() -> Pages.records("ad_logs").size() == 1);

        // A second main screen shows the ad again, and this time it is closed by its close button,
        // which logs a second record.
        MainActivity again = Host.start(new Intent(app, MainActivity.class));
        View ad2 = again.findViewById(R.id.layout_ad);
        Host.waitFor(() -> ad2.getVisibility() == View.VISIBLE);
        Host.tap(again, R.id.iv_ad_close);
        assertEquals(View.GONE, ad2.getVisibility());
        Host.waitFor(() -> Pages.records("ad_logs").size() == 2);
        // Records read in order: the open of ad 1 first, then its close.
        assertEquals("1/openurl 1/close", log(0) + " " + log(1));
    }

    @Test
    public void belowTheMinimumVersionTheUpdateIsForced() throws Exception {
        MainActivity main = olderInstallEnters("0.8.0");
        AlertDialog dialog = updateDialog();
        // A forced update gives the dialog no negative button, so the user cannot decline it.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        Host.screen(main, "B2-force-dialog");

        Host.confirm();
        startService();
        // The forced path shows the download in ForceUpdateActivity, and after the install intent
        // its bar and its text read 100.
        ForceUpdateActivity force = Host.next(main, ForceUpdateActivity.class);
        installRequested();
        assertEquals("100%", Host.text(force, R.id.tv_progress_text));
        assertEquals(100, ((ProgressBar) force.findViewById(R.id.pb_upload)).getProgress());
        Host.screen(force, "B2-force-progress");
    }

    @Test
    public void olderThanCurrentTheUpdateIsRecommendedAndDownloadsInTheBackground() throws Exception {
        MainActivity main = olderInstallEnters("0.9.5");
        AlertDialog dialog = updateDialog();
        assertEquals("暂不更新", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Host.screen(main, "B2-recommend-dialog");

        Host.confirm();
        // Confirming closes the dialog, and the download then runs in the service.
        assertFalse(dialog.isShowing());
        startService();
        // the download reports its progress from its own thread; its end waits for the main thread, not run here
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Host.waitForOtherThreads(() -> notifications.getActiveNotifications().length > 0);
        assertEquals(1, notifications.getActiveNotifications().length);
        // The notification with id 1 shows the final progress, and it is removed once the install
        // is requested.
        assertEquals("下载进度：100%", shadowOf(notifications).getNotification(1).extras.getString("android.text"));
        installRequested();
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void aForcedUpdateInstallsThePackageAnEarlierDownloadLeftWithoutAsking() throws Exception {
        File apk = new File(Utils.getSdPath() + "/apk", "app.apk");
        apk.getParentFile().mkdirs();
        // The file begins with the zip local header bytes, and its package info comes from the
        // shadow rather than from reading the file.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        PackageInfo archive = new PackageInfo(); // what the package manager reads of it: the app, signed as the installed one
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{new Signature("c0ffee")};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Giving the installed app the same signatures and a version below the minimum makes the
        // package left on storage acceptable for a forced update.
        installed.signatures = archive.signatures;
        installed.versionName = "0.8.0";
        Host.login("13800138000", "123456");

        Intent[] install = new Intent[1];
        // The install intent is started without any dialog, and the lambda keeps the intent it
        // found in the array so it can be checked below.
        Host.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("com.dallario.fortuneclub.fileprovider", install[0].getData().getAuthority()); // no file: URI (refused since Android 7)
        assertTrue(install[0].getData().getPath().endsWith("/apk/app.apk"));
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertNull(updateDialog());
    }

    /** An install of this older version starts and enters the main screen, which asks for the update. */
    private MainActivity olderInstallEnters(String versionName) throws Exception {
        // The version must be set before login, because the main screen checks it on entering.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        MainActivity main = Host.login("13800138000", "123456");
        Host.waitFor(() -> updateDialog() != null);
        assertTrue(updateDialog().isShowing());
        // While the update dialog shows, the ad stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_ad).getVisibility());
        return main;
    }

    /** The dialog that offers the new version, if one was shown. */
    private static AlertDialog updateDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        // A dialog with another message, or with no message view, gives null, so a null result
        // means no update prompt was shown.
        return message != null && "有新版本，请下载更新".equals(message.getText().toString()) ? dialog : null;
    }

    /** Android starts the service the app asked for; returns it. */
    private UpdateService startService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Builds the service from the intent the app started, and runs onCreate and then
        // onStartCommand with flags 0 and startId 1.
        return Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
    }

    /** Waits for the downloaded package to be handed to the installer through the app's FileProvider. */
    private void installRequested() {
        Intent[] install = new Intent[1];
        Host.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install[0].getAction());
        // The download lands as app.apk in the app's files directory and is passed on by a content
        // URI of the app's FileProvider.
        assertEquals("content://com.dallario.fortuneclub.fileprovider/files/app.apk", install[0].getData().toString());
        assertTrue(new File(app.getFilesDir(), "app.apk").exists());
    }

    private static String log(int i) {
        JsonObject e = Pages.records("ad_logs").get(i).getAsJsonObject();
        // Formats record i as adver_id/adver_action, for example 1/openurl.
        return e.get("adver_id").getAsString() + "/" + e.get("adver_action").getAsString();
    }
}
