/*
 * Popup menu built entirely in code. The constructor makes one horizontal row per name, tags the
 * row with its index and registers this popup as the row's click listener. onClick dismisses the
 * menu and passes the tag to the PopItemOnclick. showPop shows the menu below an anchor view.
 */
package com.hk.evteza.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hk.evteza.R;

/**
 * 标题栏More按钮的弹出菜单，每项一个图标和文字。点击某项时回调其下标并关闭菜单。
 */
public class PopView extends PopupWindow implements View.OnClickListener {
    private PopItemOnclick popItemOnclick;

    /**
     * @param names 每项的文字
     * @param resIds 每项的图标，与names一一对应
     * @param textSize 文字大小，单位sp
     */
    public PopView(Context context, String[] names, int[] resIds, int textSize) {
        super(context);
        // 10 dp converted to pixels, e.g. 30 px at density 3; each row gets double this padding on
        // its right.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        // The row count comes from names, so resIds must be at least as long or resIds[i] throws.
        for (int i = 0; i < names.length; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding * 2, padding);
            // The boxed index is read back and unboxed in onClick.
            item.setTag(i);
            item.setOnClickListener(this);

            ImageView ivIcon = new ImageView(context);
            ivIcon.setImageResource(resIds[i]);
            item.addView(ivIcon);

            TextView tvName = new TextView(context);
            tvName.setText(names[i]);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tvName.setTextColor(context.getResources().getColor(R.color.word_4545));
            tvName.setPadding(padding, 0, 0, 0);
            item.addView(tvName);

            content.addView(item);
        }

        setContentView(content);
        // WRAP_CONTENT lets the width follow the widest row.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景后点击外部才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Being focusable lets the popup take the back key and touches first, so back dismisses
        // it.
        setFocusable(true);
    }

    public void showPop(View anchor) {
        // Placed directly below the anchor's bottom-left corner with no offset.
        showAsDropDown(anchor);
    }

    public void setPopItemOnclick(PopItemOnclick popItemOnclick) {
        this.popItemOnclick = popItemOnclick;
    }

    @Override
    public void onClick(View v) {
        // The menu is closed before the callback runs, so the callback can open another window
        // freely.
        dismiss();
        if (popItemOnclick != null) {
            popItemOnclick.setOnclickLister((Integer) v.getTag());
        }
    }

    public interface PopItemOnclick {
        void setOnclickLister(int index);
    }
}
