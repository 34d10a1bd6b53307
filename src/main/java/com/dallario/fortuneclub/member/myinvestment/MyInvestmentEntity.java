/*
 * Holds one investment order from the list page. The activity reads product_type, url and order_id
 * to open details, and the adapter reads the name, period, amounts and is_due to fill a row.
 */
package com.dallario.fortuneclub.member.myinvestment;

public class MyInvestmentEntity {

    /**
     * Passed on as the order_id extra when a row opens a detail screen.
     */
    private String order_id;        //工单id
    /**
     * Compared with stock_fund, fixed_fund and cards to pick the detail screen and its title.
     */
    private String product_type;    //产品类型

    /**
     * An empty url makes a tap on a non-stock_fund row show a toast instead of opening a page.
     */
    private String url;         //详情页url

    private String valid_date;  //已持有期限

    private String product_name;          //产品名称
    /**
     * Empty or null hides the amount row in the list.
     */
    private String invest_money;          //投资金额
    private String earning_money;         //收益
    /**
     * 1 shows the settled badge; any other value shows the active one.
     */
    private int is_due;               //是否到期
    private int income;               //收益


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_due() {
        return is_due;
    }

    public void setIs_due(int is_due) {
        this.is_due = is_due;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getEarning_money() {
        return earning_money;
    }

    public void setEarning_money(String earning_money) {
        this.earning_money = earning_money;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getInvest_money() {
        return invest_money;
    }

    public void setInvest_money(String invest_money) {
        this.invest_money = invest_money;
    }
}
