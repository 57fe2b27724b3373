/*
 * Connects a ChangeUNameActivity to its layout. bind finds the name field and the confirm button
 * by id, stores them in the target's fields, and sends confirm clicks to onConfirmClick. unbind
 * clears the two fields again.
 */
package com.hk.evteza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.evteza.R;

public class ChangeUNameActivity$$ViewBinder<T extends com.hk.evteza.activity.ChangeUNameActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.changeuname_name_edt, "field 'edtUName'");
        target.edtUName = finder.castView(view, R.id.changeuname_name_edt, "field 'edtUName'");
        // findRequiredView throws if the id is absent, and this description string names the field
        // and the method in that error.
        view = finder.findRequiredView(source, R.id.changeuname_confirm_btn, "field 'btnConfirm' and method 'onConfirmClick'");
        target.btnConfirm = finder.castView(view, R.id.changeuname_confirm_btn, "field 'btnConfirm'");
        // DebouncingOnClickListener filters rapid repeat taps before they reach onConfirmClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onConfirmClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listener stays attached to the button
     * view.
     */
    @Override
    public void unbind(T target) {
        target.edtUName = null;
        target.btnConfirm = null;
    }
}
