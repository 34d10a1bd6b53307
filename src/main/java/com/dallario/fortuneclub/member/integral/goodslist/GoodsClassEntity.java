package com.dallario.fortuneclub.member.integral.goodslist;

/**
 * A goods category: a numeric class_id and a name from the server, plus a selected flag kept on
 * the client. Unlike the read-only entities, every field has a setter, so code can build or change
 * categories itself.
 */
public class GoodsClassEntity {
    private int class_id;
    private String name;
    private boolean selected; // 本地选中状态

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
