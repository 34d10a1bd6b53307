/*
 * Logs in, opens the recommend screen from the member tab's share entry, and checks that the QR
 * code view requests the image URL passed in the code_img extra, which ends in the member's
 * qr_1001 file.
 */
package com.dallario.fortuneclub.recommend;

import android.net.Uri;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.MemberCentreTest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/** D8: the member's QR code, from the member centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendTest {

    @Test
    public void shareShowsTheMembersQrCode() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        RecommendActivity recommend = MemberCentreTest.open(main, MemberCentreTest.memberTab(main), R.id.tv_share, RecommendActivity.class);
        // The URL comes from the intent, so the check depends only on its ending and not on how
        // the server builds the rest.
        String url = recommend.getIntent().getStringExtra("code_img");
        assertTrue(url, url.endsWith("/files/qr_1001.png"));
        // Fresco draws no pixels under the host (no native memory): the view's request is what shows
        PipelineDraweeController expected = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).build();
        SimpleDraweeView code = recommend.findViewById(R.id.iv_qr_code);
        assertTrue(((PipelineDraweeController) code.getController()).isSameImageRequest(expected));
        Host.screen(recommend, "D8-qr-code");
    }
}
