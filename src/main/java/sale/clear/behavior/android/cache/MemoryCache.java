/*
 * Two-level key-value cache kept in an in-memory map shared by all instances and mirrored to the
 * private preferences file "SecondaryCache". The first constructor call fills the map from that
 * file; each write then goes to both the map and the file, and reads come from the map alone.
 */
package sale.clear.behavior.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryCache {
    /**
     * Static, so every instance shares one map, even instances built from different contexts.
     */
    private static ConcurrentHashMap<String, String> cache = null;
    private final SharedPreferences prefs;

    public MemoryCache(Context context) {

        prefs = context.getSharedPreferences("SecondaryCache", 0);

        // Only the first instance loads the file. Later constructors reuse the map as it stands,
        // including entries added since.
        synchronized (MemoryCache.class){
            if (cache == null) {
                cache = new ConcurrentHashMap<>();

                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    // Stored values that are not strings are turned into text, so a stored boolean
                    // true becomes "true".
                    cache.putIfAbsent(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

    }

    public synchronized void add(Map<String, String> keyValues) {
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    public synchronized void add(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so a null here throws before the
        // preferences file is touched.
        cache.put(key, value);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public synchronized String get(String key) {
        return cache.get(key);
    }

    /**
     * Returns the live shared map rather than a copy, so callers see later writes and can change
     * the cache directly.
     */
    public synchronized Map<String, String> getAll() {
        return cache;
    }

}
