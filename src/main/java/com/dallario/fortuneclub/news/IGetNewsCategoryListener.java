/*
 * Callback that carries the result of the news category request.
 */
package com.dallario.fortuneclub.news;

import java.util.List;

public interface IGetNewsCategoryListener {
    void successGetNewsCategory(List<NewsCategoryEntity> list);
    void failedGetNewsCategory(String error);
}
