// Stand-in for Firebase Performance's AppStartTrace (firebase-perf, not served here): its plugin
// put these calls into every activity; with no performance service they record nothing.
package com.google.firebase.perf.metrics;

public class AppStartTrace {

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
