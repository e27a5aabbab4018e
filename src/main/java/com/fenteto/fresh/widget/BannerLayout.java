/*
 * Shows a list of picture URLs as pages of a ViewPager and moves one page on every DELAY
 * milliseconds. setViewUrls copies the list, builds a fresh BannerAdapter over it and restarts the
 * autoPlay runnable, which reposts itself on the view's own queue until onDetachedFromWindow
 * removes it. The adapter reads urls and the click listener from the outer instance whenever it
 * runs, so a listener set after setViewUrls still gets taps.
 */
package com.fenteto.fresh.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.library.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a pager of pictures loaded from their URLs, moving on by itself every few seconds.
 * A tap on a picture reports its position to the OnBannerItemClickListener.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Milliseconds between page changes, and also the wait before the first change after
     * setViewUrls.
     */
    private static final long DELAY = 3000;

    private ViewPager viewPager;
    private List<String> urls = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;

    private Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With zero or one picture there is nothing to move to; the modulo wraps the last page
            // to the first, e.g. with 3 pictures item 2 goes to (2 + 1) % 3 = 0.
            if (urls.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            }
            // Reposts even when it did not move, so the loop runs until removeCallbacks stops it.
            postDelayed(this, DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows these pictures from the first one on; a later call replaces them.
     */
    public void setViewUrls(List<String> urls) {
        // The copy keeps getCount steady if the caller later changes its own list.
        this.urls = new ArrayList<>(urls);
        viewPager.setAdapter(new BannerAdapter());
        // Removing the pending run first leaves a single loop after repeated calls instead of
        // several stacked ones.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, DELAY);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop; re-attaching does not restart it, only another
        // setViewUrls does.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position, View view);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadPicture(urls.get(position), imageView);
            // position is captured per page, so the listener gets the index into urls of the
            // tapped picture.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position, v);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
