/*
 * A GridView that measures to the full height of its content and picks its column count and
 * horizontal spacing from the measured width, the column width and the padding read from
 * attributes.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.hk.evteza.R;

/**
 * 自动调整列数的GridView
 * 
 * 
 */
public class AutoColumnGridView extends GridView {

	/** 列宽 */
	private int columnWidth;
	/** 横向间距 */
	private int horizontalSpacing;

	/** 左边距 */
	private int paddingLeft;
	/** 右边距 */
	private int paddingRight;

	public AutoColumnGridView(Context context) {
		this(context, null);
	}

	public AutoColumnGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoColumnGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 获取自定义属性值
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridView);
		// Attributes absent from XML fall back to a 15px column width and 10px spacing.
		columnWidth = typedArray.getDimensionPixelSize(R.styleable.GridView_columnWidth, 15);
		horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.GridView_android_horizontalSpacing, 10);
		paddingLeft = typedArray.getDimensionPixelSize(R.styleable.GridView_android_paddingLeft, 0);
		paddingRight = typedArray.getDimensionPixelSize(R.styleable.GridView_android_paddingRight, 0);
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限，展开全部内容
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

		// 控件实际宽度
		int viewWidth = MeasureSpec.getSize(widthMeasureSpec);

		// 有效宽度，左右留出间距
		int validWidth = viewWidth - paddingLeft - paddingRight - columnWidth;
		// 列数
		int columnNumber = Math.max(1, validWidth / (columnWidth + horizontalSpacing) + 1);

		// 剩余宽度均分到水平间距
		int extraWidth = validWidth % (columnWidth + horizontalSpacing);
		// Example: width 500, padding 10 on each side, column 100, spacing 10: validWidth 380
		// gives 380/110+1 = 4 columns, remainder 50, spacing 10+50/4 = 22, so 4*100+3*22 = 466
		// fits in 480.
		int oneHorizontalSpacing = horizontalSpacing + (extraWidth / columnNumber);

		// Both setters run after super.onMeasure, so the measurement just made used the earlier
		// column count and spacing.
		setHorizontalSpacing(oneHorizontalSpacing);
		setNumColumns(columnNumber);
	}

}
