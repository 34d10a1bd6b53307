/*
 * Static helpers that tests use to drive and inspect the app under Robolectric. They find
 * fragments, wait until the shared OkHttp client and the main looper are quiet, and register a
 * fake package with the shadow package manager. They also read the stub server's data, fire web
 * page load callbacks and bridge calls by hand, and simulate list taps, scrolls, drags and started
 * activities. Most actions end with Host.idle(), so the main looper has handled the effect before
 * the caller asserts. Helpers that reach the network pair with settle(), and nextPageFails puts
 * the caller's server address back before it returns.
 */
package com.dallario.fortuneclub.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;

import okhttp3.OkHttpClient;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The host's part for the content jobs: web pages, WeChat on the phone, the server's records. */
public final class Pages {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Pages() {
    }

    /** The fragment of this type the screen holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Walks the fragments the support manager has now and returns the first one that
        // isInstance accepts, so a subclass also matches; if two qualify, the earlier one in the
        // list wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test here rather than returning null and failing later at a less telling spot.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until no request of the app is on its way and the replies have been handled. */
    public static void settle() {
        // Reads RetrofitUtils' private static client by reflection, so the wait watches the same
        // dispatcher the app's calls go through; renaming that field breaks this at run time.
        OkHttpClient client = ReflectionHelpers.getStaticField(RetrofitUtils.class, "client");
        // Both conditions are needed: a reply that has arrived is handled by a task posted to the
        // main looper, so a zero call count alone could return before the screen reacts to it.
        Host.waitFor(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Installs WeChat (com.tencent.mm, with its launcher screen) on the phone. */
    public static void installWeChat() {
        // The shadow of the application's package manager, so the install is visible to every
        // screen in the same test.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Adding the PackageInfo makes lookups of the package by name succeed.
        pm.installPackage(info);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // A launcher activity with a MAIN/LAUNCHER filter is registered too, so code that resolves
        // the package's launch activity finds one.
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /** The records the server keeps under this name. */
    public static JsonArray records(String name) {
        // getAsJsonArray throws if the data kept under this name is not a JSON array.
        return StubServer.data(name).getAsJsonArray();
    }

    /** What the server keeps, live, as its back office changes it (records() gives copies). */
    public static JsonObject backOffice() {
        // Returns the static seed object itself, not a copy, so the test sees later server changes
        // through it, and any edit the test makes changes what the server serves.
        return ReflectionHelpers.getStaticField(StubServer.class, "seed");
    }

    /** The server's record of a member. */
    public static JsonObject member(String mobile) {
        // records() is fetched afresh for each index, so the member returned is a snapshot taken
        // at that moment.
        for (int i = 0; i < records("members").size(); i++) {
            JsonObject m = records("members").get(i).getAsJsonObject();
            // A record without a "mobile" field makes m.get return null and this line throw.
            if (mobile.equals(m.get("mobile").getAsString())) {
                return m;
            }
        }
        throw new AssertionError("no member " + mobile);
    }

    /** The web view of a page screen, after its page has loaded; later pages load too (the web engine's part). */
    public static WebView loaded(Activity activity) {
        // The page screen must contain a WebView with the id webView.
        WebView webView = activity.findViewById(R.id.webView);
        // The shadow WebView does not run the page lifecycle itself, so the installed client's
        // onPageFinished is called by hand with the URL last passed to loadUrl.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // From here on the shadow reports successful loads to the client, which is how later loads
        // also finish.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // Runs the main-looper work those callbacks posted before the view is returned.
        Host.idle();
        return webView;
    }

    /** The page's script calls window.android.name(args) (on the web engine's thread, as a page does). */
    public static void js(WebView webView, String name, Object... args) throws Exception {
        // The bridge object the app registered under the script name "android".
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        assertNotNull("no window.android", bridge);
        for (Method m : bridge.getClass().getMethods()) {
            // Matches on name and argument count only; argument types are not checked before
            // invoke.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                // Methods without @JavascriptInterface are not exposed to page scripts by the real
                // WebView, so calling them here would test something a page cannot do.
                assertNotNull(name + " is not open to the page", m.getAnnotation(JavascriptInterface.class));
                // A separate thread stands in for the web engine, so the bridge method runs off
                // the main looper; any UI work it posts waits in the queue until Host.idle().
                Thread engine = new Thread(() -> {
                    try {
                        m.invoke(bridge, args);
                    } catch (ReflectiveOperationException e) {
                        throw new AssertionError(e);
                    }
                });
                engine.start();
                // join makes sure the bridge method has returned, and everything it posted is
                // queued, before the looper is drained.
                engine.join();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("window.android has no " + name);
    }

    /** A second passes: running animations (a page sliding in, a pull springing back) come to their end. */
    public static void frame() {
        // Advances the main looper's clock by one second and runs every task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user taps a row of the screen's list. */
    public static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // Builds a row view from the adapter with no view to reuse and passes the position as both
        // position and id, calling the listener without any touch events.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
    }

    /** A while passes after the last tap on the list: its guard against double taps (a second, real time) takes the next. */
    public static void later(ListView list) {
        // Zeroes the listener's lastClickTime field, a long that must exist on the listener class,
        // so the next tap is not taken for a double tap.
        ReflectionHelpers.setField(list.getOnItemClickListener(), "lastClickTime", 0L);
    }

    /** The user scrolls the list to its last row. */
    public static void scrollToEnd(ListView list) {
        // Jumps straight to the last row instead of scrolling through the rows; Host.idle then
        // lets the layout and scroll callbacks this causes run.
        list.setSelection(list.getCount() - 1);
        Host.idle();
    }

    /** The user scrolls the list to its last row while the server fails: the next page does not come, and says so. */
    public static void nextPageFails(ListView list) throws Exception {
        // Keeps the working server address so it can be put back once the failure has been seen.
        String server = NetParamsManager.getUrl();
        Host.serverDown();
        scrollToEnd(list);
        // Waits until the failing request and its handling are done, so the toast exists before it
        // is checked.
        settle();
        // The address is restored before the assertion, so a failed assertion still leaves later
        // steps talking to the working server.
        NetParamsManager.setUrl(server);
        assertEquals("服务器异常，请稍后重试", Host.toast());
    }

    /** The user drags this view by dy pixels (down > 0, up < 0) and lets go: a pull to refresh or to load more. */
    public static void drag(View view, int dy) {
        // Lets the previous pull finish springing back, so this drag starts from rest.
        frame();
        view.computeScroll(); // the last pull has sprung back
        long t = SystemClock.uptimeMillis();
        // The drag starts at the centre of the view.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth of dy further; with dy = 300 the finger passes y+30,
        // y+60 … y+300, a steady drag rather than a jump.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The release comes 20 ms after the last move, at the full distance dy.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.idle();
    }

    /** The next screen asked for, which must be this one. */
    public static Intent started(Activity from, String action) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call consumes
        // one started screen; a second call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(action, intent.getAction());
        return intent;
    }
}
