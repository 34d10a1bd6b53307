/*
 * Starts the pledge request and reports the result to the given listener.
 */
package com.dallario.fortuneclub.affirm;

public interface IAffirmService {
    void affirm(IAffirmListener affirmListener);
}
