// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not served here):
// with no config service a fetch succeeds and brings nothing new, so getString gives the defaults
// read from the XML resource handed to setDefaults, or "" for a key without one.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> mDefaults = new HashMap<>();
    private final FirebaseRemoteConfigInfo mInfo = new FirebaseRemoteConfigInfo();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        mInfo.setConfigSettings(settings);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return mInfo;
    }

    /** Reads the <entry><key/><value/></entry> pairs of an XML resource as the default values. */
    public synchronized void setDefaults(int xmlResId) {
        Context context = applicationContext();
        if (context == null) {
            return;
        }
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                    if (key != null) {
                        mDefaults.put(key, value != null ? value : "");
                    }
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "defaults not read", e);
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values current; false, as no fetch brings any. */
    public boolean activateFetched() {
        return false;
    }

    public synchronized String getString(String key) {
        return mDefaults.containsKey(key) ? mDefaults.get(key) : "";
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
