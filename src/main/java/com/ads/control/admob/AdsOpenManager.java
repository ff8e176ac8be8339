/*
 * Decides when an app-open ad is loaded and shown, drawing from AdMob or AppLovin MAX according to
 * Firebase Remote Config flags and per-session disable switches kept in shared preferences. The
 * outer class follows activity lifecycle callbacks to track the current activity. It also follows
 * the process lifecycle's onStart, trying an app-open ad each time the app returns to the
 * foreground after a configured gap. The inner AppOpenAdManager owns the loaded ads, loading flags
 * and a repeating wait timer: a show request either launches AdApperActivity at once when an ad is
 * ready or restarts the timer, whose ticks later launch it, fall back to an interstitial, or
 * report failure. State is shared through mutable fields on both classes (current activity, show
 * timestamps, init flags, tick counter) and the static hasInternet and loadConsent, which hold the
 * timer back for non-pro users until both are true.
 */
package com.ads.control.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.AdsApplication;
import com.ads.control.R;
import com.ads.control.activity.AdApperActivity;
import com.ads.control.activity.BaseAdsActivity;
import com.ads.control.utils.SharedPreferencesUtils;
import com.ads.control.utils.TimerCustom;
import com.ads.control.utils.Utils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Date;
import java.util.Random;

/**
 * Each construction registers the new object with the application and the process lifecycle and
 * publishes it through getInstance.
 */
public class AdsOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set outside this class; while this or loadConsent is false, the wait timer neither counts
     * nor acts for non-pro users.
     */
    public static boolean hasInternet = false;
    /**
     * Second gate for the wait timer, checked together with hasInternet on every tick.
     */
    public static boolean loadConsent = false;
    /**
     * Last manager constructed; getInstance returns it, or null before any construction.
     */
    private static AdsOpenManager instance;
    private final AdsApplication myApplication;
    /**
     * Wall-clock time of the latest open-ad show or dismissal, compared in onStart against
     * open_app_distance; -1 means no ad yet, so the first return to the foreground passes the gap
     * check.
     */
    private long timeShowOpenAds = -1;
    /**
     * Ticks counted by the wait timer since it was last restarted; every restart sets it back to
     * 0.
     */
    private int countWaiting = 0;
    /**
     * Handed to the manager in the constructor while still null, and assigned later only by
     * showAdIfPreloadAvailable when no manager exists.
     */
    private OnShowAdCompleteListener onShowAdCompleteListener;
    private AppOpenAdManager appOpenManager;

    // Khi bật, quảng cáo mở app sẽ không được hiện
    private boolean dontShopAdsTemp = false;
    /**
     * Most recently created or resumed activity; timers, helpers and intents all read it, so it
     * can point to any activity, ad screens included.
     */
    private Activity currentActivity;
    /**
     * Last created BaseAdsActivity that is not AdApperActivity or an InApp screen; the dim overlay
     * for a reopened app is shown and removed on it.
     */
    private Activity currentBaseActivity;
    // Khi bật, quảng cáo mở app sẽ không được hiện; tự tắt lại khi một BaseAdsActivity được resume
    private boolean dontShopAdsTempOutSite = false;
    /**
     * Activities created since the last AdApperActivity; once it passes 2, the
     * interstitial-just-shown flag in AdmobHelp is cleared.
     */
    private int countActivityAfterInter = 0;
    /**
     * Becomes true when MobileAds initialization completes; initAppOpen needs it to take the
     * first-load path.
     */
    private boolean isInitAdmob = false;
    /**
     * True while an AppLovin SDK initialization started by initializeMobileAdsSdk is pending;
     * initApplovin polls until it turns false instead of starting a second init.
     */
    private boolean isInitApplovin = false;
    /**
     * Lets the first AdMob load path in initAppOpen run once; later calls resume the old session
     * instead.
     */
    private boolean initOpen = false;
    /**
     * Registers for activity callbacks first so currentActivity is tracked from the next created
     * activity. It then builds the manager, which starts its wait timer at once, publishes the
     * instance and observes the process lifecycle for foreground starts.
     */
    public AdsOpenManager(AdsApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        appOpenManager = new AppOpenAdManager(myApplication, onShowAdCompleteListener);
        instance = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static AdsOpenManager getInstance() {
        return instance != null ? instance : null;
    }

    /**
     * Set when an open ad is shown; dismissal subtracts it from the current time to get
     * totalTimeShowOpen.
     */
    private long beginTimeShowOpen = 0;
    private long totalTimeShowOpen = 0;
    /**
     * When enable_finish_ads is on, waits 500 ms and then finishes the current activity if its
     * class name contains AdActivity. Any exception, such as from a null current activity, is
     * swallowed. Called when the AdMob click cap is reached.
     */
    public void dismisAds() {
        if(FirebaseRemoteConfig.getInstance().getBoolean("enable_finish_ads")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(currentActivity.getClass().toString().contains("AdActivity")){
                            currentActivity.finish();
                        }
                    }
                    catch (Exception e){}
                }
            }, 500);

        }
    }

    public AppOpenAdManager getAppOpenManager() {
        return appOpenManager;
    }

    public long getBeginTimeShowOpen() {
        return beginTimeShowOpen;
    }

    /**
     * Reports the wait ticks beyond the first 5, never below zero, or 0 when
     * disable_waiting_open_distance is on. For example countWaiting 8 gives 3, and 4 gives 0.
     */
    public int getCountWaiting() {
        if(!FirebaseRemoteConfig.getInstance().getBoolean("disable_waiting_open_distance")) {
            int fix = countWaiting - 5;
            return fix > 0 ? fix : 0;
        }
        else
            return 0;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public long getTotalTimeShowOpen() {
        return totalTimeShowOpen;
    }

    /**
     * Starts or resumes the open-ad pipeline after SDK init. With applovin_enable it loads through
     * AppLovin unless an AppLovin init is still pending. Otherwise, once isInitAdmob is true, the
     * first call loads and initializes AdmobHelp, and any other call restarts the old session's
     * wait. currentActivity is dereferenced here, so an activity must have been created first.
     */
    public void initAppOpen(){

        if(FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")){
            if (this.appOpenManager != null && !isInitApplovin) {
                this.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            appOpenManager.loadAd(myApplication);
                            if (AdsOpenManager.this.currentActivity != null) {
                                AppLovinHelp.getInstance().init(AdsOpenManager.this.currentActivity);
                            }

                    }
                });
            }
        }
        else {
            Log.e("ads_control", "init Open Admob");
            if (this.appOpenManager != null && isInitAdmob && !initOpen) {
                Log.e("ads_control", "App Start From Force Ground");
                // Set before posting, so a second call arriving before the posted work runs cannot
                // start another first load.
                initOpen = true;
                this.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            appOpenManager.loadAd(myApplication);
                            if (AdsOpenManager.this.currentActivity != null) {
                                AdmobHelp.getInstance().init(AdsOpenManager.this.currentActivity);
                            }

                    }
                });
            } else if (this.appOpenManager != null) {
                Log.e("ads_control", "App Start From Background");
                // Restarts the wait timer, and reloads only if no fresh AdMob ad is held.
                if (this.currentActivity != null) {
                    this.appOpenManager.startOldSession(this.currentActivity);
                }

            }
        }
    }

    /**
     * Runs on a new thread and first sets MBridge and Vungle privacy flags. Then, only when the
     * current activity's class name contains Splash, it initializes AppLovin alone
     * (applovin_enable) or both MobileAds and AppLovin. Each branch calls initAppOpen once the SDK
     * serving open ads reports ready; currentActivity must be non-null when the thread runs.
     */
    public void initializeMobileAdsSdk() {
        new Thread(() -> {
            MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(currentActivity, 1);
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
            VunglePrivacySettings.setCCPAStatus(true);
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);
            // On any activity other than a splash screen the thread ends after setting the privacy
            // flags.
            if (currentActivity.getClass().toString().contains("Splash")) {
                String[] deviceID = myApplication.getResources().getStringArray(R.array.device_id);
                if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")) {
                    // Marks the init as pending so initApplovin waits for it; the callback clears
                    // it before initAppOpen, whose AppLovin branch would otherwise do nothing.
                    isInitApplovin = true;
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), myApplication)
                            .setMediationProvider("max")
                            .build();
                    Log.e("ads_control", "AppLovinSdkInitializationConfiguration");
                    AppLovinSdk.getInstance(myApplication).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                            isInitApplovin = false;
                            Log.e("ads_control", "AppLovinSdkInitializationConfiguration success");
                                initAppOpen();
                        }
                    });
                } else {
                    // Cleared before starting, so initAppOpen treats AdMob as not ready until the
                    // completion callback sets it.
                    isInitAdmob = false;
                    Log.e("ads_control", "Admob init");
                    AdmobHelp.getInstance().logEventSplash("SplashActivityNew_admob_init");
                    MobileAds.initialize(myApplication, new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                            // Marking AdMob ready before initAppOpen lets that call take the
                            // first-load path.
                            isInitAdmob = true;
                            Log.e("ads_control", "Admob init success");
                            initAppOpen();
                            AdmobHelp.getInstance().logEventSplash("SplashActivityNew_admob_init_success");
                        }
                    });

                    MobileAds.setAppVolume(0.5f);

                    // AppLovin is also initialized in the AdMob branch so the fallback network is
                    // set up; its pending flag is cleared 100 ms after the callback, and no load
                    // is started here.
                    isInitApplovin = true;
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), myApplication)
                            .setMediationProvider("max")
                            .build();
                    Log.e("ads_control", "AppLovinSdkInitializationConfiguration");
                    AppLovinSdk.getInstance(myApplication).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                                @Override
                                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isInitApplovin = false;
                                            Log.e("ads_control", "AppLovinSdkInitializationConfiguration success");
                                        }
                                    }, 100);
                                }
                            }

                    );
                }
            }
        }).start();
    }

    public void setBeginTimeShowOpen(long beginTimeShowOpen) {
        this.beginTimeShowOpen = beginTimeShowOpen;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setDontShopAdsTemp(boolean dontShopAdsTemp) {
        this.dontShopAdsTemp = dontShopAdsTemp;
    }

    public void setDontShopAdsTempOutSite(boolean dontShopAdsTempOutSite) {
        this.dontShopAdsTempOutSite = dontShopAdsTempOutSite;
        Log.e("ads_control", "dontShopAdsTempOutSite:" + dontShopAdsTempOutSite);
    }

    public void setTimeShowOpenAds(long timeShowOpenAds) {
        this.timeShowOpenAds = timeShowOpenAds;
    }

    public void setTotalTimeShowOpen(long totalTimeShowOpen) {
        this.totalTimeShowOpen = totalTimeShowOpen;
    }

    /**
     * Tracks every created activity as current and remembers qualifying BaseAdsActivity screens
     * for the dim overlay. It also preloads an AppLovin interstitial when AdMob is disabled for
     * the session and counts activities since the last ad screen.
     */
    @Override
    public void onActivityCreated(Activity currentActivity, Bundle savedInstanceState) {
        this.currentActivity = currentActivity;
        if(this.currentActivity != null && !this.currentActivity.getClass().toString().contains("AdApperActivity") && !this.currentActivity.getClass().toString().contains("InApp") && this.currentActivity instanceof BaseAdsActivity ) {
            currentBaseActivity = currentActivity;
        }
        // With admob_disable_session set, each new non-splash, non-ad BaseAdsActivity preloads an
        // AppLovin interstitial.
        if(SharedPreferencesUtils.getBoolean("admob_disable_session")) {
            if (this.currentActivity != null && this.currentActivity instanceof BaseAdsActivity && !this.currentActivity.getClass().toString().contains("Splash") && !this.currentActivity.getClass().toString().contains("AdApperActivity")) {
                AppLovinHelp.getInstance().loadInterstitialAd((AppCompatActivity) this.currentActivity);
            }
        }
        // Example: AdApperActivity resets the count to 0, and the next three created activities
        // take it to 1, 2 and 3. At 3 the inter-just-shown flag is cleared, and again on each
        // later creation.
        if(this.currentActivity != null && this.currentActivity.getClass().toString().contains("AdApperActivity")){
            countActivityAfterInter = 0;
        }
        else {
            countActivityAfterInter++;
            if(countActivityAfterInter > 2) {
                AdmobHelp.getInstance().setInterAdsJustShow(false);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
        Log.e("ads_control", "onActivityPaused: "+activity.getClass().toString() );
    }

    /**
     * The resumed activity becomes current. For BaseAdsActivity screens dontShopAdsTempOutSite is
     * cleared after 300 ms. On a return to the foreground the onStart check is posted earlier with
     * a 100 ms delay, so a suppression set while outside the app still covers it.
     */
    @Override
    public void onActivityResumed(Activity currentActivity) {
        this.currentActivity = currentActivity;
        Log.e("ads_control", "onActivityResumed: "+currentActivity.getClass().toString() );
        if(currentActivity instanceof  BaseAdsActivity) {

            try{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setDontShopAdsTempOutSite(false);
                        Log.e("ads_control", "onActivityResumed dontShopAdsTempOutSite:" +dontShopAdsTempOutSite);
                    }
                }, 300);
            }
            catch (Exception e){

            }

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    /**
     * Runs when the whole app comes to the foreground, and acts only when the current activity is
     * a BaseAdsActivity. After 100 ms it tries an open ad, but skips on a suppression flag, on
     * splash, ad and in-app screens, and on any return sooner than open_app_distance seconds after
     * the last show.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if(currentActivity == null)
            return;

        if(currentActivity != null && !(currentActivity instanceof  BaseAdsActivity) ) {
            return;
        }
        Log.e("ads_control", "onStart: " + this.currentActivity.getClass().toString() );
        // The checks below run 100 ms later and read currentActivity and both flags again at that
        // moment, so they see changes made in between.
        new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Log.e("ads_control", "onStart dontShopAdsTempOutSite:" +dontShopAdsTempOutSite);
                        if (dontShopAdsTempOutSite || dontShopAdsTemp)
                            return;
                        if (currentActivity != null && currentActivity instanceof BaseAdsActivity && appOpenManager != null) {

                            if(currentActivity.getClass().toString().contains("Splash") || currentActivity.getClass().toString().contains("AdApperActivity") || currentActivity.getClass().toString().contains("InAppActivity") || currentActivity.getClass().toString().contains("InAppActivityNew"))
                                return;

                            // open_app_distance is in seconds, so 30 gives a 30000 ms gap: a
                            // return 20 s after the last show is skipped, one 45 s after goes on.
                            // While timeShowOpenAds is still -1 the difference is the whole
                            // current time, so the first return passes.
                            if ((System.currentTimeMillis() - timeShowOpenAds) > FirebaseRemoteConfig.getInstance().getLong("open_app_distance") * 1000) {
                                try {
                                    // The listener here ignores every outcome, and exceptions from
                                    // the show path are swallowed so they do not escape the posted
                                    // runnable.
                                    appOpenManager.showAdIfAvailable(currentActivity, new OnShowAdCompleteListener() {

                                        @Override
                                        public void onShow() {
                                        }

                                        @Override
                                        public void onSuccess() {


                                        }

                                        @Override
                                        public void onFailed() {

                                        }

                                        @Override
                                        public void onSuccessInter() {

                                        }
                                    });
                                }
                                catch (Exception e) {

                                }
                            }
                        }
                    }
                }, 100);

    }

    /**
     * Holds at most one AdMob and one AppLovin open ad, their loading flags and the single
     * listener that the current show request reports to. Loads pick a network from remote config
     * and session flags. Shows either launch AdApperActivity or, through showOpenAds, display
     * directly.
     */
    private class AppOpenAdManager {
        /**
         * Repeating wait timer that drives deferred show decisions; each restart replaces it with
         * a new one and resets countWaiting.
         */
        private TimerWaiting timerWaiting;
        /**
         * Used for loads and AppLovin init; startOldSession replaces it only when it attempts a
         * reload.
         */
        private Context context;
        private OnShowAdCompleteListener onShowAdCompleteListener;
        /**
         * Counts as available for 4 hours after loadTime; isAdAvailableAdmob drops it after that.
         */
        private AppOpenAd appOpenAd = null;
        private MaxAppOpenAd appOpenAdLovin = null;

        private boolean isLoadingAdAdmob = false;
        private boolean isLoadingAdLovin = false;
        /**
         * Set once an AppLovin load has been started; the wait timer uses it to fail once all
         * loads have ended without an ad, and then clears it.
         */
        private boolean isLoadingAdLovinEd = false;
        private boolean isShowingAd = false;
        /**
         * Time of the last successful AdMob load, in milliseconds.
         */
        private long loadTime;

        /**
         * Starting the timer here makes the wait logic active from construction, held back only by
         * the gates in onTick.
         */
        public AppOpenAdManager(Context context, OnShowAdCompleteListener onShowAdCompleteListener) {
            this.context = context;
            this.onShowAdCompleteListener = onShowAdCompleteListener;
            countWaiting = 0;
            timerWaiting = new TimerWaiting(1000, -1);
            timerWaiting.start();
        }

        /**
         * Loads the AppLovin open ad by the first route that fits. If the SDK is already
         * initialized it loads at once. If an init started elsewhere is pending, it polls until
         * isInitApplovin clears and retries. Otherwise it starts an init here and loads in its
         * callback.
         */
        private void initApplovin(Context context) {
            if (AppLovinSdk.getInstance(myApplication).isInitialized()) {
                loadOpenApplovin(context);
            }else {
                if (isInitApplovin) {
                    new TimerWaitingInitApplovin(context, 100, -1).start();
                }
                else {
                    Log.e("ads_control", "AppLovinSdkInitializationConfiguration");
                    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(FirebaseRemoteConfig.getInstance().getString("applovin_sdk_key"), context)
                            .setMediationProvider("max")
                            .build();
                    AppLovinSdk.getInstance(context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
                                @Override
                                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                                    loadOpenApplovin(context);
                                    Log.e("ads_control", "AppLovinSdkInitializationConfiguration success");
                                }
                            }

                    );
                }
            }
        }

        /**
         * Example: for an ad loaded 5 hours ago, the age 18000000 ms is not under 4 × 3600000 =
         * 14400000, so the ad is dropped and false is returned and a later loadAd reloads. With no
         * ad held the result is false regardless of loadTime.
         */
        private boolean isAdAvailableAdmob() {
            if (appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) {
                return true;
            } else if (!wasLoadTimeLessThanNHoursAgo(4) && appOpenAd != null) {
                appOpenAd = null;
            }
            return false;
        }

        /**
         * Ready only when the ad object exists, the SDK reports initialized and the ad itself
         * reports ready; an ad still loading counts as unavailable.
         */
        private boolean isAdAvailableApplovin() {
            if (appOpenAdLovin != null && AppLovinSdk.getInstance(context).isInitialized() && appOpenAdLovin.isReady()) {
                return true;
            }
            return false;
        }

        /**
         * Does nothing while an AdMob load runs, while a fresh AdMob ad is held, or for pro users.
         * Any of applovin_enable, admob_disable_session or applovin_enable_banner routes the
         * request to AppLovin instead of AdMob.
         */
        private void loadAd(Context context) {
            if (!isLoadingAdAdmob && !isAdAvailableAdmob() && !SharedPreferencesUtils.isPro()) {
                if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable") || SharedPreferencesUtils.getBoolean("admob_disable_session") || FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable_banner")) {
                    isLoadingAdAdmob = false;
                    // AppLovin is started only when it has no ready ad and is not disabled for
                    // this session.
                    if (!isAdAvailableApplovin() && !SharedPreferencesUtils.getBoolean("applovin_disable_session"))
                        initApplovin(context);
                    return;
                } else {
                    // Set before the async load so repeated calls during the load are ignored;
                    // both callbacks clear it.
                    isLoadingAdAdmob = true;
                    AdRequest request = new AdRequest.Builder().build();
                    Log.e("ads_control", "AppOpenAd load ads");
                    AdmobHelp.getInstance().logEventSplash("SplashActivityNew_admob_load_open");
                    AppOpenAd.load(
                            context, FirebaseRemoteConfig.getInstance().getString("admob_open"), request,
                            new AppOpenAd.AppOpenAdLoadCallback() {
                                @Override
                                public void onAdLoaded(AppOpenAd ad) {
                                    appOpenAd = ad;
                                    isLoadingAdAdmob = false;
                                    loadTime = (new Date()).getTime();
                                    Log.e("ads_control", "AppOpenAd onAdLoaded");
                                    AdmobHelp.getInstance().logEventSplash("SplashActivityNew_admob_load_open_success");
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("ads_control", "AppOpenAd onAdFailedToLoad");
                                    AdmobHelp.getInstance().logEventSplash("SplashActivityNew_admob_load_open_failed");
                                    isLoadingAdAdmob = false;
                                    // On AdMob failure AppLovin is tried instead; nextInt(1) is
                                    // always 0, so the delay is always 1 ms.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            initApplovin(context);
                                        }
                                    }, new Random().nextInt(1) + 1);
                                }

                            });
                }
            }
        }

        /**
         * Compares the milliseconds elapsed since loadTime with numHours × 3600000; 4 hours gives
         * 14400000.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Starts one AppLovin open-ad load unless one is running, an ad is ready, or AppLovin is
         * disabled for the session. Each call creates a new MaxAppOpenAd for the applovin_open_ads
         * unit. It attaches a listener for reload, click caps and show results, and a revenue
         * listener that logs impressions.
         */
        public void loadOpenApplovin(Context context) {
            if (isLoadingAdLovin || isAdAvailableApplovin() || SharedPreferencesUtils.getBoolean("applovin_disable_session"))
                return;
            isLoadingAdLovin = true;
            appOpenAdLovin = new MaxAppOpenAd(FirebaseRemoteConfig.getInstance().getString("applovin_open_ads"), context);
            appOpenAdLovin.loadAd();
            isLoadingAdLovinEd = true;
            Log.e("ads_control", "load applovin open");
            appOpenAdLovin.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    isLoadingAdLovin = false;
                    Log.e("ads_control", "load applovin open success");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                // After the ad closes it reloads at once and stamps the show time read by
                // onStart's gap check. It records the on-screen duration, resets AdmobHelp's load
                // time, reports success and removes the dim overlay. The listener is kept here,
                // while the AdMob dismissal clears it.
                @Override
                public void onAdHidden(MaxAd ad) {
                    appOpenAdLovin.loadAd();
                    isShowingAd = false;
                    timeShowOpenAds = System.currentTimeMillis();
                    totalTimeShowOpen = System.currentTimeMillis() - beginTimeShowOpen;
                    if (AdmobHelp.getInstance() != null)
                        AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onSuccess();
                    }
                    if (currentBaseActivity != null && currentBaseActivity instanceof  BaseAdsActivity)
                        ((BaseAdsActivity)currentBaseActivity).removeDimForReopenApp(currentBaseActivity);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    // Counts clicks per session in shared preferences. Example: with
                    // applovin_total_click_per_session set to 3, the third click disables AppLovin
                    // for the session and stores the click time; the first two only count.
                    int totalClick = SharedPreferencesUtils.getInt("applovin_total_click_per_session", 0);
                    totalClick++;
                    SharedPreferencesUtils.setInt("applovin_total_click_per_session", totalClick);
                    if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("applovin_total_click_per_session")) {
                        SharedPreferencesUtils.setBoolean("applovin_disable_session", true);
                        SharedPreferencesUtils.setLong("applovin_time_click", System.currentTimeMillis());
                    }
                    try {
                        AdmobHelp.getInstance().logEvent("applovin_total_click_per_session_" + totalClick);
                    } catch (Exception e) {
                    }
                    // Unless distance_inter_plus_disable is on, each click moves AdmobHelp's load
                    // time forward by distance_inter_plus seconds, so 20 adds 20000 ms. Exceptions
                    // from the helper calls are swallowed.
                    try {
                        if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable"))
                            AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // The loading flag is cleared only after 100 ms, so calls in that window still
                    // see a load in progress.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLoadingAdLovin = false;
                            Log.e("ads_control", "load applovin open onAdLoadFailed");
                        }
                    }, 100);

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    isShowingAd = false;
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                    }

                }

            });
            // Logs each paid impression to Firebase Analytics as AD_IMPRESSION with network,
            // format, unit and revenue, the currency fixed to USD.
            appOpenAdLovin.setRevenueListener(new MaxAdRevenueListener() {

                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    double revenue = ad.getRevenue();
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
                    params.putString(FirebaseAnalytics.Param.AD_SOURCE, ad.getNetworkName());
                    params.putString(FirebaseAnalytics.Param.AD_FORMAT, ad.getFormat().getLabel());
                    params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, ad.getAdUnitId());
                    params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
                }

            });
        }

        /**
         * Stores the caller's listener for this request, and pro users or disabled ads fail at
         * once. A ready ad launches AdApperActivity with type open rather than showing directly.
         * With no ad ready, a pending load or init restarts the wait timer from zero; with nothing
         * pending the request fails. The listener is dereferenced in the first two checks, so it
         * must be non-null there.
         */
        public void showAdIfAvailable(
                Activity activity,
                OnShowAdCompleteListener onShowAdCompleteListener) {
            this.onShowAdCompleteListener = onShowAdCompleteListener;
            if (SharedPreferencesUtils.isPro()) {
                this.onShowAdCompleteListener.onFailed();
                this.onShowAdCompleteListener = null;
                return;
            }

            if (!FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
                this.onShowAdCompleteListener.onFailed();
                this.onShowAdCompleteListener = null;
                return;
            }

            if (isAdAvailableAdmob()) {
                // A ready AdMob ad is not used while AdMob is disabled for the session. AppLovin
                // is used if ready, the request fails if nothing is loading, and otherwise the
                // wait timer restarts.
                if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
                    if (isAdAvailableApplovin()) {
                        Intent intent = new Intent(AdsOpenManager.getInstance().getCurrentActivity(), AdApperActivity.class);
                        intent.putExtra("type", "open");
                        ((BaseAdsActivity) AdsOpenManager.getInstance().getCurrentActivity()).startActivity(intent);
                        return;
                    } else if (!isLoadingAdAdmob && !isLoadingAdLovin) {
                        if (this.onShowAdCompleteListener != null) {
                            this.onShowAdCompleteListener.onFailed();
                            this.onShowAdCompleteListener = null;
                        }
                        return;
                    } else {
                        // A load is still running, so a fresh timer starts at tick 0 and its ticks
                        // decide once the ad is ready.
                        countWaiting = 0;
                        timerWaiting = new TimerWaiting(1000, -1);
                        timerWaiting.start();
                    }
                }
                else {
                    Intent intent = new Intent(AdsOpenManager.getInstance().getCurrentActivity(), AdApperActivity.class);
                    intent.putExtra("type", "open");
                    ((BaseAdsActivity) AdsOpenManager.getInstance().getCurrentActivity()).startActivity(intent);
                    return;
                }

            }
            else if (isAdAvailableApplovin()) {
                Intent intent = new Intent(AdsOpenManager.getInstance().getCurrentActivity(), AdApperActivity.class);
                intent.putExtra("type", "open");
                ((BaseAdsActivity) AdsOpenManager.getInstance().getCurrentActivity()).startActivity(intent);
                return;
            }
            else if (isLoadingAdAdmob || isLoadingAdLovin || isInitAdmob || isInitApplovin || isInitAdmob) {
                // Stopping the old timer first keeps it from ticking countWaiting alongside the
                // new one.
                if (timerWaiting != null) {
                    timerWaiting.pause();
                    timerWaiting.cancel();
                    timerWaiting = null;
                }
                countWaiting = 0;
                timerWaiting = new TimerWaiting(1000, -1);
                timerWaiting.start();
            }
            else {
                // Nothing is ready, loading or initializing, so the request fails immediately.
                if (this.onShowAdCompleteListener != null) {
                    this.onShowAdCompleteListener.onFailed();
                    this.onShowAdCompleteListener = null;
                }
            }
        }

        /**
         * Only records the listener, so later timer ticks and show callbacks report to it.
         */
        public void showOpenAdNewMethod(
                Activity activity,
                OnShowAdCompleteListener onShowAdCompleteListener) {
            this.onShowAdCompleteListener = onShowAdCompleteListener;
        }

        /**
         * Requires appOpenAd to be non-null, which showOpenAds checks through isAdAvailableAdmob
         * before calling. Callbacks are attached before show so dismissal, failure and clicks are
         * all caught.
         */
        public void showOpenAdmob() {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // On dismissal the ad is dropped, the show time and on-screen duration
                    // recorded, and the listener told of success and cleared. The dim is then
                    // removed and a reload scheduled 3000 to 3999 ms later from the then-current
                    // activity.
                    isShowingAd = false;
                    appOpenAd = null;
                    timeShowOpenAds = System.currentTimeMillis();
                    totalTimeShowOpen = System.currentTimeMillis() - beginTimeShowOpen;
                    if (AdmobHelp.getInstance() != null)
                        AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());

                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onSuccess();
                        AppOpenAdManager.this.onShowAdCompleteListener = null;
                    }
                    if (currentBaseActivity != null && currentBaseActivity instanceof BaseAdsActivity) {
                        ((BaseAdsActivity) currentBaseActivity).removeDimForReopenApp(currentBaseActivity);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd(getInstance().getCurrentActivity());
                        }
                    }, new Random().nextInt(1000) + 3000);
                }

                // Display failure drops the ad, reports failure, clears the listener and schedules
                // the same 3000 to 3999 ms reload.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    isShowingAd = false;
                    appOpenAd = null;
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                        AppOpenAdManager.this.onShowAdCompleteListener = null;
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAd(getInstance().getCurrentActivity());
                        }
                    }, new Random().nextInt(1000) + 3000);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Same click cap as AppLovin, counted separately for AdMob. Reaching it closes
                    // the ad screen through dismisAds, disables AdMob for the session, stores the
                    // click time and starts AppLovin 300 to 599 ms later, so later loads go to
                    // AppLovin.
                    int totalClick = SharedPreferencesUtils.getInt("admob_total_click_per_session", 0);
                    totalClick++;
                    SharedPreferencesUtils.setInt("admob_total_click_per_session", totalClick);
                    if (totalClick >= FirebaseRemoteConfig.getInstance().getLong("admob_total_click_per_session")) {
                        dismisAds();
                        SharedPreferencesUtils.setBoolean("admob_disable_session", true);
                        SharedPreferencesUtils.setLong("admob_time_click", System.currentTimeMillis());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initApplovin(context);
                            }
                        }, new Random().nextInt(300) + 300);
                    }
                    try {
                        AdmobHelp.getInstance().logEvent("admob_click_per_session_" + totalClick);
                    } catch (Exception e) {
                    }
                    try {
                        if (!FirebaseRemoteConfig.getInstance().getBoolean("distance_inter_plus_disable"))
                            AdmobHelp.getInstance().setTimeLoad(AdmobHelp.getInstance().getTimeLoad() + FirebaseRemoteConfig.getInstance().getLong("distance_inter_plus") * 1000);
                    } catch (Exception e) {
                    }
                }
            });
            // beginTimeShowOpen and timeShowOpenAds are stamped right after show; dismissal later
            // subtracts beginTimeShowOpen to get the on-screen time.
            isShowingAd = true;
            appOpenAd.show(AdsOpenManager.getInstance().getCurrentActivity());
            timeShowOpenAds = System.currentTimeMillis();
            beginTimeShowOpen = System.currentTimeMillis();
            if (AdmobHelp.getInstance() != null)
                AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());

            if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                AppOpenAdManager.this.onShowAdCompleteListener.onShow();
            }
            // The dim overlay goes on the remembered base activity, not the ad screen, and
            // dismissal removes it again.
            if (currentBaseActivity != null && currentBaseActivity instanceof  BaseAdsActivity)
                ((BaseAdsActivity)currentBaseActivity).showDimForReopenApp(currentBaseActivity,true);
        }

        /**
         * Direct-show counterpart of showAdIfAvailable, called through the no-argument
         * showAdIfAvailable. It picks AdMob unless AdMob is disabled for the session, then
         * AppLovin, and reports failure when neither is ready.
         */
        public void showOpenAds() {
            if (isAdAvailableAdmob()) {
                if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
                    if (isAdAvailableApplovin()) {
                        showOpenApplovin();
                        return;
                    } else {
                        if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                            AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                            AppOpenAdManager.this.onShowAdCompleteListener = null;
                        }
                        return;
                    }
                }
                else {
                        showOpenAdmob();
                }

            }
            else if (isAdAvailableApplovin()) {
                showOpenApplovin();
            } else {
                if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                    AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                    AppOpenAdManager.this.onShowAdCompleteListener = null;
                }
                return;
            }


        }

        /**
         * Requires appOpenAdLovin to be ready. It fails through the listener if AppLovin is
         * disabled for the session. Otherwise it shows the ad, stamps the timing fields, reports
         * onShow and dims the base activity. Dismissal is handled by the listener set in
         * loadOpenApplovin.
         */
        public void showOpenApplovin() {
            if (SharedPreferencesUtils.getBoolean("applovin_disable_session")) {
                if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                    AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                    AppOpenAdManager.this.onShowAdCompleteListener = null;
                }
                return;
            }
            isShowingAd = true;
            appOpenAdLovin.showAd();
            beginTimeShowOpen = System.currentTimeMillis();
            timeShowOpenAds = System.currentTimeMillis();
            if (AdmobHelp.getInstance() != null)
                AdmobHelp.getInstance().setTimeLoad(System.currentTimeMillis());
            if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                AppOpenAdManager.this.onShowAdCompleteListener.onShow();
            }
            if (currentBaseActivity != null && currentBaseActivity instanceof  BaseAdsActivity)
                ((BaseAdsActivity)currentBaseActivity).showDimForReopenApp(currentBaseActivity,true);
        }

        /**
         * Stops any running wait, reloads when no fresh AdMob ad is held, and starts a fresh timer
         * at tick 0. The stored context is replaced only when a reload is attempted, and the load
         * runs only if the given context is an Activity.
         */
        public void startOldSession(Context context) {
            if (timerWaiting != null) {
                timerWaiting.pause();
                timerWaiting.cancel();
                timerWaiting = null;
            }
            if (!isAdAvailableAdmob() && this.context != null) {
                this.context = context;
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadAd(context);
                        }
                    });
                }
            }
            countWaiting = 0;
            timerWaiting = new TimerWaiting(1000, -1);
            timerWaiting.start();
        }

        /**
         * Each tick that passes the gates adds one to countWaiting, and the checks then run in a
         * fixed order, so earlier rules win when several apply.
         */
        private class TimerWaiting extends TimerCustom {

            public TimerWaiting(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            protected void onTick() {
                // wait for consent and network unless the user is pro
                if (!loadConsent || !hasInternet) {
                    // Pro users pass this gate even without consent or internet, so their count
                    // reaches 3 and the request fails below.
                    if (!SharedPreferencesUtils.isPro())
                        return;
                }
                // While Utils.checkUpdateVersion returns true for the current activity, ticks are
                // skipped without counting.
                if ((currentActivity != null && Utils.checkUpdateVersion(SharedPreferencesUtils.getVersionName(currentActivity), currentActivity.getPackageName(), currentActivity)))
                    return;
                Log.e("ads_control", "count second : " + countWaiting);
                // Example of the order: at tick 3, a pro user or enable_ads off fails, as do both
                // networks being session-disabled. Past 30 the wait fails, and from 21 to 30 only
                // the interstitial fallback is tried. Before that, a ready ad is launched from
                // tick 3 on, and once every load has ended after an AppLovin attempt, the wait
                // fails.
                countWaiting++;
                if (countWaiting >= 3 && (SharedPreferencesUtils.isPro() || (!FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")))) {
                    if (timerWaiting != null) {
                        timerWaiting.pause();
                        timerWaiting.cancel();
                        timerWaiting = null;
                    }
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                        AppOpenAdManager.this.onShowAdCompleteListener = null;
                    }
                    return;
                } else if (SharedPreferencesUtils.getBoolean("admob_disable_session") && SharedPreferencesUtils.getBoolean("applovin_disable_session") && countWaiting >= 3) {
                    if (timerWaiting != null && onShowAdCompleteListener != null) {
                        timerWaiting.pause();
                        timerWaiting.cancel();
                        timerWaiting = null;
                    }
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                        AppOpenAdManager.this.onShowAdCompleteListener = null;
                    }
                    return;
                }
                else if (countWaiting > 30) {
                    if (timerWaiting != null) {
                        timerWaiting.pause();
                        timerWaiting.cancel();
                        timerWaiting = null;
                    }
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                        AppOpenAdManager.this.onShowAdCompleteListener = null;
                    }
                    return;
                }
                else if (countWaiting > 20) {
                    // Ticks 21 to 30 try an interstitial instead of the open ad when either helper
                    // can show one and disable_inter_splash is off. The timer stops only once the
                    // interstitial is launched; otherwise it keeps ticking until it passes 30 and
                    // fails. A ready open ad is not launched in this range.
                    if ((AdmobHelp.getInstance().canShowInterstitialAd((BaseAdsActivity) getInstance().getCurrentActivity()) || AppLovinHelp.getInstance().canShowInterstitialAd((BaseAdsActivity) getInstance().getCurrentActivity()))
                            && !FirebaseRemoteConfig.getInstance().getBoolean("disable_inter_splash")) {
                        ((BaseAdsActivity) getInstance().getCurrentActivity()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AdmobHelp.getInstance().resetTimeLoad();
                                AdmobHelp.getInstance().showInterstitialAd(new AdCloseListener() {
                                    @Override
                                    public void onAdClosed(boolean b) {
                                        // The close callback reports onSuccessInter when given
                                        // true and onFailed otherwise, clearing the listener
                                        // either way.
                                        if (b) {
                                            if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                                                AppOpenAdManager.this.onShowAdCompleteListener.onSuccessInter();
                                                AppOpenAdManager.this.onShowAdCompleteListener = null;
                                            }

                                        } else {
                                            if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                                                AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                                                AppOpenAdManager.this.onShowAdCompleteListener = null;
                                            }
                                        }
                                    }
                                });
                            }
                        });

                        if (timerWaiting != null) {
                            timerWaiting.pause();
                            timerWaiting.cancel();
                            timerWaiting = null;
                        }
                    }
                    return;
                }
                else if (isAdAvailableAdmob() || isAdAvailableApplovin()) {
                    // A ready ad found before tick 3 is held until the third counted tick; an ad
                    // ready at tick 1 is launched at tick 3.
                    if (countWaiting >= 3) {
                        if (timerWaiting != null) {
                            timerWaiting.pause();
                            timerWaiting.cancel();
                            timerWaiting = null;
                        }
                        ((BaseAdsActivity) getInstance().getCurrentActivity()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Availability is checked again when this runs on the UI thread,
                                // following the same order as showAdIfAvailable; if no ad is ready
                                // by then, nothing is reported.
                                if (isAdAvailableAdmob()) {
                                    if (SharedPreferencesUtils.getBoolean("admob_disable_session")) {
                                        if (isAdAvailableApplovin()) {
                                            Intent intent = new Intent(getInstance().getCurrentActivity(), AdApperActivity.class);
                                            intent.putExtra("type", "open");
                                            ((BaseAdsActivity) getInstance().getCurrentActivity()).startActivity(intent);
                                            return;
                                        } else {
                                            if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                                                AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                                                AppOpenAdManager.this.onShowAdCompleteListener = null;
                                            }
                                            return;
                                        }
                                    }
                                    else {
                                        Intent intent = new Intent(getInstance().getCurrentActivity(), AdApperActivity.class);
                                        intent.putExtra("type", "open");
                                        ((BaseAdsActivity) getInstance().getCurrentActivity()).startActivity(intent);
                                        return;
                                    }

                                }
                                else if (isAdAvailableApplovin()) {
                                    Intent intent = new Intent(getInstance().getCurrentActivity(), AdApperActivity.class);
                                    intent.putExtra("type", "open");
                                    ((BaseAdsActivity) getInstance().getCurrentActivity()).startActivity(intent);
                                    return;
                                }
                                else {
                                    return;

                                }
                            }
                        });
                    }

                } else if (!isLoadingAdAdmob && !isLoadingAdLovin && isLoadingAdLovinEd) {
                    // Reached when no ad is ready, no load is running and an AppLovin load was
                    // attempted; the attempt marker is cleared, the timer stopped and failure
                    // reported.
                    if (!isLoadingAdAdmob && !isLoadingAdLovin)
                        isLoadingAdLovinEd = false;
                    if (timerWaiting != null) {
                        timerWaiting.pause();
                        timerWaiting.cancel();
                        timerWaiting = null;
                    }
                    if (AppOpenAdManager.this.onShowAdCompleteListener != null) {
                        AppOpenAdManager.this.onShowAdCompleteListener.onFailed();
                        AppOpenAdManager.this.onShowAdCompleteListener = null;
                    }
                }
            }

            @Override
            protected void onFinish() {
            }
        }

        /**
         * Polls until an AppLovin init started elsewhere has finished. It then stops itself and
         * calls initApplovin again, which now loads directly or starts its own init.
         */
        private class TimerWaitingInitApplovin extends TimerCustom {
            private Context context;

            public TimerWaitingInitApplovin(Context context, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
                this.context = context;
            }

            @Override
            protected void onTick() {
                Log.e("ads_control", "onTick TimerWaitingInitApplovin");
                if (!isInitApplovin) {
                    pause();
                    cancel();
                    initApplovin(context);
                }
            }

            @Override
            protected void onFinish() {
            }
        }
    }

    /**
     * Entry point for a show request. When Utils.checkUpdateVersion returns true it returns
     * without calling the listener; with no manager it fails at once.
     */
    public void showAdIfAvailable(
            Activity activity,
            OnShowAdCompleteListener onShowAdCompleteListener) {
        if ((Utils.checkUpdateVersion(SharedPreferencesUtils.getVersionName(activity), activity.getPackageName(), activity)))
            return;
        if (this.appOpenManager != null) {
            this.appOpenManager.showAdIfAvailable(activity, onShowAdCompleteListener);
        } else {
            onShowAdCompleteListener.onFailed();
        }
    }

    /**
     * Attaches a listener to a show already under way. With a manager it only records the
     * listener. Without one, pro users get a new manager, whose timer fails them after three
     * counted ticks, and others have the listener stored on this class.
     */
    public void showAdIfPreloadAvailable(
            Activity activity,
            OnShowAdCompleteListener onShowAdCompleteListener) {
        if ((Utils.checkUpdateVersion(SharedPreferencesUtils.getVersionName(activity), activity.getPackageName(), activity)))
            return;
        if (this.appOpenManager != null) {
            this.appOpenManager.showOpenAdNewMethod(activity, onShowAdCompleteListener);
        } else {
            if (SharedPreferencesUtils.isPro())
                this.appOpenManager = new AppOpenAdManager(myApplication, onShowAdCompleteListener);
            else
                this.onShowAdCompleteListener = onShowAdCompleteListener;
        }
    }

    /**
     * Restarts the manager's wait and reload for a resumed session; without a manager it does
     * nothing.
     */
    public void startOldSesssion(Context context) {
        if (this.appOpenManager != null) {
            this.appOpenManager.startOldSession(context);
        }

    }

    /**
     * Shows an already loaded open ad through showOpenAds; results go to the listener stored by
     * the last request.
     */
    public void showAdIfAvailable() {
        if (this.appOpenManager != null) {
            this.appOpenManager.showOpenAds();
        }
    }

    /**
     * onShow fires when an open ad is displayed and onSuccess when it is dismissed. onSuccessInter
     * fires when the fallback interstitial closes with success, and onFailed when no ad could be
     * shown.
     */
    public interface OnShowAdCompleteListener {
        void onShow();

        void onSuccess();

        void onSuccessInter();

        void onFailed();
    }

}
