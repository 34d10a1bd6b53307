/*
 * Declares the app's server API for Retrofit. Each method POSTs a form-encoded body built from its
 * map and returns a Call whose reply is read as a DataObject wrapping that endpoint's type. A
 * NetCallBck<T> fits as the Callback for a method returning Call<DataObject<T>>, so getData
 * receives the typed data. Endpoints typed DataObject<Object> leave the data untyped, so callers
 * can rely only on status, code and message. verifySmsCode and validateCode post to the same path,
 * so both names reach one endpoint.
 */
package com.dallario.fortuneclub.net;

import com.dallario.fortuneclub.activity.ActivityEntityForPush;
import com.dallario.fortuneclub.activity.ActivityListEntity;
import com.dallario.fortuneclub.bean.AppTypeBean;
import com.dallario.fortuneclub.bean.CurrentStatusBean;
import com.dallario.fortuneclub.bean.RealAuthRespBean;
import com.dallario.fortuneclub.financial.FinancialNewsEntityInNewsPage;
import com.dallario.fortuneclub.financial.RespFinancialEntity;
import com.dallario.fortuneclub.home.article.ArticleEntity;
import com.dallario.fortuneclub.home.entity.HomeEntity;
import com.dallario.fortuneclub.home.entity.NewsListEntity;
import com.dallario.fortuneclub.home.entity.NoticeCountEntity;
import com.dallario.fortuneclub.login.RespLoginEntity;
import com.dallario.fortuneclub.member.MemberPageDataEntity;
import com.dallario.fortuneclub.member.details.GuQuanDetailsPageEntity;
import com.dallario.fortuneclub.member.integral.goodslist.RespGoodsListEntity;
import com.dallario.fortuneclub.member.integral.index.IntegralIndexDataEntity;
import com.dallario.fortuneclub.member.integral.index.SignResultEntity;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentPageEntity;
import com.dallario.fortuneclub.news.NewsCategoryEntity;
import com.dallario.fortuneclub.product.ProductPageEntity;
import com.dallario.fortuneclub.product.details.ProductDetailsEntity;
import com.dallario.fortuneclub.statistics.RespShareLogEntity;
import com.dallario.fortuneclub.talk.bean.NightTalkServerDataBean;
import com.dallario.fortuneclub.update.UpdateBean;
import com.dallario.fortuneclub.video.bean.VideoListEntity;
import com.dallario.fortuneclub.welfare.WelfarePageEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetWorkInterface {
    /**
     * This fixed base address is separate from the development and production addresses that
     * NetParamsManager.getUrl chooses between. Which base a Retrofit instance uses is set when
     * that instance is built.
     */
    String baseUrl = "https://base-server.example/";

    /**首页接口*
     **/
    @FormUrlEncoded
    @POST("/api/v2/index")
    Call<DataObject<HomeEntity>> index(@FieldMap Map<String, String> parm);

    /**
     * 获取验证码
     * **/
    @FormUrlEncoded
    @POST("/api/v2/login/sendCode")
    Call<DataObject<Object>> getSmsCode(@FieldMap Map<String, String> parm);
    /**
     * 验证验证码
     * **/
    @FormUrlEncoded
    @POST("/api/v2/login/validateCode")
    Call<DataObject<Object>> verifySmsCode(@FieldMap Map<String, String> parm);

    /**
     * v2 登录接口
     * */
    @FormUrlEncoded
    @POST("/api/v2/login/login")
    Call<DataObject<RespLoginEntity>> login(@FieldMap Map<String, String> parm);

    /**
     * 重置密码
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/resetPassword")
    Call<DataObject<Object>> resetPassword(@FieldMap Map<String, String> parm);
    /**
     * 验证验证码
     * **/
    @FormUrlEncoded
    @POST("/api/v2/login/validateCode")
    Call<DataObject<Object>> validateCode(@FieldMap Map<String, String> parm);

    /**
     * 个人中心数据接口
     */
    @FormUrlEncoded
    @POST("/api/v2/members/center")
    Call<DataObject<MemberPageDataEntity>> getMemberPageData(@FieldMap Map<String, String> parm);


    /**风险测试
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/risktest")
    Call<DataObject<Object>> risktest(@FieldMap Map<String, String> parm);

    /**实名认证
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/auth")
    Call<DataObject<RealAuthRespBean>> auth(@FieldMap Map<String, String> parm);
    /**合格投资者确认
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/qualifiedUp")
    Call<DataObject<Object>> affirm(@FieldMap Map<String, String> parm);
    /**
     * 意见反馈
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/feedback")
    Call<DataObject<Object>> feedback(@FieldMap Map<String, String> parm);
    /**
     * 检查当前状态信息
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/currentStatus")
    Call<DataObject<CurrentStatusBean>> currentStatus(@FieldMap Map<String, String> parm);
    /**
     * 提交实时位置
     * **/
    @FormUrlEncoded
    @POST("/api/v2/members/location")
    Call<DataObject<Object>> location(@FieldMap Map<String, String> parm);

    /**退出登录
     * **/
    @FormUrlEncoded
    @POST("/api/v2/login/logout")
    Call<DataObject<Object>> logout(@FieldMap Map<String, String> parm);

    /**注销账号
     * **/
    @FormUrlEncoded
    @POST("/api/v2/login/logoff")
    Call<DataObject<Object>> logoff(@FieldMap Map<String, String> parm);

    /**
     * 设置设备信息
     */
    @FormUrlEncoded
    @POST("/api/v2/system/setDevice")
    Call<DataObject<Object>> setDevice(@FieldMap Map<String, String> parm);

    /**
     * 资讯首页数据
     **/
    @FormUrlEncoded
    @POST("/api/v2/articles")
    Call<DataObject<NewsListEntity>> getNewsListData(@FieldMap Map<String, String> parm);
    /**
     * 资讯分类
     * **/
    @FormUrlEncoded
    @POST("/api/v2/articles/category")
    Call<DataObject<List<NewsCategoryEntity>>> getNewsCategoryData(@FieldMap Map<String, String> parm);

    /**
     * 获取最近财经新闻
     **/
    @FormUrlEncoded
    @POST("/api/v2/financials")
    Call<DataObject<FinancialNewsEntityInNewsPage>> getFinancialNews(@FieldMap Map<String, String> parm);
    /**
     * 分享财经点评
     **/
    @FormUrlEncoded
    @POST("/api/v2/financials/show_share")
    Call<DataObject<FinancialNewsEntityInNewsPage>> getFinancialsForShare(@FieldMap Map<String, String> parm);

    /**
     * 财经点评详情
     **/
    @FormUrlEncoded
    @POST("/api/v2/financials/show")
    Call<DataObject<RespFinancialEntity>> getFinancials(@FieldMap Map<String, String> parm);

    /**
     * 获取文章详细内容
     **/
    @FormUrlEncoded
    @POST("/api/v2/articles/show")
    Call<DataObject<ArticleEntity>> getArticle(@FieldMap Map<String, String> parm);

    /**
     * 提交点赞
     **/
    @FormUrlEncoded
    @POST("/api/v2/products/evaluate")
    Call<DataObject<Object>> evaluate(@FieldMap Map<String, String> parm);


    /**
     * 提交意向
     */
    @FormUrlEncoded
    @POST("/api/v2/products/interest")
    Call<DataObject<Object>> productInterest(@FieldMap Map<String, String> parm);

    /**
     * 获取消息中心总未读内容
     */
    @FormUrlEncoded
    @POST("/api/v2/members/noticeCount")
    Call<DataObject<NoticeCountEntity>> getNoticeCount(@FieldMap Map<String, String> parm);

    /**
     * 获取产品列表
     */
    @FormUrlEncoded
    @POST("/api/v2/products")
    Call<DataObject<ProductPageEntity>> getProductPageData(@FieldMap Map<String, String> parm);

    /**
     * 获取产品详情
     **/
    @FormUrlEncoded
    @POST("/api/v2/products/show")
    Call<DataObject<ProductDetailsEntity>> getProductDetails(@FieldMap Map<String, String> parm);

    /**
     * 获取股权列表
     **/
    @FormUrlEncoded
    @POST("/api/v2/orders")
    Call<DataObject<MyInvestmentPageEntity>> getMyInvestmentListData(@FieldMap Map<String, String> parm);

    /**
     * 获取股权详情页面
     **/
    @FormUrlEncoded
    @POST("/api/v2/orders/stockNews")
    Call<DataObject<GuQuanDetailsPageEntity>> getGuQuanDetailsPageData(@FieldMap Map<String, String> parm);

    /**
     * mobileCount has no description. It posts to members/mobileCount and, like the other
     * DataObject<Object> endpoints, gives a reply whose data is left untyped.
     */
    @FormUrlEncoded
    @POST("/api/v2/members/mobileCount")
    Call<DataObject<Object>> mobileCount(@FieldMap Map<String, String> parm);


    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("/api/v2/activitys")
    Call<DataObject<ActivityListEntity>> getActivityListData(@FieldMap Map<String, String> parm);


    /**
     * 获取分享数据
     **/
    @FormUrlEncoded
    @POST("/api/v2/share/getShareData")
    Call<DataObject<ActivityEntityForPush>> getShareData(@FieldMap Map<String, String> parm);

    // *******************  福利模块  ***************************

    @FormUrlEncoded
    @POST("/api/v2/welfares")
    Call<DataObject<WelfarePageEntity>> getWelfarePageData(@FieldMap Map<String, String> parm);

    // *******************  资产模块  ***************************

    /**
     * 添加资产关闭日志
     * **/
    @FormUrlEncoded
    @POST("/api/v2/assets/createLog")
    Call<DataObject<Object>> closeAssets(@FieldMap Map<String, String> parm);

    // *******************  积分模块  ***************************

    /**
     * 积分首页
     */
    @FormUrlEncoded
    @POST("/api/v2/score")
    Call<DataObject<IntegralIndexDataEntity>> getIntegralIndexData(@FieldMap Map<String, String> parm);


    /**
     * 提交签到
     */
    @FormUrlEncoded
    @POST("/api/v2/score/sign")
    Call<DataObject<SignResultEntity>> sign(@FieldMap Map<String, String> parm);


    /**
     * 获取积分商城商品列表
     */
    @FormUrlEncoded
    @POST("/api/v2/score/list")
    Call<DataObject<RespGoodsListEntity>> getGoodsList(@FieldMap Map<String, String> parm);



    // *******************  升级模块  ***************************

    /**
     * 检查版本接口
     */
    @FormUrlEncoded
    @POST("/api/v2/system/upgrade")
    Call<DataObject<UpdateBean>> upgrade(@FieldMap Map<String, String> parm);

    /**
     * 分享日志
     */
    @FormUrlEncoded
    @POST("/api/v2/members/sharelogs")
    Call<DataObject<RespShareLogEntity>> sharelogs(@FieldMap Map<String, String> parm);

    /**
     * 夜聊接口
     */
    @FormUrlEncoded
    @POST("/api/v2/articles/lives")
    Call<DataObject<NightTalkServerDataBean>> getNightTalkListData(@FieldMap Map<String, String> parm);

    /**
     * 视频接口
     */
    @FormUrlEncoded
    @POST("/api/v2/articles/videos")
    Call<DataObject<VideoListEntity>> getVideoListData(@FieldMap Map<String, String> parm);


    /**
     * 获取APP类型与ID
     */
    @FormUrlEncoded
    @POST("/api/v2/system/getAppType")
    Call<DataObject<AppTypeBean>> getAppType(@FieldMap Map<String, String> parm);


    /**
     * 提交广告推送阅读日志
     */
    @FormUrlEncoded
    @POST("/api/v2/advers/addPushLog")
    Call<DataObject<Object>> submitAdReadLog(@FieldMap Map<String, String> parm);






}
