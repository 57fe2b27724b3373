/*
 * Lazily creates and caches one AsynLoaderStrategy per purpose, so every caller of a given getter
 * shares the same instance. Each strategy getter is synchronized on the class, so concurrent first
 * calls create only one strategy. The image strategy's thread count depends on the JVM's maximum
 * heap in megabytes.
 */
package com.tordarex.core.loader;

public class LoaderStrategyFactory {
	private static LoaderStrategy FIFOStrategy;
	private static LoaderStrategy LIFOStrategy;
	private static LoaderStrategy dataStratey = null;
	private static LoaderStrategy imageStrategy = null;
	private static long maxMemory = 0;
	
	public static long getMaxSize(){
		if(maxMemory == 0){
			Runtime info = Runtime.getRuntime();
			// Integer division truncates, so a 16.5 MB limit also counts as 16.
			maxMemory = info.maxMemory() /(1024 * 1024);// 最大内存
		}
		return maxMemory;
	}
	
	public synchronized static LoaderStrategy getFIFOStrategy(){
		if (FIFOStrategy == null) {
			FIFOStrategy =  new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 2, "fifo", Thread.NORM_PRIORITY);
		}
		return FIFOStrategy;
	}

	public synchronized static LoaderStrategy getLIFOStrategy() {
		if (LIFOStrategy == null) {
			LIFOStrategy = new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.LIFO, 2, "lifo", Thread.NORM_PRIORITY);
		}
		return LIFOStrategy;
	}

	public synchronized static LoaderStrategy getDataStratey() {
		if (dataStratey == null) {
			dataStratey = new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 3, "ds", Thread.NORM_PRIORITY);
		}
		return dataStratey;
	}
	
	public synchronized static LoaderStrategy getImageStrategy(){
		if (imageStrategy == null) {
			// Only a heap limit of exactly 16 MB gets a single image thread; 15 or 32 MB both get
			// three.
			if(getMaxSize()==16){
				imageStrategy =  new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 1, "is", Thread.NORM_PRIORITY);
			}else{
				imageStrategy =  new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 3, "is", Thread.NORM_PRIORITY);
			}
		}
		return imageStrategy;
	}
	
	
}
