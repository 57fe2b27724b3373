/*
 * ButterKnife binding for ChooseGenderDialog. bind finds each of the three required views by id in
 * the inflated source and casts it into the dialog's package-private field, failing if a view is
 * absent. unbind clears those fields again. The quoted field names only label error messages.
 */
package com.hk.evteza.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.hk.evteza.R;

public class ChooseGenderDialog$$ViewBinder<T extends ChooseGenderDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_choose_gender_rg, "field 'rgGender'");
    target.rgGender = finder.castView(view, R.id.dialog_choose_gender_rg, "field 'rgGender'");
    view = finder.findRequiredView(source, R.id.dialog_choose_gender_man_rb, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.dialog_choose_gender_man_rb, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.dialog_choose_gender_women_rb, "field 'rbWomen'");
    target.rbWomen = finder.castView(view, R.id.dialog_choose_gender_women_rb, "field 'rbWomen'");
  }

  @Override
  public void unbind(T target) {
    target.rgGender = null;
    target.rbMan = null;
    target.rbWomen = null;
  }
}
