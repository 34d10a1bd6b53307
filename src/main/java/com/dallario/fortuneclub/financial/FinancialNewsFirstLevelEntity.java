/*
 * Holds one news category for the expandable list: its name and its news items. A null item list
 * is read by the adapter as a category with no children.
 */
package com.dallario.fortuneclub.financial;

import java.util.List;

public class FinancialNewsFirstLevelEntity {
    private String category_name;
    private List<FinancialNewsSecondLevelEntity> secondLevelEntityList;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<FinancialNewsSecondLevelEntity> getSecondLevelEntityList() {
        return secondLevelEntityList;
    }

    public void setSecondLevelEntityList(List<FinancialNewsSecondLevelEntity> secondLevelEntityList) {
        this.secondLevelEntityList = secondLevelEntityList;
    }
}
