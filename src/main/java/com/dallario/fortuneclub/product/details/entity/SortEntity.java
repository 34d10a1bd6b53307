/*
 * Data holder for an element string and a point string, both null until their setters are called.
 */
package com.dallario.fortuneclub.product.details.entity;

public class SortEntity {
    private String element;
    private String point;

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
