/*
 * Shows a search screen whose title bar holds a back icon, a search text view and a confirm label.
 * Tapping one of four category labels writes that category's name into the search text. Confirming
 * with non-blank text opens the project list for it and closes this screen; blank text only shows
 * a toast.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.hk.evteza.R;
import com.hk.evteza.utils.IntentClassChangeUtils;
import com.hk.evteza.utils.Utils;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    TextView tvSearch;

    public static void startActivity(Context context, String searchType) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title layout is set here so that initTitle can find the back, confirm and search
        // views inside it.
        setTitleView(R.layout.title_search);
        setContentView(R.layout.activity_search);
        initTitle(getTitleView());
        initContent();
    }

    private void initTitle(View titleView) {
        titleView.findViewById(R.id.title_left_iv).setOnClickListener(this);
        titleView.findViewById(R.id.title_right_tv).setOnClickListener(this);
        // Kept in a field because both onItemClick and the confirm branch of onClick read or write
        // it.
        tvSearch = (TextView) titleView.findViewById(R.id.title_search_tv);
    }

    private void initContent() {

    }

    /**
     * Each category id overwrites the search text with one fixed name; an id not listed leaves the
     * text unchanged.
     */
    @OnClick({R.id.search_cosmetology_tv,R.id.search_salon_tv,R.id.search_plastic_tv,R.id.search_manicure_tv})
    void onItemClick(View view){
        switch(view.getId()){
            case R.id.search_cosmetology_tv:
                tvSearch.setText("美容");
                break;
            case R.id.search_salon_tv:
                tvSearch.setText("美发");
                break;
            case R.id.search_plastic_tv:
                tvSearch.setText("微整");
                break;
            case R.id.search_manicure_tv:
                tvSearch.setText("美甲");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.title_right_tv:
                String text = tvSearch.getText().toString();
                // Trimming is used only for the emptiness test, so "   " is rejected while " x "
                // is passed on to startProjectList untrimmed, spaces included.
                if(Utils.isEmpty(text.trim())){
                    displayToast("请输入商户名");
                } else {
                    IntentClassChangeUtils.startProjectList(this, text);
                    finish();
                }
                break;
        }
    }
}
