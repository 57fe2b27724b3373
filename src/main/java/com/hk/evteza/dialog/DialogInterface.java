package com.hk.evteza.dialog;

import android.view.View;

/**
 * dialog必须实现的功能接口
 */
public interface DialogInterface {
	
	/**
	 * 设置对话框容器
	 */
	void setContainer();
	 
	/**
	 * 设置对话框标题内容
	 */
	void setTitleContent();

	/**
	 * 监听事件
	 * 
	 */
	void OnClickListenEvent(View v);
}
