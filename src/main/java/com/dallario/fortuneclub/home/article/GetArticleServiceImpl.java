/*
 * Fetches one article by id over Retrofit and reports the result through the listener. The id goes
 * into a map that NetParamsManager.assembleParams turns into the request parameters. The call is
 * enqueued, so getArticle returns at once and the listener fires later from the NetCallBck
 * callbacks. A reply that arrives with a code other than 200 is reported as a failure, just like
 * the error path.
 */
package com.dallario.fortuneclub.home.article;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetArticleServiceImpl implements IGetArticleService {

    @Override
    public void getArticle(String article_id, IGetArticleListener iGetArticleListener) {
        Map<String,String> map = new HashMap<>();
        map.put("article_id", article_id);
        Call<DataObject<ArticleEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).getArticle(NetParamsManager.assembleParams(map));
        call.enqueue(new NetCallBck<ArticleEntity>() {
            @Override
            public void getData(DataObject<ArticleEntity> data) {
                // Any code other than 200 is reported as a failure with the server's message.
                if(200 != data.getCode()){
                    iGetArticleListener.failedGetArticle(data.getMsg());
                    return;
                }
                iGetArticleListener.successGetArticle(data.getData());
            }

            @Override
            public void error(Response<DataObject<ArticleEntity>> response) {
                // On the error path, the message is taken from the response body parsed as a
                // DataObject.
                iGetArticleListener.failedGetArticle(response.body().getMsg());
            }
        });
    }
}
