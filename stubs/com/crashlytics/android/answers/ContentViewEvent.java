// Stand-in for Crashlytics Answers' ContentViewEvent (com.crashlytics.sdk.android:answers, not served here):
// a screen seen; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentViewEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public ContentViewEvent putContentName(String value) {
        mAttributes.put("contentName", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
