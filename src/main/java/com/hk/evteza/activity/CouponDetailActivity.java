/*
 * Shows one coupon passed as a Parcelable: its picture, name and code, a QR code made from the
 * code, and its remark rendered as HTML. onCreate reads the entity from the intent before
 * initContent, which fills every view from it.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.entity.CouponEntity;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;
import com.hk.evteza.zxing.encode.EncodeHandler;

public class CouponDetailActivity extends BaseActivity {
    @Bind(R.id.coupon_name_tv)
    TextView tvCouponName;
    @Bind(R.id.coupon_code_tv)
    TextView tvCouponCode;
    @Bind(R.id.coupon_code_iv)
    ImageView ivCode;
    @Bind(R.id.coupon_pic_iv)
    ImageView ivPic;
    @Bind(R.id.coupon_notice_webv)
    WebView webvNotice;

    CouponEntity mCouponEntity;

    public static void startActivity(Context c, CouponEntity entity) {
        Intent it = new Intent(c, CouponDetailActivity.class);
        // The entity is stored under its class name, the same key initIntentParams passes to
        // getParcelableExtra.
        it.putExtra(CouponEntity.class.getName(), entity);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        mCouponEntity = getIntent().getParcelableExtra(CouponEntity.class.getName());
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("优惠券详情");
    }

    private void initContent() {
        Utils.loadImage(ivPic, mCouponEntity.getShowImg());
        tvCouponName.setText(mCouponEntity.getName());
        tvCouponCode.setText(mCouponEntity.getCode());
        // Same sizing as the coupon QR screen, three quarters of Config.SCREEN_WIDTH; for example,
        // a width of 720 gives 540.
        Bitmap qrcodeMap = EncodeHandler.createQRCode(mCouponEntity.getCode(), (int) (Config.SCREEN_WIDTH * 0.75));
        ivCode.setImageBitmap(qrcodeMap);
        initNotice(mCouponEntity.getRemark());
    }

    private void initNotice(String mCouponNotice) {
        webvNotice.getSettings().setDefaultTextEncodingName("UTF-8");
        // The remark is loaded as HTML with Config.IMAGE_URL as the base URL, so relative links
        // and image paths in it resolve against that address.
        webvNotice.loadDataWithBaseURL(Config.IMAGE_URL, mCouponNotice, "text/html", "UTF-8", null);
    }
}
