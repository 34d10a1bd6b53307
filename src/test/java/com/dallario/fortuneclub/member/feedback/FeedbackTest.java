/*
 * Walks the feedback screen from settings through three submits. Whitespace-only text is refused
 * with a toast. A send while the server is down keeps the screen open and the typed text in place.
 * A send after the server URL is restored thanks the user and finishes. The URL saved before
 * serverDown must be put back before the last submit, or that submit fails too.
 */
package com.dallario.fortuneclub.member.feedback;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.userinfo.UserInfoActivity;
import com.dallario.fortuneclub.userinfo.UserInfoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** E4: feedback, from the settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    @Test
    public void emptyFeedbackIsRefusedAFailedSendKeepsTheTextThenSentFeedbackThanksAndCloses() throws Exception {
        UserInfoActivity settings = UserInfoTest.settings(Host.login("13800138000", "123456"));
        Host.tap(settings, R.id.layout_feedback);
        FeedbackActivity feedback = Host.next(settings, FeedbackActivity.class);

        // Three spaces count as empty, so the content is trimmed before the emptiness check.
        Host.type(feedback, R.id.et_content, "   ");
        Host.tap(feedback, R.id.tv_submit);
        assertEquals("请输入反馈内容", Host.toast());
        assertFalse(feedback.isFinishing());

        Host.type(feedback, R.id.et_content, "希望多举办线下活动");
        // The URL is saved before serverDown so it can be restored for the final submit.
        String url = NetParamsManager.getUrl();
        Host.serverDown();
        Host.tap(feedback, R.id.tv_submit);
        Host.waitFor(() -> "服务器异常，请稍后重试".equals(Host.toast()));
        assertFalse(feedback.isFinishing());
        // A failed send must not clear the field, so the user can retry without retyping.
        assertEquals("希望多举办线下活动", Host.text(feedback, R.id.et_content));

        NetParamsManager.setUrl(url);
        Host.screen(feedback, "E4-feedback");
        Host.tap(feedback, R.id.tv_submit);
        // Finishing is asynchronous after a successful send, so the wait comes before the toast is
        // read.
        Host.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", Host.toast());
    }
}
