/*
 * Builds QR code bitmaps with ZXing's QRCodeWriter. encode turns the text into a BitMatrix using
 * UTF-8, a one-module margin and a chosen error-correction level, and toBitmap paints that matrix
 * black on white. createQRCode uses the lowest level and reports failure as null. createBarCode
 * uses the highest level, draws a scaled logo over the centre and lets WriterException reach the
 * caller.
 */
package com.hk.evteza.zxing.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public final class EncodeHandler {

    private EncodeHandler() {
    }

    /**
     * 生成二维码，失败时返回null
     * @param content 内容
     * @param size 边长，像素
     */
    public static Bitmap createQRCode(String content, int size) {
        try {
            return toBitmap(encode(content, size, ErrorCorrectionLevel.L));
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成中间带logo的二维码。用高容错级别，logo挡住的部分仍可识别。
     * @param content 内容
     * @param size 边长，像素
     * @param logo 中间的图片
     * @param logoSize logo的边长，像素
     */
    public static Bitmap createBarCode(String content, int size, Bitmap logo, int logoSize) throws WriterException {
        Bitmap bitmap = toBitmap(encode(content, size, ErrorCorrectionLevel.H));
        Bitmap scaledLogo = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
        Canvas canvas = new Canvas(bitmap);
        // Centres the logo; e.g. a 400 px code with an 80 px logo puts the logo's corner at 160,
        // 160.
        canvas.drawBitmap(scaledLogo, (bitmap.getWidth() - logoSize) / 2f, (bitmap.getHeight() - logoSize) / 2f, null);
        return bitmap;
    }

    private static BitMatrix encode(String content, int size, ErrorCorrectionLevel level) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        // The same size is passed for width and height, so a square symbol is requested.
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: pixel (x, y) sits at y * width + x, which matches setPixels
                // with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
