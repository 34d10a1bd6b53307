/*
 * A ScrollView that reports its vertical offset to an OnScrollListener and runs a
 * pull-down-to-refresh gesture through a PullDownListener. Every touch is handled by this view,
 * and onTouchEvent moves pullState from 0 to PULL_TO_REFRESH to LOSSEN_TO_REFRESH as the finger
 * drags down. On release it calls refresh or cancleRefresh. Reports continue after the finger
 * lifts: computeScroll starts a 5 ms Handler loop that keeps posting until two readings of
 * getScrollY match, so a fling's resting position is delivered.
 */
package com.dallario.fortuneclub.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView，主要为监听滚动位置，以便在Handler进行位置通知
 */
public class MyScrollView extends ScrollView {

    private static int PULL_TO_REFRESH = 1;
    private static int LOSSEN_TO_REFRESH = 2;
    private static int TO_REFRESH = 3;
    private int pullState = 0;

    /**
     * Each message compares the offset with lastScrollY and reposts itself while it still changes;
     * the listener is told on every pass, including the final settled one.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            /**当前位置和上次位置不同，则继续进行延时嵌入，直到当前位置和上次位置相同*/
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    private OnScrollListener onScrollListener; // 滚动监听接口

    private int lastScrollY; // 滚动最后位置
    /**
     * Raw screen Y where the finger went down, recorded in onInterceptTouchEvent; drag distance is
     * measured from it.
     */
    private int mLastMotionY;

    /**
     * Only means a PullDownListener is attached; it is not derived from the scroll offset.
     */
    private boolean isTop = false;
    private PullDownListener pullDownListener;
    /**
     * While this stays 0, the LOSSEN_TO_REFRESH state is never reached.
     */
    private int mHeaderViewHeight;
    private int deltaY;

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmHeaderViewHeight(int mHeaderViewHeight) {
        this.mHeaderViewHeight = mHeaderViewHeight;
    }

    public void setPullDownListener(PullDownListener pullDownListener) {
        this.isTop = true;
        this.pullDownListener = pullDownListener;
    }

    public void canclePullDownListener() {
        this.isTop = false;
        this.pullDownListener = null;
    }

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置滚动监听
     *
     * @param onScrollListener
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Returning true for every event hands the whole gesture to onTouchEvent, so child views get
     * no touches; ACTION_DOWN is recorded here because onTouchEvent does not store it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final int y = (int) ev.getRawY();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastMotionY = y;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        /**通知当前滚动位置*/
        if (onScrollListener != null) {
            lastScrollY = getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }
        final int y = (int) ev.getRawY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            /**手指按下*/
            case MotionEvent.ACTION_DOWN:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture the system cancels never refreshes: it ends as a short pull does.
                pullState = 0;
            /**手指松开*/
            case MotionEvent.ACTION_UP:
                // Only a drag that reached LOSSEN_TO_REFRESH refreshes; any shorter one cancels.
                if (pullState == LOSSEN_TO_REFRESH) {
                    if (pullDownListener != null) {
                        pullDownListener.refresh();
                        Log.d("club_log", "refresh");
                    }
                } else {
                    if (pullDownListener != null) {
                        pullDownListener.cancleRefresh();
                    }
                }
                // Resetting makes the next gesture start from state 0 with no stale distance.
                mLastMotionY = 0;
                deltaY = 0;
                pullState = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                //滑动的距离
                deltaY = (y - mLastMotionY);
                if (isTop && pullDownListener != null && deltaY > 0) {
                    if (pullState == 0) {
                        pullDownListener.displayPullToRefreshView();
                        Log.d("club_log", "PullToRefresh");
                        pullState = PULL_TO_REFRESH;
                    } else if (pullState == PULL_TO_REFRESH) {
                        if (mHeaderViewHeight > 0 && deltaY > mHeaderViewHeight) {
                            pullDownListener.displayLoosenToRefreshView();
                            Log.d("club_log", "LoosenToRefresh");
                            pullState = LOSSEN_TO_REFRESH;
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动的回调接口
     */
    public interface OnScrollListener {
        /**
         * 回调方法， 返回MyScrollView滑动的Y方向距离
         *
         * @param scrollY
         */
        public void onScroll(int scrollY);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each animation step queues another handler check, restarting the settle loop whenever
        // scrolling is computed.
        handler.sendMessageDelayed(handler.obtainMessage(), 5);
    }

    public interface PullDownListener {

        /**
         * 提示下拉刷新
         */
        public void displayPullToRefreshView();

        /**
         * 提示松开刷新
         */
        public void displayLoosenToRefreshView();

        /**
         * 刷新界面
         */
        public void refresh();

        /**
         * 取消界面刷新动画
         */
        public void cancleRefresh();
    }
}
