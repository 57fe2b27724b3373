/*
 * Dialog for picking opening times: three day-type check views plus an all toggle, and start and
 * end date fields filled from DateTimeDialog pickers. setContainer inflates the layout and binds
 * the views. After that, the click handlers keep the all toggle in step with the other three. On
 * confirm they hand a comma-joined label string and the two dates to the OnClickListener, and a
 * date still showing 0000-00-00 reaches the listener as null.
 */
package com.hk.evteza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;
import com.hk.evteza.views.CheckTextView;

/**
 * 开放时间对话框
 */
public class WorkTimeDialog extends BaseDialog {

    @Bind(R.id.worktime_startdate_tv)
    TextView tvStartDate;
    @Bind(R.id.worktime_enddate_tv)
    TextView tvEndDate;
    @Bind(R.id.worktime_all_chk)
    CheckTextView chkAll;
    @Bind(R.id.worktime_long_chk)
    CheckTextView chkLong;
    @Bind(R.id.worktime_short_chk)
    CheckTextView chkShort;
    @Bind(R.id.worktime_weekend_chk)
    CheckTextView chkWeekend;

    /**
     * Listener for the confirm button; while it is null, confirming only closes the dialog.
     */
    OnClickListener onClickListener;

    /**
     * Kept so each date picker is built on the context the dialog was created with.
     */
    private Context mContext;

    public WorkTimeDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void setTitleContent() {

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setContainer() {
        // 点击对话框外部可取消
        super.setCanceledOnTouchOutside(true);
        View v = ContextUtil.getLayoutInflater(getContext()).inflate(R.layout.dialog_worktime, null);
        addView(v);
        // Binding must follow inflation: the bound fields stay null until ButterKnife.bind runs,
        // and every click handler below reads them.
        ButterKnife.bind(this, v);
    }

    @Override
    public void OnClickListenEvent(View v) {

    }

    @OnClick(R.id.worktime_confirm_btn)
    void onConfirm(View v) {
        // The dialog is dismissed first, so it closes even when no listener is set; the values are
        // then read from the same bound views.
        dismiss();
        if (onClickListener != null) {
            StringBuilder sb = new StringBuilder();
            // The labels of the checked boxes, joined by ","; "all" checks the three of them.
            for (CheckTextView chk : new CheckTextView[]{chkLong, chkShort, chkWeekend}) {
                // chkAll is not in the array, so it adds no label of its own. With only chkLong
                // and chkWeekend checked, the loop appends chkLong's label, then a comma and
                // chkWeekend's label; with none checked the listener gets an empty string, not
                // null.
                if (chk.isChecked()) {
                    sb.append(sb.length() == 0 ? "" : ",").append(chk.getText());
                }
            }

            String startDate = tvStartDate.getText().toString();
            if (startDate.equals("0000-00-00")) {//默认日期为空置空
                startDate = null;
            }
            String endDate = tvEndDate.getText().toString();
            if (endDate.equals("0000-00-00")) {//默认日期为空置空
                endDate = null;
            }
            onClickListener.onConfirmClick(sb.toString(), startDate, endDate);
        }
    }

    @OnClick({R.id.worktime_all_chk, R.id.worktime_long_chk, R.id.worktime_short_chk, R.id.worktime_weekend_chk})
    void onWorkTimeClick(View v) {
        // A click on all copies all's state to the three others. A click on any of the three
        // clears all and then sets it again only if long, short and weekend are all checked. After
        // any click here, all is checked exactly when the three are.
        switch (v.getId()) {
            case R.id.worktime_all_chk:
                if (chkAll.isChecked()) {
                    chkLong.setChecked(true);
                    chkShort.setChecked(true);
                    chkWeekend.setChecked(true);
                } else {
                    chkLong.setChecked(false);
                    chkShort.setChecked(false);
                    chkWeekend.setChecked(false);
                }
                break;
            case R.id.worktime_long_chk:
            case R.id.worktime_short_chk:
            case R.id.worktime_weekend_chk:
                // Clearing first and re-checking after covers both directions: unchecking one of
                // the three drops all, and checking the last missing one raises it.
                if (chkAll.isChecked()) {
                    chkAll.setChecked(false);
                }
                if (chkLong.isChecked() && chkShort.isChecked() && chkWeekend.isChecked()) {
                    chkAll.setChecked(true);
                }
                break;
        }
    }

    @OnClick(R.id.worktime_startdate_tv)
    void onStartDateClick(View view) {
        // Each tap builds a new picker; its confirm callback writes the chosen text straight into
        // tvStartDate, which onConfirm later reads back as a string.
        new DateTimeDialog.Builder(mContext)
                .setOnClickListener(new DateTimeDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String time) {
                        tvStartDate.setText(time);
                    }
                })
                .showDate();
    }

    @OnClick(R.id.worktime_enddate_tv)
    void onEndDateClick(View view) {
        // Same flow as the start date, but the picked text goes into tvEndDate.
        new DateTimeDialog.Builder(mContext)
                .setOnClickListener(new DateTimeDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String time) {
                        tvEndDate.setText(time);
                    }
                })
                .showDate();
    }

    /**
     * 确认按钮点击回调
     */
    public interface OnClickListener {

        /**
         * workTime is the comma-joined label string, empty when nothing is checked; startDate and
         * endDate are the field texts, or null where a field still shows 0000-00-00.
         */
        void onConfirmClick(String workTime, String startDate, String endDate);

    }
}
