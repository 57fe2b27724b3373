/*
 * Process-wide holder of a list of databases that closeAll closes together.
 */
package com.tordarex.core.database.manager;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的数据库，退出程序时全部关闭
 */
public class SimpleSQLDataBaseManager {
	private static SimpleSQLDataBaseManager instance = null;
	private final List<SQLiteDatabase> databases = new ArrayList<SQLiteDatabase>();

	/**
	 * Created lazily on the first call; synchronized so concurrent first calls share one instance.
	 */
	public static synchronized SimpleSQLDataBaseManager getInstance() {
		if (instance == null) {
			instance = new SimpleSQLDataBaseManager();
		}
		return instance;
	}

	public synchronized void closeAll() {
		for (SQLiteDatabase database : databases) {
			database.close();
		}
		// Clearing the list means a second closeAll does nothing.
		databases.clear();
	}
}
