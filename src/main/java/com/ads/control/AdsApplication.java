package com.ads.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ads.control.admob.AdsOpenManager;

/**
 * Base application of the ads library: keeps the one instance and the app-open manager, and lets
 * the app say how its main screen and splash are started.
 */
public class AdsApplication extends Application {
    private static AdsApplication instance;
    public AdsOpenManager appOpenManager;

    public static AdsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initAppOpenManager() {
        appOpenManager = new AdsOpenManager(this);
    }

    public void startMainActivity() {
    }

    public Intent createSplashIntent(Context context) {
        return null;
    }

    public void startSplash(Activity activity) {
    }
}
