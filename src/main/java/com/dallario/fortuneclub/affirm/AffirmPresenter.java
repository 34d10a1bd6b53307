/*
 * Connects the pledge screen to the service. affirm() starts the request and relays the listener's
 * success, or its failure message, to the view.
 */
package com.dallario.fortuneclub.affirm;

public class AffirmPresenter {
    private IAffirmView    iAffirmView;
    private IAffirmService iAffirmService;

    public AffirmPresenter(IAffirmView iAffirmView) {
        this.iAffirmView = iAffirmView;
        // Each presenter creates its own service implementation, while the view comes from the
        // constructor.
        iAffirmService = new IAffirmServiceImpl();
    }

    public void affirm(String token) {
        iAffirmService.affirm(new IAffirmListener() {
            @Override
            public void successAffirm() {
                iAffirmView.successAffirm();
            }

            @Override
            public void failedAffirm(String errorMsg) {
                iAffirmView.failedAffirm(errorMsg);
            }
        });
    }
}
