/*
 * One page of investment orders plus page_count; orders is null if the reply omits it.
 */
package com.dallario.fortuneclub.member.myinvestment;

import java.util.List;

public class MyInvestmentPageEntity {
    private int page_count;
    private List<MyInvestmentEntity> orders;

    public int getPage_count() {
        return page_count;
    }

    public List<MyInvestmentEntity> getOrders() {
        return orders;
    }
}
