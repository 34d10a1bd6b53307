/*
 * A risk question with its answer choices; setAnswer lets code replace the whole list, for example
 * with one whose selections changed.
 */
package com.dallario.fortuneclub.product.riskappraisal;

import java.util.List;

public class QuestionEntity {
    private String question;
    private List<AnswerEntity> answer;

    public String getQuestion() {
        return question;
    }

    public List<AnswerEntity> getAnswer() {
        return answer;
    }

    public void setAnswer(List<AnswerEntity> answer) {
        this.answer = answer;
    }
}
