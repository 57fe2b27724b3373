/*
 * Base adapter for ListView-style lists. It keeps its own copy of the row data, builds rows
 * through ViewHolder and leaves filling each row to the subclass's convert. Clicks on a row and on
 * its clickable children all reach onClick(View), which climbs to the row's ViewHolder tag and
 * passes holder and clicked view to the overridable onClick(ViewHolder, View). Listeners are
 * attached only when a row is first inflated, because recycled rows keep theirs.
 */
package com.hk.evteza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter。行的点击经行本身的监听送到onClick(ViewHolder, View)，
 * 行内可点击的子View也一样。
 */
public abstract class CommonAdapter<T> extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    protected List<T> mDatas;
    private int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
        // Copies the given list, so later changes to the caller's list do not reach the adapter
        // without a call to setData or addData.
        this.mDatas = new ArrayList<T>();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * Fills one row and is called on every getView, for new and recycled rows alike, so it must
     * set every view it uses.
     */
    public abstract void convert(ViewHolder helper, T item);

    /**
     * 替换数据，null为清空
     */
    public void setData(List<? extends T> list) {
        // A new list rather than a clear of the old one, so a list handed in earlier is never
        // modified.
        mDatas = new ArrayList<T>();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据，null不追加
     */
    public void addData(List<? extends T> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // position must lie in 0..getCount()-1; the list throws otherwise.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = getViewHolder(position, convertView, parent);
        // A non-null convertView is a recycled row that already carries these listeners, so they
        // are attached once per row.
        if (convertView == null) {
            holder.getConvertView().setOnClickListener(this);
            setClickListener(holder.getConvertView());
        }
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    protected ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    /**
     * 给还没有监听的可点击子View设置本Adapter为监听
     */
    protected void setClickListener(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Children that already have a listener, for example from android:onClick in the
                // layout, keep it; hasOnClickListeners needs API 15.
                if (child.isClickable() && !child.hasOnClickListeners()) {
                    child.setOnClickListener(this);
                }
                // Recurses whether or not this child was wired, so clickable views nested deeper
                // are reached too.
                setClickListener(child);
            }
        }
    }

    /**
     * 从被点击的View向上找到行的ViewHolder(行的tag)
     */
    @Override
    public void onClick(View v) {
        View view = v;
        // Also matches the row itself, since ViewHolder stores itself as the row's tag; if no
        // ancestor carries a ViewHolder tag the loop ends at null and nothing is reported.
        while (view != null && !(view.getTag() instanceof ViewHolder)) {
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        if (view != null) {
            onClick((ViewHolder) view.getTag(), v);
        }
    }

    /**
     * 行或行内子View被点击
     */
    public void onClick(ViewHolder holder, View v) {
    }
}
