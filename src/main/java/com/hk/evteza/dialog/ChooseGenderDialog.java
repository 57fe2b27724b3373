/*
 * Gender picker with two radio buttons. The current value passed to the constructor pre-checks the
 * matching button. Choosing either button reports its string to the listener and closes the
 * dialog. All view setup happens in setContainer, which binds the views with ButterKnife right
 * after inflating.
 */
package com.hk.evteza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.R;

/**
 * 选择性别dialog
 */
public class ChooseGenderDialog extends BaseDialog {
    private Context mContext;
    @Bind(R.id.dialog_choose_gender_rg)
    RadioGroup rgGender;
    @Bind(R.id.dialog_choose_gender_man_rb)
    RadioButton rbMan;
    @Bind(R.id.dialog_choose_gender_women_rb)
    RadioButton rbWomen;

    /**
     * Must not be null, since setContainer calls equals on it; any value other than the two
     * literals leaves both buttons unchecked.
     */
    String get_gender;

    public ChooseGenderDialog(Context context, String gender) {
        super(context);
        mContext = context;
        get_gender = gender;
    }

    @Override
    public void setTitleContent() {

    }

    @Override
    public void setContainer() {
        super.setCanceledOnTouchOutside(true);
        View view = ContextUtil.getLayoutInflater(getContext()).inflate(R.layout.dialog_choose_gender,
                null);
        addView(view);
        // Binding must follow inflation, because the fields are looked up inside this view.
        ButterKnife.bind(this, view);
        /**
         * 如果是男或者女，将其中一个选中
         */
        if (get_gender.equals("男")) {
            rbMan.setChecked(true);
        } else if (get_gender.equals("女")) {
            rbWomen.setChecked(true);
        }
        // Attached after the pre-check, so restoring the current value does not fire onSelect or
        // dismiss. Tapping the already checked button triggers no change event, so the dialog
        // stays open.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.dialog_choose_gender_man_rb) {
                    if (listener != null) {
                        listener.onSelect("男");
                    }
                } else if (checkedId == R.id.dialog_choose_gender_women_rb) {
                    if (listener != null) {
                        listener.onSelect("女");
                    }
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    @Override
    public void OnClickListenEvent(View view) {
    }

    /**
     * Read at each check change, so it may be set at any time before the user picks.
     */
    MsgBoxOnCheckedListener listener;

    public void setMsgOnCheckedListener(MsgBoxOnCheckedListener listener) {
        this.listener = listener;
    }

    public interface MsgBoxOnCheckedListener {
        void onSelect(String gender);
    }
}
