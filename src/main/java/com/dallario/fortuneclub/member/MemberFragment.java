/*
 * Shows the member home screen and keeps it in step with login state and server data.
 * MemberPresenter requests page data when the view is created and again on each resume while
 * logged in. successGetMemberPageData then fills the name, avatar, totals, banners and menu, and
 * caches the entity for click handling. The unread badge is indirect: the server total is posted
 * to MsgCountLiveData, and the observer from initLiveData compares it with the count stored in
 * SPUtils. onAttach must run first, since every toast and intent uses the stored activity. Views
 * exist only between binding in onCreateView and unbind in onDestroyView.
 */
package com.dallario.fortuneclub.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.home.entity.BannerEntity;
import com.dallario.fortuneclub.home.entity.BannerShareEntity;
import com.dallario.fortuneclub.home.entity.NoticeCountEntity;
import com.dallario.fortuneclub.livedata.MsgCountLiveData;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.member.bean.MemberBean;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentActivity;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;
import com.dallario.fortuneclub.product.riskappraisalresult.RiskAppraisalResultActivity;
import com.dallario.fortuneclub.recommend.RecommendActivity;
import com.dallario.fortuneclub.userinfo.UserInfoActivity;
import com.dallario.fortuneclub.utils.SPUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.banner.Banner;
import com.dallario.fortuneclub.view.banner.GlideImageLoader;
import com.dallario.fortuneclub.view.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：会员主页面
 */
public class MemberFragment extends Fragment implements IMemberView {
    /**
     * The view fields below are assigned by MemberFragment_ViewBinding during onCreateView and
     * reset to null in onDestroyView.
     */
    NestedScrollView scrollView;
    SimpleDraweeView iv_head_img;
    TextView tv_name;
    View layout_manager;
    SimpleDraweeView iv_manager_photo;
    TextView tv_manger_name;
    ImageView layout_call;
    LinearLayout layout_weixin;
    TextView tv_weixin;
    TextView tv_message_count;
    TextView tv_zaitou;
    TextView tv_leiji;
    CardView bannerCard;
    Banner banner;

    View view_bg_money;
    View layout_menu;
    /**
     * Host activity captured in onAttach; every toast, intent and startActivity call in this class
     * uses it as the Context.
     */
    private Activity mActivity;
    private Unbinder unbinder;
    /**
     * Given this fragment as its IMemberView; initData and updateLoginStatus call it to request
     * page data.
     */
    private MemberPresenter presenter = new MemberPresenter(this);
    /**
     * Last non-null page data, null until the first successful load, which is why
     * updateLoginStatus and several click cases check it before use.
     */
    private MemberPageDataEntity mMemberPageDataEntity;
    //会员码图片地址
    private String code_img;
    //平台介绍地址
    private String introduce_url;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, container, false);
        // Binding must come before initLiveData and initData, because the observer and the data
        // callback write to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initLiveData();
        initData();
        return view;
    }

    private void initLiveData() {
        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started; a null count leaves the badge as it is.
        MsgCountLiveData.getInstance().observe(this, count -> {
            if (count != null) {
                if (count > SPUtils.getInstance().getMsgCount()) {
                    tv_message_count.setVisibility(View.VISIBLE);
                    // The badge shows only the unseen part: a count of 5 with a stored count of 3
                    // reads "2", and a count of 3 or less hides it.
                    tv_message_count.setText(String.valueOf(count - SPUtils.getInstance().getMsgCount()));
                } else {
                    tv_message_count.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        presenter.getMemberPageData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login or logout done elsewhere shows without
        // recreating the view.
        updateLoginStatus();
    }

    private void updateLoginStatus() {
        if (BaseApplication.getIsLogin()) {
            // Shows the cached name at once, before the fresh request finishes; an empty name
            // falls back to the VIP number.
            if (mMemberPageDataEntity != null) {
                MemberBean member = mMemberPageDataEntity.getMember();
                if (member != null) {
                    tv_name.setText(!TextUtils.isEmpty(member.getName()) ? member.getName() : member.getVip_number());
                }
            }
            // Each resume while logged in requests page data again, so totals and banners refresh
            // on return.
            presenter.getMemberPageData();
            initManager();
        } else {
            // Logged out: placeholder name, cleared totals and hidden manager panel; the cached
            // entity is not cleared here.
            tv_name.setText("未登录");
            tv_zaitou.setText("");
            tv_leiji.setText("");
            layout_manager.setVisibility(View.GONE);
        }
    }

    private void initManager() {
        // With no login info the manager panel keeps its current visibility and content.
        LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
        if (loginInfo != null) {
            layout_manager.setVisibility(View.VISIBLE);
            // An empty photo URL leaves whatever image the view already holds.
            if (!TextUtils.isEmpty(loginInfo.getManager_photo())) {
                iv_manager_photo.setImageURI(Uri.parse(loginInfo.getManager_photo()));
            }
            tv_manger_name.setText(loginInfo.getManager_name());
            // The WeChat row is shown only when a WeChat id exists.
            if (!TextUtils.isEmpty(loginInfo.getManager_wechat())) {
                layout_weixin.setVisibility(View.VISIBLE);
                tv_weixin.setText(loginInfo.getManager_wechat());
            } else {
                layout_weixin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void successGetMemberPageData(MemberPageDataEntity entity) {
        // A successful reply with no data is treated as a load failure, and the previous screen
        // state is kept.
        if (entity == null) {
            Utils.showToast(mActivity, "加载数据失败，请重试");
            return;
        }
        // These two areas are made visible only here, and only when getIs_release() is false;
        // nothing in this class hides them again.
        if (!BaseApplication.getIs_release()) {
            view_bg_money.setVisibility(View.VISIBLE);
            layout_menu.setVisibility(View.VISIBLE);
        }
        mMemberPageDataEntity = entity;
        code_img = entity.getCode_img();
        introduce_url = entity.getIntroduce_url();


        // Copies the risk score into the shared login info, creating one if absent, so the risk
        // appraisal click can route on it.
        LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
        if (loginInfo == null)
            loginInfo = new LoginInfoBean();
        loginInfo.setRiskAppraisalScore(entity.getScore());
        BaseApplication.setLoginInfo(loginInfo);


        MemberBean member = entity.getMember();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getAvatar())) {
                iv_head_img.setImageURI(Uri.parse(member.getAvatar()));
            }
            tv_name.setText(!TextUtils.isEmpty(member.getName()) ? member.getName() : member.getVip_number());
        }
        //消息通知数目
        MsgCountLiveData.getInstance().postValue(entity.getMsg_total());
        //消息列表
        if (!TextUtils.isEmpty(entity.getMessages_url())) {
            // The message list URL is saved only when present, so an empty value keeps the one
            // saved earlier.
            SPUtils.getInstance().setMsgUrl(entity.getMessages_url());
        }
        // When moneys is absent, both total labels keep their earlier text.
        if (entity.getMoneys() != null) {
            tv_zaitou.setText(entity.getMoneys().getInvest());
            tv_leiji.setText(entity.getMoneys().getInterest());
        }
        List<BannerEntity> banners = entity.getBanners();
        // An empty or missing list hides the whole banner card.
        if (banners != null && banners.size() > 0) {
            bannerCard.setVisibility(View.VISIBLE);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            // images and listBanner are filled in the same order, so one carousel position indexes
            // both: position 2 shows the third thumbnail and opens the third entry.
            List images = new ArrayList<>();
            List<BannerEntity> listBanner = new ArrayList<>();
            for (BannerEntity bannerEntiey : banners) {
                listBanner.add(bannerEntiey);
                images.add(bannerEntiey.getThumb());
            }
            banner.setImages(images);
            banner.start();
            // The listener is replaced on each load and captures that load's listBanner.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // When offline, a click only shows a toast.
                    if (!Utils.isConnectInternet(mActivity)) {
                        Utils.showToast(mActivity, "网络异常");
                        return;
                    }
                    if (listBanner.size() == 0)
                        return;
                    BannerEntity bannerEntiey = listBanner.get(position);
                    // A banner with no URL does nothing on click; share fields are copied only
                    // when share content exists.
                    if (bannerEntiey != null && !TextUtils.isEmpty(bannerEntiey.getUrl())) {
                        BannerShareEntity share_content = bannerEntiey.getShare_content();
                        HtmlEntity htmlEntity = new HtmlEntity();
                        htmlEntity.setUrl(bannerEntiey.getUrl());
                        if (share_content != null) {
                            htmlEntity.setVxurl(share_content.getVxurl());
                            htmlEntity.setArticle_id(share_content.getShare_id());
                            htmlEntity.setShare_title(share_content.getShare_title());
                            htmlEntity.setShare_intro(share_content.getShare_intro());
                            htmlEntity.setShare_img(share_content.getShare_img());
                        }
                        // The ident picks the extras: "activity" and "article" set sourcePage and
                        // pageBurialPoint, "out" sets only pageBurialPoint, and any other value,
                        // null included, opens the page with the entity alone.
                        if ("activity".equals(bannerEntiey.getIdent())) {
                            Intent intent = new Intent(mActivity, HtmlActivity.class);
                            intent.putExtra("htmlEntity", htmlEntity);
                            intent.putExtra("sourcePage", "activity");
                            intent.putExtra("pageBurialPoint", "huoDongXiangQing");
                            mActivity.startActivity(intent);
                        } else if ("article".equals(bannerEntiey.getIdent())) {
                            Intent intent = new Intent(mActivity, HtmlActivity.class);
                            intent.putExtra("htmlEntity", htmlEntity);
                            intent.putExtra("sourcePage", "dongTaiXiangQing");
                            intent.putExtra("pageBurialPoint", "dongTaiXiangQing");
                            mActivity.startActivity(intent);
                        } else if ("out".equals(bannerEntiey.getIdent())) {
                            Intent intent = new Intent(mActivity, HtmlActivity.class);
                            intent.putExtra("htmlEntity", htmlEntity);
                            intent.putExtra("pageBurialPoint", "lunBoWaiBuLianJie");
                            mActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, HtmlActivity.class);
                            intent.putExtra("htmlEntity", htmlEntity);
                            mActivity.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            bannerCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void successGetNoticeCount(NoticeCountEntity entity) {

    }

    @Override
    public void failedGetMemberPageData(String failedMsg) {
        // The message is shown as given; the cached entity and the views stay unchanged.
        Utils.showToast(mActivity, failedMsg);
    }

    /**
     * Click entry point for the views wired in MemberFragment_ViewBinding. intent is declared in
     * the first case and reused by later cases, because a switch shares one scope.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //我的投资
            case R.id.view_bg_money:
            case R.id.layout_my_investment:
                // Both the investment card and its menu row require login; the assets URL extra is
                // added only after a page load.
                if (!BaseApplication.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mActivity, MyInvestmentActivity.class);
                if (mMemberPageDataEntity != null)
                    intent.putExtra("assets_url", mMemberPageDataEntity.getAssets_url());
                mActivity.startActivity(intent);
                break;
            //风险评测
            case R.id.layout_risk_appraisal:
                // Three-way routing on the login info that successGetMemberPageData updates. An
                // isAuth of 0 opens real-name auth, a score below 13 opens the appraisal, and
                // anything else opens the result. For example, isAuth 1 with score 10 opens
                // RiskAppraisalActivity, and score 13 opens the result.
                if (BaseApplication.getLoginInfo().getIsAuth() == 0) {
                    mActivity.startActivity(new Intent(mActivity, RealNameAuthActivity.class));
                } else if (BaseApplication.getLoginInfo().getRiskAppraisalScore() < 13) {
                    mActivity.startActivity(new Intent(mActivity, RiskAppraisalActivity.class));
                } else {
                    mActivity.startActivity(new Intent(mActivity, RiskAppraisalResultActivity.class));
                }
                break;
            //会员权益
            case R.id.layout_member_quanyi:
                // Needs a network connection; the URL comes from the cached page entity and
                // sharing is hidden.
                if (!Utils.isConnectInternet(mActivity)) {
                    Utils.showToast(mActivity, "网络异常");
                    return;
                }
                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setUrl(mMemberPageDataEntity.getWelfare_url());
                htmlEntity.setTitle("会员权益");
                intent = new Intent(mActivity, HtmlActivity.class);
                intent.putExtra("htmlEntity", htmlEntity);
                intent.putExtra("hiddenShare", true);
                mActivity.startActivity(intent);
                break;
            //分享
            case R.id.tv_share:
                // Passes the member code image URL from the last successful load, which is null
                // before any load.
                intent = new Intent(mActivity, RecommendActivity.class);
                intent.putExtra("code_img", code_img);
                mActivity.startActivity(intent);
                break;
            //资产配置报告
            case R.id.layout_assets_report:
                if (!BaseApplication.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                // Opens the report only when page data is loaded and carries a non-empty URL;
                // otherwise a toast says none is available.
                if (mMemberPageDataEntity != null && !TextUtils.isEmpty(mMemberPageDataEntity.getAssets_url())) {
                    HtmlEntity entity = new HtmlEntity();
                    entity.setUrl(mMemberPageDataEntity.getAssets_url());
                    entity.setTitle("资产配置报告");
                    intent = new Intent(mActivity, HtmlActivity.class);
                    intent.putExtra("htmlEntity", entity);
                    intent.putExtra("pageBurialPoint", "ziChanPeiZhiBaoGao");
                    intent.putExtra("hiddenShare", true);
                    mActivity.startActivity(intent);
                } else {
                    Utils.showToast(mActivity, "暂无资产配置报告");
                }
                break;
            //查看详情
            case R.id.layout_view_info:
            case R.id.iv_settings:
                // The info row and the settings icon share one path: login first, then the user
                // info screen with the platform introduction URL.
                if (!BaseApplication.getIsLogin()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                intent = new Intent(mActivity, UserInfoActivity.class);
                intent.putExtra("introduce_url", introduce_url);
                mActivity.startActivity(intent);
                break;
            //客户经理拨打电话
            case R.id.layout_call:
                if (BaseApplication.getLoginInfo() != null) {
                    // ACTION_DIAL opens the dialer with the manager's number filled in and does
                    // not place the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BaseApplication.getLoginInfo().getManager_mobile()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
                break;
            //用户名
            case R.id.tv_name:
                // Tapping the name matters only when logged out, where it opens login; a tap while
                // logged in does nothing.
                if (!BaseApplication.getIsLogin()) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners; no bound view may be touched
        // after this point.
        unbinder.unbind();
    }
}
