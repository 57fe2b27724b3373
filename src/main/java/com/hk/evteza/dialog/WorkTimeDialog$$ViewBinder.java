/*
 * Connects a WorkTimeDialog to its inflated layout: bind looks up six views by resource id, stores
 * each in the matching package-visible field of the target, and attaches click listeners that
 * forward to the dialog's handler methods, while unbind clears those six fields again. The four
 * check views share one handler, onWorkTimeClick, which tells them apart by view id. The confirm
 * button is wired to onConfirm without being stored in a field. The fields are assigned directly,
 * so they must stay non-private in WorkTimeDialog.
 */
package com.hk.evteza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;
import com.hk.evteza.views.CheckTextView;

public class WorkTimeDialog$$ViewBinder<T extends WorkTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with ButterKnife's error naming the quoted description when the id is
    // absent from source, so every id used here must exist in the layout handed to bind.
    view = finder.findRequiredView(source, R.id.worktime_startdate_tv, "field 'tvStartDate' and method 'onStartDateClick'");
    target.tvStartDate = finder.castView(view, R.id.worktime_startdate_tv, "field 'tvStartDate'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled, so a quick double tap on a date field runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onStartDateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worktime_enddate_tv, "field 'tvEndDate' and method 'onEndDateClick'");
    target.tvEndDate = finder.castView(view, R.id.worktime_enddate_tv, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEndDateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worktime_all_chk, "field 'chkAll' and method 'onWorkTimeClick'");
    target.chkAll = finder.castView(view, R.id.worktime_all_chk, "field 'chkAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWorkTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worktime_long_chk, "field 'chkLong' and method 'onWorkTimeClick'");
    target.chkLong = finder.castView(view, R.id.worktime_long_chk, "field 'chkLong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWorkTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worktime_short_chk, "field 'chkShort' and method 'onWorkTimeClick'");
    target.chkShort = finder.castView(view, R.id.worktime_short_chk, "field 'chkShort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWorkTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.worktime_weekend_chk, "field 'chkWeekend' and method 'onWorkTimeClick'");
    target.chkWeekend = finder.castView(view, R.id.worktime_weekend_chk, "field 'chkWeekend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWorkTimeClick(p0);
      }
    });
    // The confirm button only gets a listener and no field keeps it, which is why unbind below
    // clears six fields and not seven.
    view = finder.findRequiredView(source, R.id.worktime_confirm_btn, "method 'onConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.chkAll = null;
    target.chkLong = null;
    target.chkShort = null;
    target.chkWeekend = null;
  }
}
