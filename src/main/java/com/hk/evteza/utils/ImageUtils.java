/*
 * Decodes local images at a reduced size. setImageByPath decodes off the UI thread through
 * AsynExec and shows the bitmap only if it is still the view's latest request. bitmapToString
 * turns a downscaled image into Base64 JPEG text. Both use decodeFile, which reads the image
 * bounds first to pick a power-of-two sample size.
 */
package com.hk.evteza.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tordarex.core.loader.AsynExec;
import com.tordarex.core.loader.LoaderStrategyFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.WeakHashMap;

public final class ImageUtils {

    /**
     * 每个ImageView最后请求的图片路径，迟到的旧结果不显示
     */
    private static final Map<ImageView, String> imagePaths = new WeakHashMap<ImageView, String>();

    /**
     * 在后台按View大小(未测量时为屏幕宽度的三分之一)缩小解码本地图片后显示
     */
    public static void setImageByPath(final ImageView imageView, final String path) {
        // The path is recorded before the work starts so onCompelete can compare against it; the
        // WeakHashMap lets an entry go once its view is no longer referenced.
        imagePaths.put(imageView, path);
        int size = Math.max(imageView.getWidth(), imageView.getHeight());
        if (size <= 0) {
            // For a 1080 px wide screen this gives 360 px.
            size = imageView.getResources().getDisplayMetrics().widthPixels / 3;
        }
        final int reqSize = size;
        new AsynExec() {

            @Override
            public Object doInBackground() {
                return decodeFile(path, reqSize, reqSize);
            }

            @Override
            public void onCompelete(Object tag, Object result) {
                // A result is shown only if no newer path was set for this view since the request.
                if (TextUtils.equals(path, imagePaths.get(imageView))) {
                    imageView.setImageBitmap((Bitmap) result);
                }
            }
        }.setLoaderStrategy(LoaderStrategyFactory.getLIFOStrategy()).execute();
    }

    /**
     * 把本地图片缩小到maxWidth x maxHeight以内，转为JPEG后Base64编码，图片无法解码时返回null
     */
    public static String bitmapToString(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = decodeFile(path, maxWidth, maxHeight);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 80; the bitmap is recycled right after compress because its bytes are already
        // in out.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encode(out.toByteArray());
    }

    /**
     * 按2的倍数缩小解码，使宽高都不超过给定值
     */
    private static Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Ceiling division matches the decoded size. For a 4000x3000 image and limit 360, sample
        // sizes 1, 2, 4 and 8 give widths 4000, 2000, 1000 and 500, so the loop ends at 16 with
        // 250x188. Both limits must be positive for the loop to end. For an unreadable file
        // outWidth is -1, so the loop does not run and the final decode returns null.
        while ((options.outWidth + sampleSize - 1) / sampleSize > maxWidth
                || (options.outHeight + sampleSize - 1) / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
