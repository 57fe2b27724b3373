/*
 * Classifies the active network by matching wap access point names against its extra info.
 */
package com.tordarex.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 判断当前移动网络的接入点(APN)是否为wap
 */
public class ApnUtils {

	/**
	 * 中国移动cmwap
	 */
	public static boolean isCMWAP(Context context) {
		String apn = getApn(context);
		// Substring match, so any APN name containing cmwap counts. No active network or no extra
		// info gives false.
		return apn != null && apn.contains("cmwap");
	}

	/**
	 * 中国联通uniwap或3gwap
	 */
	public static boolean isuniWAP(Context context) {
		String apn = getApn(context);
		return apn != null && (apn.contains("uniwap") || apn.contains("3gwap"));
	}

	/**
	 * 中国电信ctwap
	 */
	public static boolean isctWAP(Context context) {
		String apn = getApn(context);
		return apn != null && apn.contains("ctwap");
	}

	/**
	 * 当前网络的附加信息(移动网络为APN名称)，转为小写，没有时为null
	 */
	private static String getApn(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null || ni.getExtraInfo() == null) {
			return null;
		}
		// Lowercasing makes the matches in all three checks case-insensitive.
		return ni.getExtraInfo().toLowerCase();
	}
}
