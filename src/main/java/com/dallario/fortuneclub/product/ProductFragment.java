/*
 * Shows a paged, searchable product list, with a pull-to-refresh header and a back-to-top button,
 * and gates each product's details behind a network check and the user's risk-assessment score.
 * Requests go through ProductPresenter, which calls back into showLoadingPage, hiddenLoadingPage,
 * successGetProductPageData and failedGetProductPageData. Several paths share page, pageCount,
 * isLoading and list. Search, refresh, broadcasts and resume reload from page 1. Scrolling near
 * the end asks for the next page, and the success handler either replaces or appends rows. The
 * "login" and "logoff" broadcasts clear the rows, and the VIP flag in the login info chooses
 * between the list and the not-VIP layout.
 */
package com.dallario.fortuneclub.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.product.details.ProductDetailsActivity;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;
import com.dallario.fortuneclub.statistics.ICallCountView;
import com.dallario.fortuneclub.utils.LogUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.UpToRefreshView;
import com.dallario.fortuneclub.view.nodoubleclick.NoDoubleListItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends Fragment implements IProductView,ICallCountView,UpToRefreshView.OnHeaderRefreshListener{

    /**
     * Used only as the log tag in failedCallCount.
     */
    private static String TAG = ProductFragment.class.getName();
    //存储ProductFragment 的上下文环境
    private Context mContext;

    @BindView(R.id.upToRefreshView)
    UpToRefreshView upToRefreshView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.layout_up)
    RelativeLayout layout_up;
    @BindView(R.id.iv_up)
    ImageView iv_up;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.layout_product_list)
    View layout_product_list;
    @BindView(R.id.layout_not_vip)
    View layout_not_vip;

    @BindView(R.id.iv_manager_photo)
    SimpleDraweeView iv_manager_photo;
    @BindView(R.id.tv_manger_name)
    TextView tv_manger_name;

    /**
     * Built with this fragment as its IProductView, so every request started here reports back
     * through this class's view callbacks.
     */
    private ProductPresenter presenter=new ProductPresenter(this);

    //页码
    private int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so
     * onScroll's page < pageCount test blocks load-more until then.
     */
    private int pageCount = 0;
    /**
     * True from the moment onScroll asks for another page until a callback clears it. It stops
     * repeated onScroll events from sending duplicate requests, and tells failedGetProductPageData
     * to roll page back.
     */
    private boolean isLoading;

    /**
     * The same instance is handed to ProductListAdapter, so clearing or adding here followed by
     * notifyDataSetChanged is what updates the ListView.
     */
    private List<ProductEntity> list = new ArrayList<>();
    private ProductListAdapter adapter;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreate registers the broadcast receivers on this context, so it must be set here
        // first.
        mContext=context;
    }

    // 监听登陆和登出的广播
    private BroadcastReceiver receiverLogin;
    private BroadcastReceiver receiverLogoff;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On login, the old rows are dropped and page 1 is fetched again, but only if
        // BaseApplication reports a logged-in user.
        receiverLogin=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(list!=null){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    if(BaseApplication.getIsLogin())
                        initData();
                }
            }
        };
        IntentFilter intentFilter=new IntentFilter("login");
        mContext.registerReceiver(receiverLogin,intentFilter);

        // On logoff, paging is reset as well as the rows, so the next load starts from page 1 with
        // load-more disabled.
        receiverLogoff=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(list!=null){
                    page = 1;
                    pageCount = 0;
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter intentFilterLogoff=new IntentFilter("logoff");
        mContext.registerReceiver(receiverLogoff,intentFilterLogoff);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registrations in onCreate, so the receivers live from onCreate to
        // onDestroy and not just while the view exists.
        if (receiverLogin!=null){
            mContext.unregisterReceiver(receiverLogin);
        }
        if (receiverLogoff!=null){
            mContext.unregisterReceiver(receiverLogoff);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view=inflater.inflate(R.layout.fragment_product,container,false);
        // Binding must come before initView, which uses the bound views. The Unbinder is released
        // in onDestroyView.
        unbinder= ButterKnife.bind(this, view);

        initView();
        // 保存用户是否登录的记录
        isLogin = BaseApplication.getIsLogin();
        return view;
    }

    private boolean isLogin = false;
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("chanPin");
        // Fetches only when there are no rows, so returning to a populated fragment keeps its data
        // and scroll position.
        if(list.size()==0)
            initData();
        // Reads the current login info on every resume to choose between the product list and the
        // not-VIP layout.
        showOrHideNotVipView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("chanPin");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView(){
        upToRefreshView.setOnHeaderRefreshListener(this);
        upToRefreshView.setNotPullUP(false);

        // When no one is logged in the login info is null and the manager header keeps its layout
        // defaults. A photo is set only for a non-empty URL.
        LoginInfoBean bean = BaseApplication.getLoginInfo();
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getManager_photo()))
                iv_manager_photo.setImageURI(Uri.parse(bean.getManager_photo()));
            tv_manger_name.setText(bean.getManager_name());
        }

        // Only the keyboard's search action is consumed (true). initData reads the keyword from
        // et_search, so the new search starts at page 1 with the typed text.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                pageCount = 0;
                initData();
                // 关闭软键盘
                Utils.hidenKeyboard(getActivity());
                return true;
            }
            return false;
        });

        adapter=new ProductListAdapter(mContext,list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NoDoubleListItemClickListener() {
            @Override
            public void NoDoubleItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                //进入产品详情界面之前先判断网络

                if(!Utils.isConnectInternet(mContext)){
                    Utils.showToast(mContext,"网络异常");
                    return;
                }

                if (list == null)
                    return;

                // The score is refreshed from every page response in successGetProductPageData.
                // Below 13 the user is sent to take the assessment, 13 to 20 gets a mismatch
                // dialog, and 21 or more opens the details. For example, 12 leads to the
                // assessment prompt, 18 to the mismatch dialog and 25 to the details screen.
                int score = BaseApplication.getLoginInfo().getRiskAppraisalScore();
                //判断用户的风险测评等级
                if (score < 13) {
                    //友好提示 （还未进行风险评估，请先去完成测试）

                    Utils.showDialogTipWithSureColor(mContext,
                            "您还未进行投资者风险评估，无法访问该页面，请先完成测试。", "去测试", "#C9915B", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转风险评估 或者 实名认证
                                    if(BaseApplication.getLoginInfo().getIsAuth() == 0) {
                                        mContext.startActivity(new Intent(mContext, RealNameAuthActivity.class));
                                    } else {
                                        mContext.startActivity(new Intent(mContext, RiskAppraisalActivity.class));
                                    }
                                }
                            }, "", null);
                    return;
                } else {
                    if (score < 21) {
                        //风险等级不匹配
                        String level = "保守型";
                        if (score < 21) {
                            level = "保守型";
                        } else if (score < 30) {
                            level = "稳健型";
                        } else if (score < 40) {
                            level = "平衡型";
                        } else {
                            level = "成长型";
                        }

                        Utils.showDialogTip(mContext,
                                "您的风险测评结果为 " + level, "该产品风险等级较高，与您的风险等级不匹配。", "去重测", "#C9915B",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        //跳转风险评估 或者 实名认证
                                        if(BaseApplication.getLoginInfo().getIsAuth() == 0) {
                                            mContext.startActivity(new Intent(mContext, RealNameAuthActivity.class));
                                        } else {
                                            mContext.startActivity(new Intent(mContext, RiskAppraisalActivity.class));
                                        }
                                    }
                                }, "", null);
                        return;
                    }
                }

                // The product id is taken from list at the tapped position and passed to the
                // details screen as the "productId" extra.
                Intent i_details = new Intent(mContext, ProductDetailsActivity.class);
                i_details.putExtra("productId", list.get(position).getProduct_id());
                mContext.startActivity(i_details);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears as soon as the first row has scrolled out of
                // view.
                if (firstVisibleItem > 0) {
                    layout_up.setVisibility(View.VISIBLE);
                } else {
                    layout_up.setVisibility(View.GONE);
                }

                // Load-more needs a known next page and triggers when 5 or fewer rows remain below
                // the visible ones. For example, with 20 rows, first visible row 10 and 6 rows
                // visible, 4 remain, so the next page is requested.
                if (page < pageCount) {

                    // 等于0就是到了末尾
                    if (totalItemCount - (firstVisibleItem + visibleItemCount) <= 5
                            && !isLoading) {
                        //在加载业务数据之前先判断网络
                        if(!Utils.isConnectInternet(mContext)){
                            Utils.showToast(mContext,"网络异常");
                            return;
                        }
                        // The flag is set before page is advanced so that failedGetProductPageData
                        // knows to step page back.
                        isLoading = true;
                        page++;

                        // The next page uses the current search text so that it continues the same
                        // result set.
                        presenter.getProductPageData(page, et_search.getEditableText().toString().trim());
                    }
                }
            }
        });

    }

    // 界面切换的时候，如果是同样的登陆状态，就不需要重新请求数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Returning to a fragment with rows keeps them if the login state has not changed
            // since the last snapshot. Otherwise it clears, reloads and records the new state.
            if(Utils.isSameBoolean(isLogin, BaseApplication.getIsLogin()) &&
                    list != null && list.size() != 0) {
                return;
            }
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            initData();
            isLogin = BaseApplication.getIsLogin();
        }
    }

    /**
     * 功能：初始化业务数据
     */
    private void initData() {

        //在加载业务数据之前先判断网络
        if(!Utils.isConnectInternet(mContext)){
            Utils.showToast(mContext,"网络异常");

            return;
        }
        // Resetting page to 1 makes successGetProductPageData replace the rows rather than append
        // to them.
        page = 1;
        pageCount=0;
        presenter.getProductPageData(1, et_search.getEditableText().toString().trim());
        upToRefreshView.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                Utils.showToast(mContext,"失去焦点");
            }
        });
    }

    @OnClick({R.id.iv_up, R.id.tv_call})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_up:
                // Jumps the list back to its first row. iv_up sits inside layout_up, which
                // onScroll shows only after scrolling down.
                adapter.notifyDataSetChanged();
                listView.setSelection(0);
                break;
            case R.id.tv_call:
                // With no login info there is no manager number, so the tap does nothing.
                if (BaseApplication.getLoginInfo() == null)
                    return;
                // ACTION_DIAL only opens the dialer with the manager's number filled in, and the
                // user must place the call.
                Intent intent= new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:"+BaseApplication.getLoginInfo().getManager_mobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示加载界面（ProgressBar）
     */
    @Override
    public void showLoadingPage() {
        //点击ProgressBar界面不穿透到下层
        layout_progress.setVisibility(View.VISIBLE);
        layout_progress.setOnClickListener(v -> {
            //什么也不做，相当于拦截点击事件
        });
    }

    /**
     * Also called from onResume. The null checks cover calls made while the views are unbound,
     * after onDestroyView. Only getIsVip() == 1 shows the list.
     */
    public void showOrHideNotVipView() {
        if (layout_product_list == null || layout_not_vip == null)
            return;
        if ((BaseApplication.getLoginInfo() != null) &&
                (BaseApplication.getLoginInfo().getIsVip() == 1)) {
            // 1表示是VIP，就显示出数据，否则给出提示框，表示需要成为VIP
            layout_product_list.setVisibility(View.VISIBLE);
            layout_not_vip.setVisibility(View.GONE);
        } else {
            layout_product_list.setVisibility(View.GONE);
            layout_not_vip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载界面（ProgressBar）
     */
    @Override
    public void hiddenLoadingPage() {
        //隐藏ProgressBar界面
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetProductPageData(ProductPageEntity dataBean) {
        // Stops the pull-to-refresh indicator for any response, including a null body.
        upToRefreshView.onRefreshComplete();

        // A null body returns before pageCount, the rows or the stored login info are touched.
        if (dataBean == null) {
            //友好提示
            LogUtils.e("ProductFragment successGetProductPageData: dataBean is null");
            Utils.showToast(getActivity(), getContext().getString(R.string.server_error));

            layout_empty.setVisibility(View.VISIBLE);
            return;
        }

        // 修改登录的用户风险等级分配情况
        LoginInfoBean infoBeanLocal = BaseApplication.getLoginInfo();
        if (infoBeanLocal != null) {
            infoBeanLocal.setRiskAppraisalScore(dataBean.getScore());
            infoBeanLocal.setIsAuth(dataBean.getIs_auth());
            BaseApplication.setLoginInfo(infoBeanLocal);
        }

        pageCount=dataBean.getPage_count();
        // Page 1 replaces the rows and later pages append to them. For example, a page-2 response
        // with 10 products grows 10 rows to 20.
        if (page == 1)
            list.clear();
        // An empty product list on any page, not just page 1, shows the empty layout.
        if(dataBean.getProducts()==null||dataBean.getProducts().size()==0){
            layout_empty.setVisibility(View.VISIBLE);
        }else{
            layout_empty.setVisibility(View.GONE);
            for (int i = 0, length = dataBean.getProducts().size(); i < length; i++) {
                list.add(dataBean.getProducts().get(i));
            }
        }
        adapter.notifyDataSetChanged();
        // Re-enables load-more in onScroll once this page is in the list.
        isLoading = false;
    }

    @Override
    public void failedGetProductPageData(String message) {
        upToRefreshView.onRefreshComplete();
        Utils.showToast(mContext, message);
        // A failed next page is asked for again: the page advanced in onScroll goes back, and
        // clearing the flag lets a later scroll request again.
        if (isLoading)
            page--;
        isLoading = false;
    }

    /**
     * Pull-to-refresh handler. When offline, the indicator is completed at once so the header does
     * not stay in its refreshing state.
     */
    @Override
    public void onHeaderRefresh(UpToRefreshView view) {
        //友好提醒
        if(!Utils.isConnectInternet(mContext)){
            Utils.showToast(mContext,"网络异常");
            upToRefreshView.onRefreshComplete();
            return;
        }
        page = 1;
        pageCount=0;
        // Rows are cleared before the request so the old data disappears while page 1 loads.
        list.clear();
        adapter.notifyDataSetChanged();
        presenter.getProductPageData(page, et_search.getEditableText().toString().trim());
    }

    @Override
    public void successCallCount() {
        //成功的时候不需要处理
    }

    @Override
    public void failedCallCount(String message) {
        Log.d(TAG,"拨打电话次数统计："+message);
    }
}
