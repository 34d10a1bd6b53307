/*
 * One attachment of a product: a display name, a url and a type string, all read-only.
 */
package com.dallario.fortuneclub.product.details;

public class FileEntity {
    private String name;
    private String url;
    private String type; // "pdf" 或图片

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
