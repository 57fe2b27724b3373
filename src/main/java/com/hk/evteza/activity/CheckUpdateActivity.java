/*
 * Shows a screen titled for version checking: startActivity opens it, and onCreate sets the layout
 * and the title.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hk.evteza.R;
import com.hk.evteza.views.TitleView;

public class CheckUpdateActivity extends BaseActivity {

    /**
     * Needs no extras; the given Context launches the activity directly.
     */
    public static void startActivity(Context c) {
        Intent it = new Intent(c, CheckUpdateActivity.class);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkupdate);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("版本检查");
    }

    private void initContent() {
    }
}
