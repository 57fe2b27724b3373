package com.tordarex.core.loader;

public class LoaderStrategyFactory {
	private static LoaderStrategy FIFOStrategy;
	private static LoaderStrategy LIFOStrategy;
	private static LoaderStrategy dataStratey = null;
	private static LoaderStrategy imageStrategy = null;
	private static long maxMemory = 0;
	
	public static long getMaxSize(){
		// Zero means the value has not been computed yet; it is cached in whole megabytes, so a
		// 16777216-byte heap gives 16.
		if(maxMemory == 0){
			Runtime info = Runtime.getRuntime();
			maxMemory = info.maxMemory() /(1024 * 1024);// 最大内存
		}
		return maxMemory;
	}
	
	/**
	 * Each getter lazily creates one shared instance under the class lock, so every caller gets
	 * the same strategy.
	 */
	public synchronized static LoaderStrategy getFIFOStrategy(){
		if (FIFOStrategy == null) {
			FIFOStrategy =  new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 2, "fifo", 5);
		}
		return FIFOStrategy;
	}

	public synchronized static LoaderStrategy getLIFOStrategy() {
		if (LIFOStrategy == null) {
			LIFOStrategy = new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.LIFO, 2, "lifo", 5);
		}
		return LIFOStrategy;
	}

	public synchronized static LoaderStrategy getDataStratey() {
		if (dataStratey == null) {
			dataStratey = new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 3, "ds", 5);
		}
		return dataStratey;
	}
	
	public synchronized static LoaderStrategy getImageStrategy(){
		if (imageStrategy == null) {
			// Only a heap of exactly 16 MB gets 1 here; 15 or 24 MB gets 3.
			if(getMaxSize()==16){
				imageStrategy =  new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 1, "is", 5);
			}else{
				imageStrategy =  new AsynLoaderStrategy(AsynLoaderStrategy.ScheduleType.FIFO, 3, "is", 5);
			}
		}
		return imageStrategy;
	}
	
	
}
