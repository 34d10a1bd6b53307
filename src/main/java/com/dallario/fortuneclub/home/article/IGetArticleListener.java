/*
 * Callback pair through which a service reports an article or a failure message.
 */
package com.dallario.fortuneclub.home.article;

public interface IGetArticleListener {
    void successGetArticle(ArticleEntity articleEntity);
    void failedGetArticle(String message);
}
