/*
 * Supplies a ListView as the scrollable child of PullToRefreshBase and tells the base class when a
 * pull may start. It also watches scrolling to report when the list's last row comes into view.
 * The scroll listener reads and updates the isLastItemVisible flag, which turns each arrival at
 * the bottom into a single callback.
 */
package com.hk.evteza.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 下拉刷新的ListView。列表到顶才能下拉；最后一项变为可见时通知OnLastItemVisibleListener。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
	private OnLastItemVisibleListener onLastItemVisibleListener;
	/** 上次滚动时最后一项是否可见，只在它变为可见的那一次通知 */
	private boolean isLastItemVisible = false;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
	}

	public PullToRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
		super(context, mode, animStyle);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		ListView listView = new ListView(context);
		listView.setId(android.R.id.list);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// True when the visible window reaches the end, e.g. first 15 with 5 visible and
				// 20 total gives 20 >= 20. An empty list has no visible rows, so this stays false.
				boolean lastVisible = visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
				// Fires only on the change from not visible to visible, so repeated scroll events
				// while at the bottom notify once.
				if (lastVisible && !isLastItemVisible && onLastItemVisibleListener != null) {
					onLastItemVisibleListener.onLastItemVisible();
				}
				isLastItemVisible = lastVisible;
			}
		});
		return listView;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView listView = getRefreshableView();
		// An empty list counts as being at the top, so it can still be pulled.
		if (listView.getChildCount() == 0) {
			return true;
		}
		View firstChild = listView.getChildAt(0);
		// Ready only when row 0 is shown and its top has not moved above the top padding, meaning
		// the list is not scrolled at all.
		return listView.getFirstVisiblePosition() == 0 && firstChild.getTop() >= listView.getPaddingTop();
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		onLastItemVisibleListener = listener;
	}
}
