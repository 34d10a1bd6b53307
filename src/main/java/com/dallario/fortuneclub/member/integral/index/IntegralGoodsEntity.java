/*
 * One item bought with points: name, price in points, image and link. price is a string, so parse
 * it before comparing.
 */
package com.dallario.fortuneclub.member.integral.index;

public class IntegralGoodsEntity {
    private String name;
    private String price; // 所需积分
    private String image;
    private String link;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
