/*
 * Shows the logged-in member's code as an image sized to three quarters of the screen width, with
 * a small logo when one is given. startActivity scales any logo to 35 by 35 and passes it as a
 * parcelable extra. onCreate reads the logo back, sets the title and renders the image.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.zxing.WriterException;
import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.utils.Config;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.Define;
import com.hk.evteza.views.TitleView;
import com.hk.evteza.zxing.encode.EncodeHandler;

public class MyQrCodeActivity extends BaseActivity{

    public static void startActivity(Context context, Bitmap logo) {
        Intent intent = new Intent(context, MyQrCodeActivity.class);
        // A null logo is passed through as null, and initContent then takes the plain QR code
        // path.
        Bitmap b = logo == null ? null : zoomImage(logo, 35, 35);
        intent.putExtra(Bitmap.class.getName(), b);
        context.startActivity(intent);
    }

    /**
     * 缩放
     *
     * @param bgimage   源图片资源
     * @param newWidth  缩放后宽度
     * @param newHeight 缩放后高度
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // createBitmap applies the matrix to the whole source with filtering on. Each axis scales
        // on its own, so the aspect ratio is not kept: a 140 by 70 source gets scales 0.25 and 0.5
        // and comes out 35 by 35.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    @Bind(R.id.my_qrcode_iv)
    ImageView ivQrCode;

    Bitmap mlogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        initIntentParams();
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initIntentParams() {
        mlogo = getIntent().getParcelableExtra(Bitmap.class.getName());
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("我的二维码");
    }

    private void initContent() {
        AccountEntity accout = AccountManager.getAccountEntity();
        // Without a logged-in account only the login reminder runs, and no image is set.
        if (accout == null) {
            ContextUtil.loginRemind(this);
        } else {
            // The encoded text is the account code followed by Define.QRCODE_SUFFIX.
            String code = accout.getCode() + Define.QRCODE_SUFFIX;
            try {
                Bitmap qrcode = null;
                if (mlogo != null) {
                    // The size is 75 percent of Config.SCREEN_WIDTH, truncated to an int, so a
                    // width of 1080 gives 810. The logo branch passes 35, the same size
                    // startActivity scaled the logo to.
                    qrcode = EncodeHandler.createBarCode(code, (int) (Config.SCREEN_WIDTH * 0.75), mlogo, 35);
                } else {
                    qrcode = EncodeHandler.createQRCode(code, (int) (Config.SCREEN_WIDTH * 0.75));
                }
                ivQrCode.setImageBitmap(qrcode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }
}
