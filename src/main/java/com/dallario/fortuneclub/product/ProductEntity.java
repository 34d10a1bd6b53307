/*
 * One product row as the server sends it: id, name, rate and point texts, status, tag, remaining
 * money and people, fund time, minimum investment text and remaining rate. Every value is a
 * string, read-only and null when absent. Numbers must be parsed before any arithmetic.
 */
package com.dallario.fortuneclub.product;

public class ProductEntity {
    private String product_id;
    private String product_name;
    private String product_rate_txt;
    private String product_point;
    private String product_status_txt;
    private String product_tag;
    private String product_leave_money;
    private String product_leave_people;
    private String product_fund_time;
    private String product_invest_min_txt;
    /**
     * For example, "35%" gives 35 once the trailing % is removed and the rest is parsed.
     */
    private String product_leave_rate; // "NN%"

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_rate_txt() {
        return product_rate_txt;
    }

    public String getProduct_point() {
        return product_point;
    }

    public String getProduct_status_txt() {
        return product_status_txt;
    }

    public String getProduct_tag() {
        return product_tag;
    }

    public String getProduct_leave_money() {
        return product_leave_money;
    }

    public String getProduct_leave_people() {
        return product_leave_people;
    }

    public String getProduct_fund_time() {
        return product_fund_time;
    }

    public String getProduct_invest_min_txt() {
        return product_invest_min_txt;
    }

    public String getProduct_leave_rate() {
        return product_leave_rate;
    }
}
