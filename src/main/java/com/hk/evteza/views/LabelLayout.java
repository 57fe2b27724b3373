/*
 * Lays out checkable text labels in wrapped rows: a vertical LinearLayout whose children are
 * horizontal row layouts. addLabel styles and measures each label at once but defers its placement
 * to a posted task, which fills the current row until the next label no longer fits and then
 * starts a new row. usedWidth and curLabelContainer carry the current row's state between these
 * tasks, and labelList keeps every placed label. Clicking a label unchecks all others, checks it
 * and reports its id and text.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.hk.evteza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签显示layout，有点类似流布局
 * 
 */
public class LabelLayout extends LinearLayout {

	/** 默认水平间距--20dip */
	private static final int DEFAULT_HORIZONTAL_SPACING = 20;

	/** 默认垂直间距--15dip */
	private static final int DEFAULT_VERTICAL_SPACING = 15;

	/** 水平间距 */
	private int horizontalSpacing = 0;
	/** 垂直间距 */
	private int verticalSpacing = 0;
	/** 文字大小 */
	private int textSize = 0;
	/** 项高度 */
	private int itemHeight = 0;
	/** 有效宽度，LinearLayout能显示内容的宽度，总宽度 - paddingLeft - paddingRight */
	private int validWidth = 0;
	/** 当前已使用宽度，包含水平间距 */
	private int usedWidth = 0;

	/** 文字颜色 */
	private ColorStateList textColor;

	/** 文字背景 */
	private Drawable itemBackground;

	/** 布局装载器 */
	private LayoutInflater mLayoutInflater;

	/** label点击事件回调接口 */
	private OnClickListener onClickListener;

	/** 子Layout容器 */
	private LinearLayout curLabelContainer;

	/** label容器 */
	private List<CheckTextView> labelList;

	public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 默认值的dip
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// The default spacings are converted from dip to pixels and rounded to nearest by adding
		// 0.5 before truncation; they apply only when the attributes are absent.
		float defaultHST = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HORIZONTAL_SPACING, dm);
		float defaultVST = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_VERTICAL_SPACING, dm);

		TypedArray araay = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout);
		horizontalSpacing = araay.getDimensionPixelSize(R.styleable.LabelLayout_labelHorizontalSpacing,
				(int) (defaultHST + 0.5));
		verticalSpacing = araay.getDimensionPixelSize(R.styleable.LabelLayout_labelVerticalSpacing,
				(int) (defaultVST + 0.5));
		// A zero text size or item height, or a null color or background, means the label keeps
		// the value from its inflated layout; addLabel checks each one.
		textSize = araay.getDimensionPixelSize(R.styleable.LabelLayout_labelTextSize, 0);
		textColor = araay.getColorStateList(R.styleable.LabelLayout_labelTextColor);
		itemHeight = araay.getDimensionPixelSize(R.styleable.LabelLayout_labelItemHeight, 0);
		itemBackground = araay.getDrawable(R.styleable.LabelLayout_labelItemBackground);
		araay.recycle();

		setOrientation(LinearLayout.VERTICAL);

		mLayoutInflater = LayoutInflater.from(getContext());
		curLabelContainer = new LinearLayout(getContext());
		curLabelContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(curLabelContainer);

		labelList = new ArrayList<CheckTextView>();
	}

	public LabelLayout(Context context) {
		this(context, null);
	}

	public LabelLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 取得有效宽度
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		validWidth = getWidth() - getPaddingLeft() - getPaddingRight();
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void addLabel(int labelId, String label) {
		addLabel(labelId, label, false);
	}

	public void addLabel(int labelId, String label, boolean isCheck) {
		final CheckTextView tv = getTextView(label);
		if (textSize != 0) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

		if (textColor != null) {
			tv.setTextColor(textColor);
		}

		if (itemHeight != 0) {
			// The cast holds because getTextView inflates with this layout as parent, which gives
			// the label LinearLayout.LayoutParams.
			LayoutParams lp = (LayoutParams) tv.getLayoutParams();
			lp.height = itemHeight;
			tv.setLayoutParams(lp);
		}

		if (itemBackground != null) {
			// 防止引用同一个对象，修改背景时多个地方一起生效
			tv.setBackgroundDrawable(itemBackground.getConstantState().newDrawable());
		}

		tv.setOnClickListener(onLabelClickListener);
		tv.setChecked(isCheck);
		tv.setId(labelId);

		// Zero specs are UNSPECIFIED, so the label reports its natural width, which the posted
		// task uses to decide where it fits.
		tv.measure(0, 0);
		// Placement runs later on the UI thread because validWidth is only set in onLayout. Labels
		// are placed in the order they were posted. The layout posts it: the label is not attached
		// yet, and a detached view's posts wait for its attach.
		post(new Runnable() {

			@Override
			public void run() {
				labelList.add(tv);
				// The first label goes into the initial row with no left margin.
				if (labelList.size() == 1) {
					usedWidth += tv.getMeasuredWidth();
					curLabelContainer.addView(tv);
				} else {

					int measuredWidth = tv.getMeasuredWidth();
					// Example: validWidth 300, spacing 20, labels 100 wide: the second label sees
					// 300-20-100 = 180 >= 100 and fits, leaving usedWidth 220; the third sees 60 <
					// 100 and starts a new row.
					if ((validWidth - horizontalSpacing - usedWidth) >= measuredWidth) {
						LayoutParams lp = (LayoutParams) tv.getLayoutParams();
						lp.leftMargin = horizontalSpacing;
						tv.setLayoutParams(lp);
						usedWidth += horizontalSpacing;
						usedWidth += tv.getMeasuredWidth();

						curLabelContainer.addView(tv);
					} else {
						// A new row begins: usedWidth restarts at 0, the row is spaced
						// verticalSpacing below the previous one, and its first label gets no left
						// margin.
						usedWidth = 0;
						curLabelContainer = new LinearLayout(getContext());
						curLabelContainer.setOrientation(LinearLayout.HORIZONTAL);
						LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
						lp.topMargin = verticalSpacing;
						curLabelContainer.setLayoutParams(lp);
						addView(curLabelContainer);

						usedWidth += tv.getMeasuredWidth();
						curLabelContainer.addView(tv);
					}
				}
			}
		});
	}

	/**
	 * 移除所有label
	 */
	public void removeAllLabels() {
		// Clearing the views also drops the initial row, so a fresh empty row is added to keep
		// curLabelContainer attached for the next label.
		removeAllViews();
		curLabelContainer = new LinearLayout(getContext());
		curLabelContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(curLabelContainer);

		labelList.clear();
		usedWidth = 0;
	}

	/**
	 * Selection is single: every label is unchecked before the clicked one is checked, then the
	 * listener, if set, gets the view id given in addLabel and the label text.
	 */
	private View.OnClickListener onLabelClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			for (CheckTextView textView : labelList) {
				textView.setChecked(false);
			}
			CheckTextView checkTextView = (CheckTextView) v;
			checkTextView.setChecked(true);

			if (onClickListener != null) {
				onClickListener.onLabelClick(v.getId(), checkTextView.getText().toString());
			}
		}
	};

	public interface OnClickListener {
		/**
		 * 标签点击事件
		 * 
		 * @param labelId
		 *            标签id
		 * @param labelName
		 *            标签名称
		 */
		public void onLabelClick(int labelId, String labelName);
	}

	/**
	 * 获取标签view
	 * 
	 * @param text
	 * @return
	 */
	private CheckTextView getTextView(String text) {
		CheckTextView tv = (CheckTextView) mLayoutInflater.inflate(R.layout.view_checktext, this, false);
		tv.setText(text);
		return tv;
	}

}
