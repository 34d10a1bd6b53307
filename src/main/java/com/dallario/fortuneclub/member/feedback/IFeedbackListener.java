/*
 * Callbacks a feedback service uses to report a request's outcome.
 */
package com.dallario.fortuneclub.member.feedback;

public interface IFeedbackListener {

    void successFeedback();

    void failFeedback(String message);
}
