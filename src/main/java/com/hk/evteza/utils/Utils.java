/*
 * Static helpers for string and list checks, money formatting, phone masking, input validation,
 * front-camera detection, manifest meta-data and network image loading. loadImage stores the
 * requested URL per view, so that when a view is reused only the last request made for it may set
 * its bitmap.
 */
package com.hk.evteza.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.ImageView;

import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.net.ImageNetUtil;
import com.hk.evteza.net.OnLoadCompleteListener;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Utils {

    /**
     * 每个ImageView最后请求的图片地址，迟到的旧结果不显示
     */
    private static final Map<ImageView, String> imageUrls = new WeakHashMap<ImageView, String>();

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 保留两位小数，如 12.5 -> "12.50"
     */
    public static String getDouble2Money(double money) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 rounds half
        // up to "2.68" rather than to the 2.67 its binary value would give.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 隐藏手机号中间四位，如 13812345678 -> 138****5678
     */
    public static String getHiddenPhone(String phone) {
        // Inputs shorter than 7 chars come back unchanged because substring(7) needs at least 7; a
        // 7-char input such as "1234567" becomes "123****".
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 11位数字，以1开头
     */
    public static boolean isTelPhoneNum(String phone) {
        // matches must cover the whole string, so surrounding spaces or a country prefix make it
        // fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 大小写字母、数字、下划线组成的6-32位密码
     */
    public static boolean isValidPwd(String pwd) {
        // "abc_12" passes, while "abc12" (5 chars) and any symbol other than underscore fail.
        return pwd != null && pwd.matches("[A-Za-z0-9_]{6,32}");
    }

    /**
     * 由中文、英文、数字组成
     */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9]+");
    }

    /**
     * month为1-12
     */
    public static boolean isValidDate(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so the only date set is the 1st of the given month;
        // getActualMaximum then gives that month's length, e.g. 29 for February in a leap year, so
        // day 30 fails.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean hasFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Checks each camera in turn and returns on the first front-facing one; a device with no
        // cameras returns false.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    public static void loadImage(ImageView imageView, String url) {
        // Memory caching is on by default.
        loadImage(imageView, url, true);
    }

    /**
     * 异步加载网络图片
     *
     * @param isMemCache 是否使用内存缓存
     */
    public static void loadImage(final ImageView imageView, final String url, boolean isMemCache) {
        // The URL is recorded before the load so a late callback for an older URL is ignored;
        // onError does nothing, so a failed load leaves the view's current image.
        imageUrls.put(imageView, url);
        ImageNetUtil.loadImage(imageView.getContext(), url, isMemCache, null, new OnLoadCompleteListener<Bitmap>() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (url.equals(imageUrls.get(imageView))) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Object tag, int responseCode, String message) {
            }
        });
    }

    /**
     * 清单中application的meta-data
     */
    public static Bundle getAndroidManifestMetaData() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is also null when the manifest declares no meta-data, so callers get null
            // in both cases.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
