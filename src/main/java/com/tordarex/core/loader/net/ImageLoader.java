package com.tordarex.core.loader.net;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.tordarex.core.loader.LoaderStrategyFactory;

/**
 * 图片加载器，结果为Bitmap，解码失败时为null
 */
public class ImageLoader extends BaseNetLoder {

	public ImageLoader(Context context) {
		super(context);
	}

	@Override
	protected Object covert(byte[] resultData) {
		return BitmapFactory.decodeByteArray(resultData, 0, resultData.length);
	}

	@Override
	public void execute() {
		// The base execute registers the loader for cancle(Context); the image strategy runs it.
		super.execute();
		LoaderStrategyFactory.getImageStrategy().startLoader(this);
	}
}
