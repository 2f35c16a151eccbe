// Stand-in for Crashlytics Answers' LoginEvent (com.crashlytics.sdk.android:answers, not served here):
// a login; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public LoginEvent putMethod(String value) {
        mAttributes.put("method", value);
        return this;
    }

    public LoginEvent putSuccess(boolean value) {
        mAttributes.put("success", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
