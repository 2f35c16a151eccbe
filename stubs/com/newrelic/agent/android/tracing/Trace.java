// Stand-in for New Relic's Trace (android-agent, not served here): a timed unit of work; the code
// only keeps and hands on references to it.
package com.newrelic.agent.android.tracing;

public class Trace {
}
