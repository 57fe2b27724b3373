/*
 * Static helpers for network state, layout inflation and the app's storage paths.
 */
package com.tordarex.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;

import java.io.File;

public class ContextUtil {

	/**
	 * 是否有已连接的网络
	 */
	public static boolean isNetWorking(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}

	public static LayoutInflater getLayoutInflater(Context context) {
		return LayoutInflater.from(context);
	}

	/**
	 * 应用的数据目录，有SD卡时在SD卡上，结尾没有"/"
	 */
	public static String getDataPath(Context context) {
		File dir = null;
		// External storage is used only when it is mounted; getExternalFilesDir can still return
		// null, which falls back to internal files.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = context.getExternalFilesDir(null);
		}
		if (dir == null) {
			dir = context.getFilesDir();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * 照片目录，结尾带"/"
	 */
	public static String getPhotoPath(Context context) {
		// E.g. "/data/files" becomes "/data/files/photo/"; the directory is not created here.
		return getDataPath(context) + File.separator + "photo" + File.separator;
	}
}
