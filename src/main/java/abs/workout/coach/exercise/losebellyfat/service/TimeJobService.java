/*
 * Restarts LocalService through a one-shot JobScheduler job: schedule() queues the job, and
 * onStartJob starts the service only when ServiceChecker reports that it is not running. Each
 * LocalService start queues the next job.
 */
package abs.workout.coach.exercise.losebellyfat.service;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.util.ServiceChecker;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TimeJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        if (!ServiceChecker.isServiceRunning(this, LocalService.class)) {
            LocalService.start(this);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False means the job is not retried after being stopped.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void schedule() {
        // Job id 1; cancelAll below also removes every other job of this app.
        JobInfo.Builder builder = new JobInfo.Builder(1,
                new ComponentName(FitApplication.getInstance(), TimeJobService.class));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        // 10 minutes (600,000 ms) at the earliest and 30 minutes (1,800,000 ms) at the latest;
        // setPersisted keeps the job across reboots.
        builder.setMinimumLatency(10 * 60 * 1000);
        builder.setOverrideDeadline(30 * 60 * 1000);
        builder.setPersisted(true);
        JobScheduler scheduler = (JobScheduler) FitApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.cancelAll();
            scheduler.schedule(builder.build());
        }
    }
}
