/*
 * Sits between the product details view and the service. Each public method forwards a request to
 * a ProductDetailsServiceImpl that the presenter creates itself, then relays the service's success
 * or failure callback to the matching method on the view. Only the details fetch drives the
 * loading page: it is shown before the request and hidden in both outcomes.
 */
package com.dallario.fortuneclub.product.details;

public class ProductDetailsPresenter {

    private IProductDetailsView iProductDetailsView;

    private IProductDetailsService iProductDetailsService;

    public ProductDetailsPresenter(IProductDetailsView iProductDetailsView) {
        this.iProductDetailsView = iProductDetailsView;
        iProductDetailsService = new ProductDetailsServiceImpl();
    }

    public void getProductDetails(String productId){
        // Shown before the call so it is up even if the service answers quickly; both callbacks
        // hide it before passing on the result, so the view gets the result with loading already
        // hidden.
        iProductDetailsView.showLoadingPage();
        iProductDetailsService.getProductDetails(productId, new IGetProductDetailsListener() {
            @Override
            public void successGetProductDetails(ProductDetailsEntity productDetailsEntity) {
                iProductDetailsView.hiddenLoadingPage();
                iProductDetailsView.successGetProductDetails(productDetailsEntity);
            }

            @Override
            public void failedGetProductDetails(String err) {
                iProductDetailsView.hiddenLoadingPage();
                iProductDetailsView.failedGetProductDetails(err);
            }
        });
    }

    /**
     * No loading page here; the view only learns the outcome through successEvaluate or
     * failedEvaluate.
     */
    public void evaluate(String productId, int starNum) {
        iProductDetailsService.evaluate(productId, starNum, new IProductEvaluateListener() {
            @Override
            public void successEvaluate() {
                iProductDetailsView.successEvaluate();
            }

            @Override
            public void failedEvaluate(String err) {
                iProductDetailsView.failedEvaluate(err);
            }
        });
    }

    /**
     * The interest value comes back in both callbacks, so the view knows which choice the server
     * accepted or rejected.
     */
    public void interest(String productId, String interest) {
        iProductDetailsService.interest(productId, interest, new IProductInterestListener() {
            @Override
            public void successInterest(String interest) {
                iProductDetailsView.successInterest(interest);
            }

            @Override
            public void failedInterest(String interest, String err) {
                iProductDetailsView.failedInterest(interest, err);
            }
        });
    }
}
