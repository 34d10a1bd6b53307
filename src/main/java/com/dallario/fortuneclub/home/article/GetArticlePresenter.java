/*
 * Starts an article fetch through a GetArticleServiceImpl it creates itself, then forwards the
 * service's success or failure callback unchanged to the view given at construction. It does no
 * threading of its own, so the view is called on whatever thread the service uses for its
 * callbacks.
 */
package com.dallario.fortuneclub.home.article;

public class GetArticlePresenter {
    private IGetArticleView iGetArticleView;
    private IGetArticleService iGetArticleService;

    public GetArticlePresenter(IGetArticleView iGetArticleView){
        this.iGetArticleView = iGetArticleView;
        iGetArticleService = new GetArticleServiceImpl();
    }
    public void getArticle(String article_id){
        iGetArticleService.getArticle(article_id, new IGetArticleListener() {
            @Override
            public void successGetArticle(ArticleEntity articleEntity) {
                iGetArticleView.successGetArticle(articleEntity);
            }

            @Override
            public void failedGetArticle(String message) {
                iGetArticleView.failedGetArticle(message);
            }
        });
    }
}
