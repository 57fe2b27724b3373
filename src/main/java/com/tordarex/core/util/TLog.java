/*
 * Wrappers around Android's Log that drop messages below a chosen level.
 */
package com.tordarex.core.util;

import android.util.Log;

/**
 * 日志，低于设置级别的日志不输出
 */
public class TLog {
	private static int level = Log.VERBOSE;

	public static void setLevel(int logLevel) {
		level = logLevel;
	}

	public static void d(String tag, String msg) {
		// Log levels rise from VERBOSE to INFO, so setLevel(Log.INFO) mutes d but keeps i.
		if (level <= Log.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void i(String tag, String msg) {
		if (level <= Log.INFO) {
			Log.i(tag, msg);
		}
	}
}
