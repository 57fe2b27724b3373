/*
 * A container that shows only the first showChildCount items of an inner LinearLayout and hides
 * the rest until the arrow is tapped. Items go in through addChildItem, which applies the
 * collapsed state as they arrive. The arrow's click toggles isExpand and then shows or hides every
 * item from index showChildCount on. Items below that index are never hidden here.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hk.evteza.R;

/**
 * 可扩展的LinearLayout
 * 
 * 
 */
public class ExpandLinearLayout extends LinearLayout implements View.OnClickListener {

	/**
	 * Number of items kept visible while collapsed; the XML constructor defaults it to 1, while
	 * the code-only constructor leaves it 0, so there every item is hidden while collapsed.
	 */
	private int showChildCount;

	private LinearLayout container;
	private ImageView arrow;

	private boolean isExpand;

	public ExpandLinearLayout(Context context) {
		super(context);
		init();
	}

	public ExpandLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandLinearLayout);
		showChildCount = typedArray.getInteger(R.styleable.ExpandLinearLayout_firstShowChildNumber, 1);
		typedArray.recycle();

		init();
	}

	private void init() {
		isExpand = false;

		// Inflating with this as root attaches the layout's content to this view, so the returned
		// view is this and the lookups search its new children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_expand_llayout, this);
		container = (LinearLayout) view.findViewById(R.id.expandlinearlayout_container_ll);
		arrow = (ImageView) view.findViewById(R.id.expandlinearlayout_arrow_iv);

		arrow.setOnClickListener(this);
	}

	/**
	 * 获取子节点个数
	 * 
	 * @return
	 */
	public int getChildItemCount() {
		return this.container.getChildCount();
	}

	/**
	 * 根据下标获取子节点View
	 * 
	 * @param index
	 * @return
	 */
	public View getChildItemAt(int index) {
		return this.container.getChildAt(index);
	}

	/**
	 * 添加到末尾
	 * 
	 * @param view
	 */
	public void addChildItem(View view) {
		addChildItem(view, -1);
	}

	/**
	 * 在指定位置添加
	 * 
	 * @param view
	 * @param index
	 */
	public void addChildItem(View view, int index) {
		// An index of -1 appends. Example with showChildCount 2, collapsed: the third item added
		// is hidden and the arrow appears; inserting at index 0 pushes the old second item to
		// index 2, where the loop hides it.
		container.addView(view, index);

		int childCount = container.getChildCount();
		if (!isExpand) {
			if (childCount <= showChildCount) {
				arrow.setVisibility(View.GONE);
				return;
			}

			for (int i = showChildCount; i < childCount; ++i) {
				container.getChildAt(i).setVisibility(View.GONE);
			}
		}
		arrow.setVisibility(View.VISIBLE);

	}

	/**
	 * 移除一个view
	 * 
	 * @param view
	 */
	public void removeChildView(View view) {
		container.removeView(view);
	}

	/**
	 * 移除所有子节点
	 */
	public void removeAllChildItem() {
		container.removeAllViews();
	}

	/**
	 * 展开
	 */
	private void expand() {
		int childCount = container.getChildCount();
		for (int i = showChildCount; i < childCount; ++i) {
			container.getChildAt(i).setVisibility(View.VISIBLE);
		}

		arrow.setImageResource(R.drawable.other_arrow_up);
	}

	/**
	 * 收缩
	 */
	private void shrink() {
		int childCount = container.getChildCount();
		for (int i = showChildCount; i < childCount; ++i) {
			container.getChildAt(i).setVisibility(View.GONE);
		}

		arrow.setImageResource(R.drawable.other_arrow_down);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.expandlinearlayout_arrow_iv: {
				isExpand = !isExpand;
				if (isExpand) {
					expand();
				} else {
					shrink();
				}
			}
				break;
		}
	}

}
