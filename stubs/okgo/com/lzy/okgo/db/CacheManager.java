// Stand-in for OkGo 3.x (com.lzy.okgo), written for this app.
package com.lzy.okgo.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The response cache: converted bodies keyed by the request's cache key, held in memory. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public void put(String key, Object body) {
        if (body != null) {
            entries.put(key, body);
        }
    }

    public boolean clear() {
        entries.clear();
        return true;
    }

    public List<Object> getAll() {
        return new ArrayList<>(entries.values());
    }
}
