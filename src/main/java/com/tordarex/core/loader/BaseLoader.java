/*
 * Base for loaders run by a LoaderStrategy: start calls onVisitor on the worker thread.
 * sendCompleteMsg and sendErrorMsg post the listener call to the main thread and return a
 * LoaderResult at once. The volatile cancel flag, tag and result are shared between the worker
 * thread and the main thread.
 */
package com.tordarex.core.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * 加载器基类。start()在策略的线程上调用onVisitor()，
 * 监听回调通过主线程的Handler送到主线程；取消后不再回调。
 */
public abstract class BaseLoader implements Loader {
	private LoaderListener listener;
	private volatile boolean isCancel = false;
	private volatile Object tag;
	private volatile Object result;

	/**
	 * 交给加载策略执行
	 */
	public abstract void execute();

	/**
	 * 在工作线程上执行加载
	 */
	protected abstract LoaderResult onVisitor();

	@Override
	public LoaderResult start() {
		return onVisitor();
	}

	@Override
	public BaseLoader setLoaderListener(LoaderListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public void error(String errorMessage) {
		// Reports with errorNo -1.
		sendErrorMsg(-1, errorMessage);
	}

	@Override
	public void cancel() {
		isCancel = true;
	}

	@Override
	public boolean isCancel() {
		return isCancel;
	}

	@Override
	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public Object getTag() {
		return tag;
	}

	protected void setResult(Object result) {
		this.result = result;
	}

	protected Object getResult() {
		return result;
	}

	/**
	 * 在主线程通知加载完成
	 */
	protected LoaderResult sendCompleteMsg() {
		// Tag and result are copied now, so later setTag or setResult calls do not change what the
		// listener receives.
		final Object curTag = getTag();
		final Object curResult = getResult();
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				// Cancellation is checked when the posted task runs, so cancelling after the post
				// but before delivery still suppresses the callback.
				if (!isCancel() && listener != null) {
					listener.onCompelete(curTag, curResult);
				}
			}
		});
		LoaderResult loaderResult = new LoaderResult();
		loaderResult.setCode(1);
		loaderResult.setResult(curResult);
		loaderResult.setTag(curTag);
		return loaderResult;
	}

	/**
	 * 在主线程通知错误，返回的结果code为-1
	 */
	protected LoaderResult sendErrorMsg(final int errorNo, final String message) {
		final Object curTag = getTag();
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				if (!isCancel() && listener != null) {
					listener.onError(curTag, errorNo, message);
				}
			}
		});
		LoaderResult loaderResult = new LoaderResult();
		loaderResult.setCode(-1);
		loaderResult.setTag(curTag);
		return loaderResult;
	}
}
