/*
 * Runs a subclass's doInBackground work through a LoaderStrategy, by default the shared FIFO
 * strategy. It registers itself as its own listener, so subclasses get callbacks by overriding the
 * empty handlers.
 */
package com.tordarex.core.loader;

public abstract class AsynExec extends BaseLoader implements Loader.LoaderListener {

	LoaderStrategy loaderStrategy = LoaderStrategyFactory.getFIFOStrategy();

	public AsynExec() {
		this.setLoaderListener(this);
	}

	public abstract Object doInBackground();

	@Override
	public void onCompelete(Object tag, Object result) {

	}

	@Override
	public void onProgress(Object tag, long curByteNum, long totalByteNum) {

	}

	@Override
	public void execute() {
		loaderStrategy.startLoader(this);
	}

	@Override
	public void onError(Object tag, int errorNo, String message) {

	}

	public AsynExec setLoaderStrategy(LoaderStrategy loaderStrategy) {
		this.loaderStrategy = loaderStrategy;
		return this;
	}

	@Override
	protected LoaderResult onVisitor() {
		try {
			setResult(doInBackground());
			sendCompleteMsg();
		} catch (Exception e) {
			// Any exception is reported with error number -1 and the exception's message, which
			// may be null.
			sendErrorMsg(-1,e.getMessage());
		}
		return null;
	}


	
}
