/*
 * Displays one bulletin that arrives in the launching intent as a parcelable extra. After setting
 * the title bar, it fills the date, title and content text views from that bulletin.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.entity.BulletinEntity;
import com.hk.evteza.views.TitleView;

public class MsgDetailActivity extends BaseActivity {

    public static void startActivity(Context context, BulletinEntity bulletinEntity) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        // The extra key is the BulletinEntity class name, and initIntentParams reads the bulletin
        // back with the same key.
        intent.putExtra(BulletinEntity.class.getName(),bulletinEntity);
        context.startActivity(intent);
    }

    @Bind(R.id.msgcenter_date_tv)
    TextView tvDate;

    @Bind(R.id.msgcenter_title_tv)
    TextView tvTitle;

    @Bind(R.id.msgcenter_content_tv)
    TextView tvContent;


    BulletinEntity mBulletinEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        // The entity must be read before initContent, which dereferences it without a null check,
        // so this screen needs to be opened through startActivity with a non-null bulletin.
        initIntentParams();
        initTitle((TitleView)getTitleView());
        initContent();
    }

    private void initIntentParams() {
        mBulletinEntity = getIntent().getParcelableExtra(BulletinEntity.class.getName());
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("消息详情");
    }

    private void initContent() {
        tvDate.setText(mBulletinEntity.getCreateTime());
        tvTitle.setText(mBulletinEntity.getTitle());
        tvContent.setText(mBulletinEntity.getContent());
    }
}
