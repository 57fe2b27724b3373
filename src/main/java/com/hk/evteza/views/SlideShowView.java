/*
 * Shows images as ViewPager pages, each held by an ImageFragment that the add methods hand to a
 * ViewPagerAdapter. totalPage counts the pages added through these methods, and curPage follows
 * the selected page through the page-change listener. Auto-play runs one Runnable on a Handler
 * that moves to the next page and reposts itself every playInterval seconds until stopPlay sets
 * isStopPlay. It starts on attach when the slideAutoPlay attribute is true and stops on detach.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hk.evteza.R;
import com.hk.evteza.adapter.ViewPagerAdapter;
import com.hk.evteza.fragment.ImageFragment;
import com.hk.evteza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * just for show images
 */
public class SlideShowView extends FrameLayout {
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Bound to the Looper of the thread that builds the view; the runnable runs there.
     */
    private Handler handler = new Handler();
    private int totalPage = 0;
    private int curPage = 0;
    /**
     * Seconds between slides, multiplied by 1000 for postDelayed.
     */
    private int playInterval = 3;

    private boolean isAutoPlay = false;
    private boolean isStartPlay = false; // 是否已经开始轮播
    /**
     * Checked at the top of each tick. Once it is true, the runnable returns without reposting,
     * which ends the loop.
     */
    private boolean isStopPlay = false;


    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without XML values, auto-play is off and the interval is 3 seconds. The TypedArray is
        // recycled once both values are read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SlideShowView);
        isAutoPlay = attributes.getBoolean(R.styleable.SlideShowView_slideAutoPlay, false);
        playInterval = attributes.getInteger(R.styleable.SlideShowView_slidePlayInterval, 3);
        attributes.recycle();

        initUI(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isAutoPlay) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Without this, the runnable would keep reposting itself after the view leaves the window.
        stopPlay();
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (isStopPlay) return;
            if (totalPage != 0) {
                // Wraps to the first page: with 3 pages, curPage 2 gives (2 + 1) % 3 = 0. With no
                // pages the move is skipped, but the tick is still reposted.
                viewPager.setCurrentItem((curPage + 1) % totalPage);
            }

            handler.postDelayed(runnable, playInterval * 1000);
        }
    };

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.slide_show_view, this);

        viewPager = (ViewPager)findViewById(R.id.viewpager);
        // The context must be a FragmentActivity, because the pages are fragments run by its
        // support FragmentManager; any other context throws ClassCastException here.
        viewPagerAdapter = new ViewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curPage in step with swipes as well as timed moves, so the next tick
                // advances from the page the user left.
                curPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * add image from res
     */
    public void addImage(int resId) {
        ImageFragment fragment = new ImageFragment();
        fragment.setResId(resId);

        viewPagerAdapter.addView(fragment);
        // totalPage is the modulus for the auto-play wrap, so every added page must be counted.
        totalPage++;
    }

    /**
     * add image from bitmap
     */
    public void addImage(Bitmap bm) {
        ImageFragment fragment = new ImageFragment();
        fragment.setImageBitmap(bm);

        viewPagerAdapter.addView(fragment);
        totalPage++;
    }

    /**
     * add image from url
     */
    public void addImage(String url) {
        ImageFragment fragment = new ImageFragment();
        fragment.setImageUrl(url);

        viewPagerAdapter.addView(fragment);
        totalPage++;
    }

    public void setImageUrls(List<String> urlLst) {
        // A list that Utils.isEmpty reports as empty leaves the pages and totalPage unchanged.
        if (Utils.isEmpty(urlLst)) return;

        List<Fragment> fragmentLst = new ArrayList<>(urlLst.size());
        for (String url: urlLst) {
            ImageFragment fragment = new ImageFragment();
            fragment.setImageUrl(url);
            fragmentLst.add(fragment);
        }

        viewPagerAdapter.setViewList(fragmentLst);
        totalPage += urlLst.size();
    }

    //=====================================================
    // ---- for viewpager动画
    //=====================================================
    public void startPlay() {
        isStartPlay = true;
        isStopPlay = false;
        // Drops a tick that is already queued, so calling startPlay twice, or right after
        // stopPlay, leaves one pending tick instead of two loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, playInterval * 1000);
    }

    public void stopPlay() {
        // The queued tick is not removed here; when it runs it sees the flag and returns without
        // reposting.
        isStopPlay = true;
        isStartPlay = false;
    }
}
