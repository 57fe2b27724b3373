/*
 * Minimal key-value cache interface implemented by MemLruCache.
 */
package com.tordarex.core.cache;

/**
 * 缓存接口
 */
public interface Cache<K, V> {

	public V get(K key);

	public void put(K key, V value);
}
