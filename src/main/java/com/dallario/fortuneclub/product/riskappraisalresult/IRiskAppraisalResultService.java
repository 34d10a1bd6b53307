/*
 * Submits a risk test score and reports the outcome through a listener callback.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

public interface IRiskAppraisalResultService {

    void submitRiskScore(int score, ISubmitRiskScoreListener iSubmitRiskScoreListener);
}
