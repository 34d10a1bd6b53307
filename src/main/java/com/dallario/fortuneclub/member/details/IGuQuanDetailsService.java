/*
 * Fetches the details page for an order id and reports the outcome through the listener.
 */
package com.dallario.fortuneclub.member.details;

public interface IGuQuanDetailsService {

    void getGuQuanDetailsPageData(String order_id, IGetGuQuanDetailsPageListener listener);
}
