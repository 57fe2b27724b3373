/*
 * Caches the views of one list row and offers chainable setters for them. get either inflates a
 * row and tags it with a new holder, or takes the holder back from a recycled row's tag and
 * updates its position. getView finds a child by id once and then serves it from a SparseArray.
 */
package com.hk.evteza.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.evteza.utils.ImageUtils;
import com.hk.evteza.utils.Utils;

/**
 * 行的View缓存，保存在行的tag里，复用时更新位置
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private int mPosition;

    /**
     * Inflated with attachToRoot false, so the parent's layout params apply but the list, not this
     * call, adds the row.
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Requires convertView to have been made here and so to carry a ViewHolder tag; any other
        // tag fails the cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The position changes on each reuse, so getPosition should be read at click time rather
        // than kept from when the row was filled.
        holder.mPosition = position;
        return holder;
    }

    /**
     * 按id取View，id为行本身时返回行
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // findViewById returns null for an id not in the row; a stored null reads back as null, so
        // such ids are searched again on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public ViewHolder setText(int viewId, String text) {
        // The generic cast takes the caller's expected type, so an id that is not a TextView fails
        // here with ClassCastException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 异步加载网络图片。先清掉复用行的旧图，迟到的旧请求结果不会显示
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        view.setImageDrawable(null);
        Utils.loadImage(view, url);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageByPath(int viewId, String localPath) {
        ImageView view = getView(viewId);
        ImageUtils.setImageByPath(view, localPath);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }
}
