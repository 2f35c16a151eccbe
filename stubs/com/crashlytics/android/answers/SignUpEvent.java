// Stand-in for Crashlytics Answers' SignUpEvent (com.crashlytics.sdk.android:answers, not served here):
// a sign-up; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignUpEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public SignUpEvent putSuccess(boolean value) {
        mAttributes.put("success", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
