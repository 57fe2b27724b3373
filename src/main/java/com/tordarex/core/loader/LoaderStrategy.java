package com.tordarex.core.loader;

/**
 * 加载策略：决定加载器在哪个线程、以什么顺序执行
 */
public interface LoaderStrategy {

	/**
	 * 把加载器放入队列，由策略的线程调用它的start()
	 */
	public void startLoader(Loader loader);
}
