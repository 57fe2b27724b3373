/*
 * Shows a QR code for a string passed to startActivity. onCreate reads the string from the intent,
 * sets the title, then encodes the string into a bitmap for the image view.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.utils.Config;
import com.hk.evteza.views.TitleView;
import com.hk.evteza.zxing.encode.EncodeHandler;

public class CouponCodeActivity extends BaseActivity {
    @Bind(R.id.coupon_qrcode_iv)
    ImageView ivQrCode;

    /**
     * initIntentParams replaces this with the intent extra, which yields null if the extra is
     * absent.
     */
    String code = "";

    private static final String QRCODE = "QRCODE";

    public static void startActivity(Context c, String qrcode) {
        Intent it = new Intent(c, CouponCodeActivity.class);
        it.putExtra(QRCODE, qrcode);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_qrcode);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        code = getIntent().getStringExtra(QRCODE);
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("优惠券二维码");
    }

    private void initContent() {
        // The code is drawn at three quarters of Config.SCREEN_WIDTH, truncated to an int; for
        // example, a width of 1080 gives 810.
        Bitmap qrcodeMap = EncodeHandler.createQRCode(code, (int) (Config.SCREEN_WIDTH * 0.75));
        ivQrCode.setImageBitmap(qrcodeMap);
    }
}
