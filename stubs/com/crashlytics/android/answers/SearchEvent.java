// Stand-in for Crashlytics Answers' SearchEvent (com.crashlytics.sdk.android:answers, not served here):
// a search; its attributes show in the log line Answers writes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchEvent {

    private final Map<String, Object> mAttributes = new LinkedHashMap<>();

    public SearchEvent putQuery(String value) {
        mAttributes.put("query", value);
        return this;
    }

    @Override
    public String toString() {
        return mAttributes.toString();
    }
}
