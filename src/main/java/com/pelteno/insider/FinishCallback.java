package com.pelteno.insider;

import android.app.job.JobParameters;

/**
 * It is to call finish.
 */
class FinishCallback implements Callback {
    /**
     * Ends the job for SessionPayloadJobService once the sender reports it is done.
     */
    final SessionPayloadJobService service;
    final JobParameters parameters;

    /**
     * Create a new {@link FinishCallback}.
     *
     * @param service    Service to be used to call finish.
     * @param parameters Parameters of the service.
     */
    FinishCallback(SessionPayloadJobService service, JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void onFinished() {
        // Must run exactly once per job, since it releases the job via jobFinished.
        service.finishJob(parameters);
    }
}
