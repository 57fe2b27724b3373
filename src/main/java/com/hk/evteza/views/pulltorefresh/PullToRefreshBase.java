/*
 * Pull-to-refresh container. Through init it adds a LoadingLayout header above the subclass's view
 * and hides the header with negative top padding. onInterceptTouchEvent claims a downward drag
 * once the child is at its top. onTouchEvent then scrolls the container by half the finger
 * distance through pullEvent. On release it either holds the header open and calls the listener,
 * or animates back. isRefreshing blocks new pulls until onRefreshComplete.
 */
package com.hk.evteza.views.pulltorefresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hk.evteza.R;

/**
 * 下拉刷新的容器：上面是藏在顶部之外的头部，下面是可刷新的view。
 * 可刷新的view到顶后继续下拉会露出头部，拉过头部高度松手即回调onRefresh，
 * 直到onRefreshComplete才收起头部。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	/** 下拉距离与手指移动距离之比的倒数 */
	private static final float FRICTION = 2.0f;
	/**
	 * Duration of the snap animations, in milliseconds.
	 */
	private static final int SCROLL_DURATION = 200;

	private T refreshableView;
	private LoadingLayout headerLayout;
	/**
	 * 60 dp in pixels, e.g. 180 px at density 3; it is also the pull distance needed to trigger a
	 * refresh.
	 */
	private int headerHeight;
	/**
	 * Only PULL_FROM_START lets canPull succeed.
	 */
	private Mode mode = Mode.PULL_FROM_START;

	private OnRefreshListener<T> onRefreshListener;
	private boolean isBeingDragged = false;
	private boolean isRefreshing = false;
	/**
	 * Finger y where the current pull started; pullEvent measures from here.
	 */
	private float initialY;
	private float lastY;
	private int touchSlop;
	private ObjectAnimator scrollAnimator;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshBase(Context context, Mode mode) {
		super(context);
		this.mode = mode;
		init(context);
	}

	public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
		super(context);
		this.mode = mode;
		init(context);
	}

	/**
	 * 子类创建可刷新的view
	 */
	protected abstract T createRefreshableView(Context context);

	/**
	 * 可刷新的view是否已在顶部，可以开始下拉
	 */
	protected abstract boolean isReadyForPull();

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				getResources().getDisplayMetrics());

		headerLayout = new LoadingLayout(context);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		// Called while the base constructor is still running, before any subclass field
		// initializers run, so the subclass's createRefreshableView must not rely on its own
		// instance fields.
		refreshableView = createRefreshableView(context);
		// Height 0 with weight 1 gives the view all the space left below the header.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		// 头部放在可见区域之上，下拉时滚动整个容器把它露出来
		setPadding(0, -headerHeight, 0, 0);
	}

	public T getRefreshableView() {
		return refreshableView;
	}

	public LoadingLayout getLoadingLayoutProxy() {
		return headerLayout;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	/**
	 * 刷新结束，收起头部
	 */
	public void onRefreshComplete() {
		// Acts only while refreshing, so extra calls do nothing.
		if (isRefreshing) {
			isRefreshing = false;
			headerLayout.reset();
			smoothScrollTo(0);
		}
	}

	private boolean canPull() {
		// All three must hold; during a refresh, or when the child isn't at its top, no pull can
		// start.
		return mode == Mode.PULL_FROM_START && !isRefreshing && isReadyForPull();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isBeingDragged = false;
				// Down only records the position and returns false, so the child still gets the
				// gesture.
				initialY = lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// lastY is not updated during MOVE until the drag is claimed, so the finger must
				// be more than touchSlop below the down point. The origin is then reset to this
				// point, so the pull starts from zero without a jump.
				if (!isBeingDragged && canPull() && event.getY() - lastY > touchSlop) {
					lastY = event.getY();
					initialY = lastY;
					isBeingDragged = true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				isBeingDragged = false;
				break;
		}
		// Returning true takes the rest of the gesture away from the child, which receives
		// ACTION_CANCEL.
		return isBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Reached when no child handled the down event; claiming it keeps the gesture's
				// later events coming to this container.
				if (canPull()) {
					initialY = lastY = event.getY();
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				// Movement scrolls the header only after the intercept step has set
				// isBeingDragged.
				if (isBeingDragged) {
					lastY = event.getY();
					pullEvent();
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isBeingDragged) {
					isBeingDragged = false;
					// -getScrollY() is the visible pull distance; with a 180 px header the finger
					// must travel at least 360 px. With no listener the header always snaps back.
					if (-getScrollY() >= headerHeight && onRefreshListener != null) {
						isRefreshing = true;
						headerLayout.refreshing();
						// Scrolling to -headerHeight leaves exactly the header showing while the
						// refresh runs.
						smoothScrollTo(-headerHeight);
						// The state is set and the animation started before the callback, so
						// calling onRefreshComplete from inside onRefresh still closes the header.
						onRefreshListener.onRefresh(this);
					} else {
						smoothScrollTo(0);
					}
					return true;
				}
				break;
		}
		return false;
	}

	private void pullEvent() {
		// Math.min turns upward movement into 0, so pushing up never scrolls past the resting
		// position; a finger 300 px below the origin gives scrollY -150.
		int value = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
		// A running snap animation is cancelled so it does not fight the finger.
		if (scrollAnimator != null) {
			scrollAnimator.cancel();
		}
		scrollTo(0, value);
		// The label switches at the same threshold that the release check uses.
		if (-value >= headerHeight) {
			headerLayout.releaseToRefresh();
		} else {
			headerLayout.pullToRefresh();
		}
	}

	private void smoothScrollTo(int y) {
		if (scrollAnimator != null) {
			scrollAnimator.cancel();
		}
		// The animator drives setScrollY through the "scrollY" property, starting from the current
		// offset, so an interrupted animation continues from where the view is.
		scrollAnimator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), y);
		scrollAnimator.setDuration(SCROLL_DURATION);
		scrollAnimator.start();
	}

	/**
	 * 是否可以下拉
	 */
	public static enum Mode {
		DISABLED, PULL_FROM_START
	}

	/**
	 * 头部的动画样式，头部只有一种加载动画（anim_loading）
	 */
	public static enum AnimationStyle {
		DEFAULT
	}

	public static interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public static interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	/**
	 * 头部：加载动画、状态文字和上次更新时间
	 */
	public static class LoadingLayout extends LinearLayout {
		private ImageView ivLoading;
		private TextView tvLabel;
		private TextView tvLastUpdated;

		/**
		 * Header row built in code: the loading image stays hidden until refreshing, next to a
		 * label and an optional last-updated line.
		 */
		public LoadingLayout(Context context) {
			super(context);
			setOrientation(LinearLayout.HORIZONTAL);
			setGravity(Gravity.CENTER);

			int loadingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
					getResources().getDisplayMetrics());
			ivLoading = new ImageView(context);
			ivLoading.setVisibility(View.GONE);
			addView(ivLoading, new LayoutParams(loadingSize, loadingSize));

			LinearLayout textLayout = new LinearLayout(context);
			textLayout.setOrientation(LinearLayout.VERTICAL);
			textLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			textLayout.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
					getResources().getDisplayMetrics()), 0, 0, 0);
			tvLabel = new TextView(context);
			tvLabel.setTextColor(getResources().getColor(R.color.word_4545));
			tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textLayout.addView(tvLabel);
			tvLastUpdated = new TextView(context);
			tvLastUpdated.setTextColor(getResources().getColor(R.color.word_9999));
			tvLastUpdated.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tvLastUpdated.setVisibility(View.GONE);
			textLayout.addView(tvLastUpdated);
			addView(textLayout);

			// Sets the initial label and keeps the loading image hidden.
			reset();
		}

		public void setLastUpdatedLabel(CharSequence label) {
			tvLastUpdated.setText(label);
			// A null or empty label hides the line as GONE, so it takes no space.
			tvLastUpdated.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
		}

		void pullToRefresh() {
			tvLabel.setText("下拉刷新");
		}

		void releaseToRefresh() {
			tvLabel.setText("松开刷新");
		}

		/**
		 * The resource must inflate to an AnimationDrawable, or the cast throws
		 * ClassCastException.
		 */
		void refreshing() {
			// 每次重新设置，动画从第一帧开始
			ivLoading.setImageResource(R.anim.anim_loading);
			((AnimationDrawable) ivLoading.getDrawable()).start();
			ivLoading.setVisibility(View.VISIBLE);
			tvLabel.setText("正在加载...");
		}

		void reset() {
			// Clearing the drawable drops the running animation; refreshing sets it again.
			ivLoading.setImageDrawable(null);
			ivLoading.setVisibility(View.GONE);
			tvLabel.setText("下拉刷新");
		}
	}
}
