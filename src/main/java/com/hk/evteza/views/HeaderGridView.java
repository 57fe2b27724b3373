/*
 * GridView that can show full-width header rows above its data. addHeaderView wraps each view in a
 * FullWidthLayout. When headers exist, setAdapter wraps the data adapter in HeaderAdapter, which
 * shifts positions and passes the data adapter's changes on. onMeasure feeds the measured column
 * count to HeaderAdapter, so each header keeps covering exactly one row.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以添加头部的GridView，头部占满整行。
 * 每个头部占一整行，即numColumns个位置：第一列放头部，其余列放同高的空白占位，所以数据的位置从
 * getHeaderViewCount() * getNumColumns() 开始。addHeaderView必须在setAdapter之前调用。
 */
public class HeaderGridView extends GridView {
    /**
     * Holds the FullWidthLayout wrappers rather than the caller's views; the order of
     * addHeaderView calls is the top-to-bottom order.
     */
    private List<View> headerViews = new ArrayList<View>();

    public HeaderGridView(Context context) {
        this(context, null);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The wrapper, not v, becomes the grid's cell, so v must not already have a parent or addView
     * throws.
     */
    public void addHeaderView(View v) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(v);
        headerViews.add(container);
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers the caller's adapter is used as is, so getAdapter returns it unwrapped
        // and positions are not shifted.
        if (headerViews.size() > 0) {
            super.setAdapter(new HeaderAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 列数在测量时才确定（如auto_fit），变了就让头部重新占满一行
        ListAdapter adapter = getAdapter();
        // setNumColumns notifies only when the count changes, so repeated measures with the same
        // count trigger nothing.
        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    /**
     * 头部容器，宽度撑满GridView的内容宽度
     */
    private class FullWidthLayout extends FrameLayout {

        public FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The header gets the grid's content width exactly, e.g. a 1080 px grid with 16 px
            // padding on each side gives 1048 px, whatever width the grid offers one cell.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 头部所在行的空白占位，和头部一样高，使下一行从头部下面开始
     */
    private static class PlaceholderView extends View {
        /**
         * The header wrapper whose row this placeholder fills.
         */
        private View header;

        public PlaceholderView(Context context, View header) {
            super(context);
            this.header = header;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Copying the header's measured height makes the whole row as tall as the header; the
            // width is whatever the grid gives the cell.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /**
     * 把头部和数据合在一起的adapter，数据变化时跟着通知
     */
    private class HeaderAdapter extends BaseAdapter {
        private ListAdapter adapter;
        /**
         * Stays 1 until the first onMeasure supplies the real column count.
         */
        private int numColumns = 1;

        public HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwarding the data adapter's notifications lets notifyDataSetChanged on the
            // caller's adapter refresh the grid through this wrapper.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        public void setNumColumns(int numColumns) {
            // Values below 1, such as the AUTO_FIT constant -1, are ignored, which keeps the
            // division and modulo in getView defined.
            if (numColumns >= 1 && this.numColumns != numColumns) {
                this.numColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        private int getHeaderPositionCount() {
            // With 2 headers and 3 columns this reserves 6 positions, so data item 0 sits at grid
            // position 6.
            return headerViews.size() * numColumns;
        }

        @Override
        public int getCount() {
            return getHeaderPositionCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            if (position < getHeaderPositionCount()) {
                // Header and placeholder slots have no data item.
                return null;
            }
            return adapter.getItem(position - getHeaderPositionCount());
        }

        @Override
        public long getItemId(int position) {
            if (position < getHeaderPositionCount()) {
                return -1;
            }
            return adapter.getItemId(position - getHeaderPositionCount());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Returning false makes the grid ask isEnabled for each position, since header slots
            // are disabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header and placeholder cells can't be clicked or selected.
            if (position < getHeaderPositionCount()) {
                return false;
            }
            return adapter.isEnabled(position - getHeaderPositionCount());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // AdapterView does not recycle this view type, so header cells never come back as a
            // convertView handed to the data adapter.
            if (position < getHeaderPositionCount()) {
                return ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return adapter.getItemViewType(position - getHeaderPositionCount());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < getHeaderPositionCount()) {
                // With 3 columns, position 4 gives header index 1 and column 1, so it gets a
                // placeholder for the second header.
                View header = headerViews.get(position / numColumns);
                if (position % numColumns == 0) {
                    return header;
                }
                // A new placeholder is created each time, because convertView is not reused for
                // header slots.
                return new PlaceholderView(parent.getContext(), header);
            }
            // Data positions are shifted back to the caller's indices and convertView is passed
            // through for recycling.
            return adapter.getView(position - getHeaderPositionCount(), convertView, parent);
        }
    }
}
