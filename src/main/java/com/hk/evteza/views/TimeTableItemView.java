/*
 * A time-table cell with a CheckImage and an ImageView that is visible only while the cell counts
 * as checked. isChecked holds that state, and both setChecked and a click on the CheckImage change
 * it.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hk.evteza.R;

public class TimeTableItemView extends RelativeLayout implements View.OnClickListener {
    private CheckImage chkItem = null;
    private ImageView ivItem = null;
    private boolean isChecked = false;

    public TimeTableItemView(Context context) {
        this(context, null);
    }

    public TimeTableItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_timetable_item, this);

        chkItem = (CheckImage)findViewById(R.id.timetable_chk);
        // Only the CheckImage takes clicks; the cell's own area gets no listener here.
        chkItem.setOnClickListener(this);
        ivItem = (ImageView)findViewById(R.id.timetable_iv);
    }

    public void setChecked(boolean result) {
        isChecked = result;
        chkItem.setChecked(isChecked);
        if (isChecked) {
            ivItem.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the layout does not shift between states.
            ivItem.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void onClick(View view) {
        // Flips the flag and the icon only; unlike setChecked, it does not call
        // chkItem.setChecked.
        isChecked = !isChecked;
        if (isChecked) {
            ivItem.setVisibility(View.VISIBLE);
        } else {
            ivItem.setVisibility(View.INVISIBLE);
        }
    }
}
