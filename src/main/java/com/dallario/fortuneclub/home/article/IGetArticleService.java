/*
 * Starts an article fetch by id; the result arrives through the listener, not as a return value.
 */
package com.dallario.fortuneclub.home.article;

public interface IGetArticleService {
    void getArticle(String article_id,IGetArticleListener iGetArticleListener);
}
