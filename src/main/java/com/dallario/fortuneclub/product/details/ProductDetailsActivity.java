/*
 * Shows one product's details screen: it reads a product id from the launching intent, asks a
 * ProductDetailsPresenter for the details, and fills a header, a summary list, an always-expanded
 * highlight list and a file list from the returned entity. The activity hands itself to that
 * presenter as the view, and results are shown by the IProductDetailsView methods below. A
 * one-to-five star choice is kept in evaluate_star and submitted from the score button; after a
 * successful rating the stars are frozen. Tapping a file opens a PDF or image viewer. When the
 * screen is launched with the UMengPush extra, back navigation goes to MainActivity instead of
 * only closing the screen.
 */
package com.dallario.fortuneclub.product.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.common.ImageFileActivity;
import com.dallario.fortuneclub.common.PdfFileActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.product.details.adapter.LiangdianTextAdapter;
import com.dallario.fortuneclub.product.details.entity.ElementEntity;
import com.dallario.fortuneclub.product.details.entity.InfoEntity;
import com.dallario.fortuneclub.product.details.entity.PointTextEntity;
import com.dallario.fortuneclub.statistics.ICallCountView;
import com.dallario.fortuneclub.statistics.StatisticsPresenter;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.LogUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.MyExpandableListView;
import com.dallario.fortuneclub.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity implements IProductDetailsView, ICallCountView {
    private final static int CODE_HIDE_PROGRESS_PAGE = 100;
    private String TAG = ProductDetailsActivity.class.getName();

    private StatisticsPresenter statisticsPresenter = new StatisticsPresenter(this);

    /**
     * Built in a field initializer with this as its view, so it already exists when initData calls
     * it during onCreate.
     */
    private ProductDetailsPresenter presenter = new ProductDetailsPresenter(this);

    /**
     * Read from the productId extra in initData and sent again with each rating; when it is empty
     * or missing, no details request is made.
     */
    private String productId;

    /**
     * Assigned only by successGetProductDetails after a non-null result, so it stays null until
     * details arrive.
     */
    private ProductDetailsEntity mProductDetailsEntity;
    private String productName;

    //如果用于友盟推送，需要跳转到主界面。
    private boolean UMengPush = false;//是否来自友盟推送

    @BindView(R.id.layout_header)
    View layout_header;

    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    @BindView(R.id.tv_short_intro)
    TextView tv_short_intro;

    @BindView(R.id.tv_collect_range)
    TextView tv_collect_range;

    @BindView(R.id.tv_time)
    TextView tv_time;

    TextView tv_info_title_1;
    TextView tv_info_title_2;

    @BindView(R.id.layout_container)
    LinearLayout layout_container;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    @BindView(R.id.tv_star_1)
    TextView tv_star_1;
    @BindView(R.id.tv_star_2)
    TextView tv_star_2;
    @BindView(R.id.tv_star_3)
    TextView tv_star_3;
    @BindView(R.id.tv_star_4)
    TextView tv_star_4;
    @BindView(R.id.tv_star_5)
    TextView tv_star_5;

    /**
     * Zero means no star has been chosen yet, which blocks submission in onClick. Otherwise it
     * holds 1 to 5, set by the last star tapped, and successEvaluate reads it again to redraw the
     * stars.
     */
    private int evaluate_star;//评定分数

    @BindView(R.id.layout_files)
    LinearLayout layout_files;
    @BindView(R.id.listView_file)
    MyListView listView_file;
    @BindView(R.id.layout_progress)
    LinearLayout layout_progress;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    private MyListView listView_gaiYao;
    /**
     * The adapter wraps this same list instance, so rows appear by appending here and calling
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<ElementEntity> listGaiYao = new ArrayList<>();
    private GaiYaoListAdapter adapterGaiYao = new GaiYaoListAdapter(this, listGaiYao);

    private MyExpandableListView expandableListView_liangdian;
    /**
     * Holds one group per intro title, each with a single child holding that intro's content;
     * adapterPointText shares this instance the same way.
     */
    private List<PointTextEntity> listPointText = new ArrayList<>();
    private LiangdianTextAdapter adapterPointText = new LiangdianTextAdapter(this, listPointText);

    private LinearLayout layout_img_container;
    private List<String> listImgUrl = new ArrayList<>();

    /**
     * Rows of the file list; the item click handler indexes this list by the clicked position, so
     * it has to stay the list adapterFile was built with.
     */
    private List<FileEntity> listFile = new ArrayList<>();
    private FilesListAdapter adapterFile = new FilesListAdapter(this, listFile);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_product_details);
        // Binding must happen before initView and initData, since both use the @BindView fields
        // and would find them null if called first.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        listView_file.setAdapter(adapterFile);
        listView_file.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening a file needs a connection, a position inside listFile and a non-empty
                // url; each failed check returns early, two of them with a toast.
                if (!Utils.isConnectInternet(ProductDetailsActivity.this)) {
                    Utils.showToast(ProductDetailsActivity.this, "网络异常");
                    return;
                }

                // Drops a click whose position is past the end of listFile; for example, position
                // 3 is ignored when only three files (indices 0 to 2) are loaded.
                if (null == listFile || position > listFile.size() - 1) {
                    return;
                }

                FileEntity fileEntity = listFile.get(position);
                if (null == fileEntity || TextUtils.isEmpty(fileEntity.getUrl())) {
                    Utils.showToast(ProductDetailsActivity.this, "找不到文件");
                    return;
                }

                // Only the exact type "pdf" goes to PdfFileActivity; any other type, including
                // null, goes to ImageFileActivity. Both viewers receive the file name as the title
                // and the url.
                if ("pdf".equals(fileEntity.getType())) {
                    Intent mIntent = new Intent(ProductDetailsActivity.this, PdfFileActivity.class);
                    mIntent.putExtra("title", fileEntity.getName());
                    mIntent.putExtra("url", fileEntity.getUrl());
                    startActivity(mIntent);

                    // The slide transition is set only for the PDF viewer, and it is called right
                    // after startActivity so it replaces the default animation for that launch.
                    overridePendingTransition(R.anim.activity_from_right_in, R.anim.activity_to_left_out);
                } else {
                    Intent mIntent = new Intent(ProductDetailsActivity.this, ImageFileActivity.class);
                    mIntent.putExtra("title", fileEntity.getName());
                    mIntent.putExtra("url", fileEntity.getUrl());
                    startActivity(mIntent);
                }
            }
        });

        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top of the page (scrollY 0 or less) only the floating back button shows.
                // Once the page is scrolled, the header replaces the button and its background
                // fades in.
                if (scrollY <= 0) {
                    layout_header.setVisibility(View.GONE);
                    layout_back.setVisibility(View.VISIBLE);
                } else {
                    layout_back.setVisibility(View.GONE);
                    layout_header.setVisibility(View.VISIBLE);

                    //透明度变化
                    float degree = (float) scrollY / Display.dip2Px(88f);
                    // Alpha grows linearly over the first 88dp of scroll and stays 255 beyond.
                    // Scrolling 44dp gives degree 0.5 and alpha (int)127.5 = 127.
                    layout_header.getBackground().setAlpha((int) (255 * Math.min(degree, 1)));
                }
            }
        });
    }

    private void initData() {
        // Stored in a field because onKeyDown checks it again when the back key is pressed.
        UMengPush = getIntent().getBooleanExtra("UMengPush", false);

        if (UMengPush) {
            // For push launches, the back button gets a listener that starts MainActivity before
            // finishing, rather than only closing this screen.
            layout_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到主界面
                    Intent toMainIntent = new Intent(ProductDetailsActivity.this, MainActivity.class);
                    startActivity(toMainIntent);
                    finish();
                }
            });
        }

        productId = getIntent().getStringExtra("productId");
        if (TextUtils.isEmpty(productId)) {
            // With no product id, the empty page is shown and no request is sent. Its do-nothing
            // click listener makes the overlay clickable, so it takes the taps instead of the
            // views beneath it.
            layout_empty.setVisibility(View.VISIBLE);
            layout_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //拦截点击，不做处理
                }
            });

            return;
        }

        // Reached only with a non-empty productId.
        presenter.getProductDetails(productId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng session and page calls here are paired with the ones in onPause under the same
        // page name, so a change to either side has to be made on both.
        MobclickAgent.onResume(this);
//        产品详情页面开始
        MobclickAgent.onPageStart("chanPinXiangQing");

        // Keeps the file list from taking focus and gives focus to the scroll view instead, so
        // gaining focus does not pull the scroll position down to the list.
        listView_file.setFocusable(false);

        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);
        scroll_view.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
//        产品详情页面结束
        MobclickAgent.onPageEnd("chanPinXiangQing");
    }

    /**
     * Dispatches by view id. Back closes the screen; each star sets evaluate_star, turns on that
     * many stars from the left and turns the rest off; the score button submits the rating. For
     * example, tapping tv_star_3 sets evaluate_star to 3, with stars 1 to 3 on and stars 4 and 5
     * off.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_star_1:
                evaluate_star = 1;
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star);
                tv_star_5.setBackgroundResource(R.mipmap.interest_star);
                break;
            case R.id.tv_star_2:
                evaluate_star = 2;
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star);
                tv_star_5.setBackgroundResource(R.mipmap.interest_star);
                break;
            case R.id.tv_star_3:
                evaluate_star = 3;
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star);
                tv_star_5.setBackgroundResource(R.mipmap.interest_star);
                break;
            case R.id.tv_star_4:
                evaluate_star = 4;
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_5.setBackgroundResource(R.mipmap.interest_star);
                break;
            case R.id.tv_star_5:
                evaluate_star = 5;
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_5.setBackgroundResource(R.mipmap.interest_star_on);
                break;
            case R.id.tv_score:
                // No star case sets 0, so this holds until the user taps a star.
                if (evaluate_star == 0) {
                    Utils.showToast(this, "请选择兴趣程度");
                    return;
                }

                // successEvaluate redraws the stars from evaluate_star as it stands when the
                // result arrives, not from the value that was sent.
                presenter.evaluate(productId, evaluate_star);
                break;


        }
    }

    @Override
    public void showLoadingPage() {
        layout_progress.setVisibility(View.VISIBLE);
        // Setting a click listener makes the overlay clickable, so it takes taps that would
        // otherwise reach the views underneath while loading.
        layout_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //啥都不干，放心拦截
            }
        });
    }

    @Override
    public void hiddenLoadingPage() {
        layout_progress.setVisibility(View.GONE);
    }

    @Override
    public void successGetProductDetails(ProductDetailsEntity entity) {
        // A null entity is handled as a server error: it is logged and toasted, and nothing on the
        // page is filled.
        if (null == entity) {
            LogUtils.e("ProductDetailsActivity successGetProductDetails: dataBean is null");
            Utils.showToast(this, getString(R.string.server_error));
            return;
        }

        mProductDetailsEntity = entity;
        productName = mProductDetailsEntity.getName();
        // Names longer than 17 characters drop to text size 18, in sp by TextView's default unit,
        // while shorter names keep the layout's size. A 20-character name is shrunk; a
        // 17-character name is not.
        if (productName.length() > 17) {
            tv_product_name.setTextSize(18);
        }

        tv_product_name.setText(productName);
        tv_short_intro.setText(mProductDetailsEntity.getShort_intro());
        tv_collect_range.setText(mProductDetailsEntity.getCollect_range());
        tv_time.setText(mProductDetailsEntity.getTime());

        // Both sections are inflated without a parent and appended to layout_container on every
        // call, and the lists below are appended to without clearing. Each call therefore adds to
        // what is already shown.
        View layout_gaiyao = LayoutInflater.from(this).inflate(R.layout.element_product_gaiyao, null);
        View layout_liangdian = LayoutInflater.from(this).inflate(R.layout.element_product_liangdian, null);

        layout_container.addView(layout_gaiyao);
        listView_gaiYao = layout_gaiyao.findViewById(R.id.listView_gaiYao);
        listView_gaiYao.setAdapter(adapterGaiYao);

        layout_container.addView(layout_liangdian);
        // layout_img_container exists only after this inflation, and the image Handler below
        // inserts into it.
        layout_img_container = layout_liangdian.findViewById(R.id.layout_img_container);
        expandableListView_liangdian = layout_liangdian.findViewById(R.id.expandableListView);
        expandableListView_liangdian.setAdapter(adapterPointText);
        expandableListView_liangdian.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning true consumes group clicks, so tapping a title cannot collapse the
                // groups that are expanded below.
                return true;
            }
        });

//        添加概要的list
        List<InfoEntity> infosEntity = mProductDetailsEntity.getInfos();
        // A section without data is hidden, not removed. Each info becomes one title and content
        // row.
        if (infosEntity != null && infosEntity.size() != 0) {
            layout_gaiyao.setVisibility(View.VISIBLE);
            for (InfoEntity infoEntity : infosEntity) {
                listGaiYao.add(new ElementEntity(infoEntity.getTitle(), infoEntity.getContent()));
            }
            adapterGaiYao.notifyDataSetChanged();
        } else {
            layout_gaiyao.setVisibility(View.GONE);
        }
//        添加亮点的list
        List<InfoEntity> introsEntity = mProductDetailsEntity.getIntros();
        if (introsEntity != null && introsEntity.size() != 0) {
            layout_liangdian.setVisibility(View.VISIBLE);
            for (InfoEntity introEntity : introsEntity) {
                // Each intro becomes one group whose single child is its content, so n intros give
                // n groups with one child each.
                listPointText.add(new PointTextEntity(introEntity.getTitle(), Collections.singletonList(introEntity.getContent())));
            }
            adapterPointText.notifyDataSetChanged();
            // Expansion runs after the adapter is notified and covers every group; with 3 intros
            // it expands groups 0, 1 and 2.
            for (int i = 0; i < listPointText.size(); i++) {
                expandableListView_liangdian.expandGroup(i);
            }
        } else {
            layout_liangdian.setVisibility(View.GONE);
        }
//        添加附件的list
        if (mProductDetailsEntity.getFiles() != null && mProductDetailsEntity.getFiles().size() != 0) {
            layout_files.setVisibility(View.VISIBLE);
            // Files are copied one by one into listFile, the list that adapterFile and the click
            // handler both use, so they never hold the entity's own list.
            for (FileEntity fileEntity : mProductDetailsEntity.getFiles()) {
                listFile.add(fileEntity);
            }
            adapterFile.notifyDataSetChanged();
        } else {
            layout_files.setVisibility(View.GONE);
        }
    }

    @Override
    public void failedGetProductDetails(String content) {
        // Only shows the message; the page keeps whatever it already displayed.
        Utils.showToast(this, content);
    }

    @Override
    public void successInterest(String message) {
    }

    @Override
    public void failedInterest(String status, String content) {
        Utils.showToast(this, content);
    }

    @Override
    public void successEvaluate() {
        // After a successful rating the stars are disabled and the score button is replaced by
        // tv_bottom, so this screen cannot submit a second rating.
        tv_star_1.setEnabled(false);
        tv_star_2.setEnabled(false);
        tv_star_3.setEnabled(false);
        tv_star_4.setEnabled(false);
        tv_star_5.setEnabled(false);
        tv_score.setVisibility(View.GONE);
        tv_bottom.setVisibility(View.VISIBLE);

        // Only turns stars on, up to evaluate_star; stars above it keep the off background that
        // the last tap in onClick gave them. A value outside 1 to 5 matches no case and changes
        // nothing.
        switch (evaluate_star) {
            case 1:
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                break;
            case 2:
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                break;
            case 3:
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star_on);
                break;
            case 4:
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star_on);
                break;
            case 5:
                tv_star_1.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_2.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_3.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_4.setBackgroundResource(R.mipmap.interest_star_on);
                tv_star_5.setBackgroundResource(R.mipmap.interest_star_on);
                break;
        }

        Utils.showToast(this, "感谢您的评价，祝您投资收益多多！");
    }

    @Override
    public void failedEvaluate(String content) {
        Utils.showToast(this, content);
    }

    @Override
    public void successCallCount() {
    }

    @Override
    public void failedCallCount(String content) {
        // A call-count failure is only logged under TAG and is never shown to the user.
        Log.d(TAG, "拨打电话次数统计：" + content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is consumed in both branches, and a push launch first starts MainActivity.
        // Any other key returns false without calling super.onKeyDown, so the activity's default
        // handling for that key is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (UMengPush) {
                //从友盟推送跳转过来的，返回主界面
                //跳转到主界面
                Intent toMainIntent = new Intent(this, MainActivity.class);
                startActivity(toMainIntent);
                finish();
                return true;
            }

            finish();

            return true;
        }

        return false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int position = bundle.getInt("position");
            int widthBitmap = bundle.getInt("widthBitmap");
            int heightBitmap = bundle.getInt("heightBitmap");
            String imgUrl = bundle.getString("imgUrl");

            // The width is the screen width minus Display.dip2Px(30), and the height keeps the
            // bitmap's aspect ratio. If the screen is 1080 and dip2Px(30) gives 90, the width is
            // 990; an 800x600 bitmap then gives scale 0.75 and height (int)742.5 = 742. A
            // widthBitmap of 0 makes the scale infinite, or NaN if both sizes are 0, and the int
            // cast turns that into Integer.MAX_VALUE or 0.
            int width = Display.getScreenWidth() - Display.dip2Px(30);
            float scale = (float) heightBitmap / (float) widthBitmap;
            int height = (int) (scale * width);

            SimpleDraweeView imgView_img = new SimpleDraweeView(ProductDetailsActivity.this);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            imgView_img.setLayoutParams(params);
            imgView_img.setImageURI(Uri.parse(imgUrl));
            // The image goes in at the given child index rather than at the end; position must be
            // between 0 and the current child count, or addView throws.
            layout_img_container.addView(imgView_img, position);
        }
    };
}
