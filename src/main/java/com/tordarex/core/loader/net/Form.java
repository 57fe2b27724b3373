/*
 * Holds multipart form fields for BaseNetLoder: text pairs and files, each kept in insertion
 * order, with each file given either as a path or as in-memory bytes. The getters return the live
 * lists, which getFormRequestBody reads when building each request.
 */
package com.tordarex.core.loader.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单信息
 * 
 * 
 */
class Form {

	/**
	 * The lists only grow because no method removes entries, so every field added to a loader is
	 * sent on each of its requests.
	 */
	List<Text> textList = new ArrayList<Form.Text>();
	List<File> fileList = new ArrayList<Form.File>();
	String fileKey;

	/**
	 * 添加表单字符串
	 * 
	 * @param key
	 *            参数名
	 * @param value
	 *            参数值
	 */
	void addFormText(String key, String value) {
		textList.add(new Text(key, value));
	}

	/**
	 * 添加表单文件(文件路径)
	 * 
	 * @param fileKey
	 *            文件参数名
	 * @param fileName
	 *            文件名称
	 * @param filePath
	 *            文件路径
	 */
	void addFormFile(String fileKey, String fileName, String filePath) {
		fileList.add(new File(fileKey, fileName, filePath));
	}

	/**
	 * 添加表单文件
	 * 
	 * @param fileKey
	 *            文件参数名
	 * @param fileName
	 *            文件名称
	 * @param fileData
	 *            文件二进制数据
	 */
	void addFormFile(String fileKey, String fileName, byte[] fileData) {
		fileList.add(new File(fileKey, fileName, fileData));
	}


	List<Text> getFormTexts() {
		return textList;
	}

	List<File> getFormFiles() {
		return fileList;
	}

	/**
	 * 表单文本信息
	 * 
	 * 
	 */
	static class Text {
		String key;
		String value;

		public Text(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * 表单文件信息
	 * 
	 * 
	 */
	static class File {

		String fileKey;
		String fileName;
		String filePath;
		byte[] fileData;

		/**
		 * Each constructor sets exactly one of filePath and fileData. BaseNetLoder checks fileData
		 * first.
		 */
		File(String fileKey, String fileName, String filePath) {
			this.fileKey = fileKey;
			this.fileName = fileName;
			this.filePath = filePath;
		}

		File(String fileKey, String fileName, byte[] fileData) {
			this.fileKey = fileKey;
			this.fileName = fileName;
			this.fileData = fileData;
		}

	}

}
