/*
 * Loads app-wide settings once, in the static block, the first time the class is used. The base
 * and image URLs come from manifest meta-data, and the built-in defaults replace any value that
 * still contains '$'. Screen size, version code and name, and the screenshot and photo paths are
 * all read from the running application. BaseApplication.getInstance() must already return the
 * application when the class loads, because every device value is read through it.
 */
package com.hk.evteza.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.hk.evteza.application.BaseApplication;

import java.io.File;

public class Config {
	// 地址
	public static final String BASE_URL;

	// 图片加载地址
	public static final String IMAGE_URL;

	/**
	 * The static block uses these when the manifest value still holds a '$'.
	 */
	public static final String DEFAULT_BASE_URL = "http://203.0.113.10:8051/api/";
	public static final String DEFAULT_IMAGE_URL = "http://203.0.113.10:8051/api/";

	// 用户协议地址
	public static final String USER_PROTOCOL_URL = "http://www.app-host.example:8086/Protocol/UserProtocol";

	// 关于我们地址
	public static final String ABOUT_US_URL = "http://www.app-host.example:8086/System/AboutUs";

	public static final String DEFAULT_CHANNEL = "hk";
	public static final String DEFAULT_TA_APPKEY = "YOUR_TA_APPKEY";

	public static final long MEM_CACHE_TIME = 60 * 1000;
	public static final int LIST_ITEM_COUNT = 20;
	public static final int IMAGE_CACHE_COUNT = 100;
	/**
	 * Pixel size of the default display, read once at class load, so a later rotation does not
	 * change these values.
	 */
	public static final int SCREEN_WIDTH;
	public static final int SCREEN_HEIGHT;

	/**
	 * Set in the static block; they become 0 and an empty name when the package lookup throws.
	 */
	public static int VERSION_CODE;
	public static String VERSION_NAME;

	public static final int DEFAULT_MEM_CACHE_SIZE = 5 * 1024; // 5M
	public static final int DEFAULT_DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10M

	/** 数据库路径 **/
	public static final String DATABASE_PATH = "/database/";

	// 用户ID
	public static final String userId = "13500000000";

	//截图地址
	public static final String SCREENSHOT_PATH;
	
	public static final String PHOTO_PATH;
	static {
		// 清单中的占位符未被替换时使用默认地址
		Bundle bundle = Utils.getAndroidManifestMetaData();
		String baseUrl = bundle.getString("BASE_URL");
		if (baseUrl.contains("$")) {
			baseUrl = DEFAULT_BASE_URL;
		}
		BASE_URL = baseUrl;
		String imageUrl = bundle.getString("IMAGE_URL");
		if (imageUrl.contains("$")) {
			imageUrl = DEFAULT_IMAGE_URL;
		}
		IMAGE_URL = imageUrl;
		Display display = ((WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		SCREEN_WIDTH = display.getWidth();
		SCREEN_HEIGHT = display.getHeight();
		
		PackageInfo pinfo = null;
		try {
			pinfo = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (pinfo != null) {
			VERSION_CODE = pinfo.versionCode;
			VERSION_NAME = pinfo.versionName;
		} else {
			VERSION_CODE = 0;
			VERSION_NAME = "";
		}
		
		// The screenshot directory is the core data path plus '/screenshot/'; unlike the photo
		// folder, it is not created here.
		String basePath = com.tordarex.core.util.ContextUtil.getDataPath(BaseApplication.getInstance());
		SCREENSHOT_PATH = basePath + "/screenshot/";
		
		PHOTO_PATH = com.tordarex.core.util.ContextUtil.getPhotoPath(BaseApplication.getInstance());
		//生成文件夹
		File file = new File(PHOTO_PATH);
		// mkdirs also creates any missing parent directories of the photo path.
		if(!file.exists()){
			file.mkdirs();
		}
	}
}
