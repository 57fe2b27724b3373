/*
 * Extends a pull-to-refresh list with page-by-page loading. A pull resets pageIndex to 1, and a
 * scroll to the last item asks for pageIndex + 1; each goes through the ILoadListData callback,
 * and the host then reports back through onLoadSuccess or onLoadError. isLoadFinish is false
 * between a request and its report, so neither gesture starts a second load while one is running.
 * Loaded rows reach the list only through the CommonAdapter that setAdapter keeps.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hk.evteza.adapter.CommonAdapter;
import com.hk.evteza.views.pulltorefresh.PullToRefreshBase;
import com.hk.evteza.views.pulltorefresh.PullToRefreshListView;

import java.util.List;
import com.hk.evteza.utils.Config;

public class MyPullToRefreshListView extends PullToRefreshListView {
    /**
     * Kept by setAdapter and used by the load callbacks and the last-item check, so setAdapter
     * must run before any load finishes.
     */
    private CommonAdapter mAdapter;
    private ILoadListData iLoadListData;

    /**
     * 1-based page that was last requested; page 1 replaces the adapter data and higher pages
     * append to it.
     */
    private int pageIndex = 1;
    /**
     * True when no load is pending. It is cleared just before loadListData and set again by
     * onLoadSuccess or onLoadError.
     */
    private boolean isLoadFinish = true;

    public MyPullToRefreshListView(Context context) {
        super(context);
        init();
    }

    public MyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        init();
    }

    public MyPullToRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init();
    }

    public void setLoadListData(ILoadListData loadListData) {
        this.iLoadListData = loadListData;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rejects any other adapter before super sees it, so the list never shows an adapter that
        // the paging code cannot feed.
        if (!(adapter instanceof CommonAdapter)) {
            throw new IllegalArgumentException("Adapter must be a CommonAdapter!");
        }

        super.setAdapter(adapter);

        mAdapter = (CommonAdapter)adapter;
    }

    public void onLoadSuccess(List datalist) {
        onRefreshComplete();
        // A refresh resets pageIndex to 1, so its result replaces the rows; a next-page result is
        // added after them.
        if (pageIndex == 1) {
            mAdapter.setData(datalist);
        } else {
            mAdapter.addData(datalist);
        }
        isLoadFinish = true;
    }

    /**
     * Hides the refresh indicator and allows the next load. Adapter data stay as they are, and a
     * next page that failed is asked for again on the next scroll to the end.
     */
    public void onLoadError() {
        onRefreshComplete();
        // Takes back the increment made when the page was requested: a failed page 3 leaves
        // pageIndex at 2, so the next scroll asks for 3 again. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        isLoadFinish = true;
    }

    private void init() {
        setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Ignored while a load is pending or when no callback is set.
                if (isLoadFinish && iLoadListData != null) {
                    String label = DateUtils.formatDateTime(getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    // pageIndex is set before loadListData so that the callback reads page 1
                    // through getPageIndex.
                    pageIndex = 1;
                    isLoadFinish = false;
                    iLoadListData.loadListData();
                }
            }
        });

        setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (isLoadFinish && iLoadListData != null) {

                    // fewer items than full pages: no more data to load
                    if (mAdapter.getCount() < pageIndex * Config.LIST_ITEM_COUNT) {
                        // Worked case: on page 2 with pages of N items, fewer than 2N rows means
                        // the last page came back short, so no further page is requested. This
                        // branch only measures the last visible child and starts no load.
                        ListView listView = getRefreshableView();

                        int visibleCount = listView.getChildCount();

                        View lastChild = listView.getChildAt(visibleCount - 1);

                        Rect localRect = new Rect();
                        lastChild.getLocalVisibleRect(localRect);
                        int lastChildHeight = localRect.height();
                        if (lastChildHeight == 0) {
                            // 滚到到列表最下面时,最底部的Item view的Height已经是0了,即不可见!
                            // 此时不应该传递"加载更多数据"事件!
                        }

                    } else {
                        // Every page so far was full, so pageIndex moves on before the callback,
                        // and getPageIndex then returns the page to fetch.
                        pageIndex++;
                        isLoadFinish = false;
                        iLoadListData.loadListData();
                    }

                }
            }
        });
    }

    /**
     * Implemented by the host to fetch page getPageIndex() and answer with onLoadSuccess or
     * onLoadError.
     */
    public static interface ILoadListData {
        public void loadListData();
    }
}
