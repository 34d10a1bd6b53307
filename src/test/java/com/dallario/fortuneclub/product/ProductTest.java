package com.dallario.fortuneclub.product;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.activity.RealNameAuthResultActivity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.product.details.ProductDetailsActivity;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductTest {

    /** Logs in, lets the home page load (it stores the auth state), clears the main screen's overlays. */
    public static MainActivity main(String mobile, String password) throws Exception {
        MainActivity main = Host.login(mobile, password);
        Host.waitFor(() -> BaseApplication.getLoginInfo().getRiskAppraisalStartTime() != null);
        Host.tap(main, R.id.iv_ad_close);
        Host.tap(main, R.id.tv_close_rsa);
        return main;
    }

    public static ProductFragment products(MainActivity main) {
        Host.tap(main, R.id.layout_tab_product);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductFragment) return (ProductFragment) f;
        }
        throw new AssertionError("no product tab");
    }

    private static void search(View root, String keyword) {
        EditText search = root.findViewById(R.id.et_search);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void vipBrowsesSearchesPagesAndRefreshesProducts() throws Exception {
        MainActivity main = main("13800138000", "123456");
        View root = products(main).getView();
        ListView list = root.findViewById(R.id.listView);
        Host.waitFor(() -> list.getCount() == 10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_product_list).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_not_vip).getVisibility());
        Host.screen(main, "D1-products");

        // Near the end of the list the next page is added below.
        list.setSelection(9);
        Host.waitFor(() -> list.getCount() == 12);

        // Pulling down at the top starts again from page 1.
        list.setSelection(0);
        Host.idle();
        pull(root.findViewById(R.id.upToRefreshView));
        Host.waitFor(() -> list.getCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header slides back

        search(root, "股权");
        Host.waitFor(() -> list.getCount() == 3);
        assertEquals("成长股权2期", ((ProductEntity) list.getItemAtPosition(0)).getProduct_name());
        search(root, "不存在");
        Host.waitFor(() -> list.getCount() == 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_empty).getVisibility());
        Host.screen(main, "D1-empty");
    }

    @Test
    public void riskScoreGatesTheDetails() throws Exception {
        MainActivity main = main("13800138000", "123456");
        ListView list = products(main).getView().findViewById(R.id.listView);
        Host.waitFor(() -> list.getCount() == 10);
        String[] expected = {"您还未进行投资者风险评估，无法访问该页面，请先完成测试。", "您的风险测评结果为 保守型", "您的风险测评结果为 保守型", null};
        int[] scores = {12, 13, 20, 21};
        for (int i = 0; i < scores.length; i++) {
            LoginInfoBean info = BaseApplication.getLoginInfo();
            info.setRiskAppraisalScore(scores[i]);
            BaseApplication.setLoginInfo(info);
            ShadowDialog.reset();
            ReflectionHelpers.setField(list.getOnItemClickListener(), "lastClickTime", 0L); // a tap a while after the last
            list.performItemClick(list.getChildAt(0), 0, 0);
            Host.idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (expected[i] == null) {
                assertNull(dialog);
                Intent details = shadowOf(main).getNextStartedActivity();
                assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
                assertEquals("p1", details.getStringExtra("productId"));
            } else {
                ShadowAlertDialog shadow = shadowOf(dialog);
                assertEquals(expected[i], String.valueOf(scores[i] < 13 ? shadow.getMessage() : shadow.getTitle()));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Host.idle();
                assertEquals(RiskAppraisalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void memberWhoIsNotVipSeesTheManagerToCall() throws Exception {
        MainActivity main = main("13900139000", "654321");
        Host.tap(main, R.id.layout_tab_product);
        // not yet authenticated: the tab asks for the real name first
        RealNameAuthActivity auth = Host.next(main, RealNameAuthActivity.class);
        Host.type(auth, R.id.et_real_name, "王芳");
        Host.type(auth, R.id.et_id_card, "11010519491231002X");
        Host.tap(auth, R.id.tv_submit);
        Host.waitForNext(auth, RealNameAuthResultActivity.class);

        View root = products(main).getView();
        assertEquals(View.GONE, root.findViewById(R.id.layout_product_list).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_not_vip).getVisibility());
        assertEquals("李明", ((TextView) root.findViewById(R.id.tv_manger_name)).getText().toString());
        Host.screen(main, "D1-not-vip");
        root.findViewById(R.id.tv_call).performClick();
        Host.idle(); // lets ButterKnife take taps again
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137000", dial.getDataString());
    }

    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y <= 500; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
        Host.idle();
    }
}
