/*
 * Value a loader run returns: a status code, the loaded object and the loader's tag.
 */
package com.tordarex.core.loader;

/**
 * 加载结果：code为1表示成功，小于0表示出错
 */
public class LoaderResult {
	private int code;
	private Object result;
	private Object tag;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
}
