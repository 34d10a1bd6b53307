package com.dallario.fortuneclub.recommend;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.MemberFragment;
import com.dallario.fortuneclub.product.ProductTest;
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
        MainActivity main = ProductTest.main("13800138000", "123456");
        Host.tap(main, R.id.layout_tab_member);
        View member = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberFragment) member = f.getView();
        }
        View root = member;
        Host.waitFor(() -> root.findViewById(R.id.layout_menu).getVisibility() == View.VISIBLE); // the centre's data is in
        root.findViewById(R.id.tv_share).performClick();
        Host.idle();

        RecommendActivity recommend = Host.next(main, RecommendActivity.class);
        String url = recommend.getIntent().getStringExtra("code_img");
        assertTrue(url, url.endsWith("/files/qr_1001.png"));
        // Fresco draws no pixels under the host (no native memory): the view's request is what shows
        PipelineDraweeController expected = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).build();
        SimpleDraweeView code = recommend.findViewById(R.id.iv_qr_code);
        assertTrue(((PipelineDraweeController) code.getController()).isSameImageRequest(expected));
        Host.screen(recommend, "D8-qr-code");
    }
}
