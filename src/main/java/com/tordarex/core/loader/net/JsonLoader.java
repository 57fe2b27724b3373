/*
 * Decodes the response body as a UTF-8 string and sets the useGizp flag. execute registers the
 * loader, then hands it to LoaderStrategyFactory's data strategy to run.
 */
package com.tordarex.core.loader.net;

import android.content.Context;

import com.tordarex.core.loader.LoaderStrategyFactory;
import com.tordarex.core.util.TLog;

public class JsonLoader extends BaseNetLoder  {
	private static final String TAG=JsonLoader.class.getName();
	public JsonLoader(Context context){
		super(context);
		setUseGizp(true);
	}
	@Override
	protected  Object covert(byte[] resultData){
		// Returns null when cancelled. A decoding failure leaves the empty string as the result.
		String result = "";
		if (isCancel()) {
			return null;
		}
		try {
			result = new String(resultData, "utf-8");
			TLog.d(TAG, result);
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return result;
	}
	
	
	@Override
	public void execute(){
		// The base execute registers the loader for cancle(Context); the data strategy runs it.
		super.execute();
		LoaderStrategyFactory.getDataStratey().startLoader(this);
	}
	
}
