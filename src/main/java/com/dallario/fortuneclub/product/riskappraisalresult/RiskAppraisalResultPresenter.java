/*
 * Connects the result screen to the score service. submitRiskScore forwards the score to
 * IRiskAppraisalResultServiceImpl and passes each outcome, unchanged, to the view given in the
 * constructor.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

public class RiskAppraisalResultPresenter {

    private IRiskAppraisalResultView iRiskAppraisalResultView;
    private IRiskAppraisalResultService iRiskAppraisalResultService;


    public RiskAppraisalResultPresenter(IRiskAppraisalResultView iRiskAppraisalResultView) {
        this.iRiskAppraisalResultView = iRiskAppraisalResultView;
        // The service is created here, so each presenter owns its own instance.
        this.iRiskAppraisalResultService = new IRiskAppraisalResultServiceImpl();
    }

    public void submitRiskScore(int score){
        iRiskAppraisalResultService.submitRiskScore(score, new ISubmitRiskScoreListener() {
            @Override
            public void successSubmitRiskScore(int score) {
                iRiskAppraisalResultView.successSubmitRiskScore(score);
            }

            @Override
            public void failedSubmitRiskScore(String message) {
                iRiskAppraisalResultView.failedSubmitRiskScore(message);
            }
        });
    }
}
