/*
 * Loads the member centre data for a view. getMemberPageData asks the service and passes whichever
 * outcome arrives to the matching view method. It never shows a loading page.
 */
package com.dallario.fortuneclub.member;

/**
 * Description：会员主页面 presenter
 */
public class MemberPresenter {

    private IMemberView iMemberView;
    private IMemberService iMemberService;

    public MemberPresenter(IMemberView iMemberView) {
        this.iMemberView = iMemberView;
        // Each presenter builds and owns its own service instance.
        iMemberService = new IMemberServiceImpl();
    }

    public void getMemberPageData() {
        // The listener keeps a reference to the view, so a late reply still reaches it.
        iMemberService.getMemberPageData(new IGetMemberPageDataListener() {
            @Override
            public void successGetMemberPageData(MemberPageDataEntity entity) {
                iMemberView.successGetMemberPageData(entity);
            }

            @Override
            public void failedGetMemberPageData(String failedMsg) {
                iMemberView.failedGetMemberPageData(failedMsg);
            }
        });
    }
}
