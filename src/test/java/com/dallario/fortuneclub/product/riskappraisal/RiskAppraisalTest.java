/*
 * Runs the risk questionnaire end to end. From the home menu the stored result appears first, and
 * retesting finishes it and opens the questions. Ten answers then lead to a new result, which is
 * submitted and can lead to the products tab. answer() is the shared step: it idles before and
 * after the click so the list shows the current question and the next one gets rendered. Other
 * tests check that going back replaces an answer, and how scores map to result types, warnings and
 * a failed submission.
 */
package com.dallario.fortuneclub.product.riskappraisal;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.product.riskappraisalresult.RiskAppraisalResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D4: the risk questionnaire, its result and what the result leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskAppraisalTest {

    /** Picks the answer at this index of the question shown. */
    private static void answer(RiskAppraisalActivity test, int index) {
        ListView answers = test.findViewById(R.id.listView);
        // Idling first lets the adapter lay out the rows for the current question, so
        // getChildAt(index) finds a row.
        Host.idle();
        answers.performItemClick(answers.getChildAt(index), index, index);
        Host.idle();
    }

    @Test
    public void retestFromTheHomeMenuThenGoToTheProducts() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_home_menu_risk);
        // the stored result first: score 25 and its period
        RiskAppraisalResultActivity stored = Host.next(main, RiskAppraisalResultActivity.class);
        assertEquals("稳健型", Host.text(stored, R.id.tv_risk_type));
        assertEquals("测评有效期：2025-01-10 ~ 2026-01-10", Host.text(stored, R.id.tv_date));
        Host.tap(stored, R.id.tv_appraisal_again);
        assertTrue(stored.isFinishing());

        RiskAppraisalActivity test = Host.next(stored, RiskAppraisalActivity.class);
        assertEquals("您的年龄处于哪个区间？", Host.text(test, R.id.tv_question));
        Host.screen(test, "D4-question");
        for (int q = 0; q < 10; q++) {
            assertEquals(String.valueOf(q + 1), Host.text(test, R.id.tv_number));
            ListView answers = test.findViewById(R.id.listView);
            // The last answer of each question is picked, and over ten questions these add up to
            // the score 52 checked below.
            answer(test, answers.getCount() - 1);
        }
        RiskAppraisalResultActivity result = Host.next(test, RiskAppraisalResultActivity.class);
        assertEquals(52, result.getIntent().getIntExtra("score", 0));
        assertEquals("进取型", Host.text(result, R.id.tv_risk_type));
        assertEquals(View.GONE, result.findViewById(R.id.layout_warn).getVisibility());
        // The login info's score is polled until it reads 52, the sign that the submission has
        // been taken.
        Host.waitFor(() -> BaseApplication.getLoginInfo().getRiskAppraisalScore() == 52); // submitted
        Host.screen(result, "D4-result");

        Host.tap(result, R.id.tv_view_product);
        assertTrue(result.isFinishing());
        // The products button finishes the result screen and leaves the main pager on page 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aChangedAnswerReplacesTheEarlierOne() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        RiskAppraisalActivity test = Host.start(new Intent(main, RiskAppraisalActivity.class));
        answer(test, 0);
        // Back on question 1, the back control is hidden, since there is no earlier question.
        Host.tap(test, R.id.tv_last);
        assertEquals("1", Host.text(test, R.id.tv_number));
        assertEquals(View.GONE, test.findViewById(R.id.tv_last).getVisibility());
        // Answer 4 now replaces the first pick of answer 0 rather than adding to it, which the
        // total of 18 below confirms.
        answer(test, 4);
        for (int q = 1; q < 10; q++) {
            answer(test, 0);
        }
        // 5 for the first question, then the lowest of each: 2+1+1+1+2+1+1+2+2
        assertEquals(18, shadowOf(test).getNextStartedActivity().getIntExtra("score", 0));
    }

    @Test
    public void resultBands() throws Exception {
        HomeTest.home("13800138000", "123456");
        // 21 is the lowest score outside the first band, and the other scores fall one in each
        // higher band.
        int[] scores = {20, 21, 30, 40, 50};
        String[] types = {"保守型", "稳健型", "平衡型", "成长型", "进取型"};
        for (int i = 0; i < scores.length; i++) {
            // Each result screen is started as if from the questionnaire, with the score in the
            // intent, so no questions need answering.
            RiskAppraisalResultActivity result = Host.start(new Intent(RuntimeEnvironment.getApplication(), RiskAppraisalResultActivity.class)
                    .putExtra("pageFrom", "RiskAppraisalActivity").putExtra("score", scores[i]));
            assertEquals(types[i], Host.text(result, R.id.tv_risk_type));
            // below 21 the result warns and offers no products
            assertEquals(scores[i] < 21 ? View.VISIBLE : View.GONE, result.findViewById(R.id.layout_warn).getVisibility());
            assertEquals(scores[i] < 21 ? View.GONE : View.VISIBLE, result.findViewById(R.id.tv_view_product).getVisibility());
            if (i == 0) {
                Host.screen(result, "D4-result-warn");
            }
        }
        // a submission the server fails is told, not taken as done
        Host.serverDown();
        Host.start(new Intent(RuntimeEnvironment.getApplication(), RiskAppraisalResultActivity.class)
                .putExtra("pageFrom", "RiskAppraisalActivity").putExtra("score", 30));
        Host.waitFor(() -> "测评结果提交失败：服务器异常，请稍后重试".equals(Host.toast()));
    }
}
