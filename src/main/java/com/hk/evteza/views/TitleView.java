/*
 * Builds a title bar from R.layout.title with a left image and text, a search area, a right image
 * and text, and a news slot that can act as a More button. Every element starts hidden. Clicks on
 * all of them except the More image come through one onClick, which picks the listener by view id.
 * The visibility setters keep the image and text of one side from showing together, and showing
 * the news slot hides the right image and text. The More button opens a PopView of names and
 * icons, and the chosen index goes to OnMoreBtnItemClickListener.
 */
package com.hk.evteza.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.evteza.R;

/**
 * common title view for <b>every</b> Activity, visibility and text can be set for each element
 */
public final class TitleView extends FrameLayout implements View.OnClickListener {
    /**
     * All are null until set. A null left listener makes a left click finish the host Activity;
     * the other null listeners make their clicks do nothing.
     */
    private OnLeftClickListener onLeftClickListener = null;
    private OnRightClickListener onRightClickListener = null;
    private OnSearchClickListener onSearchClickListener = null;
    private OnMoreBtnItemClickListener onMoreBtnItemClickListener = null;

    private ImageView btnNews = null;
    private PopView pv = null;

    /**
     * Used by the More popup until setMoreBtnPop stores custom arrays. The names and icons are
     * passed to PopView together, paired by position.
     */
    private String[] defaultPopItemNames = {"消息" , "首页"};
    private int[] defaultPopResIds = {R.drawable.icon_collection, R.drawable.icon_share};
    private String[] customPopItemNames = null;
    private int[] customPopResIds = null;

    private LinearLayout searchLayout;
    private ImageView leftImageView;
    private TextView leftTextView;
    private ImageView rightImageView;
    private TextView rightTextView;
    private FrameLayout newsLayout;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * Each element starts GONE, so a screen shows only what its setters turn on. btnNews gets its
     * listener later, from setMoreBtnVisibility or setMoreBtnPop.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.title, this);

        searchLayout = (LinearLayout)findViewById(R.id.title_search_ll);
        searchLayout.setVisibility(View.GONE);
        searchLayout.setOnClickListener(this);

        leftImageView = (ImageView)findViewById(R.id.title_left_iv);
        leftImageView.setVisibility(View.GONE);
        leftImageView.setOnClickListener(this);

        leftTextView = (TextView)findViewById(R.id.title_left_tv);
        leftTextView.setVisibility(View.GONE);
        leftTextView.setOnClickListener(this);

        rightImageView = (ImageView)findViewById(R.id.title_right_iv);
        rightImageView.setVisibility(View.GONE);
        rightImageView.setOnClickListener(this);

        rightTextView = (TextView)findViewById(R.id.title_right_tv);
        rightTextView.setVisibility(View.GONE);
        rightTextView.setOnClickListener(this);

        btnNews = (ImageView) findViewById(R.id.title_news);
        newsLayout = (FrameLayout)findViewById(R.id.title_news_fl);
        newsLayout.setVisibility(View.GONE);
        newsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.title_left_iv:
            case R.id.title_left_tv:
                // With no left listener, the default finishes the host. This needs the view's
                // context to be an Activity, or the cast throws ClassCastException.
                if (onLeftClickListener != null) {
                    onLeftClickListener.onTitleLeftClick(view);
                } else {
                    ((Activity)getContext()).finish();//默认关闭
                }
                break;
            case R.id.title_search_ll:
                if (onSearchClickListener != null) {
                    onSearchClickListener.onTitleSearchClick(view);
                }
                break;
            // The news slot shares the right listener, so that one callback must tell the three
            // views apart by id.
            case R.id.title_right_iv:
            case R.id.title_right_tv:
            case R.id.title_news_fl:
                if (onRightClickListener != null) {
                    onRightClickListener.onTitleRightClick(view);
                }
                break;
            default:
                break;
        }
    }

    public void setLeftTextDrawableLeft(int resId) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftTextDrawableRight(int resId) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * INVISIBLE keeps the hidden partner's space. Passing GONE or INVISIBLE hides only this
     * element and leaves the other as it is.
     */
    public void setLeftImageVisibility(int status) {
        leftImageView.setVisibility(status);
        if (status == View.VISIBLE) { // don't want text and image showing at the same time
            leftTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftTextVisibility(int status) {
        leftTextView.setVisibility(status);
        if (status == View.VISIBLE) {
            leftImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightImageVisibility(int status) {
        rightImageView.setVisibility(status);
        if (status == View.VISIBLE) {
            rightTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setRightTextVisibility(int status) {
        rightTextView.setVisibility(status);
        if (status == View.VISIBLE) {
            // Unlike the other three setters, this removes the right image with GONE, so it gives
            // up its space.
            rightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the image first hides the left text, so a later setLeftText or setTitle swaps them
     * back.
     */
    public void setLeftImage(int resId) {
        setLeftImageVisibility(View.VISIBLE);
        leftImageView.setImageResource(resId);
    }

    public void setLeftText(String text) {
        setLeftTextVisibility(View.VISIBLE);
        leftTextView.setText(text);
    }

    public void setRightImage(int resId) {
        setRightImageVisibility(View.VISIBLE);
        rightImageView.setImageResource(resId);
    }

    public void setRightText(String text) {
        setRightTextVisibility(View.VISIBLE);
        rightTextView.setText(text);
    }

    public void setSearchVisibility(int status) {
        searchLayout.setVisibility(status);
    }

    public void setTitle(String title) {
        setTitle(title, true);
    }

    /**
     * 设置标题信息
     * @param title 标题文本
     * @param showBack 是否显示返回按钮，显示则为默认图片
     */
    public void setTitle(String title, boolean showBack) {
        // The title lives in the left text, so the left image is hidden and title clicks go to the
        // left listener, which finishes the Activity by default.
        setLeftText(title);
        if (showBack) {
            setLeftTextDrawableLeft(R.drawable.ic_back_sel);
        } else {
            // A resource id of 0 clears the left drawable.
            setLeftTextDrawableLeft(0);
        }
        // INVISIBLE rather than GONE keeps the search area's space in the bar.
        searchLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置More按钮的使用——点击显示弹出框
     * @param visibility 是否显示按钮
     */
    public void setMoreBtnVisibility(int visibility) {
        // The More button reuses the news slot. On a click, the right listener hears it first and
        // then the popup opens with the default names and icons, or the custom ones once
        // setMoreBtnPop was called.
        btnNews.setImageResource(R.drawable.icon_more_sel);
        setNewsLayoutVisibility(visibility);
        btnNews.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRightClickListener != null){
                    onRightClickListener.onTitleRightClick(v);
                }
                // The arrays are chosen at click time, so calling setMoreBtnPop after this method
                // still changes the popup.
                displayMoreBtnPoP(customPopItemNames != null ? customPopItemNames : defaultPopItemNames,
                        customPopResIds != null ? customPopResIds : defaultPopResIds, onMoreBtnItemClickListener);
            }
        });
    }

    /**
     * 设置More按钮的使用
     * 需要设置点击弹出框内容，用这个方法
     * @param names 显示的内容
     * @param res 显示的图片
     */
    public void setMoreBtnPop(String[] names, int[] res){
        // Replaces any listener set by setMoreBtnVisibility. Calling setMoreBtnVisibility
        // afterwards replaces this one, but its fallback still picks these custom arrays.
        customPopItemNames = names;
        customPopResIds = res;
        btnNews.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRightClickListener != null){
                    onRightClickListener.onTitleRightClick(v);
                }
                displayMoreBtnPoP(customPopItemNames, customPopResIds, onMoreBtnItemClickListener);
            }
        });
    }

    /**
     * The news slot takes the right side, so showing it hides the right image and text with GONE;
     * hiding the slot brings neither of them back.
     */
    public void setNewsLayoutVisibility(int visibility) {
        newsLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setRightImageVisibility(View.GONE);
            setRightTextVisibility(View.GONE);
        }
    }

    /**
     * 显示弹出框
     */
    private void displayMoreBtnPoP(String[] names, int[] res, final OnMoreBtnItemClickListener moreBtnItemOnclick) {
        // set pop window view
        pv = new PopView(getContext(), names, res, 13);
        // A new PopView is built on each click, replaces pv and is anchored to btnNews.
        pv.showPop(btnNews);
        pv.setPopItemOnclick(new PopView.PopItemOnclick() {

            @Override
            public void setOnclickLister(int index) {
                // The listener is read when the More button is clicked, so setting one later
                // affects only later clicks; with none set, a chosen item is dropped.
                if (moreBtnItemOnclick != null) {
                    moreBtnItemOnclick.onItemClick(index);
                }
            }
        });
    }


    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener) {
        this.onLeftClickListener = onLeftClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public void setOnMoreBtnItemClickListener(OnMoreBtnItemClickListener moreBtnItemClickListener) {
        this.onMoreBtnItemClickListener = moreBtnItemClickListener;
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    /**
     * left title area click listener, for image and text
     */
    public interface OnLeftClickListener {
        void onTitleLeftClick(View view);
    }

    /**
     * right title area click listener
     */
    public interface OnRightClickListener {
        void onTitleRightClick(View view);
    }

    /**
     * Receives the index that PopView reports for the chosen item.
     */
    public interface OnMoreBtnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnSearchClickListener {
        void onTitleSearchClick(View view);
    }
}
