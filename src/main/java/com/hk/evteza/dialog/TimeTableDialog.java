/*
 * Shows a 7-by-3 grid of checkable slots (weekday by morning, afternoon and night) and converts
 * the checked slots to and from a compact key and a readable Chinese label. setContainer inflates
 * the layout and binds the views. A caller stores a key with setSelectKey, and each time the
 * dialog is shown onShow turns that key into checked slots. The OK and cancel buttons dismiss the
 * dialog and then notify the optional listener, which can read the result through getSelectKey or
 * getSelectValue. A key is a list of entries separated by ASCII or full-width commas, each four
 * characters: a weekday digit 1–7 followed by one flag per slot.
 */
package com.hk.evteza.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TimeTableItemView;

/**
 * The check states of the 21 item views are the live selection; key only holds the value to
 * restore on the next show.
 */
public class TimeTableDialog extends BaseDialog implements DialogInterface.OnShowListener {

    /**
     * These fields are package-private so the view binder in the same package can assign them;
     * they are null until setContainer has bound the layout.
     */
    @Bind(R.id.timetable_monday_am)
    TimeTableItemView vMondayAM;
    @Bind(R.id.timetable_monday_pm)
    TimeTableItemView vMondayPM;
    @Bind(R.id.timetable_monday_night)
    TimeTableItemView vMondayNight;

    @Bind(R.id.timetable_tuesday_am)
    TimeTableItemView vTuesdayAM;
    @Bind(R.id.timetable_tuesday_pm)
    TimeTableItemView vTuesdayPM;
    @Bind(R.id.timetable_tuesday_night)
    TimeTableItemView vTuesdayNight;

    @Bind(R.id.timetable_wednesday_am)
    TimeTableItemView vWednesdayAM;
    @Bind(R.id.timetable_wednesday_pm)
    TimeTableItemView vWednesdayPM;
    @Bind(R.id.timetable_wednesday_night)
    TimeTableItemView vWednesdayNight;

    @Bind(R.id.timetable_thursday_am)
    TimeTableItemView vThursdayAM;
    @Bind(R.id.timetable_thursday_pm)
    TimeTableItemView vThursdayPM;
    @Bind(R.id.timetable_thursday_night)
    TimeTableItemView vThursdayNight;

    @Bind(R.id.timetable_friday_am)
    TimeTableItemView vFridayAM;
    @Bind(R.id.timetable_friday_pm)
    TimeTableItemView vFridayPM;
    @Bind(R.id.timetable_friday_night)
    TimeTableItemView vFridayNight;

    @Bind(R.id.timetable_saturday_am)
    TimeTableItemView vSaturdayAM;
    @Bind(R.id.timetable_saturday_pm)
    TimeTableItemView vSaturdayPM;
    @Bind(R.id.timetable_saturday_night)
    TimeTableItemView vSaturdayNight;

    @Bind(R.id.timetable_sunday_am)
    TimeTableItemView vSundayAM;
    @Bind(R.id.timetable_sunday_pm)
    TimeTableItemView vSundayPM;
    @Bind(R.id.timetable_sunday_night)
    TimeTableItemView vSundayNight;

    private Context mContext;
    /**
     * Set only by setSelectKey and read only in initCheckedView; user clicks never update it.
     */
    String key;
    /**
     * This listener may be null, so both button handlers check it before calling.
     */
    OnClickListener onClickListener;


    public TimeTableDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void setTitleContent() {

    }

    @Override
    public void setContainer() {
        // Registering as the show listener makes the key be applied again on every show, not only
        // the first.
        setOnShowListener(this);
        // A touch outside dismisses the dialog without going through onCancelClick, so the
        // listener gets no onCancel and the checks are not cleared.
        setCanceledOnTouchOutside(true);
        View view = ContextUtil.getLayoutInflater(getContext()).inflate(R.layout.dialog_timetable, null);
        addView(view);
        // Binding has to follow inflation, and every method that reads the item views depends on
        // this having run first.
        ButterKnife.bind(this, view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns before clearChecked when the key is null or empty, so whatever was checked before
     * stays checked. Example: "1110，3001" checks Monday morning and afternoon, then Wednesday
     * night.
     */
    private void initCheckedView() {
        if (Utils.isEmpty(key)) {
            return;
        }
        clearChecked();
        // Each entry: weekday digit followed by am, pm and night flags ('1' = selected)
        String[] arrays = key.split("[,，]");
        // Each entry needs at least four characters, or charAt throws
        // StringIndexOutOfBoundsException; an empty entry between two adjacent commas would do
        // this.
        for (int i = 0, len = arrays.length; i < len; i++) {
            // charAt returns a char, which is widened to its code here, so the comparisons below
            // are against the character codes of '1' to '7'.
            int week = arrays[i].charAt(0);
            int am = arrays[i].charAt(1);
            int pm = arrays[i].charAt(2);
            int night = arrays[i].charAt(3);
            // Checks are only ever added, so two entries for the same weekday combine: "1100,1001"
            // checks Monday morning and night. A weekday digit outside 1–7 is skipped, and any
            // flag other than '1' leaves its slot unchecked.
            if (week == '1') {
                if (am == '1')
                    vMondayAM.setChecked(true);
                if (pm == '1')
                    vMondayPM.setChecked(true);
                if (night == '1')
                    vMondayNight.setChecked(true);
            } else if (week == '2') {
                if (am == '1')
                    vTuesdayAM.setChecked(true);
                if (pm == '1')
                    vTuesdayPM.setChecked(true);
                if (night == '1')
                    vTuesdayNight.setChecked(true);
            } else if (week == '3') {
                if (am == '1')
                    vWednesdayAM.setChecked(true);
                if (pm == '1')
                    vWednesdayPM.setChecked(true);
                if (night == '1')
                    vWednesdayNight.setChecked(true);
            } else if (week == '4') {
                if (am == '1')
                    vThursdayAM.setChecked(true);
                if (pm == '1')
                    vThursdayPM.setChecked(true);
                if (night == '1')
                    vThursdayNight.setChecked(true);
            } else if (week == '5') {
                if (am == '1')
                    vFridayAM.setChecked(true);
                if (pm == '1')
                    vFridayPM.setChecked(true);
                if (night == '1')
                    vFridayNight.setChecked(true);
            } else if (week == '6') {
                if (am == '1')
                    vSaturdayAM.setChecked(true);
                if (pm == '1')
                    vSaturdayPM.setChecked(true);
                if (night == '1')
                    vSaturdayNight.setChecked(true);
            } else if (week == '7') {
                if (am == '1')
                    vSundayAM.setChecked(true);
                if (pm == '1')
                    vSundayPM.setChecked(true);
                if (night == '1')
                    vSundayNight.setChecked(true);
            }

        }

    }

    @Override
    public void OnClickListenEvent(View v) {

    }

    /**
     * Unchecks all 21 slots. initCheckedView calls it before applying a key, and the cancel
     * handler calls it as well.
     */
    public void clearChecked() {
        vMondayAM.setChecked(false);
        vMondayPM.setChecked(false);
        vMondayNight.setChecked(false);

        vTuesdayAM.setChecked(false);
        vTuesdayPM.setChecked(false);
        vTuesdayNight.setChecked(false);

        vWednesdayAM.setChecked(false);
        vWednesdayPM.setChecked(false);
        vWednesdayNight.setChecked(false);
        vThursdayAM.setChecked(false);
        vThursdayPM.setChecked(false);
        vThursdayNight.setChecked(false);

        vFridayAM.setChecked(false);
        vFridayPM.setChecked(false);
        vFridayNight.setChecked(false);
        vSaturdayAM.setChecked(false);
        vSaturdayPM.setChecked(false);
        vSaturdayNight.setChecked(false);

        vSundayAM.setChecked(false);
        vSundayPM.setChecked(false);
        vSundayNight.setChecked(false);
    }

    /**
     * The key is only stored; nothing changes on screen until the next onShow, even if the dialog
     * is already showing.
     */
    public void setSelectKey(String key) {
        this.key = key;
    }

    /**
     * Weekdays with no checked slot are omitted and entries are joined with a full-width comma,
     * which the split pattern accepts, so the result round-trips through setSelectKey. Example:
     * Monday morning plus Wednesday afternoon and night give "1100，3011"; no checks give "".
     */
    public String getSelectKey() {
        StringBuilder sb = new StringBuilder();
        if (vMondayAM.isChecked() || vMondayPM.isChecked() || vMondayNight.isChecked()) {
            sb.append("1");
            sb.append(vMondayAM.isChecked() ? "1" : "0");
            sb.append(vMondayPM.isChecked() ? "1" : "0");
            sb.append(vMondayNight.isChecked() ? "1" : "0");
        }
        if (vTuesdayAM.isChecked() || vTuesdayPM.isChecked() || vTuesdayNight.isChecked()) {
            if (sb.length() != 0)
                sb.append("，");
            sb.append("2");
            sb.append(vTuesdayAM.isChecked() ? "1" : "0");
            sb.append(vTuesdayPM.isChecked() ? "1" : "0");
            sb.append(vTuesdayNight.isChecked() ? "1" : "0");
        }
        if (vWednesdayAM.isChecked() || vWednesdayPM.isChecked() || vWednesdayNight.isChecked()) {
            if (sb.length() != 0)
                sb.append("，");
            sb.append("3");
            sb.append(vWednesdayAM.isChecked() ? "1" : "0");
            sb.append(vWednesdayPM.isChecked() ? "1" : "0");
            sb.append(vWednesdayNight.isChecked() ? "1" : "0");
        }
        if (vThursdayAM.isChecked() || vThursdayPM.isChecked() || vThursdayNight.isChecked()) {
            if (sb.length() != 0)
                sb.append("，");
            sb.append("4");
            sb.append(vThursdayAM.isChecked() ? "1" : "0");
            sb.append(vThursdayPM.isChecked() ? "1" : "0");
            sb.append(vThursdayNight.isChecked() ? "1" : "0");
        }
        if (vFridayAM.isChecked() || vFridayPM.isChecked() || vFridayNight.isChecked()) {
            if (sb.length() != 0)
                sb.append("，");
            sb.append("5");
            sb.append(vFridayAM.isChecked() ? "1" : "0");
            sb.append(vFridayPM.isChecked() ? "1" : "0");
            sb.append(vFridayNight.isChecked() ? "1" : "0");
        }
        if (vSaturdayAM.isChecked() || vSaturdayPM.isChecked() || vSaturdayNight.isChecked()) {
            if (sb.length() != 0)
                sb.append("，");
            sb.append("6");
            sb.append(vSaturdayAM.isChecked() ? "1" : "0");
            sb.append(vSaturdayPM.isChecked() ? "1" : "0");
            sb.append(vSaturdayNight.isChecked() ? "1" : "0");
        }
        if (vSundayAM.isChecked() || vSundayPM.isChecked() || vSundayNight.isChecked()) {
            if (sb.length() != 0)
                sb.append("，");
            sb.append("7");
            sb.append(vSundayAM.isChecked() ? "1" : "0");
            sb.append(vSundayPM.isChecked() ? "1" : "0");
            sb.append(vSundayNight.isChecked() ? "1" : "0");
        }

        return sb.toString();
    }

    /**
     * Gives the readable label of the current checks, for example "星期一上午" when only Monday morning
     * is checked.
     */
    public String getSelectValue() {
        return getValue(getSelectKey());
    }

    /**
     * Static so a stored key can be labelled without a dialog; null or empty gives "". It has the
     * same four-character requirement per entry as initCheckedView. Example: "1111，3010" gives
     * "星期一，星期三下午".
     */
    public static String getValue(String key) {
        if (Utils.isEmpty(key)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String[] arrays = key.split("[,，]");
        for (int i = 0, len = arrays.length; i < len; i++) {
            int week = arrays[i].charAt(0);
            int am = arrays[i].charAt(1);
            int pm = arrays[i].charAt(2);
            int night = arrays[i].charAt(3);
            // The separator depends only on the entry index, so an entry with an unknown weekday
            // still adds a comma followed by an empty weekday name.
            if (i != 0)
                sb.append("，");
            sb.append(getWeekStr(week));
            // When all three slots are set, the weekday name alone stands for the whole day. An
            // entry with no flag set also yields just the weekday, though getSelectKey never
            // produces one.
            if (am == '1' && pm == '1' && night == '1') {
                continue;
            }
            if (am == '1') {
                sb.append("上午");
            }
            if (pm == '1') {
                sb.append("下午");
            }
            if (night == '1') {
                sb.append("晚上");
            }

        }
        return sb.toString();
    }

    /**
     * week is a character code, matched against '1' to '7'; any other value gives "".
     */
    private static String getWeekStr(int week) {
        String weekstr = "";
        switch (week) {
            case '1':
                weekstr = "星期一";
                break;
            case '2':
                weekstr = "星期二";
                break;
            case '3':
                weekstr = "星期三";
                break;
            case '4':
                weekstr = "星期四";
                break;
            case '5':
                weekstr = "星期五";
                break;
            case '6':
                weekstr = "星期六";
                break;
            case '7':
                weekstr = "星期日";
                break;
        }
        return weekstr;
    }

    /**
     * The checks are cleared before the listener runs, so getSelectKey inside onCancel returns "".
     * key is left as it was, so the next show restores it.
     */
    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        clearChecked();
        dismiss();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    /**
     * The checks are kept so onConfirm can read getSelectKey or getSelectValue. key is not
     * updated, so the next show re-applies the old key unless the caller stores the new one with
     * setSelectKey.
     */
    @OnClick(R.id.btn_ok)
    void onConfirmClick() {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        initCheckedView();
    }

    /**
     * Both callbacks run after dismiss has been called.
     */
    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
