package com.ads.control.fcm;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Runs on WorkManager's background thread. It only logs and returns success, so WorkManager never
 * retries it.
 */
public class MyWorker extends Worker {

    private static final String TAG = "MyWorker";

    /**
     * @param appContext      The application {@link Context}
     * @param workerParams    Parameters to setup the internal state of this worker
     */
    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");
        return Result.success();
    }

}
