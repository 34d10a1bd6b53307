/*
 * Carries a title and content pair from the server, read-only through getters.
 */
package com.dallario.fortuneclub.financial;

public class RespFinancialListEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
