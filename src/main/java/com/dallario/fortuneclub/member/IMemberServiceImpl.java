/*
 * Fetches member page data through Retrofit and reports the outcome to a listener. The request is
 * built from NetParamsManager.assembleParams(null) and enqueued. The NetCallBck subclass turns
 * each reply into one listener call.
 */
package com.dallario.fortuneclub.member;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import retrofit2.Response;

public class IMemberServiceImpl implements IMemberService {
    @Override
    public void getMemberPageData(IGetMemberPageDataListener iGetMemberPageDataListener) {
        RetrofitUtils.createApi(NetWorkInterface.class).getMemberPageData(NetParamsManager.assembleParams(null)).enqueue(new NetCallBck<MemberPageDataEntity>() {
            @Override
            public void getData(DataObject<MemberPageDataEntity> object) {
                // Any code other than 200 counts as a failure and forwards the server message.
                // Only code 200 passes the data on.
                if (200 != object.getCode()) {
                    iGetMemberPageDataListener.failedGetMemberPageData(object.getMsg());
                    return;
                }
                iGetMemberPageDataListener.successGetMemberPageData(object.getData());
            }

            @Override
            public void error(Response<DataObject<MemberPageDataEntity>> response) {
                // The transport error path reads its failure message from the response body.
                iGetMemberPageDataListener.failedGetMemberPageData(response.body().getMsg());
            }
        });
    }
}
