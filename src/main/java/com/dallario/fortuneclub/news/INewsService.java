package com.dallario.fortuneclub.news;

/**
 * Loads news categories and reports the outcome through the listener.
 */
public interface INewsService {
    void getNewsCategory(IGetNewsCategoryListener iGetNewsCategoryListener);
}
