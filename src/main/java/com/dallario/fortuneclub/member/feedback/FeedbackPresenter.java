/*
 * Connects the feedback screen to IFeedbackSeriviceImpl, which the presenter creates itself. It
 * passes each success or failure callback on unchanged to the view given at construction.
 */
package com.dallario.fortuneclub.member.feedback;

public class FeedbackPresenter {
    private IFeedbackSerivice iFeedbackSerivice;
    private IFeedbackView iFeedbackView;
    public FeedbackPresenter(IFeedbackView iFeedbackView){
        this.iFeedbackView = iFeedbackView;
        iFeedbackSerivice = new IFeedbackSeriviceImpl();
    }

    /**
     * Each call starts its own request with a new listener, so two quick submits produce two
     * requests and two callbacks.
     */
    public void feedback(String content){
        iFeedbackSerivice.feedback(content, new IFeedbackListener() {
            @Override
            public void successFeedback() {
                iFeedbackView.successFeedback();
            }

            @Override
            public void failFeedback(String message) {
                iFeedbackView.failFeedback(message);
            }
        });
    }

}
