/*
 * Wraps one scrollable child in a vertical layout that scrolls itself, so that dragging down at
 * the top of the content reveals a refresh header and dragging up at the bottom reveals a
 * load-more footer. The header is added in the constructor and the footer after inflation, and the
 * child between them is found by type. onInterceptTouchEvent asks isRefreshViewScroll whether the
 * child sits at an edge, and that call sets mPullState. onTouchEvent then feeds damped drag steps
 * to the header or footer routine. On release it either fires a refresh callback or animates back
 * through the Scroller and computeScroll, and callers end a refresh with onRefreshComplete.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.eLog;

/**
 * All movement is this layout's own scroll offset: a negative scrollY exposes the header held
 * above the content, and a positive scrollY exposes the footer below it.
 */
public class UpToRefreshView extends LinearLayout {
    private static final String TAG = "UpToRefreshView";

    private static final int DEFAULT_ORIENTATION = LinearLayout.VERTICAL;
    /**
     * Values kept in mPullState. The field starts at 0, which equals PULL_UP_STATE rather than
     * PULL_TO_NONE, so a move that reaches onTouchEvent before any release or scrollOrigin call is
     * handled as a footer drag.
     */
    private static final int PULL_TO_NONE = 5;

    private static final int PULL_UP_STATE = 0;
    private static final int PULL_DOWN_STATE = 1;
    /**
     * DISABLE_PULL, REFRESHING and RELEASE_NO_MORE each make isRefreshViewScroll refuse every
     * pull; scrollOrigin overwrites any of them with PULL_TO_NONE.
     */
    private static final int DISABLE_PULL = 7;

    /**
     * Set when a drag crosses the rest position into the opposite edge; later moves are ignored
     * and release only scrolls back to 0.
     */
    private static final int RELEASE_TO_BOTTOM = 3;
    private static final int REFRESHING = 4;
    private static final int RELEASE_NO_MORE = 6;

    private LayoutInflater mInflater;
    private View mContentView;
    private View mHeaderView, mFooterView;
    private ProgressBar mFooterProgressBar, mHeaderProgressBar;
    private TextView mFooterTextView, mHeaderTextView, mHeaderUpdateTextView;
    private ImageView mFooterImageView, mHeaderImageView;

    /**
     * Measured once when each view is inflated; they set the pull thresholds, the scroll limits
     * and the progress scale.
     */
    private int mHeaderViewHeight, mFooterViewHeight;
    private AdapterView mAdapterView;
    private ScrollView mScrollView;
    private NestedScrollView mNestedScrollView;

    private RotateAnimation mReverseFlipAnimation;
    private Scroller mScroller;

    /**
     * Raw screen Y of the last handled touch, set on ACTION_DOWN in onInterceptTouchEvent and
     * after each move in onTouchEvent.
     */
    private int mLastMotionY;
    private int mPullState;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;

    // 忽略一屏幕去滚动
    private boolean ifNotFullShow = false;

    private Context mContext;
    private FooteRefreshProgressIndexListener mFooterProgressListener;

    private boolean isPullDown = true;
    private boolean isPullUp = true;

    /**
     * These three labels are also read by the header state methods, so custom footer texts replace
     * the header labels too.
     */
    private String mRefreshText;
    private String mGeneralText;
    private String mLoadText;
    private RelativeLayout pullToRefreshFooter;
    private ImageView iv_footer_bottom_image;
    private int viewBottom;

    private ScrollListener scrollListener; //监听滚动
    public UpToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public UpToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        setOrientation(DEFAULT_ORIENTATION);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(250);
        mReverseFlipAnimation.setFillAfter(true);
        mScroller = new Scroller(context);
        mInflater = LayoutInflater.from(getContext());
        // The layout scrolls itself, so header, content and footer always move together.
        mContentView = this;
        // The header is added before any XML children are inflated, so it always ends up at child
        // index 0.
        addHeaderView();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener) {
        this.mOnHeaderRefreshListener = headerListener;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerListener, ScrollListener scroll) {
        this.mOnHeaderRefreshListener = headerListener;
        this.scrollListener = scroll;
    }

    public void setIfNotFullShow(boolean ifNotFullShow) {
        this.ifNotFullShow = ifNotFullShow;
    }


    public void setOnFooterRefreshListener(OnFooterRefreshListener footerListener) {
        this.mOnFooterRefreshListener = footerListener;
    }

    public void setOnFooterProgressListener(FooteRefreshProgressIndexListener footerListener) {
        this.mFooterProgressListener = footerListener;
    }

    private void addHeaderView() {
        mHeaderView = mInflater.inflate(R.layout.refresh_header, this, false);
        mHeaderImageView = mHeaderView.findViewById(R.id.pull_to_refresh_image);
        mHeaderTextView = mHeaderView.findViewById(R.id.pull_to_refresh_text);
        mHeaderUpdateTextView = mHeaderView.findViewById(R.id.pull_to_refresh_updated_at);
        mHeaderProgressBar = mHeaderView.findViewById(R.id.pull_to_refresh_progress);

        measureView(mHeaderView);

        mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mHeaderViewHeight);
        // A negative margin equal to the header's height places it just above the visible area
        // until the layout scrolls to a negative offset.
        params.topMargin = -(mHeaderViewHeight);

        addView(mHeaderView, params);
    }

    private void addFooterView(int bottomIconGone) {
        mFooterView = mInflater.inflate(R.layout.refresh_footer, this, false);
        mFooterImageView = mFooterView.findViewById(R.id.pull_to_load_image);
        iv_footer_bottom_image = mFooterView.findViewById(R.id.iv_footer_bottom_image);
        mFooterTextView = mFooterView.findViewById(R.id.pull_to_load_text);
        pullToRefreshFooter = mFooterView.findViewById(R.id.pull_to_refresh_footer);
        mFooterProgressBar = mFooterView.findViewById(R.id.pull_to_load_progress);
        // -1 leaves the visibility set in the layout; any other value is passed straight to
        // setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
        if (bottomIconGone != -1) {
            iv_footer_bottom_image.setVisibility(bottomIconGone);
        }

        measureView(mFooterView);

        mFooterViewHeight = mFooterView.getMeasuredHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mFooterViewHeight);
        // Appended as the last child, below the content, so a positive scroll brings it into view.
        addView(mFooterView, params);
    }
    /**
     * Needs the footer views, so it works only after onFinishInflate or setFooterBottomImage. An
     * empty normal text falls back to the default pull label here; the header and footer state
     * methods later apply the same fallback.
     */
    public void setFooterThreeTypeText(String normalText, String pullToReleaseText, String refreshingText) {
        mGeneralText = normalText;
        mRefreshText = pullToReleaseText;
        mLoadText = refreshingText;
        if (TextUtils.isEmpty(normalText)) {
            mFooterTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_footer_pull_label));
        } else {
            mFooterTextView.setText(mGeneralText);
        }
    }
    public void setFooterBackGround(int resId){
        pullToRefreshFooter.setBackgroundResource(resId);
    }
    /**
     * The argument goes to setBackgroundColor, so it is read as a colour value, not a resource id.
     */
    public void setFooterBackGroundColor(int resId){
        pullToRefreshFooter.setBackgroundColor(resId);
    }
    /**
     * Replaces the footer with a fresh inflation, which resets its texts to the layout's and
     * re-measures mFooterViewHeight. It also serves to add a footer to a layout built in code,
     * where the framework does not call onFinishInflate.
     */
    public void setFooterBottomImage(int bottomIconGone){
        if(mFooterView != null){
            removeView(mFooterView);
        }
        addFooterView(bottomIconGone);
    }
    /**
     * Measures a view that has not been laid out yet so its natural height can be read. The height
     * is exact when the params give a positive value and unspecified otherwise, so WRAP_CONTENT
     * reports the content's full height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer must exist before the scan, because the scan skips the last child, which is
        // then the footer.
        addFooterView(-1);
        initContentAdapterView();
    }

    private void initContentAdapterView() {
        int count = getChildCount();
        eLog.i("", " childCount = " + count);
        if (count < 2) {
            throw new IllegalArgumentException("no view");
        }

        View view = null;
        // The loop stops before the footer but does include the header at index 0. If several
        // scrollable children match, the last one of each type wins.
        for (int i = 0; i < count - 1; ++i) {
            view = getChildAt(i);
            if (view instanceof AdapterView<?>) {
                mAdapterView = (AdapterView<?>) view;
            }

            if (view instanceof ScrollView) {
                mScrollView = (ScrollView) view;
            }
            if (view instanceof NestedScrollView) {
                mNestedScrollView = (NestedScrollView) view;
            }
        }
        if (mAdapterView == null && mScrollView == null && mNestedScrollView == null) {
            throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are used because this layout scrolls itself; view-relative Y
        // would shift with every scrollBy and distort the delta.
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                // A move of 13 px or less either way counts as a tap jitter and is never
                // intercepted.
                if (deltaY >= -13 && deltaY <= 13) {
                    break;
                }
                if (mPullState == REFRESHING) {
                    break;
                }
                // Subtracting 13 keeps the sign, since |deltaY| exceeds 13 here: +20 becomes +7
                // and -20 becomes -33.
                if (isRefreshViewScroll(deltaY - 13)) {
                    return true;
                }
            // A non-intercepted move falls through to this break and returns false, leaving the
            // gesture to the child.
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                eLog.i(TAG, "ACTION_DOWN " );
                // Stops ancestors, such as an outer scroller, from taking the gesture once this
                // layout owns it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                // 判断是否下拉
                int deltaY = y - mLastMotionY;
                // The first move here measures from the ACTION_DOWN position recorded during
                // interception, so the slop distance already travelled is included.
                if (mPullState == PULL_DOWN_STATE) {
                    headerPrepareToRefresh(deltaY);
                } else if (mPullState == PULL_UP_STATE) {
                    footerPrepareToRefresh(deltaY);
                }
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                eLog.i(TAG, "ACTION_CANCEL " );

                // A pull starts a refresh only if the last move left the matching isUpRefresh or
                // isDownRefresh flag set past the 0.7 threshold; otherwise the layout springs
                // back. REFRESHING and the disabled states do nothing on release.
                if (mPullState == PULL_UP_STATE) {
                    if (isUpRefresh()) {
                        footerRefreshing();
                    } else {
                        scrollOrigin();
                    }
                } else if (mPullState == PULL_DOWN_STATE) {
                    if (isDownRefresh()) {
                        headerRefreshing();
                    } else {
                        scrollOrigin();
                    }
                } else if (mPullState == RELEASE_TO_BOTTOM) {
                    scrollOrigin();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                return super.onTouchEvent(event);

        }
        return super.onTouchEvent(event);
    }

    /**
     * Sets REFRESHING first, so onInterceptTouchEvent ignores further pulls until
     * onRefreshComplete resets the state.
     */
    private void footerRefreshing() {
        mPullState = REFRESHING;
        setFooterBottomMargin();
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    private void headerRefreshing() {
        mPullState = REFRESHING;
        // The header stays at the offset where it was released, with its progress bar showing,
        // while the listener works.
        setHeaderTopMargin();
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * onRefreshComplete resets the state to PULL_TO_NONE, so call this after it, or it will be
     * undone at once.
     */
    public void setNoMoreItem() {
        mPullState = RELEASE_NO_MORE;
    }

    public void setMoreItem() {
        mPullState = PULL_TO_NONE;
    }

    public void setNotPull() {
        mPullState = DISABLE_PULL;
    }

    /**
     * The argument is the permission itself: false stops pull-down from being detected and true
     * allows it. setNotPullUP works the same way for pull-up.
     */
    public void setNotPullDown(boolean pullDown) {
        this.isPullDown = pullDown;
    }

    public void setNotPullUP(boolean pullUp) {
        this.isPullUp = pullUp;
    }

    /**
     * Scrolls header or footer away, clears the drag total and re-enables pulls.
     */
    public void onRefreshComplete() {
        scrollOrigin();
    }
    /**
     * Running total of raw drag pixels in the current pull. It is cleared only in scrollOrigin and
     * scrollOriginTop, so damping and progress continue from its value until then.
     */
    int allDeltaY = 0;

    private boolean isUpRefresh = false;
    private boolean isDownRefresh = false;
    private void footerPrepareToRefresh(int deltaY) {
        allDeltaY += deltaY;
        // The resistance grows as the pull lengthens. With a 120 px footer and allDeltaY = -200,
        // damping = 60/200 = 0.3, so a -30 px step moves -9 px. Early on, -40 gives 1.5, capped to
        // 0.6. A total of 0 gives infinity, which the cap also turns into 0.6.
        double damping = Math.abs((double) (mFooterViewHeight / 2) / allDeltaY);
        damping = damping > 0.6 ? 0.6 : damping;
        double scaled = deltaY * damping;
        // Rounding away from zero keeps every small step at least 1 px.
        deltaY = (int) (deltaY > 0 ? Math.ceil(scaled) : Math.floor(scaled));
        int scrollY = mContentView.getScrollY();
        // scrollTo处理的是绝对位移，scrollBy处理了相对位移。
        if (scrollY < -5) {
            mPullState = RELEASE_TO_BOTTOM;
            scrollTo(0, 0);
        } else {
            // Pulling further stops at twice the footer height, while moves back toward rest
            // (deltaY >= 0) are always applied.
            if (scrollY < mFooterViewHeight * 2 || deltaY >= 0) {
                scrollBy(0, -deltaY);
            } else {
                scrollTo(0, mFooterViewHeight * 2);
            }
            // Compares the offset read before this step's scroll. With a 120 px footer, the
            // release state starts once more than 84 px are exposed.
            setFooterBottomState(scrollY > mFooterViewHeight * 0.7);
        }
        // Uses the undamped total. For example, -60 px against a 120 px footer gives 50, and
        // anything beyond one footer height reports 100.
        int progress = Math.abs((int) (allDeltaY / (double) mFooterViewHeight * 100));
        if (progress > 100) {
            progress = 100;
        }
        if (mFooterProgressListener != null) {
            mFooterProgressListener.onProgress(progress);
        }
    }

    /**
     * Receives a pull progress from 0 to 100 during both header and footer drags.
     */
    public interface FooteRefreshProgressIndexListener {
        public void onProgress(int progress);
    }

    private void headerPrepareToRefresh(int deltaY) {
        allDeltaY += deltaY;
        // The damping here is scaled by the footer's height, while the limits and progress below
        // use the header's height.
        double damping = Math.abs((double) (mFooterViewHeight / 2) / allDeltaY);
        damping = damping > 0.6 ? 0.6 : damping;
        double scaled = deltaY * damping;
        deltaY = (int) (deltaY > 0 ? Math.ceil(scaled) : Math.floor(scaled));
        int scrollY = mContentView.getScrollY();
        // scrollTo处理的是绝对位移，scrollBy处理了相对位移。
        if (scrollY > 5) {
            mPullState = RELEASE_TO_BOTTOM;
            scrollTo(0, 0);
        } else {
            // The pull stops at twice the header height above rest, while upward moves (deltaY <=
            // 0) are always applied.
            if (Math.abs(scrollY) < mHeaderViewHeight * 2 || deltaY <= 0) {
                scrollBy(0, -deltaY);
            } else {
                scrollTo(0, -mHeaderViewHeight * 2);
            }
            // With a 100 px header, a release counts as a refresh once more than 70 px of the
            // header were exposed before this step.
            setHeaderBottomState(scrollY, Math.abs(scrollY) > mHeaderViewHeight * 0.7);
        }

        int progress = Math.abs((int) (allDeltaY / (double) mHeaderViewHeight * 100));
        if (progress > 100) {
            progress = 100;
        }
        // Header progress is reported through the same listener as footer progress.
        if (mFooterProgressListener != null) {
            mFooterProgressListener.onProgress(progress);
        }
    }

    public boolean isUpRefresh() {
        return isUpRefresh;
    }

    public boolean isDownRefresh() {
        return isDownRefresh;
    }

    /**
     * Same label logic as the two-argument overload below, without notifying the scroll listener.
     */
    private void setHeaderBottomState(boolean flag) {
        isDownRefresh = flag;
        if (flag) {
            mHeaderImageView.setVisibility(View.GONE);
            mHeaderProgressBar.setVisibility(View.GONE);
            mHeaderImageView.setImageResource(R.mipmap.ic_pulltorefresh_arrow_up);
            if (TextUtils.isEmpty(mRefreshText)) {
                mHeaderTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_header_pull_label));
            } else {
                mHeaderTextView.setText(mRefreshText);
            }
        } else {
            mHeaderImageView.setVisibility(View.GONE);
            mHeaderProgressBar.setVisibility(View.GONE);
            mHeaderImageView.setImageResource(R.mipmap.ic_pulltorefresh_arrow);
            if (TextUtils.isEmpty(mGeneralText)) {
                mHeaderTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_pull_label));
            } else {
                mHeaderTextView.setText(mGeneralText);
            }
        }
    }
    /**
     * 设置滚动时的状态
     */
    private void setHeaderBottomState(int scrollY,boolean flag) {
        // Passes the pre-step header offset as a positive distance on every header drag move.
        if(scrollListener != null)
            scrollListener.getScrollY(Math.abs(scrollY));
        isDownRefresh = flag;
        // In both branches the arrow and progress bar stay hidden, so only the text tells the user
        // whether releasing will refresh.
        if (flag) {
            mHeaderImageView.setVisibility(View.GONE);
            mHeaderProgressBar.setVisibility(View.GONE);
            mHeaderImageView.setImageResource(R.mipmap.ic_pulltorefresh_arrow_up);
            if (TextUtils.isEmpty(mRefreshText)) {
                mHeaderTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_header_pull_label));
            } else {
                mHeaderTextView.setText(mRefreshText);
            }
        } else {
            mHeaderImageView.setVisibility(View.GONE);
            mHeaderProgressBar.setVisibility(View.GONE);
            mHeaderImageView.setImageResource(R.mipmap.ic_pulltorefresh_arrow);
            if (TextUtils.isEmpty(mGeneralText)) {
                mHeaderTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_pull_label));
            } else {
                mHeaderTextView.setText(mGeneralText);
            }
        }
    }

    private void setHeaderTopMargin() {
        int scrollY = mContentView.getScrollY();
        mHeaderImageView.setVisibility(View.GONE);
        mHeaderProgressBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mLoadText)) {
            mHeaderTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_header_pull_refreshing_label));
        } else {
            mHeaderTextView.setText(mLoadText);
        }
        // A zero distance holds the current offset for |scrollY| milliseconds; the header stays
        // partly or fully exposed until onRefreshComplete.
        mScroller.startScroll(0, scrollY, 0, 0, Math.abs(scrollY));
        postInvalidate();
    }

    private void setFooterBottomState(boolean flag) {
        // isUpRefresh is what onTouchEvent checks on release to decide between loading and
        // springing back.
        isUpRefresh = flag;
        if (flag) {
            mFooterImageView.setVisibility(View.GONE);
            mFooterProgressBar.setVisibility(View.GONE);
            mFooterImageView.setImageResource(R.mipmap.ic_pulltorefresh_arrow);
            if (TextUtils.isEmpty(mRefreshText)) {
                mFooterTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_footer_release_label));
            } else {
                mFooterTextView.setText(mRefreshText);
            }
        } else {
            mFooterImageView.setVisibility(View.GONE);
            mFooterProgressBar.setVisibility(View.GONE);
            mFooterImageView.setImageResource(R.mipmap.ic_pulltorefresh_arrow_up);
            if (TextUtils.isEmpty(mGeneralText)) {
                mFooterTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_footer_pull_label));
            } else {
                mFooterTextView.setText(mGeneralText);
            }
        }
    }

    private void setFooterBottomMargin() {
        int scrollY = mContentView.getScrollY();
        mFooterImageView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mLoadText)) {
            mFooterTextView.setText(mContext.getResources().getString(R.string.pull_to_refresh_footer_refreshing_label));
        } else {
            mFooterTextView.setText(mLoadText);
        }
        // The footer is animated to show exactly its own height. For example, a release at scrollY
        // 150 with a 120 px footer scrolls by -30 over 150 ms.
        mScroller.startScroll(0, scrollY, 0, mFooterViewHeight - scrollY, Math.abs(scrollY));
        postInvalidate();
    }

    private void scrollOrigin() {
        mPullState = PULL_TO_NONE;
        int scrollY = mContentView.getScrollY();
        mFooterImageView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.GONE);
        // The animation lasts one millisecond per pixel of offset; at offset 0 it finishes at
        // once.
        mScroller.startScroll(0, scrollY, 0, 0 - scrollY, Math.abs(scrollY));
        postInvalidate();
        // Clearing the total makes the next pull start with full damping and zero progress.
        allDeltaY = 0;
        if (scrollListener != null) {
            // Reports the offset the return animation starts from; scrollOriginTop reports 0
            // instead.
            scrollListener.onRefreshComplete(scrollY);
        }
    }
    private void scrollOriginTop() {
        mPullState = PULL_TO_NONE;
        int scrollY = mContentView.getScrollY();
        mFooterImageView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.GONE);
        mScroller.startScroll(0, scrollY, 0, 0 - scrollY, Math.abs(scrollY));
        postInvalidate();
        allDeltaY = 0;
        if (scrollListener != null) {
            scrollListener.onRefreshComplete(0);
        }
    }

    @Override
    public void computeScroll() {
        // postInvalidate in the scroll starters triggers this. Each frame applies the Scroller's
        // position and asks for another frame until the animation ends.
        if (mScroller.computeScrollOffset()) {
            mContentView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    private boolean isRefreshViewScroll(int deltaY) {
        // No pull is detected while refreshing, after setNoMoreItem or after setNotPull.
        if (mPullState == REFRESHING || mPullState == RELEASE_NO_MORE || mPullState == DISABLE_PULL) {
            return false;
        }

        eLog.i(TAG, "deltaY = " + deltaY);

        if (mAdapterView != null) {
            View child = mAdapterView.getChildAt(0);
            // A negative delta means the finger moves up, which asks for the footer.
            if (deltaY < 0) {
                View lastChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
                if (lastChild == null) {
                    return false;
                }
                int screeHeight = Display.getScreenHeight();
                // The list counts as at its end only when its last adapter item is on screen and
                // pull-up is allowed.
                if (mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1 && isPullUp) {
                    if (lastChild != null) {
                        Rect rect = new Rect();
                        lastChild.getGlobalVisibleRect(rect);
                        int visibleBottom = rect.bottom;
                        int bottom = lastChild.getHeight();
                        int top = rect.top;
                        // The state is set before the visibility check, so it stays PULL_UP_STATE
                        // even when this returns false.
                        mPullState = PULL_UP_STATE;
                        // 这个最后item的显示完全，没有超出屏幕下面的，没有显示变形
                        if ((visibleBottom - top) == bottom) {
                            // The last item must be fully visible and end within 300 px of the
                            // screen bottom. On a 1920 px screen, a bottom at 1700 qualifies, but
                            // a short list ending at 1000 does not.
                            if((visibleBottom + 300) > screeHeight){//滑到底部了
                                return true;
                            }
                        }
                    }
                }
            } else if (deltaY > 0) {
                if (child == null) {
                    return false;
                }
                // Pull-down is detected only when the first item is shown and its top is flush
                // with the list's top edge.
                if (mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() == 0 && isPullDown) {
                    mPullState = PULL_DOWN_STATE;
                    return true;
                }

            }
        }

        // No early return above, so an AdapterView that is not at an edge still lets a ScrollView
        // or NestedScrollView child be checked.
        if (mScrollView != null) {
            View child = mScrollView.getChildAt(mScrollView.getChildCount() - 1);
            if (deltaY > 0 && mScrollView.getScrollY() == 0 && isPullDown) {
                mPullState = PULL_DOWN_STATE;
                return true;
            }
            // The bottom is reached when the content height fits within this layout's height plus
            // the scroll offset. For example, 3000 px of content, a 1800 px layout and a scroll of
            // 1200 qualify.
            if (deltaY < 0 && child.getMeasuredHeight() <= getHeight() + mScrollView.getScrollY() && isPullUp) {
                mPullState = PULL_UP_STATE;
                return true;
            }
        }

        if (mNestedScrollView != null) {
            // Uses the same top and bottom tests as the ScrollView case.
            View child = mNestedScrollView.getChildAt(mNestedScrollView.getChildCount() - 1);
            if (deltaY > 0 && mNestedScrollView.getScrollY() == 0 && isPullDown) {
                mPullState = PULL_DOWN_STATE;
                return true;
            }
            if (deltaY < 0 && child.getMeasuredHeight() <= getHeight() + mNestedScrollView.getScrollY() && isPullUp) {
                mPullState = PULL_UP_STATE;
                return true;
            }
        }

        return false;
    }

    /**
     * Called once per pull-up release that passes the threshold; the layout stays in REFRESHING
     * until onRefreshComplete.
     */
    public interface OnFooterRefreshListener {
        public void onFooterRefresh(UpToRefreshView view);
    }

    /**
     * Called once per pull-down release that passes the threshold; end it with onRefreshComplete.
     */
    public interface OnHeaderRefreshListener {
        public void onHeaderRefresh(UpToRefreshView view);
    }



    /**
     * 下拉滚动监听
     */

    public interface ScrollListener {
        public void getScrollY(int scrollY);//获取Y轴滚动的距离

        /**
         * Receives the offset that scrollOrigin starts returning from, or 0 from scrollOriginTop.
         */
        public void onRefreshComplete(int scrollY);

    }
}
