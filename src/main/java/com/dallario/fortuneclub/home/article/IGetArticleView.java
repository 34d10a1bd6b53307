/*
 * View-side callbacks that the presenter forwards article results and failure messages to.
 */
package com.dallario.fortuneclub.home.article;

public interface IGetArticleView {
    void successGetArticle(ArticleEntity articleEntity);
    void failedGetArticle(String message);
}
