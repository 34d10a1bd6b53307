/*
 * A title and content pair read from the server, with no setters.
 */
package com.dallario.fortuneclub.product.details.entity;

public class InfoEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
