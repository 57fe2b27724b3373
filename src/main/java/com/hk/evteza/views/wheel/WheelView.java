/*
 * Draws a vertical number picker from an IntWheelAdapter and turns finger drags into item changes.
 * Touch moves add to scrollingOffset. moveItems turns each half-row of offset into a step of
 * currentItem through setCurrentItem, which wraps or clamps the index and notifies listeners.
 * onDraw paints the rows around the centre shifted by the offset. On release the Scroller animates
 * the offset back to zero, and computeScroll copies each frame's value into scrollingOffset.
 */
package com.hk.evteza.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.hk.evteza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的数字滚轮：中间一行是当前项，上下拖动切换，松手后用插值器回到整行位置。
 * 当前项用下标表示，变化时通知OnWheelChangedListener。
 */
public class WheelView extends View {
	/** 可见的行数，当前项在正中 */
	private static final int VISIBLE_ITEMS = 5;
	/** 松手后回位的时间 */
	private static final int SCROLL_DURATION = 400;

	private IntWheelAdapter adapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int itemHeight;
	/** 拖动中偏离整行位置的像素，向下为正 */
	private int scrollingOffset = 0;
	private float lastY;
	private Scroller scroller;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics());
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		// A row is twice the text size, so the five visible rows need ten text sizes of height.
		itemHeight = (int) (textSize * 2);
		scroller = new Scroller(context);
	}

	public void setAdapter(IntWheelAdapter adapter) {
		this.adapter = adapter;
		// The back link lets the adapter's setMaxValue redraw this wheel; the offset is reset so
		// the new data starts aligned on a row.
		adapter.wheelView = this;
		scrollingOffset = 0;
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void setInterpolator(Interpolator interpolator) {
		// Stops any running settle before the Scroller is replaced, since computeScroll only reads
		// the new one.
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	/**
	 * 设置当前项，循环时越界的下标会绕回，不循环时限制在首尾之间
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (isCyclic) {
			// Wraps in both directions: with 5 items, -1 gives (-1 + 5) % 5 = 4 and 6 gives (1 +
			// 5) % 5 = 1.
			index = (index % count + count) % count;
		} else {
			// Clamps to the ends, e.g. 7 with 5 items becomes 4.
			index = Math.max(0, Math.min(index, count - 1));
		}
		// Listeners hear only real changes, but the redraw below runs either way so a changed
		// offset is still painted.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
		}
		invalidate();
	}

	public String getCurrentItemValue() {
		return adapter.getItem(currentItem);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Wide enough for four digits plus padding, and tall enough for VISIBLE_ITEMS rows.
		int width = resolveSize((int) paint.measureText("0000") + getPaddingLeft() + getPaddingRight(),
				widthMeasureSpec);
		int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		// ascent is negative, so this moves the baseline down by half the glyph height and centres
		// the text on its row's y.
		float textOffset = -(paint.ascent() + paint.descent()) / 2;

		// 当前项上下的分隔线
		paint.setColor(getResources().getColor(R.color.pink));
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);

		// Covers i from -3 to 3, one row beyond each edge of the five visible ones, so rows
		// sliding in during a drag are already painted.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(getResources().getColor(i == 0 ? R.color.word_4545 : R.color.word_9999));
			float y = centerY + i * itemHeight + scrollingOffset + textOffset;
			canvas.drawText(adapter.getItem(index), centerX, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				scroller.forceFinished(true);
				lastY = event.getY();
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// Follows the finger: dragging down makes the offset positive and brings earlier
				// items toward the centre.
				scrollingOffset += (int) (event.getY() - lastY);
				lastY = event.getY();
				moveItems();
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// 回到整行位置
				scroller.startScroll(0, scrollingOffset, 0, -scrollingOffset, SCROLL_DURATION);
				invalidate();
				break;
		}
		return true;
	}

	/**
	 * 拖过半行就换到上一项或下一项，不循环时到首尾为止
	 */
	private void moveItems() {
		int count = adapter.getItemsCount();
		// With itemHeight 60, an offset of 40 exceeds 30, so the wheel steps to the previous item
		// and the offset becomes -20. At the first item of a non-cyclic wheel the offset is held
		// at 30 instead.
		while (scrollingOffset > itemHeight / 2) {
			if (!isCyclic && currentItem == 0) {
				scrollingOffset = itemHeight / 2;
				break;
			}
			scrollingOffset -= itemHeight;
			setCurrentItem(currentItem - 1);
		}
		// Mirror case for dragging up toward later items, held at the last item when the wheel is
		// not cyclic.
		while (scrollingOffset < -itemHeight / 2) {
			if (!isCyclic && currentItem == count - 1) {
				scrollingOffset = -itemHeight / 2;
				break;
			}
			scrollingOffset += itemHeight;
			setCurrentItem(currentItem + 1);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollingOffset = scroller.getCurrY();
			invalidate();
		}
	}
}
