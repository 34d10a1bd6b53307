/*
 * Callback pair for a rating submission: success without data, or a failure text.
 */
package com.dallario.fortuneclub.product.details;

public interface IProductEvaluateListener {
    void successEvaluate();
    void failedEvaluate(String content);
}
