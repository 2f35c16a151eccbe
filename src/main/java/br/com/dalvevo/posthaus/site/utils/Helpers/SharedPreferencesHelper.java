package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects in the app's SharedPreferences as JSON, one key each.
 */
public class SharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "PosthausPreferences";

    private static SharedPreferencesHelper sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private SharedPreferencesHelper(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new SharedPreferencesHelper(appContext);
        }
        return sInstance;
    }

    public void saveObj(String key, Object obj) {
        mPreferences.edit().putString(key, mGson.toJson(obj)).apply();
    }

    /**
     * @return the object saved under the key, as the given class, or null when nothing is saved
     */
    public Object loadObj(String key, Class<?> cls) {
        String json = mPreferences.getString(key, null);
        return json == null ? null : mGson.fromJson(json, cls);
    }

    public void removeObj(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
