/*
 * Sends feedback content and reports the result through the listener.
 */
package com.dallario.fortuneclub.member.feedback;

public interface IFeedbackSerivice {
    void feedback(String content, IFeedbackListener iFeedbackListener);
}
