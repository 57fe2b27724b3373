package com.tordarex.core.loader;

/**
 * Implementations are started with start() and report back through the LoaderListener given to
 * setLoaderListener.
 */
public interface Loader {

	/**
	 * 开始
	 */
	public LoaderResult start();

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public Loader setLoaderListener(LoaderListener listener);

	/**
	 * 发生错误
	 * 
	 * @param errorMessage
	 */
	public void error(String errorMessage);

	/**
	 * 取消加载
	 */
	public void cancel();

	/**
	 * 是否被取消了加载
	 */
	public boolean isCancel();

	/**
	 * 设置标签
	 */
	public void setTag(Object tag);

	/**
	 * Returns the object set by setTag; LoaderListener callbacks receive a tag as their first
	 * argument.
	 */
	public Object getTag();

	/**
	 * 加载接口
	 * 
	 */
	public interface LoaderListener {

		/**
		 * 完成
		 * 
		 * @param tag
		 * @param result
		 */
		public void onCompelete(Object tag,Object result);

		/**
		 * 进度通知
		 * 
		 * @param tag
		 * @param curByteNum
		 * @param totalByteNum
		 */
		public void onProgress(Object tag, long curByteNum, long totalByteNum);

		/**
		 * 错误发生
		 * 
		 * @param tag
		 * @param errorNo
		 * @param message
		 */
		public void onError(Object tag, int errorNo, String message);
	}
}
