/*
 * ImageView that keeps a checked flag and exposes it to drawable selectors as state_checked. A
 * click, toggle and setChecked all change the flag through setChecked. setChecked refreshes the
 * drawable state and notifies the listener only when the value actually changes.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * 可选中的ImageView，选中时带state_checked状态，供selector使用。
 * 点击时在performClick中先切换自身状态，再交给点击监听，所以监听里读到的是新状态。
 */
public class CheckImage extends ImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean isChecked = false;
    private OnCheckedChangeListener onCheckedChangeListener = null;

    public CheckImage(Context context) {
        this(context, null);
    }

    public CheckImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // toggle runs before super.performClick, so the state flips even when no click listener is
        // set.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value does nothing, so the listener never fires twice for the same
        // state.
        if (isChecked != checked) {
            isChecked = checked;
            refreshDrawableState();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isChecked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so the drawable state and the listener stay in step with the
        // flag.
        setChecked(!isChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asking for one extra slot leaves room for mergeDrawableStates to append state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckImage v, boolean isChecked);
    }
}
