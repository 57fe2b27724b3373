/*
 * Bounded in-memory cache that drops least recently used entries once the summed sizeOf values
 * pass maxSize.
 */
package com.tordarex.core.cache;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 内存LRU缓存，总大小超过maxSize时先移除最久没有使用的项。
 * 每项的大小由sizeOf计算，默认为1。
 */
public class MemLruCache<K, V> implements Cache<K, V> {
	/**
	 * The true flag orders entries by access, so get moves a key to the end and iteration starts
	 * at the least recently used entry.
	 */
	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true);
	private final int maxSize;
	private int size = 0;

	public MemLruCache(int maxSize) {
		this.maxSize = maxSize;
	}

	@Override
	public synchronized V get(K key) {
		return map.get(key);
	}

	@Override
	public synchronized void put(K key, V value) {
		// Replacing a key subtracts the old value's size, so size keeps matching the map's
		// contents.
		V previous = map.put(key, value);
		size += sizeOf(key, value);
		if (previous != null) {
			size -= sizeOf(key, previous);
		}
		Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
		// With maxSize 3 and unit sizes, a fourth key makes size 4 and removes the eldest entry.
		// An entry larger than maxSize on its own is removed too, because it is iterated last.
		while (size > maxSize && iterator.hasNext()) {
			Map.Entry<K, V> eldest = iterator.next();
			size -= sizeOf(eldest.getKey(), eldest.getValue());
			iterator.remove();
		}
	}

	protected int sizeOf(K key, V value) {
		return 1;
	}
}
