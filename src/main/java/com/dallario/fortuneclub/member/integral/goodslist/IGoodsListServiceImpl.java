/*
 * Sends the goods-list request through Retrofit and turns the reply into exactly one listener
 * call. A reply code of 200 brings success with the data; any other code brings failure with the
 * server message.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

import android.text.TextUtils;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class IGoodsListServiceImpl implements IGoodsListService {
    @Override
    public void getGoodsList(String classId, String order, int page, final IGetGoodsListListener listener) {

        Map<String, String> map = new HashMap<>();
        // An empty or null class or order falls back to 0, e.g. classId null, order "" and page 2
        // send class=0, order=0, page=2.
        map.put("class", TextUtils.isEmpty(classId) ? "0" : classId);
        map.put("order", TextUtils.isEmpty(order) ? "0" : order);
        map.put("page", page + "");
        // The parameter map passes through NetParamsManager.assembleParams before the call.
        // enqueue runs the request asynchronously, so the listener fires only once the reply comes
        // back.
        RetrofitUtils.createApi(NetWorkInterface.class)
                .getGoodsList(NetParamsManager.assembleParams(map))
                .enqueue(new NetCallBck<RespGoodsListEntity>() {
                    @Override
                    public void getData(DataObject<RespGoodsListEntity> dataObject) {
                        // A reply that arrives with any code other than 200 is reported as a
                        // failure carrying its msg, and its data is not passed on.
                        if (200 != dataObject.getCode()) {
                            listener.failedGetGoodsList(dataObject.getMsg());
                            return;
                        }
                        listener.successGetGoodsList(dataObject.getData());
                    }

                    @Override
                    public void error(Response<DataObject<RespGoodsListEntity>> response) {
                        listener.failedGetGoodsList(response.body().getMsg());

                    }

                });
    }
}
