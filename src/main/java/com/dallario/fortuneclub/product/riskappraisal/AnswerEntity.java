/*
 * One answer choice: its text, the score it carries, and a selected flag the client sets.
 */
package com.dallario.fortuneclub.product.riskappraisal;

public class AnswerEntity {
    private String content;
    private int score;
    private boolean selected; // 本地选中状态

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
