/*
 * Shows a horizontally swipeable strip of images with a row of dots over its bottom edge and turns
 * the page on its own while attached. setImages copies the image sources into imageUrls. start()
 * turns each source into an ImageView, filled through GlideImageLoader, and adds one dot for each.
 * BannerPagerAdapter then serves those same views to the ViewPager, and every page change repaints
 * the dots through selectIndicator. Auto play is one self-reposting task on a main-thread Handler,
 * and the autoPlaying flag guards it. Touch down and detach stop it; touch release and attach
 * resume it.
 */
package com.dallario.fortuneclub.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.view.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager逐页显示图片，底部圆点指示当前页，多于一张时每DELAY_TIME毫秒自动翻页，
 * 到最后一页后回到第一页。先setImages/setImageLoader，再start()显示。
 */
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so autoPlayTask always changes the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A private copy filled by setImages, so later edits to the caller's list are not seen. Only
     * start() reads it.
     */
    private final List<Object> imageUrls = new ArrayList<>();
    /**
     * Index i is page i and dot i. The list is rebuilt only in start().
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private GlideImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Attach and touch release both call startAutoPlay, and this flag keeps them from posting a
     * second task. Two tasks would turn the page twice per period.
     */
    private boolean autoPlaying;

    /**
     * Moves one page forward and reposts itself while there is more than one page. With 3 pages
     * the order is 0, 1, 2, 0.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                // The modulo wraps from the last page to the first: (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Display.dip2Px(8);
        addView(indicator, lp);
        // Fires for swipes and for setCurrentItem alike, so the dots follow both.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Null acts like an empty list. Nothing is shown until start() runs again.
     */
    public void setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
    }

    /**
     * Without a loader, start() still builds the pages, but their ImageViews stay blank.
     */
    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * null removes the listener, and taps then do nothing.
     */
    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one page per image from the current image list, shows the first page and starts
     * auto play. Calling it again rebuilds the pages.
     */
    public void start() {
        // Stopping first keeps a pending autoPlayTask from turning pages while they are being
        // replaced.
        stopAutoPlay();
        imageViews.clear();
        indicator.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            // A final copy of the loop index, so each page's click reports its own position.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            }
            imageViews.add(imageView);

            // The dot gets no background here; selectIndicator paints every dot after the loop.
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(
                    Display.dip2Px(6), Display.dip2Px(6));
            dotLp.leftMargin = Display.dip2Px(3);
            dotLp.rightMargin = Display.dip2Px(3);
            indicator.addView(dot, dotLp);
        }
        // A single image needs no indicator.
        indicator.setVisibility(imageViews.size() > 1 ? VISIBLE : GONE);
        // A new adapter makes the ViewPager read the rebuilt page list again.
        viewPager.setAdapter(new BannerPagerAdapter());
        // false jumps to the first page without animating through the others.
        viewPager.setCurrentItem(0, false);
        // Paints the dots directly instead of relying on onPageSelected for page 0.
        selectIndicator(0);
        startAutoPlay();
    }

    /**
     * Replaces the images and starts again from the first page. An empty list leaves no pages.
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    /**
     * Runs only while attached; onAttachedToWindow starts it for pages built before that.
     */
    private void startAutoPlay() {
        // For example, one image, or a banner not yet attached, posts nothing.
        if (!autoPlaying && imageViews.size() > 1 && isAttachedToWindow()) {
            autoPlaying = true;
            handler.postDelayed(autoPlayTask, DELAY_TIME);
        }
    }

    private void stopAutoPlay() {
        autoPlaying = false;
        // removeCallbacks drops a pending run, so no page turn happens after this returns.
        handler.removeCallbacks(autoPlayTask);
    }

    /**
     * Gives the dot at position the full white color and every other dot the fainter one. A
     * position outside the dot range leaves all dots faint.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Touches are seen here before the ViewPager gets them, even when it consumes them. On release
     * the next turn waits a full DELAY_TIME.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play pauses while a finger is down, so it does not turn the page being dragged.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts auto play for pages that start() built while the banner was detached.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super keeps autoPlayTask from running after the banner leaves the
        // window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Serves the views start() made instead of creating them, so each page keeps its loaded image.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only removed from the pager. It stays in imageViews and is added again
            // when its page comes back.
            container.removeView((View) object);
        }
    }
}
