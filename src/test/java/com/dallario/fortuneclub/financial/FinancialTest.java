/*
 * Robolectric tests with native graphics for the screenshot-and-share flow of the day's financial
 * page and for the financial news screen, all run against the stub server. A WebView shadow gives
 * the web view real bounds and drawn content, so a capture of it writes a non-empty image file.
 * The tests enter through HomeTest.home or issue() and move between screens with Host.tap and
 * Host.next. They check intents, toasts, view visibility and the server's records and member
 * points. issue() is the shared way into FinancialScreenShotActivity for a given dotted date.
 */
package com.dallario.fortuneclub.financial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.reflector.Reflector.reflector;

/** C8 a screenshot of today's financial page shared, C9 a day's financial news as a long image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinancialTest {

    /**
     * Built with the app's own Utils.formatDate and the same dotted pattern, so comparisons with
     * the app's extras and texts use identical formatting; it is computed once, when the class
     * loads.
     */
    static final String TODAY = Utils.formatDate(new Date(), "yyyy.MM.dd");

    /** The web engine's part: the web view fills its place and draws the page (white, with its address), as tall as the view, at scale 1. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        /**
         * Robolectric injects the WebView this shadow belongs to, which the reflective calls below
         * need.
         */
        @RealObject
        WebView real;

        @Implementation
        protected void onMeasure(int width, int height) {
            // Takes the size of each measure spec whatever its mode and sets it through
            // reflection, because View.setMeasuredDimension cannot be called from a shadow
            // directly.
            ReflectionHelpers.callInstanceMethod(View.class, real, "setMeasuredDimension",
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(width)), ClassParameter.from(int.class, View.MeasureSpec.getSize(height)));
        }

        @Implementation
        protected void onDraw(Canvas canvas) {
            // Draws a white page with the last loaded URL at a 14 px text size and baseline (8,
            // 24), so a capture has visible content.
            Paint paint = new Paint();
            paint.setTextSize(14);
            canvas.drawColor(Color.WHITE);
            canvas.drawText(getLastLoadedUrl(), 8, 24, paint);
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // Routes setFrame to View's own implementation through the @Direct reflector, so
            // layout really gives the web view the bounds the capture reads.
            return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }

        @Implementation
        protected int getContentHeight() {
            // Content height equals the view height, and with getScale at 1, content height ×
            // scale is exactly the view height: an 800 px view gives 800 × 1 = 800 px to capture.
            return real.getHeight();
        }

        @Implementation
        protected float getScale() {
            return 1f;
        }
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Test
    @Config(shadows = PageWebView.class)
    public void todaysFinancePageIsCapturedPreviewedSharedAndShownFullScreen() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_today_finance);
        HtmlActivity page = Host.next(main, HtmlActivity.class);
        Pages.loaded(page);

        // The capture finishes on later main-looper tasks, so a simulated second passes before the
        // next screen is taken.
        Host.tap(page, R.id.iv_screen_shot);
        Pages.frame();
        ScreenShotShareActivity share = Host.next(page, ScreenShotShareActivity.class);
        // The share screen receives the path of the written capture, which must be a non-empty
        // file.
        String shot = share.getIntent().getStringExtra("originalBitmapFilepath");
        assertTrue(new File(shot).length() > 0);
        assertEquals(TODAY, share.getIntent().getStringExtra("financialDate"));
        Host.idle();
        // After Host.idle the half-transparent progress overlay is gone, meaning the share screen
        // has finished loading its image.
        assertEquals(View.GONE, share.findViewById(R.id.layout_progress_half_transparent_bg).getVisibility());
        Host.screen(share, "C8-screenshot-share");

        // The package must be present before the tap, or the share intent cannot be aimed at it.
        Pages.installWeChat();
        Host.tap(share, R.id.layout_weixin);
        Intent toWeChat = Pages.started(share, Intent.ACTION_SEND);
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        assertEquals("image/*", toWeChat.getType());
        // settle lets the share report request finish before returnTo resumes the share screen,
        // which is when the success toast and the member's new point total are checked.
        Pages.settle();
        Host.returnTo(share);
        assertEquals("分享成功", Host.toast());
        assertEquals(130, Pages.member("13800138000").get("points").getAsInt());

        Host.tap(share, R.id.iv_screen_shot_bitmap);
        ImageFullScreenDisplayActivity full = Host.next(share, ImageFullScreenDisplayActivity.class);
        assertEquals(shot, full.getIntent().getStringExtra("filePath"));
        assertTrue(((BitmapDrawable) ((ImageView) full.findViewById(R.id.imageView)).getDrawable()).getBitmap().getHeight() > 0);
        // A tap on the full-screen image closes that screen.
        Host.tap(full, R.id.imageView);
        assertTrue(full.isFinishing());
    }

    /**
     * A shot exactly as tall as the preview's room shows as it is; the device's storage cannot be written (its path is no
     * folder): each screen says the share image was not saved.
     */
    @Test
    public void aShotOfThePreviewsHeightShowsAndAShareImageThatCannotBeSavedIsReported() throws Exception {
        // The test image is exactly as tall as the screen height less 250 dp in pixels; if the
        // screen were 1920 px and 250 dp came to 500 px, the image would be 1420 px.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "original.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(100, Display.getScreenHeight() - Display.dip2Px(250), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The external storage directory is set to the path of a file, not a folder, so the app's
        // attempt to save its share image there fails.
        ShadowEnvironment.setExternalStorageDirectory(shot.toPath());

        // Started directly with only the file path extra, without the date extra the capture flow
        // adds.
        ScreenShotShareActivity share = Host.start(new Intent(RuntimeEnvironment.getApplication(), ScreenShotShareActivity.class)
                .putExtra("originalBitmapFilepath", shot.getPath()));
        assertEquals("图片保存失败", Host.toast());
        assertEquals(View.GONE, share.findViewById(R.id.layout_progress_half_transparent_bg).getVisibility());
        // After the failed save the preview bitmap is still in use, not recycled.
        assertFalse(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_screen_shot_bitmap)).getDrawable()).getBitmap().isRecycled());
        Host.screen(share, "C8-share-not-saved");

        // The storage setting still holds, so the news screen's save fails in the same way.
        FinancialScreenShotActivity screen = issue(TODAY);
        assertEquals("图片保存失败", Host.toast());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_progress_half_transparent_bg).getVisibility());
    }

    /**
     * Logs in, opens the news screen for a dotted date, waits until the share bar is visible, then
     * settles any requests still running, so callers can assert on a fully loaded screen.
     */
    static FinancialScreenShotActivity issue(String date) throws Exception {
        Host.login("13800138000", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialScreenShotActivity.class).putExtra("financialDate", date);
        FinancialScreenShotActivity screen = Host.start(intent);
        Host.waitFor(() -> screen.findViewById(R.id.layout_share).getVisibility() == View.VISIBLE);
        Pages.settle();
        return screen;
    }

    @Test
    public void aUsersIssueReadsItsMarkupIsCapturedAndShared() throws Exception {
        FinancialScreenShotActivity screen = issue(TODAY);
        ExpandableListView list = screen.findViewById(R.id.expandableListView_user);
        Host.screen(screen, "C9-financial-user");

        // The stub data for the day hold two groups, and the second group must already be
        // expanded.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        FinancialNewsSecondLevelEntity first = (FinancialNewsSecondLevelEntity) list.getExpandableListAdapter().getChild(0, 0);
        assertEquals("央行开展逆回购", first.getTitle());
        assertEquals("公开市场净投放资金，流动性合理充裕。\n市场利率平稳。", first.getContent());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));
        assertEquals("国债期货窄幅震荡。", ((FinancialNewsSecondLevelEntity) list.getExpandableListAdapter().getChild(1, 1)).getContent());
        assertTrue(list.isGroupExpanded(1));
        // split takes a regex, so the dot is escaped; an unescaped "." would match every character
        // and leave an empty array. For a dotted date the text must end with a space, the day, a
        // full-width comma and the year.
        String[] day = TODAY.split("\\.");
        assertTrue(Host.text(screen, R.id.tv_date_user).endsWith(" " + day[2] + "，" + day[0]));
        assertEquals("137-0013-7000", Host.text(screen, R.id.tv_manager_phone_user));
        // The user layout is hidden even though its views are filled.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_user).getVisibility());

        // Without the messaging app the tap only gives a toast; after installing it, the same tap
        // starts an image share.
        Host.tap(screen, R.id.layout_wxcircle);
        assertEquals("未安装微信客户端", Host.toast());
        Pages.installWeChat();
        Host.tap(screen, R.id.layout_wxcircle);
        assertEquals("image/*", Pages.started(screen, Intent.ACTION_SEND).getType());
        Pages.settle();
        // The share is logged on the server with the channel "discovers" and the date with dashes
        // in place of dots.
        assertEquals("discovers", Pages.records("share_logs").get(0).getAsJsonObject().get("channel").getAsString());
        assertEquals(TODAY.replace('.', '-'), Pages.records("share_logs").get(0).getAsJsonObject().get("financial_date").getAsString());
    }

    @Test
    public void aManagersIssueUsesTheManagerLayout() throws Exception {
        // A fixed date the stub server serves as a manager's issue, shown in the manager layout
        // with month/day text.
        FinancialScreenShotActivity screen = issue("2025.06.03");

        assertEquals("06月03日", Host.text(screen, R.id.tv_date_manager));
        assertEquals("李明", Host.text(screen, R.id.tv_manager_name_manager));
        ExpandableListView list = screen.findViewById(R.id.expandableListView_manager);
        assertEquals("配置建议", ((FinancialNewsSecondLevelEntity) list.getExpandableListAdapter().getChild(0, 0)).getTitle());
        // The user layout's manager name stays empty when the manager layout is used.
        assertEquals("", Host.text(screen, R.id.tv_manager_name_user));
        Host.screen(screen, "C9-financial-manager");
    }
}
