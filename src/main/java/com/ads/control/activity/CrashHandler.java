package com.ads.control.activity;

import android.app.Activity;
import android.util.Log;

import com.ads.control.AdsApplication;

/**
 * Uncaught exceptions on a screen restart the app from its splash instead of closing it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;

    public CrashHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "uncaught exception", throwable);
        AdsApplication.getInstance().startSplash(activity);
        activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
