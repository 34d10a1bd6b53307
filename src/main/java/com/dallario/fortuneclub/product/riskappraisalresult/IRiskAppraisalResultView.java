/*
 * Callbacks a screen implements to learn whether a score submission succeeded or failed.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

public interface IRiskAppraisalResultView {

    void successSubmitRiskScore(int score);

    void failedSubmitRiskScore(String message);
}
