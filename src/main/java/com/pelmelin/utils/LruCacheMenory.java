package com.pelmelin.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LruCacheMenory {

    /**
     * Entries stay until remove or pop. There is no size limit and no eviction. Synchronized:
     * the video frame tasks add their frames from several threads at once.
     */
    private static final Map<String, Object> LUR_CACHE_MEMORY_MAP = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * 添加一个缓存
     *
     * @param key
     * @param object
     */
    public static void add(String key, Object object) {
        set(key, object);
    }

    /**
     * 设置一个缓存数据
     *
     * @param key
     * @param object
     */
    public static void set(String key, Object object) {
        LUR_CACHE_MEMORY_MAP.remove(key);
        LUR_CACHE_MEMORY_MAP.put(key, object);
    }

    /**
     * 获取缓存的数据
     *
     * @param key
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        Object object;
        // A missing key and a stored null both give null.
        if ((object = LUR_CACHE_MEMORY_MAP.get(key)) == null) {
            object = null;
        }
        // The cast is unchecked, so a wrong type fails with ClassCastException at the caller's
        // assignment.
        return (T) object;
    }

    /**
     * 获取缓存的数据
     *
     * @param key
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T pop(String key) {
        Object object;
        // pop does not remove a stored null.
        if ((object = LUR_CACHE_MEMORY_MAP.get(key)) != null) {
            remove(key);
        } else {
            object = null;
        }
        return (T) object;
    }

    /**
     * 移除指定的key数据
     *
     * @param key
     */
    public static void remove(String key) {
        LUR_CACHE_MEMORY_MAP.remove(key);
        System.gc();
    }
}
