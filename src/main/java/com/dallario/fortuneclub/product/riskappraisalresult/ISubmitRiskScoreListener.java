/*
 * Receives the outcome of a score submission: the sent score, or a failure message.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

public interface ISubmitRiskScoreListener {

    void successSubmitRiskScore(int score);

    void failedSubmitRiskScore(String message);
}
