/*
 * Result of signing in: the points earned (num, 0 if absent) and a sentence.
 */
package com.dallario.fortuneclub.member.integral.index;

/**
 * 签到结果
 */
public class SignResultEntity {
    private int num; // 获得积分
    private String sentence;

    public int getNum() {
        return num;
    }

    public String getSentence() {
        return sentence;
    }
}
