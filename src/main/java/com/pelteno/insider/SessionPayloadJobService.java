package com.pelteno.insider;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Random;

import org.json.JSONObject;

/**
 * Sends the session data saved under STORED_LATEST_SESSION_DATA once, after a delay, whenever any
 * network is available.
 */
public class SessionPayloadJobService extends JobService {

    /**
     * Call finish for {@link JobService}
     *
     * @param jobParameters used to send to finish method.
     */
    final void finishJob(JobParameters jobParameters) {
        try {
            // false tells the scheduler not to retry this job, whatever the outcome of the send.
            jobFinished(jobParameters, false);
            Logger.log(LogMessage.sessionPayloadServiceIsStopped, 4);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * Schedule a job to send the session data after a certain number of seconds.
     *
     * @param context The context to access system services.
     * @param delay   Delay to send the data in seconds.
     */
    static void scheduleJob(final Context context, final long delay) {
        try {
            JobInfo.Builder builder = buildJobInfo(context, delay);

            if (builder != null) {
                JobScheduler scheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
                scheduler.schedule(builder.build());
            }
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /**
     * Build {@link JobInfo} with given values.
     *
     * @param context The context to access system services.
     * @param delay   Delay to send the data in seconds.
     * @return Returns {@link JobInfo.Builder} data.
     */
    private static JobInfo.Builder buildJobInfo(final Context context, final long delay) {
        try {
            // Random id between 1000000 and 9999999, so each call adds its own job instead of
            // replacing one already pending under the same id.
            int jobId = (new Random()).nextInt(9000000) + 1000000;

            ComponentName jobServiceComponent = new ComponentName(context, SessionPayloadJobService.class);

            // The delay is in seconds, the builder takes milliseconds. For example, delay 10 means
            // no run before 10000 ms and a forced run by 15000 ms, even with no network.
            JobInfo.Builder bacthedWriteJobBuilder = new JobInfo.Builder(jobId, jobServiceComponent)
                    .setMinimumLatency(delay * 1000)
                    .setOverrideDeadline((delay + 5) * 1000)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

            // setRequiresBatteryNotLow exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bacthedWriteJobBuilder.setRequiresBatteryNotLow(false);
            }

            return bacthedWriteJobBuilder;
        } catch (Exception e) {
            Insider.Instance.putException(e);
            return null;
        }
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        try {
            // onStartJob runs on the main thread, so reading preferences and sending happen on a
            // worker thread. Every branch must end in finishJob.
            new Thread(() -> {
                try {
                    final SharedPreferences preferences = PreferenceHelper.getPreferences(getApplicationContext(), SdkKey.INSIDER.getKey());

                    final StorageKey storageKey = StorageKey.STORED_LATEST_SESSION_DATA;

                    // A missing key reads as "{}", which is empty and takes the else branch.
                    final JSONObject storedSessionData = new JSONObject(preferences.getString(storageKey.getKey(), "{}"));

                    if (storedSessionData.length() > 0) {
                        Logger.log(LogMessage.sessionPayloadServiceIsRunning, 4);

                        // Create a local session sender.
                        final SessionSender sessionSender = new SessionSender(getApplicationContext());

                        Logger.log(LogMessage.sessionStopRequest, 4, String.valueOf(storedSessionData));

                        // Erase the session data stored on prefs.
                        preferences.edit().remove(storageKey.getKey()).apply();

                        // Send the session data.
                        sessionSender.send(storedSessionData, new FinishCallback(SessionPayloadJobService.this, jobParameters));
                    } else {
                        Logger.log(LogMessage.sessionPayloadServiceIsRunningButNotFoundStoredData, 4);
                        finishJob(jobParameters);
                    }
                } catch (Exception e) {
                    finishJob(jobParameters);
                    Insider.Instance.putException(e);
                }
            }).start();
        } catch (Exception e) {
            finishJob(jobParameters);
            Insider.Instance.putException(e);
        }
        // true means work continues after return. Paths that failed have already called finishJob
        // themselves.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means a job stopped by the system is not rescheduled.
        return false;
    }
}
