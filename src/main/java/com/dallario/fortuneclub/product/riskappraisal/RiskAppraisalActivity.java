/*
 * Runs a risk questionnaire loaded from riskappraisal.json with Gson, showing one question at a
 * time and its answers in a list. Tapping an answer marks it as the only selected one and moves to
 * the next question, and the previous button steps back. answerEntityList is shared with the
 * adapter, so each question change clears and refills that same list and then notifies the
 * adapter. A tap on the last question adds up the scores of the selected answers, opens
 * RiskAppraisalResultActivity with the total and closes this screen.
 */
package com.dallario.fortuneclub.product.riskappraisal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.product.riskappraisalresult.RiskAppraisalResultActivity;
import com.dallario.fortuneclub.utils.FileUtil;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RiskAppraisalActivity extends CustomActivity {

    @BindView(R.id.tv_number)
    TextView tv_number; // 题号
    @BindView(R.id.tv_question)
    TextView tv_question; // 题目
    @BindView(R.id.tv_last)
    TextView tv_last; // 上一题
    @BindView(R.id.listView)
    MyListView listView; // 答案

    private List<QuestionEntity> questionEntityList;
    /**
     * The adapter holds this same list object, so the list is changed in place with clear and add
     * and is never reassigned.
     */
    private List<AnswerEntity> answerEntityList = new ArrayList<>();
    private RiskAppraisalAnswerListAdapter adapter = new RiskAppraisalAnswerListAdapter(this, answerEntityList);
    private Gson gson = new Gson();
    /**
     * Zero-based position of the question on screen; the number shown to the user is questionIndex
     * + 1.
     */
    private int questionIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_appraisal);
        // Binding must happen before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("风险测评");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 设置选中状态，封装实体类List，刷新适配器
                QuestionEntity questionEntity = questionEntityList.get(questionIndex);
                List<AnswerEntity> answerList = new ArrayList<>();
                // Clears every other flag so that each question has exactly one selected answer.
                for (int i = 0; i < answerEntityList.size(); i++) {
                    if (i == position) {
                        answerEntityList.get(i).setSelected(true);
                    } else {
                        answerEntityList.get(i).setSelected(false);
                    }
                }
                // The answer objects come from the question's own list, so their flags already sit
                // on the question; this gives the question a fresh list holding the same objects.
                for (AnswerEntity entity : answerEntityList) { // 将选中答案的answerEntityList封装至questionEntity
                    answerList.add(entity);
                }
                questionEntity.setAnswer(answerList);
                questionEntityList.set(questionIndex, questionEntity);
                adapter.notifyDataSetChanged();

                // With 10 questions, taps at indexes 0 to 8 move forward, and a tap at index 9
                // goes to scoring.
                if (questionIndex < questionEntityList.size() - 1) { // 不是最后一题
                    tv_last.setVisibility(View.VISIBLE);
                    questionIndex++;
                    tv_number.setText("" + (questionIndex + 1));// 题号
                    QuestionEntity entity = questionEntityList.get(questionIndex);
                    tv_question.setText(entity.getQuestion()); // 题目
                    // The list is refilled in place; replacing it would leave the adapter showing
                    // the old list.
                    answerEntityList.clear();
                    for (AnswerEntity answerEntity : entity.getAnswer()) { // 答案
                        answerEntityList.add(answerEntity);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // 计算分数并跳转页面
                    int score = 0;
                    for (QuestionEntity entity : questionEntityList) {
                        for (AnswerEntity answerEntity : entity.getAnswer()) {
                            if (answerEntity.isSelected()) {
                                score += answerEntity.getScore();
                            }
                        }
                    }
                    Intent intent = new Intent(RiskAppraisalActivity.this, RiskAppraisalResultActivity.class);
                    intent.putExtra("pageFrom", "RiskAppraisalActivity");
                    intent.putExtra("score", score);
                    startActivity(intent);
                    // Closing this screen takes it off the back stack, so going back from the
                    // result does not return to the finished questionnaire.
                    finish();
                }
            }
        });
    }

    private void initData() {
        String json = FileUtil.getJson("riskappraisal.json", this);
        Log.i("club_log", json);
        // Gson returns null for empty JSON input, and showQuestion handles that case.
        questionEntityList = gson.fromJson(json, new TypeToken<List<QuestionEntity>>() {}.getType());
        showQuestion();
    }

    private void showQuestion() {
        // The last check catches an index past the end; for example, index 3 with 3 questions
        // fails because 3 < 4.
        if (questionEntityList == null || questionEntityList.size() == 0 || questionEntityList.size() < (questionIndex + 1)) {
            Utils.showToast(this, "测评题目加载失败");
            return;
        } else {
            QuestionEntity entity = questionEntityList.get(questionIndex);
            if (entity != null) {
                tv_question.setText(entity.getQuestion());
                tv_number.setText("" + (questionIndex + 1));
                List<AnswerEntity> answerEntities = entity.getAnswer();
                if (answerEntities == null || answerEntities.size() == 0) {
                    Utils.showToast(this, "测评题目加载失败");
                    return;
                } else {
                    // Adds items without clearing first; this method is only called from initData,
                    // while the shared list is still empty.
                    for (int i = 0; i < answerEntities.size(); i++) {
                        answerEntityList.add(answerEntities.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                Utils.showToast(this, "测评题目加载失败");
                return;
            }
        }
    }

    @OnClick({R.id.tv_last})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last: // 上一题
                // Selections made earlier keep their flags, so the answer chosen before shows as
                // selected again. The button hides once index 0 is reached.
                if (questionIndex > 0) {
                    questionIndex--;
                    if (questionIndex == 0) {
                        tv_last.setVisibility(View.GONE);
                    }
                    tv_number.setText("" + (questionIndex + 1));
                    QuestionEntity entity = questionEntityList.get(questionIndex);
                    tv_question.setText(entity.getQuestion());
                    answerEntityList.clear();
                    for (AnswerEntity answerEntity : entity.getAnswer()) {
                        answerEntityList.add(answerEntity);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking is called in matching pairs here and in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
