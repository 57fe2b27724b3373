/*
 * Runs loaders on a fixed set of daemon worker threads that share one queue. startLoader appends
 * under the queue's lock and wakes one waiting worker. Each worker loops forever, taking from the
 * front or the back of the queue depending on ScheduleType.
 */
package com.tordarex.core.loader;

import java.util.LinkedList;

/**
 * 异步加载策略：threadCount个线程从同一个队列取加载器执行。
 * FIFO先取最早加入的，LIFO先取最新加入的。已取消的加载器不再执行。
 */
public class AsynLoaderStrategy implements LoaderStrategy {

	public enum ScheduleType {
		FIFO, LIFO
	}

	private final LinkedList<Loader> loaderQueue = new LinkedList<Loader>();
	private final ScheduleType scheduleType;

	/**
	 * @param threadPriority 线程优先级
	 */
	public AsynLoaderStrategy(ScheduleType scheduleType, int threadCount, String name, int threadPriority) {
		this.scheduleType = scheduleType;
		for (int i = 0; i < threadCount; i++) {
			Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {
					while (true) {
						Loader loader = takeLoader();
						// Cancellation is checked only when a loader is taken; a loader cancelled
						// after it starts keeps running.
						if (!loader.isCancel()) {
							loader.start();
						}
					}
				}
			}, name + "-" + i);
			thread.setPriority(threadPriority);
			// Daemon threads do not keep the process alive.
			thread.setDaemon(true);
			thread.start();
		}
	}

	@Override
	public void startLoader(Loader loader) {
		synchronized (loaderQueue) {
			loaderQueue.add(loader);
			loaderQueue.notify();
		}
	}

	private Loader takeLoader() {
		synchronized (loaderQueue) {
			while (loaderQueue.isEmpty()) {
				try {
					loaderQueue.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (scheduleType == ScheduleType.LIFO) {
				// With A, B and C queued, LIFO runs C first and FIFO runs A first.
				return loaderQueue.removeLast();
			}
			return loaderQueue.removeFirst();
		}
	}
}
