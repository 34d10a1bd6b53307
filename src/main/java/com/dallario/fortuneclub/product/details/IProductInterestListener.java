/*
 * Callback pair for an interest request; a failure carries a status alongside the message.
 */
package com.dallario.fortuneclub.product.details;

public interface IProductInterestListener {
    void successInterest(String message);
    void failedInterest(String status, String message);
}
