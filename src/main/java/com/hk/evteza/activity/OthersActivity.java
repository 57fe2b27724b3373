/*
 * A settings screen with three actions: clearing the cache, checking for updates and opening an
 * about page in a web view. onCreate sets the layout and title. The click handlers are attached
 * through OthersActivity$$ViewBinder. Each handler passes the work to IntentClassChangeUtils with
 * this activity as the context.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.views.TitleView;

/**
 * 其他设置
 */
public class OthersActivity extends BaseActivity {

    /**
     * Callers use this instead of building the Intent themselves; the screen needs no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OthersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others);
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("其他");
    }

    private void initContent() {
    }

    @OnClick(R.id.others_clearcache_tv)
    void OnClearCacheClick(View v) {
        IntentClassChangeUtils.startClearCache(this);
    }

    @OnClick(R.id.others_update_tv)
    void OnUpdateClick(View v) {
        IntentClassChangeUtils.startCheckUpdate(this);
    }

    @OnClick(R.id.others_aboutus_tv)
    void OnAboutUsClick(View v) {
        // Opens the about page in the app's web view screen, with a fixed title and a fixed server
        // address.
        IntentClassChangeUtils.startWebView(this, "关于我们", "http://www.app-service.example:8086/System/AboutUs");
    }

}
