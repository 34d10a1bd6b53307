/*
 * Shows a points home screen: the presenter loads index data, and successGetIndexData fills in the
 * score, the sign-in state, up to three hot goods and a grid of goods. Taps on goods, the records
 * entry and the get-points entry open HtmlActivity with a URL taken from that data; goods links
 * get the member id appended when logged in. Sign-in runs through presenter.sign, and successSign
 * adds the reward to the cached score. Two receivers registered in onCreate and unregistered in
 * onDestroy clear the lists and reload on login or on a data update. The title background fades in
 * as the page scrolls.
 */
package com.dallario.fortuneclub.member.integral.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.member.integral.goodslist.GoodsListActivity;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：积分首页
 */

public class IntegralIndexActtivity extends BaseActivity implements IIntegralIndexView {


    /**
     * Grid of ordinary goods; it shows whatever goodsList holds through adapter, and a tap is
     * resolved by indexing goodsList with the same position.
     */
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.layout_variable_title_bg)
    LinearLayout layout_variable_title_bg;

    /**
     * Built with this activity, which implements IIntegralIndexView and so receives the load and
     * sign results in the callbacks below. Loads start from onCreate and from both receivers;
     * sign-in starts from the sign button.
     */
    private IntegralIndexPresenter presenter = new IntegralIndexPresenter(this);

    /**
     * The adapter is built over this list. The code never reassigns the field; it only adds,
     * clears or reads entries and then calls notifyDataSetChanged, so the grid and the click
     * handler keep working on the same instance.
     */
    private List<IntegralGoodsEntity> goodsList = new ArrayList<>();
    private GoodsGridAdapter adapter = new GoodsGridAdapter(this, goodsList);

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.layout_hot_goods)
    LinearLayout layout_hot_goods;

    @BindView(R.id.layout_hot_goods_double)
    LinearLayout layout_hot_goods_double;

    @BindView(R.id.layout_hot_goods_single)
    RelativeLayout layout_hot_goods_single;

    @BindView(R.id.layout_hot_goods_double_first)
    RelativeLayout layout_hot_goods_double_first;

    @BindView(R.id.layout_hot_goods_double_second)
    RelativeLayout layout_hot_goods_double_second;

    @BindView(R.id.layout_sign_success)
    RelativeLayout layout_sign_success;

    @BindView(R.id.layout_more_goods)
    LinearLayout layout_more_goods;

    @BindView(R.id.layout_goodsList)
    LinearLayout layout_goodsList;

    /**
     * 热门商品1
     */
    @BindView(R.id.tv_hot_goods_1_title)
    TextView tv_hot_goods_1_title;
    @BindView(R.id.iv_hot_goods_1_img)
    SimpleDraweeView iv_hot_goods_1_img;

    /**
     * 热门商品2
     */
    @BindView(R.id.tv_hot_goods_2_title)
    TextView tv_hot_goods_2_title;
    @BindView(R.id.tv_hot_goods_2_integral)
    TextView tv_hot_goods_2_integral;
    @BindView(R.id.iv_hot_goods_2_img)
    SimpleDraweeView iv_hot_goods_2_img;

    /**
     * 热门商品3
     */
    @BindView(R.id.tv_hot_goods_3_title)
    TextView tv_hot_goods_3_title;
    @BindView(R.id.tv_hot_goods_3_integral)
    TextView tv_hot_goods_3_integral;
    @BindView(R.id.iv_hot_goods_3_img)
    SimpleDraweeView iv_hot_goods_3_img;

    /**
     * Last index data received; it stays null until a non-null result arrives. The records and
     * get-points clicks return early while it is null, and successSign only updates the score when
     * it is set.
     */
    private IntegralIndexDataEntity mIntegralIndexDataEntity;

    /**
     * 是否已经签到
     */
    private boolean isSigned = false;


    @BindView(R.id.line_hot_goods)
    TextView line_hot_goods;

    /**
     * 热门商品实体类集合
     */
    private List<IntegralGoodsEntity> listHotGoods;

    @BindView(R.id.layout_getIntegral)
    LinearLayout layout_getIntegral;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.tv_sign_integral)
    TextView tv_sign_integral;

    @BindView(R.id.tv_sentence)
    TextView tv_sentence;

    @BindView(R.id.layout_title_left)
    LinearLayout layout_title_left;

    @BindView(R.id.layout_record)
    LinearLayout layout_record;

    @BindView(R.id.layout_sign)
    LinearLayout layout_sign;

    private BroadcastReceiver receiverLogin; //登录成功后通知

    private BroadcastReceiver receiverUpdateData; //积分数据更新通知

    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;


    /**
     * Binding must come after setContentView and before initView, which dereferences the bound
     * views. The receivers live from here until onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display.transparencyBar(this);
        setContentView(R.layout.activity_integral_index);
        ButterKnife.bind(this);
        initView();
        // The first load runs whether or not the user is logged in. A logged-out result still
        // fills in goods, but it leaves the score prompt from initView in place.
        presenter.getIntegralIndexData();
        receiverLogin = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The login receiver tells the user about a network failure. The data-update
                // receiver below returns without a message.
                if (!Utils.isConnectInternet(IntegralIndexActtivity.this)) {
                    Utils.showToast(IntegralIndexActtivity.this, "网络异常");
                    return;
                }
                // Both lists are cleared before the reload because successGetIndexData appends
                // goods, and the grid is told at once. If the user is not logged in, the lists
                // stay empty and nothing is fetched.
                if (goodsList != null) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (listHotGoods != null) {
                    listHotGoods.clear();
                }
                if (BaseApplication.getIsLogin()) {
                    presenter.getIntegralIndexData();
                }

            }
        };
        // Reloads when a broadcast with the "login" action arrives, so the score and sign state
        // change to those of the new user.
        registerReceiver(receiverLogin, new IntentFilter("login"));


        // Same reload as the login receiver. It reacts to the "integralUpdateData" action and
        // returns silently when offline.
        receiverUpdateData = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!Utils.isConnectInternet(IntegralIndexActtivity.this)) {
                    return;
                }
                if (goodsList != null) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (listHotGoods != null) {
                    listHotGoods.clear();
                }
                if (BaseApplication.getIsLogin()) {
                    presenter.getIntegralIndexData();
                }
            }
        };
        registerReceiver(receiverUpdateData, new IntentFilter("integralUpdateData"));
    }

    /**
     * Sets up the view state that does not depend on loaded data: the fading title, the logged-out
     * score prompt, the goods grid and the scroll listener.
     */
    private void initView() {
        //主动调用该方法后，layout变透明
        layout_variable_title_bg.setAlpha(0);
        // An empty listener makes the title background clickable, so it absorbs taps instead of
        // letting them fall through to the content scrolling under it.
        layout_variable_title_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (!BaseApplication.getIsLogin()) {
            // Tapping this prompt opens LoginActivity through the tv_integral case in onClick.
            tv_integral.setText("我的积分：请登录");
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isConnectInternet(IntegralIndexActtivity.this)) {
                    Utils.showToast(IntegralIndexActtivity.this, "网络异常");
                    return;
                }

                IntegralGoodsEntity integralGoods = goodsList.get(position);
                // Goods without a link do nothing when tapped, and no page opens.
                if (integralGoods != null && !TextUtils.isEmpty(integralGoods.getLink())) {
                    HtmlEntity htmlEntity = new HtmlEntity();

                    if (BaseApplication.getIsLogin()) {
                        // When logged in, the member id is appended as one more path segment: link
                        // "g/7" with member id 42 becomes "g/7/42". Logged-out users get the bare
                        // link.
                        htmlEntity.setUrl(integralGoods.getLink() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    } else {
                        htmlEntity.setUrl(integralGoods.getLink());

                    }
                    // The same five extras are used by every goods entry on this screen; only the
                    // records and get-points entries pass a different pageBurialPoint value.
                    Intent htmlActivity = new Intent(IntegralIndexActtivity.this, HtmlActivity.class);
                    htmlActivity.putExtra("htmlEntity", htmlEntity);
                    htmlActivity.putExtra("sourcePage", "integralGoods");
                    htmlActivity.putExtra("hideTitle", true);
                    htmlActivity.putExtra("transparencyBar", true);
                    htmlActivity.putExtra("pageBurialPoint", "shangPinXiangQing");
                    startActivity(htmlActivity);
                }


            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The position is read from the view, not from the scrollY argument. It is then
                // clamped to 0..rangeY so that the alpha stays between 0 and 1.
                int y = scrollView.getScrollY();
                // Alpha is y / rangeY. If 250 dip converts to 750 px, a scroll of 300 px gives
                // 0.4, and any scroll past 750 px clamps to 1.0.
                int rangeY = Display.dip2Px(250);
                if (y > rangeY) {
                    y = rangeY;
                }
                // A negative scroll, for example during overscroll, is clamped to 0 so the title
                // stays fully transparent.
                if (y < 0) {
                    y = 0;
                }
                layout_variable_title_bg.setAlpha((float) y / rangeY);
            }
        });
    }

    /**
     * One handler for every bound clickable view, dispatched on the view id. The early returns
     * inside the cases leave the method directly.
     */
    @OnClick({R.id.layout_getIntegral, R.id.layout_hot_goods_double_first, R.id.layout_hot_goods_double_second,
            R.id.layout_hot_goods_single, R.id.layout_more_goods, R.id.layout_record, R.id.layout_sign,
            R.id.layout_title_left, R.id.tv_integral, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            // The checks run in order: login, then already signed today, then network.
            // presenter.sign is called only when all three pass, and the result arrives in
            // successSign or failedSign.
            case R.id.layout_sign:
                if (!BaseApplication.getIsLogin()) {
                    Utils.showToast(this, "请登录后进行签到");
                    return;
                }
                if (isSigned) {
                    Utils.showToast(this, "今日已签到");
                    return;
                }

                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                presenter.sign();
                break;
            case R.id.tv_ok:
                // Closes the sign-success overlay. The overlay's own empty listener keeps taps on
                // its background from closing it.
                layout_sign_success.setVisibility(View.GONE);
                break;
            case R.id.layout_record: {
                if (!BaseApplication.getIsLogin()) {
                    // A logged-out user gets a dialog instead. The first button dismisses it and
                    // opens LoginActivity, and the second button has no listener.
                    Utils.showDialogTipWithSureColor(this,
                            "您尚未登录，请登录后进行查看~",
                            "去登录",
                            "#c58f57",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    startActivity(new Intent(IntegralIndexActtivity.this, LoginActivity.class));
                                }
                            },
                            "再看看",
                            null
                    );
                    return;
                }
                // Returns without a message while no index data has loaded or the records URL is
                // empty.
                if (mIntegralIndexDataEntity == null || TextUtils.isEmpty(mIntegralIndexDataEntity.getScore_records())) {
                    return;
                }
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                HtmlEntity scoreHtmlEntity = new HtmlEntity();
                scoreHtmlEntity.setUrl(mIntegralIndexDataEntity.getScore_records());
                Intent htmlActivity = new Intent(this, HtmlActivity.class);
                htmlActivity.putExtra("htmlEntity", scoreHtmlEntity);
                htmlActivity.putExtra("sourcePage", "integralGoods");
                htmlActivity.putExtra("pageBurialPoint", "duiHuanJiLu");
                htmlActivity.putExtra("hideTitle", true);
                htmlActivity.putExtra("transparencyBar", true);
                startActivity(htmlActivity);
                break;
            }
            case R.id.tv_integral:
                // Acts only for logged-out users. Once logged in, the score text does nothing when
                // tapped.
                if (!BaseApplication.getIsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.layout_hot_goods_single:
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                // The single banner always shows hot item 0, matching how successGetIndexData
                // fills tv_hot_goods_1 for one item or for three or more.
                if (listHotGoods != null && listHotGoods.size() > 0) {
                    IntegralGoodsEntity integralGoodsEntity = listHotGoods.get(0);
                    if (integralGoodsEntity != null && !TextUtils.isEmpty(integralGoodsEntity.getLink())) {
                        HtmlEntity htmlEntity = new HtmlEntity();
                        if (BaseApplication.getIsLogin()) {
                            htmlEntity.setUrl(integralGoodsEntity.getLink() + "/" + BaseApplication.getLoginInfo().getMember_id());
                        } else {
                            htmlEntity.setUrl(integralGoodsEntity.getLink());

                        }
                        Intent htmlActivity = new Intent(this, HtmlActivity.class);
                        htmlActivity.putExtra("htmlEntity", htmlEntity);
                        htmlActivity.putExtra("sourcePage", "integralGoods");
                        htmlActivity.putExtra("pageBurialPoint", "shangPinXiangQing");
                        htmlActivity.putExtra("hideTitle", true);
                        htmlActivity.putExtra("transparencyBar", true);
                        startActivity(htmlActivity);
                    }
                }
                break;
            case R.id.layout_hot_goods_double_first:
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                if (listHotGoods != null) {
                    IntegralGoodsEntity integralGoodsEntity = null;
                    // The index depends on the list size: with 3 items, item 0 fills the single
                    // banner and the pair shows items 1 and 2; with 2 items the pair shows items 0
                    // and 1. Any other size leaves the entity null and returns.
                    if (listHotGoods.size() == 3) {
                        integralGoodsEntity = listHotGoods.get(1);
                    } else if (listHotGoods.size() == 2) {
                        integralGoodsEntity = listHotGoods.get(0);
                    }
                    if (integralGoodsEntity == null || TextUtils.isEmpty(integralGoodsEntity.getLink())) {
                        return;
                    }
                    HtmlEntity htmlEntity = new HtmlEntity();
                    if (BaseApplication.getIsLogin()) {
                        htmlEntity.setUrl(integralGoodsEntity.getLink() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    } else {
                        htmlEntity.setUrl(integralGoodsEntity.getLink());

                    }
                    Intent htmlActivity = new Intent(this, HtmlActivity.class);
                    htmlActivity.putExtra("htmlEntity", htmlEntity);
                    htmlActivity.putExtra("sourcePage", "integralGoods");
                    htmlActivity.putExtra("hideTitle", true);
                    htmlActivity.putExtra("transparencyBar", true);
                    htmlActivity.putExtra("pageBurialPoint", "shangPinXiangQing");
                    startActivity(htmlActivity);
                }
                break;
            case R.id.layout_hot_goods_double_second:
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                if (listHotGoods != null) {
                    IntegralGoodsEntity integralGoodsEntity = null;
                    // Second slot of the pair: item 2 when there are 3 hot goods, item 1 when
                    // there are 2, matching the binding of tv_hot_goods_3.
                    if (listHotGoods.size() == 3) {
                        integralGoodsEntity = listHotGoods.get(2);
                    } else if (listHotGoods.size() == 2) {
                        integralGoodsEntity = listHotGoods.get(1);
                    }
                    if (integralGoodsEntity == null || TextUtils.isEmpty(integralGoodsEntity.getLink())) {
                        return;
                    }
                    HtmlEntity htmlEntity = new HtmlEntity();
                    if (BaseApplication.getIsLogin()) {
                        htmlEntity.setUrl(integralGoodsEntity.getLink() + "/" + BaseApplication.getLoginInfo().getMember_id());
                    } else {
                        htmlEntity.setUrl(integralGoodsEntity.getLink());

                    }
                    Intent htmlActivity = new Intent(this, HtmlActivity.class);
                    htmlActivity.putExtra("htmlEntity", htmlEntity);
                    htmlActivity.putExtra("sourcePage", "integralGoods");
                    htmlActivity.putExtra("hideTitle", true);
                    htmlActivity.putExtra("transparencyBar", true);
                    htmlActivity.putExtra("pageBurialPoint", "shangPinXiangQing");
                    startActivity(htmlActivity);
                }
                break;

            case R.id.layout_more_goods:
                // Opens the full goods list with no login or network check.
                startActivity(new Intent(this, GoodsListActivity.class));
                break;
            case R.id.layout_getIntegral:
                // Returns silently when no data has loaded or the get-points URL is empty. This
                // runs before the network check, so no toast appears in that case.
                if (mIntegralIndexDataEntity == null || TextUtils.isEmpty(mIntegralIndexDataEntity.getGet_score())) {
                    return;
                }
                if (!Utils.isConnectInternet(this)) {
                    Utils.showToast(this, "网络异常");
                    return;
                }
                HtmlEntity getScroceHtml = new HtmlEntity();
                getScroceHtml.setUrl(mIntegralIndexDataEntity.getGet_score());
                Intent getScroceActivity = new Intent(this, HtmlActivity.class);
                getScroceActivity.putExtra("htmlEntity", getScroceHtml);
                getScroceActivity.putExtra("sourcePage", "integralGoods");
                getScroceActivity.putExtra("hideTitle", true);
                getScroceActivity.putExtra("transparencyBar", true);
                getScroceActivity.putExtra("pageBurialPoint", "huoQuJiFen");
                startActivity(getScroceActivity);
                break;
        }
    }

    @Override
    public void showLoadingPage() {
        // Shows the progress overlay and gives it an empty click listener so that taps on the
        // content under it are consumed.
        layout_progress.setVisibility(View.VISIBLE);
        //覆盖父布局
        layout_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void hiddenLoadingPage() {
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetIndexData(IntegralIndexDataEntity integralIndexData) {
        // A null result counts as a failed query. The cached entity, the lists and the views keep
        // their previous state.
        if (integralIndexData == null) {
            Utils.showToast(this, "查询失败，请重试");
            return;
        }
        mIntegralIndexDataEntity = integralIndexData;
        if (BaseApplication.getIsLogin()) {
            // The score is shown only when logged in; otherwise the login prompt from initView
            // stays.
            tv_integral.setText("我的积分:" + integralIndexData.getScore());
        }

        // Flags come as strings and are compared with "1" on the constant side, so a null flag
        // counts as not set.
        if ("1".equals(integralIndexData.getIs_signed())) {
            isSigned = true;
            tv_sign.setText("今日已签到");
        }
        if ("1".equals(integralIndexData.getGoods_more())) {
            layout_more_goods.setVisibility(View.VISIBLE);
        } else {
            layout_more_goods.setVisibility(View.GONE);
        }

        // Layout is chosen by the hot-goods count: 0 hides the section, 1 uses the single banner,
        // 2 uses the double pair, and 3 or more fill the banner with item 0 and the pair with
        // items 1 and 2.
        listHotGoods = integralIndexData.getHot();
        if (listHotGoods == null || listHotGoods.size() == 0) {
            layout_hot_goods.setVisibility(View.GONE);
        } else {
            layout_hot_goods.setVisibility(View.VISIBLE);
            if (listHotGoods.size() == 1) {
                layout_hot_goods_single.setVisibility(View.VISIBLE);
                layout_hot_goods_double.setVisibility(View.GONE);
                line_hot_goods.setVisibility(View.GONE);
                IntegralGoodsEntity  hotGoods1Entity = listHotGoods.get(0);
                tv_hot_goods_1_title.setText(hotGoods1Entity.getName());
                iv_hot_goods_1_img.setImageURI(Uri.parse(hotGoods1Entity.getImage()));
            } else if (listHotGoods.size() == 2) {
                layout_hot_goods_single.setVisibility(View.GONE);
                layout_hot_goods_double.setVisibility(View.VISIBLE);
                line_hot_goods.setVisibility(View.GONE);
                IntegralGoodsEntity hotGoods2Entity = listHotGoods.get(0);
                tv_hot_goods_2_title.setText(hotGoods2Entity.getName());
                // The price is shown followed by the points unit, for example a price of 300 shows
                // as "300积分".
                tv_hot_goods_2_integral.setText(hotGoods2Entity.getPrice() + "积分");
                iv_hot_goods_2_img.setImageURI(Uri.parse(hotGoods2Entity.getImage()));
                IntegralGoodsEntity hotGoods3Entity = listHotGoods.get(1);
                tv_hot_goods_3_title.setText(hotGoods3Entity.getName());
                tv_hot_goods_3_integral.setText(hotGoods3Entity.getPrice() + "积分");
                iv_hot_goods_3_img.setImageURI(Uri.parse(hotGoods3Entity.getImage()));
            } else {

                // Size of three or more: only the first three items are shown, and any further
                // items are not displayed.
                IntegralGoodsEntity hotGoods1Entity = listHotGoods.get(0);
                tv_hot_goods_1_title.setText(hotGoods1Entity.getName());
                iv_hot_goods_1_img.setImageURI(Uri.parse(hotGoods1Entity.getImage()));
                IntegralGoodsEntity hotGoods2Entity = listHotGoods.get(1);
                tv_hot_goods_2_title.setText(hotGoods2Entity.getName());
                tv_hot_goods_2_integral.setText(hotGoods2Entity.getPrice() + "积分");
                iv_hot_goods_2_img.setImageURI(Uri.parse(hotGoods2Entity.getImage()));

                IntegralGoodsEntity hotGoods3Entity = listHotGoods.get(2);
                tv_hot_goods_3_title.setText(hotGoods3Entity.getName());
                tv_hot_goods_3_integral.setText(hotGoods3Entity.getPrice() + "积分");
                iv_hot_goods_3_img.setImageURI(Uri.parse(hotGoods3Entity.getImage()));
            }
        }


        // Goods are appended to goodsList, not swapped in. The receivers clear the list before
        // reloading so that repeated loads do not duplicate entries.
        if (integralIndexData.getGoods() == null || integralIndexData.getGoods().size() == 0) {
            layout_goodsList.setVisibility(View.GONE);
        } else {
            for (IntegralGoodsEntity integralGoodsEntity : integralIndexData.getGoods()) {
                goodsList.add(integralGoodsEntity);
            }
            adapter.notifyDataSetChanged();
            // After new goods are added, the page scrolls back to the top.
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void failedGetIndexData(String errorText) {
        // The presenter's error text is shown as is.
        Utils.showToast(this, errorText);
    }

    @Override
    public void successSign(SignResultEntity signResultEntity) {
        // A null result or a reward of 0 is treated as a failed sign-in, and isSigned stays
        // unchanged so the user can try again.
        if (signResultEntity == null || signResultEntity.getNum() == 0) {
            Utils.showToast(this, "签到失败，请重试");
            return;
        }
        isSigned = true;
        tv_sign.setText("今日已签到");
        layout_sign_success.setVisibility(View.VISIBLE);
        // An empty listener on the overlay absorbs taps, so only tv_ok closes it.
        layout_sign_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Shows the reward with a plus sign, for example a reward of 5 shows "+5", together with
        // the sentence from the sign result.
        tv_sign_integral.setText("+" + signResultEntity.getNum());
        tv_sentence.setText(signResultEntity.getSentence());
        // The score is updated locally instead of refetching the index data. For example, a score
        // of 120 and a reward of 5 gives 125. Without loaded index data there is no score to add to.
        if (mIntegralIndexDataEntity != null) {
            mIntegralIndexDataEntity.setScore(mIntegralIndexDataEntity.getScore() + signResultEntity.getNum());
            tv_integral.setText("我的积分:" + mIntegralIndexDataEntity.getScore());
        }
    }

    @Override
    public void failedSign(String errorText) {
        // Sign-in failures show the presenter's error text as a toast, and the signed state is
        // left as it was.
        Utils.showToast(this, errorText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for "jfIndex" is started here and ended in onPause, so each visible period
        // is counted as one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("jfIndex");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("jfIndex");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate. Unregistering them here stops broadcasts
        // from reaching the destroyed activity.
        unregisterReceiver(receiverLogin);
        unregisterReceiver(receiverUpdateData);
    }
}
