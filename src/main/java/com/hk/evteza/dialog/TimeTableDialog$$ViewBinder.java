/*
 * Binds the time-table dialog's 21 slot views (seven weekdays times morning, afternoon and night)
 * and its two buttons from an inflated layout onto a TimeTableDialog. bind looks up each required
 * id in the source view, casts it to the field's type and stores it on the target. It then wires
 * the cancel and OK buttons to the target's handlers through debouncing click listeners. unbind
 * only nulls the 21 view fields, so the target must not touch them after it runs.
 */
package com.hk.evteza.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;
import com.hk.evteza.views.TimeTableItemView;

/**
 * T is bounded by TimeTableDialog so the binder can write its package-private view fields
 * directly, which works because both classes sit in the same package.
 */
public class TimeTableDialog$$ViewBinder<T extends TimeTableDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view the dialog passes to ButterKnife.bind, the inflated dialog_timetable
   * layout, and the finder resolves each id inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each slot takes two steps: findRequiredView fails with an error naming the quoted field if
    // the id is absent, and castView fails if the view is not a TimeTableItemView, so the layout
    // must contain all 21 ids with that type.
    view = finder.findRequiredView(source, R.id.timetable_monday_am, "field 'vMondayAM'");
    target.vMondayAM = finder.castView(view, R.id.timetable_monday_am, "field 'vMondayAM'");
    view = finder.findRequiredView(source, R.id.timetable_monday_pm, "field 'vMondayPM'");
    target.vMondayPM = finder.castView(view, R.id.timetable_monday_pm, "field 'vMondayPM'");
    view = finder.findRequiredView(source, R.id.timetable_monday_night, "field 'vMondayNight'");
    target.vMondayNight = finder.castView(view, R.id.timetable_monday_night, "field 'vMondayNight'");
    view = finder.findRequiredView(source, R.id.timetable_tuesday_am, "field 'vTuesdayAM'");
    target.vTuesdayAM = finder.castView(view, R.id.timetable_tuesday_am, "field 'vTuesdayAM'");
    view = finder.findRequiredView(source, R.id.timetable_tuesday_pm, "field 'vTuesdayPM'");
    target.vTuesdayPM = finder.castView(view, R.id.timetable_tuesday_pm, "field 'vTuesdayPM'");
    view = finder.findRequiredView(source, R.id.timetable_tuesday_night, "field 'vTuesdayNight'");
    target.vTuesdayNight = finder.castView(view, R.id.timetable_tuesday_night, "field 'vTuesdayNight'");
    view = finder.findRequiredView(source, R.id.timetable_wednesday_am, "field 'vWednesdayAM'");
    target.vWednesdayAM = finder.castView(view, R.id.timetable_wednesday_am, "field 'vWednesdayAM'");
    view = finder.findRequiredView(source, R.id.timetable_wednesday_pm, "field 'vWednesdayPM'");
    target.vWednesdayPM = finder.castView(view, R.id.timetable_wednesday_pm, "field 'vWednesdayPM'");
    view = finder.findRequiredView(source, R.id.timetable_wednesday_night, "field 'vWednesdayNight'");
    target.vWednesdayNight = finder.castView(view, R.id.timetable_wednesday_night, "field 'vWednesdayNight'");
    view = finder.findRequiredView(source, R.id.timetable_thursday_am, "field 'vThursdayAM'");
    target.vThursdayAM = finder.castView(view, R.id.timetable_thursday_am, "field 'vThursdayAM'");
    view = finder.findRequiredView(source, R.id.timetable_thursday_pm, "field 'vThursdayPM'");
    target.vThursdayPM = finder.castView(view, R.id.timetable_thursday_pm, "field 'vThursdayPM'");
    view = finder.findRequiredView(source, R.id.timetable_thursday_night, "field 'vThursdayNight'");
    target.vThursdayNight = finder.castView(view, R.id.timetable_thursday_night, "field 'vThursdayNight'");
    view = finder.findRequiredView(source, R.id.timetable_friday_am, "field 'vFridayAM'");
    target.vFridayAM = finder.castView(view, R.id.timetable_friday_am, "field 'vFridayAM'");
    view = finder.findRequiredView(source, R.id.timetable_friday_pm, "field 'vFridayPM'");
    target.vFridayPM = finder.castView(view, R.id.timetable_friday_pm, "field 'vFridayPM'");
    view = finder.findRequiredView(source, R.id.timetable_friday_night, "field 'vFridayNight'");
    target.vFridayNight = finder.castView(view, R.id.timetable_friday_night, "field 'vFridayNight'");
    view = finder.findRequiredView(source, R.id.timetable_saturday_am, "field 'vSaturdayAM'");
    target.vSaturdayAM = finder.castView(view, R.id.timetable_saturday_am, "field 'vSaturdayAM'");
    view = finder.findRequiredView(source, R.id.timetable_saturday_pm, "field 'vSaturdayPM'");
    target.vSaturdayPM = finder.castView(view, R.id.timetable_saturday_pm, "field 'vSaturdayPM'");
    view = finder.findRequiredView(source, R.id.timetable_saturday_night, "field 'vSaturdayNight'");
    target.vSaturdayNight = finder.castView(view, R.id.timetable_saturday_night, "field 'vSaturdayNight'");
    view = finder.findRequiredView(source, R.id.timetable_sunday_am, "field 'vSundayAM'");
    target.vSundayAM = finder.castView(view, R.id.timetable_sunday_am, "field 'vSundayAM'");
    view = finder.findRequiredView(source, R.id.timetable_sunday_pm, "field 'vSundayPM'");
    target.vSundayPM = finder.castView(view, R.id.timetable_sunday_pm, "field 'vSundayPM'");
    view = finder.findRequiredView(source, R.id.timetable_sunday_night, "field 'vSundayNight'");
    target.vSundayNight = finder.castView(view, R.id.timetable_sunday_night, "field 'vSundayNight'");
    // The cancel button is not stored in a field; it only gets a listener, so the shared view
    // variable is reused for it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    // target is declared final so this anonymous listener can capture it; the debouncing base
    // drops a second click that arrives before the first has been handled, so a double tap does
    // not run onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The OK button is wired the same way and calls onConfirmClick.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onConfirmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the two click listeners set in bind stay on their buttons
   * and still hold the target, and any later call to clearChecked or getSelectKey would throw
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.vMondayAM = null;
    target.vMondayPM = null;
    target.vMondayNight = null;
    target.vTuesdayAM = null;
    target.vTuesdayPM = null;
    target.vTuesdayNight = null;
    target.vWednesdayAM = null;
    target.vWednesdayPM = null;
    target.vWednesdayNight = null;
    target.vThursdayAM = null;
    target.vThursdayPM = null;
    target.vThursdayNight = null;
    target.vFridayAM = null;
    target.vFridayPM = null;
    target.vFridayNight = null;
    target.vSaturdayAM = null;
    target.vSaturdayPM = null;
    target.vSaturdayNight = null;
    target.vSundayAM = null;
    target.vSundayPM = null;
    target.vSundayNight = null;
  }
}
