/*
 * Drives the product details screen through Robolectric. open() logs in as the VIP, taps the first
 * of the ten products and returns the details screen once its progress layout is gone, and both
 * tests start from it. The first test checks the loaded text, the overview rows, the expanded
 * highlights and the two files. It then opens each file: a PDF must go to the page viewer and any
 * other file to the image viewer. The second test checks that rating interest refuses a tap with
 * no star, and that after one it hides the submit control and locks the stars.
 */
package com.dallario.fortuneclub.product.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.ImageFileActivity;
import com.dallario.fortuneclub.common.PdfFileActivity;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.product.ProductTest;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D2 product details and their files, D3 rating the interest in a product. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailsTest {

    /** A VIP with a risk score of 25 opens the first product of the list. */
    private static ProductDetailsActivity open() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        ListView list = ProductTest.products(main).getView().findViewById(R.id.listView);
        // The list fills asynchronously, so the test waits for all ten rows before clicking row 0;
        // clicking earlier could hit an empty list.
        Host.waitFor(() -> list.getCount() == 10);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Host.idle();
        ProductDetailsActivity details = Host.next(main, ProductDetailsActivity.class);
        // The progress layout going away is the sign that the details have loaded, and every text
        // check in the tests relies on this wait.
        Host.waitFor(() -> details.findViewById(R.id.layout_progress).getVisibility() == View.GONE);
        return details;
    }

    @Test
    public void detailsShowOverviewHighlightsAndOpenTheFiles() throws Exception {
        ProductDetailsActivity details = open();
        assertEquals("稳盈固收1号", Host.text(details, R.id.tv_product_name));
        assertEquals("期限灵活，收益稳健", Host.text(details, R.id.tv_short_intro));
        assertEquals("2025-06-01 至 2025-06-30", Host.text(details, R.id.tv_collect_range));
        assertEquals("12个月", Host.text(details, R.id.tv_time));
        ListView overview = details.findViewById(R.id.listView_gaiYao);
        assertEquals(2, overview.getCount());
        assertEquals("风险等级", Host.text(overview.getChildAt(1), R.id.tv_name));
        assertEquals("R2", Host.text(overview.getChildAt(1), R.id.tv_date));
        ExpandableListView highlights = details.findViewById(R.id.expandableListView);
        assertEquals(2, highlights.getExpandableListAdapter().getGroupCount());
        // Group 1 is checked as already expanded, so its child at 0 can be read without a tap.
        assertTrue(highlights.isGroupExpanded(1));
        assertEquals("每季度分配收益。", highlights.getExpandableListAdapter().getChild(1, 0));
        ListView files = details.findViewById(R.id.listView_file);
        assertEquals(2, files.getCount());
        Host.screen(details, "D2-details");
        // Scrolling far past the end drives the header background to its last alpha value.
        details.findViewById(R.id.scroll_view).scrollTo(0, 10000);
        assertEquals(255, details.findViewById(R.id.layout_header).getBackground().getAlpha()); // opaque, not past it
        Host.screen(details, "D2-details-files");

        // a pdf opens the document viewer, which shows its pages
        files.performItemClick(files.getChildAt(0), 0, 0);
        PdfFileActivity pdf = Host.next(details, PdfFileActivity.class);
        assertEquals("产品说明书", Host.text(pdf, R.id.tv_title));
        FrameLayout container = pdf.findViewById(R.id.container);
        // The page list is taken as the container's last child, the view added on top of the rest.
        ListView pages = (ListView) container.getChildAt(container.getChildCount() - 1);
        Host.waitFor(() -> pages.getChildCount() == 1);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The page keeps a 300 by 200 proportion, so a page 600 wide must be 400 high. The
        // multiplication comes before the integer division.
        assertEquals(page.getWidth() * 200 / 300, page.getHeight());
        assertTrue("the page's text is drawn", hasDarkPixel(page));
        Host.screen(pdf, "D2-pdf");

        // any other file opens the image viewer
        files.performItemClick(files.getChildAt(1), 1, 1);
        ImageFileActivity image = Host.next(details, ImageFileActivity.class);
        assertEquals("风险揭示书", Host.text(image, R.id.tv_title));
        Intent started = image.getIntent();
        // An expected controller is built from the same URL so that the view's image request can
        // be compared, since no drawn pixels of the image are checked.
        PipelineDraweeController expected = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(started.getStringExtra("url"))).build();
        assertTrue(started.getStringExtra("url").endsWith("/files/risk.png"));
        assertTrue(((PipelineDraweeController) ((SimpleDraweeView) image.findViewById(R.id.image_view)).getController()).isSameImageRequest(expected));
    }

    /**
     * Scans row by row and stops at the first pixel whose low byte, the blue channel of the ARGB
     * value, is below 0x80. White, 0xFFFFFFFF, gives 0xFF and does not count, and a bitmap with no
     * pixels returns false.
     */
    private static boolean hasDarkPixel(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) & 0xff) < 0x80) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rateInterestNeedsAStarFirst() throws Exception {
        ProductDetailsActivity details = open();
        // With no star picked, the score tap only shows the toast asking for an interest level.
        Host.tap(details, R.id.tv_score);
        assertEquals("请选择兴趣程度", Host.toast());

        Host.tap(details, R.id.tv_star_4);
        Host.tap(details, R.id.tv_score);
        Host.waitFor(() -> "感谢您的评价，祝您投资收益多多！".equals(Host.toast()));
        // After the thanks toast, the submit control is gone, the bottom text shows and star 5 is
        // disabled, so the rating cannot be changed again.
        assertEquals(View.GONE, details.findViewById(R.id.tv_score).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_bottom).getVisibility());
        assertFalse(details.findViewById(R.id.tv_star_5).isEnabled());
        details.findViewById(R.id.scroll_view).scrollTo(0, 10000);
        Host.screen(details, "D3-rated");
    }
}
