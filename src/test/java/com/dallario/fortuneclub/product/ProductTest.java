/*
 * Tests the product tab of the main screen for a VIP member and for a member who is not VIP, plus
 * the risk-score gate on opening a product. products taps the tab and returns its fragment. search
 * fills the search box and fires the search action. The VIP test chains paging, refresh and search
 * on one list. The gate test rewrites the stored risk score before each tap. The other member must
 * pass real-name authentication before the tab shows anything.
 */
package com.dallario.fortuneclub.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.activity.RealNameAuthResultActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.product.details.ProductDetailsActivity;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** D1: the product list: paging, refresh, search, the empty state, the risk gate, the manager for members who are not VIP. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTest {

    /** Opens the product tab of the main screen. */
    public static ProductFragment products(MainActivity main) {
        Host.tap(main, R.id.layout_tab_product);
        return Pages.fragment(main, ProductFragment.class);
    }

    private static void search(View root, String keyword) {
        EditText search = root.findViewById(R.id.et_search);
        search.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH triggers the box's editor-action handling, as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void vipBrowsesSearchesPagesAndRefreshesProducts() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        View root = products(main).getView();
        ListView list = root.findViewById(R.id.listView);
        Host.waitFor(() -> list.getCount() == 10);
        // A VIP sees the list layout and not the manager layout; the member who is not VIP sees
        // the reverse.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_product_list).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_not_vip).getVisibility());
        Host.screen(main, "D1-products");

        // A next page the server fails is asked for again at the next scroll.
        Pages.nextPageFails(list);

        // Near the end of the list the next page is added below.
        list.setSelection(9);
        Host.waitFor(() -> list.getCount() == 12);

        // Pulling down at the top starts again from page 1.
        list.setSelection(0);
        Host.idle();
        Pages.drag(root.findViewById(R.id.upToRefreshView), 400);
        Host.waitFor(() -> list.getCount() == 10);
        // The refresh empties the list at once: a scroll before the reply asks for no row that is gone.
        Pages.fragment(main, ProductFragment.class).onHeaderRefresh(root.findViewById(R.id.upToRefreshView));
        list.scrollListBy(300);
        assertEquals(0, list.getCount());
        Host.waitFor(() -> list.getCount() == 10);

        search(root, "股权");
        // Each search replaces the list with its matches instead of adding to it, so 10 rows
        // become 3.
        Host.waitFor(() -> list.getCount() == 3);
        assertEquals("成长股权2期", ((ProductEntity) list.getItemAtPosition(0)).getProduct_name());
        search(root, "不存在");
        Host.waitFor(() -> list.getCount() == 0);
        // A search with no match shows the empty layout.
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_empty).getVisibility());
        Host.screen(main, "D1-empty");
    }

    @Test
    public void riskScoreGatesTheDetails() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        ListView list = products(main).getView().findViewById(R.id.listView);
        Host.waitFor(() -> list.getCount() == 10);
        // Scores 12, 13, 20 and 21 are tried in turn; null marks the score that opens the details
        // with no dialog.
        String[] expected = {"您还未进行投资者风险评估，无法访问该页面，请先完成测试。", "您的风险测评结果为 保守型", "您的风险测评结果为 保守型", null};
        int[] scores = {12, 13, 20, 21};
        for (int i = 0; i < scores.length; i++) {
            LoginInfoBean info = BaseApplication.getLoginInfo();
            // The changed score is written back through setLoginInfo before the tap that reads it.
            info.setRiskAppraisalScore(scores[i]);
            BaseApplication.setLoginInfo(info);
            // Resetting makes getLatestDialog return null when this tap shows no dialog, so a
            // dialog from the last round is never mistaken for this one.
            ShadowDialog.reset();
            Pages.later(list);
            list.performItemClick(list.getChildAt(0), 0, 0);
            Host.idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (expected[i] == null) {
                assertNull(dialog);
                assertEquals("p1", Host.started(main, ProductDetailsActivity.class).getStringExtra("productId"));
            } else {
                ShadowAlertDialog shadow = shadowOf(dialog);
                // Below 13 the expected text is the dialog's message; from 13 to 20 it is the
                // dialog's title naming the result. At 21 there is no dialog and product p1 opens.
                assertEquals(expected[i], String.valueOf(scores[i] < 13 ? shadow.getMessage() : shadow.getTitle()));
                // In both dialog cases the positive button leads to RiskAppraisalActivity.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Host.idle();
                Host.started(main, RiskAppraisalActivity.class);
            }
        }
    }

    @Test
    public void memberWhoIsNotVipSeesTheManagerToCall() throws Exception {
        MainActivity main = HomeTest.home("13900139000", "654321");
        Host.tap(main, R.id.layout_tab_product);
        // not yet authenticated: the tab asks for the real name first
        RealNameAuthActivity auth = Host.next(main, RealNameAuthActivity.class);
        Host.type(auth, R.id.et_real_name, "王芳");
        Host.type(auth, R.id.et_id_card, "11010519491231002X");
        Host.tap(auth, R.id.tv_submit);
        // Once the result screen opens, the tab is tapped again, and this time it shows the layout
        // for members who are not VIP.
        Host.waitForNext(auth, RealNameAuthResultActivity.class);

        View root = products(main).getView();
        assertEquals(View.GONE, root.findViewById(R.id.layout_product_list).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_not_vip).getVisibility());
        assertEquals("李明", Host.text(root, R.id.tv_manger_name));
        Host.screen(main, "D1-not-vip");
        root.findViewById(R.id.tv_call).performClick();
        // The call button starts ACTION_DIAL with the manager's number as a tel: URI.
        assertEquals("tel:13700137000", Pages.started(main, Intent.ACTION_DIAL).getDataString());
    }
}
