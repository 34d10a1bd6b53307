/*
 * One page of the product list, plus the score and is_auth values sent with it. The ints default
 * to 0 when the reply omits them.
 */
package com.dallario.fortuneclub.product;

import java.util.List;

public class ProductPageEntity {
    private int score;
    private int is_auth;
    private int page_count;
    private List<ProductEntity> products;

    public int getScore() {
        return score;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getPage_count() {
        return page_count;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }
}
