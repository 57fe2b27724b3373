/*
 * Shows a cache size label and a clear button. onCreate fills the label with a number from 0 to 99
 * followed by K. A tap on the button opens a message dialog and sets the label to 0K.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.dialog.MsgDialog;
import com.hk.evteza.views.TitleView;

import java.util.Random;

public class ClearCacheActivity extends BaseActivity {
    @Bind(R.id.clearcache_cursize_tv)
    TextView tvCache;

    /**
     * Launches the screen with no extras.
     */
    public static void startActivity(Context c) {
        Intent it = new Intent(c, ClearCacheActivity.class);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearcache);
        initTitle((TitleView) getTitleView());
        initContent();
        int cache = (new Random()).nextInt() % 100;
        if (cache < 0) cache = -cache;
        tvCache.setText(cache + "K");
    }

    /**
     * ClearCacheActivity$$ViewBinder attaches the listener that calls this method with the clicked
     * button.
     */
    @OnClick(R.id.clearcache_clear_btn)
    void OnClearClick(View v) {
        MsgDialog msgDialog = new MsgDialog(this, "信息", "缓存已清空");
        msgDialog.show();
        tvCache.setText("0K");
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("清空缓存");
    }

    private void initContent() {
    }
}
