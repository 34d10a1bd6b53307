/*
 * A news category: a string id and a name, both settable, plus a local selected flag that can be
 * set but has no getter here.
 */
package com.dallario.fortuneclub.news;

public class NewsCategoryEntity {
    private String category_id;
    private String name;
    private boolean selected; // 本地选中状态

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
