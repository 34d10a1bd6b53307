/*
 * Screen-side callbacks the presenter invokes with the feedback result.
 */
package com.dallario.fortuneclub.member.feedback;

public interface IFeedbackView {
    void successFeedback();
    void failFeedback(String message);
}
