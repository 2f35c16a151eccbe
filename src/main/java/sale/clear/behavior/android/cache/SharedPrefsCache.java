/*
 * Same two-level design as the secondary cache, but backed by the private preferences file
 * "PrimaryCache". It adds a bulk clear, and a read that falls back to the preferences file with a
 * caller-supplied default. The static map is loaded once, by the first instance.
 */
package sale.clear.behavior.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SharedPrefsCache {
    /**
     * Shared by every instance of this class and separate from the secondary cache's map.
     */
    private static ConcurrentHashMap<String, String> cache = null;
    private final SharedPreferences prefs;

    public SharedPrefsCache(Context context) {

        prefs = context.getSharedPreferences("PrimaryCache", 0);

        synchronized (SharedPrefsCache.class) {
            if (cache == null) {
                cache = new ConcurrentHashMap<>();

                for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                    // Non-string stored values become their text form, so reads through get always
                    // return strings.
                    cache.putIfAbsent(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }


    }

    public synchronized void add(String key, String value) {
        cache.put(key, value);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public synchronized void clear() {
        // Because the map is static, clearing through one instance empties it for all of them. The
        // file is cleared asynchronously through apply.
        cache.clear();

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public synchronized String get(String key, String defaultValue) {
        // A map hit wins, even if the file has changed since loading. On a miss the file is
        // consulted, and an absent key yields defaultValue; for example, get("x", "d") with "x" in
        // neither place returns "d".
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        return prefs.getString(key, defaultValue);
    }

    public synchronized Map<String, String> getAll() {
        // Hands back the live shared map, not a copy.
        return cache;
    }

}
