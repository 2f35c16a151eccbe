// Stand-in for New Relic's ApplicationStateMonitor (android-agent, not served here): counts the
// started screens the agent was told of, so it knows whether the app is in the foreground.
package com.newrelic.agent.android.background;

public class ApplicationStateMonitor {

    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private int mStarted;

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        mStarted++;
    }

    public synchronized void activityStopped() {
        if (mStarted > 0) {
            mStarted--;
        }
    }
}
