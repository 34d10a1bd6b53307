/*
 * Callbacks that receive either the fetched page or a failure message for one request.
 */
package com.dallario.fortuneclub.member.details;

public interface IGetGuQuanDetailsPageListener {

    void successGetGuQuanDetailsPageData(GuQuanDetailsPageEntity pageEntity);

    void failedGetGuQuanDetailsPageData(String msg);
}
