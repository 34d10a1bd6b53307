/*
 * Plain bean holding an invest value and an interest value, both kept as strings with no parsing
 * or checks.
 */
package com.dallario.fortuneclub.member.bean;

public class CenterMoney {
    private  String invest;
    private  String interest;

    public String getInvest() {
        return invest;
    }

    public void setInvest(String invest) {
        this.invest = invest;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
