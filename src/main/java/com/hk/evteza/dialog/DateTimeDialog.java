/*
 * Presents a three-wheel picker that shows either year/month/day or hour/minute/second, and hands
 * the chosen value to a listener as a string. The nested Builder writes start values and year
 * bounds straight into the dialog's fields, sets showType and calls show(). show() triggers
 * setContainer, which inflates the layout and runs showDate or showTime to configure the wheels.
 * In date mode, onChanged tracks every wheel move and fits the day wheel to the month's length. On
 * confirm, getTime joins the wheel values for the OnClickListener, and showDateTime chains a date
 * step into a time step on the same dialog.
 */
package com.hk.evteza.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.wheel.IntWheelAdapter;
import com.hk.evteza.views.wheel.OnWheelChangedListener;
import com.hk.evteza.views.wheel.WheelView;

import java.util.Calendar;

/**
 * 日期，时间选择器
 *
 */
public final class DateTimeDialog extends BaseDialog implements OnWheelChangedListener {

	/**
	 * Mode values stored in showType. setContainer and getTime test for exactly these two values:
	 * any other value leaves the wheels unconfigured, and getTime then returns an empty string.
	 */
	public static final int TIME = 1;
	public static final int DATE = 2;
	private TextView tvTitle;
	private TextView tvLeft;
	private TextView tvMiddle;
	private TextView tvRight;
	private WheelView leftWheel;
	private WheelView middleWheel;
	private WheelView rightWheel;
	private IntWheelAdapter leftAdapter;
	private IntWheelAdapter middleAdapter;
	private IntWheelAdapter rightAdapter;

	private View rootView = null;
	private int startYear = 1900;
	/**
	 * Computed once from the initial startYear when the object is built, so a later setStartYear
	 * does not move it; a different window needs both bounds set.
	 */
	private int endYear = startYear + 200;
	/**
	 * The current selection, with month and day 1-based. Zero means not set, and showDate or
	 * showTime replaces a zero with the value for the present moment.
	 */
	private int curYear;
	private int curMonth;
	private int curDay;
	private int curHour;
	private int curMinute;
	private int curSecond;
	private int showType = DATE;
	private boolean isAutoDismiss = true;//点击确定时是否自动关闭

	private OnClickListener onClickListener;

	/**
	 * Private, so instances come only from Builder, which creates one in its constructor.
	 */
	private DateTimeDialog(Context context) {
		super(context);
	}

	@Override
	public void setTitleContent() {
	}

	public static interface OnClickListener {
		/**
		 * 监听日期时间确定按钮
		 */
		void onConfirm(String time);
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public boolean isAutoDismiss() {
		return isAutoDismiss;
	}

	public void setIsAutoDismiss(boolean isAutoDismiss) {
		this.isAutoDismiss = isAutoDismiss;
	}

	/**
	 * 显示年月日
	 */
	public void showDate() {
		showType = DATE;
		//当前年
		Calendar calendar = Calendar.getInstance();
		if (curYear == 0) {
			curYear = calendar.get(Calendar.YEAR);
		}
		if (curMonth == 0) {
			// Calendar.MONTH is zero-based (January is 0), so one is added to fit curMonth's 1-12
			// range.
			curMonth = calendar.get(Calendar.MONTH) + 1;
		}
		if (curDay == 0) {
			curDay = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// Runs after the defaults are filled in. A caller-set day that does not exist, such as 31
		// with month 4, fails here even though checkVaild accepts any day from 1 to 31.
		if (!Utils.isValidDate(curYear, curMonth, curDay)) {
			throw new IllegalArgumentException(String.format("curYear:%s " +
					"curMonth:%s curDay:%s not valid!", 
					curYear, curMonth, curDay));
		}
		tvLeft.setText("年");
		// Year wheel positions map to startYear + index. With startYear 1900, curYear 2024 selects
		// item 124, and onChanged reverses the same offset.
		leftAdapter = new IntWheelAdapter(startYear, endYear);
		leftWheel.setAdapter(leftAdapter);
		leftWheel.setCurrentItem(curYear - startYear);
		leftWheel.setCyclic(true);
		leftWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// Registering this dialog lets onChanged keep the cur fields and the day wheel's range in
		// step with the wheels.
		leftWheel.addChangingListener(this);

		tvMiddle.setText("月");
		middleAdapter = new IntWheelAdapter(1, 12);
		middleWheel.setAdapter(middleAdapter);
		middleWheel.setCurrentItem(curMonth - 1);
		middleWheel.setCyclic(true);
		middleWheel.setInterpolator(new AnticipateOvershootInterpolator());
		middleWheel.addChangingListener(this);

		tvRight.setText("日");
		// Starts with the days of the shown month; onChanged resizes it when the year or month
		// wheel moves.
		rightAdapter = new IntWheelAdapter(1, getDaysByYearMonth(curYear, curMonth));
		rightWheel.setAdapter(rightAdapter);
		// Day d sits at index d - 1, which matches onChanged's newValue + 1.
		rightWheel.setCurrentItem(curDay - 1);
		rightWheel.setCyclic(true);
		rightWheel.setInterpolator(new AnticipateOvershootInterpolator());
		rightWheel.addChangingListener(this);
	}

	/**
	 * 显示 时  分 秒
	 */
	public void showTime() {
		showType = TIME;
		Calendar calendar = Calendar.getInstance();
		// Zero counts as unset here too, so an explicit hour 0, minute 0 or second 0 is replaced
		// by the current time.
		if (curHour == 0) {
			curHour = calendar.get(Calendar.HOUR_OF_DAY);
		}
		if (curMinute == 0) {
			curMinute = calendar.get(Calendar.MINUTE);
		}
		if (curSecond == 0) {
			curSecond = calendar.get(Calendar.SECOND);
		}
		tvLeft.setText("时");
		leftAdapter = new IntWheelAdapter(0, 23);
		leftWheel.setAdapter(leftAdapter);
		// The hour, minute and second wheels start at 0, so each value is used directly as the
		// item index.
		leftWheel.setCurrentItem(curHour);
		leftWheel.setCyclic(true);
		leftWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// The wheels are shared with date mode. Detaching onChanged stops a time-wheel move from
		// being read as a year, month or day change, which would rewrite curYear and resize
		// rightAdapter. showDateTime relies on this when it switches modes.
		leftWheel.removeChangingListener(this);

		tvMiddle.setText("分");
		middleAdapter = new IntWheelAdapter(0, 59);
		middleWheel.setAdapter(middleAdapter);
		middleWheel.setCurrentItem(curMinute);
		middleWheel.setCyclic(true);
		middleWheel.setInterpolator(new AnticipateOvershootInterpolator());
		middleWheel.removeChangingListener(this);

		tvRight.setText("秒");
		rightAdapter = new IntWheelAdapter(0, 59);
		rightWheel.setAdapter(rightAdapter);
		rightWheel.setCurrentItem(curSecond);
		rightWheel.setCyclic(true);
		rightWheel.setInterpolator(new AnticipateOvershootInterpolator());
		rightWheel.removeChangingListener(this);
	}

	@SuppressLint("InflateParams") 
	@Override
	public void setContainer() {
		// Called from DialogBase.onCreate, so all view fields stay null until show() is first
		// called; Builder sets the title only after show() for this reason.
		rootView = ContextUtil.getLayoutInflater(getContext())
				.inflate(R.layout.time_picker, null);
		addView(rootView);
		
		// The title is looked up through the dialog rather than rootView. The lookup works because
		// addView has already made rootView the window content.
		tvTitle = (TextView) findViewById(R.id.timer_title_textView1);
		tvLeft = (TextView) rootView.findViewById(R.id.datetime_left_tv);
		leftWheel = (WheelView) rootView.findViewById(R.id.datetime_left_wheel);
		tvMiddle = (TextView) rootView.findViewById(R.id.datetime_middle_tv);
		middleWheel = (WheelView) rootView.findViewById(R.id.datetime_middle_wheel);
		tvRight = (TextView) rootView.findViewById(R.id.datetime_right_tv);
		rightWheel = (WheelView) rootView.findViewById(R.id.datetime_right_wheel);
		rootView.findViewById(R.id.datetime_cancel_btn).setOnClickListener(viewOnClickListen);
		rootView.findViewById(R.id.datetime_confirm_btn).setOnClickListener(viewOnClickListen);

		// showType must be set before show(). Changing it afterwards takes effect only through a
		// direct call to showDate or showTime.
		if (showType == DATE) {
			showDate();
		} else if (showType == TIME) {
			showTime();
		}
	}

	@Override
	public void OnClickListenEvent(View v) {
		switch (v.getId()) {
			case R.id.datetime_cancel_btn:
				dismiss();
				break;

			case R.id.datetime_confirm_btn:
				// The dismiss comes before the callback, and getTime still reads the wheels' final
				// values. With isAutoDismiss false the dialog stays open, which showDateTime uses
				// to move from the date step to the time step.
				if (isAutoDismiss) {
					dismiss();
				}
				if (onClickListener != null) {
					onClickListener.onConfirm(getTime());
				}
				break;
		}
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	private String getTime() {
		StringBuffer sb = new StringBuffer();
		// Joins the three wheel values from left to right, with '-' in date mode and ':' in time
		// mode.
		if (showType == DATE) {
			sb.append(leftWheel.getCurrentItemValue()).append("-")
			.append(middleWheel.getCurrentItemValue()).append("-")
			.append(rightWheel.getCurrentItemValue());
		} else if (showType == TIME) {
			sb.append(leftWheel.getCurrentItemValue()).append(":")
			.append(middleWheel.getCurrentItemValue()).append(":")
			.append(rightWheel.getCurrentItemValue());
		}
		return sb.toString();
	}

	/**
	 * 通过年月获取天数
	 */
	private int getDaysByYearMonth(int year, int month) {
		// Gets the month's length by moving to day 1 and rolling the day back by one. roll wraps
		// within the month without changing the month, so it lands on the last day. Example: year
		// 2024, month 2 starts at February 1, and the roll wraps to 29.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		c.set(Calendar.DATE, 1);
		c.roll(Calendar.DATE, -1);
		return c.get(Calendar.DATE);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
			case R.id.datetime_left_wheel:
				// newValue is used as a wheel position; adding startYear undoes showDate's curYear
				// - startYear.
				curYear = startYear + newValue;
				break;
			case R.id.datetime_middle_wheel:
				curMonth = newValue + 1;
				break;
			case R.id.datetime_right_wheel:
				curDay = newValue + 1;
				break;
		}
		//判断年月
		if (wheel.getId() == R.id.datetime_left_wheel || 
				wheel.getId() == R.id.datetime_middle_wheel) {
			// Example: on 2024-3-31, moving the month wheel to 2 gives 29 days. curDay 31 is
			// larger, so the day wheel moves to index 28 and curDay becomes 29 before the
			// adapter's maximum shrinks.
			int day = getDaysByYearMonth(curYear, curMonth);
			if (curDay > day) {
				rightWheel.setCurrentItem(day - 1);
				curDay = day;
			}
			// Runs on every year or month change, so moving from February back to March grows the
			// day range to 31 again.
			rightAdapter.setMaxValue(day);
		}
	}
	
	/**
	 * 构造器模式
	 *
	 */
	public static class Builder {
		/**
		 * The builder owns one dialog, created in its constructor. Every setter writes directly
		 * into that dialog's fields, so setters must run before showDate, showTime or showDateTime
		 * to affect the wheels.
		 */
		private Context mContext;
		private DateTimeDialog mDateTimeDialog;
		
		/**
		 * State for showDateTime's two steps: isShowTime flips once the date is confirmed, mDate
		 * keeps that date string, and mTime keeps the later time string.
		 */
		private boolean isShowTime = false;
		private String mDate;
		private String mTime;
		private OnClickListener onClickListener;
		
		public Builder(Context context) {
			mContext = context;
			mDateTimeDialog = new DateTimeDialog(mContext);
		}
		
		/**
		 * 获得年月日时间监听
		 */
		public Builder setOnClickListener(OnClickListener onClickListener) {
			// showDate and showTime hand this listener to the dialog at show time; showDateTime's
			// wrapper reads the field only when the time is confirmed.
			this.onClickListener = onClickListener;
			return this;
		}
		public void showTime() {
			// TIME is set before show() so that setContainer builds the hour, minute and second
			// wheels. Unlike showDate, this path does not run checkVaild.
			mDateTimeDialog.setShowType(TIME);
			mDateTimeDialog.show();
			mDateTimeDialog.tvTitle.setText("选择时间");
			mDateTimeDialog.setOnClickListener(onClickListener);
		}
		public Builder setStartYear(int startYear) {
			mDateTimeDialog.startYear = startYear;
			return this;
		}
		
		public Builder setEndYear(int endYear) {
			mDateTimeDialog.endYear = endYear;
			return this;
		}
		
		public Builder setCurYear(int curYear) {
			mDateTimeDialog.curYear = curYear;
			return this;
		}
		
		public Builder setCurMonth(int curMonth) {
			mDateTimeDialog.curMonth = curMonth;
			return this;
		}
		
		public Builder setCurDay(int curDay) {
			mDateTimeDialog.curDay = curDay;
			return this;
		}
		
		public Builder setCurHour(int curHour) {
			mDateTimeDialog.curHour = curHour;
			return this;
		}
		public Builder setCurMinute(int curMinute) {
			mDateTimeDialog.curMinute = curMinute;
			return this;
		}
		public Builder setCurSecond(int curSecond) {
			mDateTimeDialog.curSecond = curSecond;
			return this;
		}
		
		public void showDate() {
			// Validation runs before show(), so a bad bound or start value throws before any
			// layout is inflated.
			checkVaild();
			mDateTimeDialog.setShowType(DATE);
			mDateTimeDialog.show();
			mDateTimeDialog.tvTitle.setText("选择日期");
			mDateTimeDialog.setOnClickListener(onClickListener);
		}
		
		public void showDateTime() {
			checkVaild();
			// Keeps the dialog open on the first confirm, so the wrapper listener below can switch
			// the same wheels to time mode.
			mDateTimeDialog.setIsAutoDismiss(false);
			mDateTimeDialog.setShowType(DATE);
			mDateTimeDialog.show();
			mDateTimeDialog.tvTitle.setText("选择日期");
			mDateTimeDialog.setOnClickListener(new OnClickListener() {
				@Override
				public void onConfirm(String time) {
					// On the first confirm, the date is stored, the wheels are rebuilt for time,
					// and auto-dismiss is turned back on so the second confirm closes the dialog.
					// The second confirm delivers mDate, a space, then mTime.
					if (!isShowTime) {
						mDate = time;
						mDateTimeDialog.showTime();
						mDateTimeDialog.tvTitle.setText("选择时间");
						mDateTimeDialog.setIsAutoDismiss(true);
						isShowTime = true;
					} else {
						mTime = time;
						if (onClickListener != null) {
							onClickListener.onConfirm(mDate + " " + mTime);
						}
					}
				}
			});
		}
		
		public void dismiss() {
			if (mDateTimeDialog != null) {
				mDateTimeDialog.dismiss();
			}
		}
		
		/**
		 * Zero start values mean not set and skip their checks, matching the fallback to now in
		 * showDate and showTime. A set year must lie within startYear..endYear inclusive. curHour
		 * is always checked, and 0 passes its 0-24 range.
		 */
		private void checkVaild() {
			if (mDateTimeDialog.startYear < 0) {
				throw new IllegalArgumentException(String.format("startYear:%s must " +
						"be valid!", mDateTimeDialog.startYear));
			}
			if (mDateTimeDialog.endYear < 0) {
				throw new IllegalArgumentException(String.format("endYear:%s must " +
						"be valid!", mDateTimeDialog.endYear));
			}
			if (mDateTimeDialog.endYear < mDateTimeDialog.startYear) {
				throw new IllegalArgumentException(String.format("endYear:%s must " +
						"be greater than startYear:%s!", 
						mDateTimeDialog.endYear,
						mDateTimeDialog.startYear));
			}
			if (mDateTimeDialog.curYear != 0) {
				if (mDateTimeDialog.curYear > mDateTimeDialog.endYear || 
						mDateTimeDialog.curYear < mDateTimeDialog.startYear) {
					throw new IllegalArgumentException(String.format("curYear:%s must " +
							"be valid!", mDateTimeDialog.curYear));
				}
			}
			if (mDateTimeDialog.curMonth != 0) {
				if (mDateTimeDialog.curMonth < 1 || mDateTimeDialog.curMonth > 12) {
					throw new IllegalArgumentException(String.format("curMonth:%s must " +
							"be 1-12", mDateTimeDialog.curMonth));
				}
			}
			if (mDateTimeDialog.curDay != 0) {
				if (mDateTimeDialog.curDay < 1 || mDateTimeDialog.curDay > 31) {
					throw new IllegalArgumentException(String.format("curDay:%s must " +
							"be 1-31", mDateTimeDialog.curDay));
				}
			}

			if (mDateTimeDialog.curHour < 0 || mDateTimeDialog.curHour > 24) {
				throw new IllegalArgumentException(String.format("curHour:%s must " +
						"be 0-24", mDateTimeDialog.curHour));
			}
			if (mDateTimeDialog.curMinute != 0) {
				if (mDateTimeDialog.curMinute < 1 || mDateTimeDialog.curMinute > 60) {
					throw new IllegalArgumentException(String.format("curMinute:%s must " +
							"be 1-60", mDateTimeDialog.curMinute));
				}
			}
			if (mDateTimeDialog.curSecond != 0) {
				if (mDateTimeDialog.curSecond < 1 || mDateTimeDialog.curSecond > 60) {
					throw new IllegalArgumentException(String.format("curSecond:%s must " +
							"be 1-60", mDateTimeDialog.curSecond));
				}
			}
		}
	}
}
