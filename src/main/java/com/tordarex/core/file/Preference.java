/*
 * Keeps string settings in a Properties object that is loaded from, and saved to, one UTF-8 file.
 * Init builds the single instance and wakes threads blocked in getInstance. Get, Set and getInt
 * work on memory only until saveConfig rewrites the whole file.
 */
package com.tordarex.core.file;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * 键值都是字符串的配置，保存在Init传入的文件中。
 * Init在后台线程执行，Init之前调用getInstance会等到Init完成。
 */
public class Preference {
	private static Preference instance = null;
	private final File file;
	private final Properties properties = new Properties();

	private Preference(File file) {
		this.file = file;
		// A missing file starts with no settings; a read error is only printed, keeping whatever
		// was loaded before it.
		if (file.exists()) {
			Reader reader = null;
			try {
				reader = new InputStreamReader(new FileInputStream(file), "utf-8");
				properties.load(reader);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				close(reader);
			}
		}
	}

	public static synchronized void Init(File file) {
		instance = new Preference(file);
		Preference.class.notifyAll();
	}

	public static synchronized Preference getInstance() {
		while (instance == null) {
			try {
				// wait releases the class lock, which lets Init (synchronized on the same class)
				// run and notify. An interrupt is printed and waiting resumes.
				Preference.class.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public synchronized String Get(String key, String def) {
		return properties.getProperty(key, def);
	}

	/**
	 * value为null时删除该项
	 */
	public synchronized void Set(String key, String value) {
		if (value == null) {
			properties.remove(key);
		} else {
			properties.setProperty(key, value);
		}
	}

	public synchronized int getInt(String key, int def) {
		String value = properties.getProperty(key);
		if (value == null) {
			return def;
		}
		try {
			// Non-numeric text such as "abc" falls back to def, the same as a missing key.
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public synchronized void saveConfig() {
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
			properties.store(writer, null);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(writer);
		}
	}

	private static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
