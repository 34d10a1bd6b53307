/*
 * Drives the app the way a device and its user would, for Robolectric tests. server() or
 * serverDown() sets the base URL the app calls, so it has to run before a screen makes requests.
 * launch(), start() and next() create activities from the intents the app fires. tap(), type() and
 * confirm() act on views and dialogs, then idle() runs what the main looper has queued. waitFor()
 * and waitForNext() poll while network replies come back on other threads and post to the main
 * looper. screen() draws the activity and the windows over it into a PNG.
 */
package com.dallario.fortuneclub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.net.NetParamsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: starts the stand-in server, points the app at it, lets the main
 * thread run while replies arrive, and draws what the screen shows into target/screens/.
 */
public final class Host {

    private Host() {
    }

    /** Starts the stand-in backend (once per JVM) on its seed data and points the app at it. */
    public static String server() throws IOException {
        // StubServer.start() returns the base URL that the app's relative paths are appended to.
        String url = StubServer.start();
        // Puts the seed data back, so writes made by an earlier test are not seen by this one.
        StubServer.reset();
        NetParamsManager.setUrl(url);
        return url;
    }

    /**
     * Made on the first serverDown() call and reused by every later call in the same JVM, so its
     * port stays the same.
     */
    private static HttpServer gateway;

    /** Points the app at a gateway whose backend is down: every request gets an HTTP error reply (502). */
    public static synchronized void serverDown() throws Exception {
        if (gateway == null) {
            gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            gateway.createContext("/", ex -> {
                // A length of -1 sends the headers with no body, so every path gets a bare 502.
                ex.sendResponseHeaders(502, -1);
                ex.close();
            });
            // A thread takes the daemon status of the thread that creates it, so the dispatcher
            // that start() creates here is a daemon too and does not keep the JVM alive; join()
            // waits until start() has returned, so the server is listening before the URL is
            // handed to the app.
            Thread starter = new Thread(gateway::start); // a daemon dispatcher, as the stand-in server's
            starter.setDaemon(true);
            starter.start();
            starter.join();
        }
        NetParamsManager.setUrl("http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
    }

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity's component, which start() turns into a
        // class.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity an intent names, as Android does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class comes from the intent's component name; a missing class becomes an
            // AssertionError, so the test fails without every caller declaring an exception.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible, as a real
            // start does.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that this one asked for last, after checking which it is. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity() removes the intent it returns, so each started screen can be
        // checked only once, and a second call gives the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that this one asked for last, after checking which it is. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(started(from, expected));
    }

    /** Back on this screen, as when the screen above it closes or the user returns from another app. */
    public static void returnTo(Activity activity) {
        // A pause followed by a resume runs onResume again, which is where a screen notices the
        // user has come back; idle() then runs whatever onResume posted.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Waits until this screen asks for another one, then starts it. */
    public static <T extends Activity> T waitForNext(Activity from, Class<T> expected) {
        // A lambda can only capture effectively final locals, so the one-slot array carries the
        // intent out; each poll removes what it reads.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return start(started[0]);
    }

    /** Types into a text field of the screen. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text a view of the screen (or of a part of it) shows. */
    public static String text(Activity activity, int id) {
        // Activity and View lookups share one path, so parts that are not activities can use the
        // View overload directly.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        // A view that is not a TextView fails the cast here instead of giving a wrong answer.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view of the screen. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to tap", view);
        // idle() after the click runs the handlers' posted work before the test checks anything.
        view.performClick();
        idle();
    }

    /** The login screen as a new user reaches it: the app's start, then consent to the policies. */
    public static LoginActivity loginScreen() {
        Activity splash = launch();
        // The splash screen shows the policy dialog first, and only agreeing to it makes the
        // splash ask for the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return next(splash, LoginActivity.class);
    }

    /** Types mobile and password into the login screen, accepts the policies and taps login. */
    public static void submitLogin(LoginActivity login, String mobile, String password) {
        // The fields are filled in before the policy box and the login button are tapped, since
        // the login tap reads them.
        type(login, R.id.et_phonenumber, mobile);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.iv_policy_check);
        tap(login, R.id.tv_login);
    }

    /** A new user's way in: the app's start, consent, then a password login; returns the main screen. */
    public static MainActivity login(String mobile, String password) throws IOException {
        // The URL has to be set before launch(), because the splash screen may already make
        // requests.
        server();
        LoginActivity login = loginScreen();
        submitLogin(login, mobile, password);
        // The login reply comes back on a network thread, so the main screen's intent only appears
        // after polling.
        return waitForNext(login, MainActivity.class);
    }

    /** Taps the confirming button of the dialog that shows last. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The last message the app toasted. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        // In paused looper mode nothing posted to the main thread runs until this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until the condition holds (server replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // idle() runs on every poll, so callbacks that network threads post to the main looper are
        // delivered while the test waits.
        waitForOtherThreads(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    /** Waits, without running the main thread, until work on other threads makes the condition hold. */
    public static void waitForOtherThreads(BooleanSupplier condition) {
        // Polls every 20 ms for up to 30 000 ms; after that fail() throws an AssertionError that
        // ends the test.
        long end = System.currentTimeMillis() + 30000; // generous: a loaded machine answers slowly
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Draws every window that shows (the activity, then its dialogs and popups over it) to target/screens/name.png. */
    public static File screen(Activity activity, String name) {
        // Runs pending main-thread work first, so layout and drawing reflect the latest state.
        idle();
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        // The decor's size sets the image size; a decor that has not been laid out has width 0,
        // and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through wherever the decor paints nothing.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // Dialogs carry the activity's token and popups carry the decor's window token; any window
        // with neither belongs to something else and is skipped, and so are hidden windows and the
        // decor, which is already drawn.
        Object appToken = activity.getWindow().getAttributes().token;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
            if (window == decor || !window.isShown() || token != appToken && token != decor.getWindowToken()) {
                continue;
            }
            if (window.getWidth() < width || window.getHeight() < height) {
                // A window smaller than the screen gets a dim of black at alpha 0x80 (128 of 255)
                // behind it, drawn over everything painted so far.
                canvas.drawColor(0x80000000);
            }
            canvas.save();
            // Centres the window, e.g. a 900x600 dialog on a 1080x1920 decor is moved by 90 and
            // 660; save() and restore() keep each window's shift from adding to the next one.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; mkdirs() creates target/screens on first
        // use.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
