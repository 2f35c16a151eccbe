// Stand-in for New Relic's TraceFieldInterface (android-agent, not served here): the interface the
// agent's bytecode plugin adds to instrumented classes so a trace can be handed to them.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {

    void _nr_setTrace(Trace trace);
}
