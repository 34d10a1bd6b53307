/*
 * Logs in, makes the stub server forget every login, then taps the member tab so the next request
 * is refused because the token is now stale. The test expects the login screen, the expiry toast,
 * a cleared token and login flag, and the main screen finishing.
 */
package com.dallario.fortuneclub.reciever.network;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A13: a reply with code 401 logs out through NetworkStatusReceiver and opens LoginActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForcedLogoutTest {

    @Test
    public void tokenNoLongerValidLogsOutAndOpensLogin() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        StubServer.reset(); // the server forgets every login: the app's token is no longer valid

        Host.tap(main, R.id.layout_tab_member);
        // The member tab's request is what meets the refusal, and the wait covers the reply
        // arriving and the logout that follows.
        Host.waitForNext(main, LoginActivity.class);
        assertEquals("登录已失效，请重新登录", Host.toast());
        assertFalse(BaseApplication.getIsLogin());
        assertEquals("", BaseApplication.getLoginInfo().getToken());
        assertTrue(main.isFinishing());
    }
}
