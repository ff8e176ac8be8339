/*
 * Runs the splash startup once per activity instance from onResume, choosing a path by
 * connectivity and pro status: reuse an existing AdsOpenManager session, or create the app open
 * manager and fetch Remote Config, plus gather consent for non-pro users. Ads startup in
 * initAdsSDK is gated by two flags, isLoadRemoteConfig from the fetch callback and isLoadConsent
 * from initializeMobileAdsSdk. The non-pro fetch callback, the consent initialization and the
 * timer each call initAdsSDK after setting their flag. A TimerWaiting with interval 1000, started
 * after consent, forces the config flag after 10 ticks. Offline non-pro users get a dialog that
 * reruns the loads once connected.
 */
package com.ads.control.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.ads.control.AdsApplication
import com.ads.control.R
import com.ads.control.admob.AdmobHelp
import com.ads.control.admob.AdsOpenManager
import com.ads.control.admob.GoogleMobileAdsConsentManager
import com.ads.control.customview.BaseDialog
import com.ads.control.funtion.UtilsApp
import com.ads.control.notify.NotificationHelper
import com.ads.control.notify.ScheduleNotificationManager
import com.ads.control.utils.SharedPreferencesUtils
import com.ads.control.utils.TimerCustom
import com.ads.control.utils.Utils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean

abstract class SplashBaseActivity : BaseAdsActivity() {

    /**
     * Set when the Remote Config fetch completes, whether it succeeded or failed, or when the wait
     * timer reaches 10 ticks; initAdsSDK requires it before starting ads.
     */
    private var isLoadRemoteConfig = false
    /**
     * Set by initializeMobileAdsSdk; initAdsSDK needs it only when applovin_enable is false.
     */
    private var isLoadConsent = false
    /**
     * Guards initSplashConfig, because onResume runs again, for example after returning from the
     * network settings screen.
     */
    private var initConfig = false
    /**
     * Once-flag: the consent callback and the previous-session check in loadConsent can both reach
     * initializeMobileAdsSdk, and only the first call gets past getAndSet.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private var timerWaiting: TimerWaiting? = null
    /**
     * Tick count of TimerWaiting; reaching 10 forces isLoadRemoteConfig to true.
     */
    var countWaiting = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentTimeMillis = System.currentTimeMillis()
        Log.e("dev.tester", "Time start splas: " + (System.currentTimeMillis() - currentTimeMillis))

    }

    override fun onResume() {
        super.onResume()
        initSplashConfig()
    }

    private fun initSplashConfig() {
        if (initConfig) return
        initConfig = true

        // Online, pro users either resume an existing session or create one and fetch config
        // without consent. Non-pro users are marked as having internet and, when no session
        // exists, fetch config and gather consent side by side.
        if (UtilsApp.isConnectionAvailable(this)) {
            if (SharedPreferencesUtils.isPro()) {
                AdmobHelp.getInstance().logEventSplash("SplashActivityNew_pro_version")
                if (AdsOpenManager.getInstance() != null) {
                    AdsOpenManager.getInstance().startOldSesssion(this)
                } else {
                    AdsApplication.getInstance().initAppOpenManager()
                    AdsApplication.getInstance().appOpenManager.setCurrentActivity(this)
                    loadRemoteConfigPro()
                }
            } else {
                AdsOpenManager.hasInternet = true
                if (AdsOpenManager.getInstance() != null) {
                    AdmobHelp.getInstance().logEventSplash("SplashActivityNew_no_pro_version_old_version")
                    AdsOpenManager.getInstance().startOldSesssion(this)
                } else {
                    AdmobHelp.getInstance().logEventSplash("SplashActivityNew_no_pro_version_new_version")

                    AdsApplication.getInstance().initAppOpenManager()
                    AdsApplication.getInstance().appOpenManager.setCurrentActivity(this)
                    loadRemoteConfig()
                    loadConsent()
                }
            }
        } else {
            // Offline, the app open manager is still created. Non-pro users get the no-network
            // dialog after a 1000 ms delay, and pro users get no further loading here.
            AdsApplication.getInstance().initAppOpenManager()
            AdsApplication.getInstance().appOpenManager.setCurrentActivity(this)
            AdmobHelp.getInstance().logEventSplash("SplashActivityNew_no_internet")
            if (!SharedPreferencesUtils.isPro()) {
                Handler(Looper.getMainLooper()).postDelayed({ showDialogNoNetwork() }, 1000)
            }
        }

        //Init local notifications
        val notificationHelper = NotificationHelper(this)
        // Runs on every branch above; scheduling happens only when the stored enable_notify flag
        // is true (false if never stored).
        notificationHelper.createPushNotificationChannel()
        if (SharedPreferencesUtils.getBoolean("enable_notify", false)) {
            ScheduleNotificationManager.scheduleNotification(this)
        }
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        // Initialize the Google Mobile Ads SDK.
        isLoadConsent = true
        AdsOpenManager.loadConsent = true
        // If the fetch already completed, initAdsSDK proceeds now, finds no timer to stop, and the
        // timer started next cancels itself on its first tick.
        initAdsSDK()
        // The timer is started only here, after consent, so the pro path has no fallback timer.
        timerWaiting = TimerWaiting(1000, -1)
        timerWaiting!!.start()
    }

    private fun loadConsent() {
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager.gatherConsent(this
        ) { consentError -> // Consent has been gathered.
            consentError?.let {
                Log.e(
                    "dev.tester",
                    String.format("%s: %s", it.errorCode, it.message)
                )
                initializeMobileAdsSdk()
            }
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu to include a privacy setting.
                invalidateOptionsMenu()
            }
        }

        // This sample attempts to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds) {
            // Checked right after gatherConsent is started, using consent stored from an earlier
            // session, so initialization need not wait for the callback.
            initializeMobileAdsSdk()
        }
    }

    private fun loadRemoteConfig() {
        // With a 3600-second minimum fetch interval, a fetch within an hour of the last successful
        // one returns cached values; keys never fetched use remote_config_defaults.
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                isLoadRemoteConfig = true
                initAdsSDK()
            }
        // Keeps activating real-time updates pushed after the splash.
        mFirebaseRemoteConfig.addOnConfigUpdateListener(
            RemoteConfigUpdateListener(mFirebaseRemoteConfig)
        )
    }

    /**
     * Same fetch as loadRemoteConfig, but completion only sets the flag and never calls
     * initAdsSDK.
     */
    private fun loadRemoteConfigPro() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                isLoadRemoteConfig = true
            }
        mFirebaseRemoteConfig.addOnConfigUpdateListener(
            RemoteConfigProUpdateListener(mFirebaseRemoteConfig)
        )
    }

    private fun showDialogNoNetwork() {
        // The dialog is non-cancelable, so it closes only when OK is pressed while connected.
        val dialog: Dialog = BaseDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.ads_dialog_no_internet)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.findViewById<View>(R.id.btn_ok).setOnClickListener(View.OnClickListener {
            // Connectivity is rechecked on each press. If connected, the non-pro loads skipped by
            // initSplashConfig run and the dialog closes; if still offline, network settings open
            // and the dialog stays.
            if (UtilsApp.isConnectionAvailable(this@SplashBaseActivity)) {
                AdsOpenManager.hasInternet = true
                loadRemoteConfig()
                loadConsent()
                dialog.dismiss()
                dialog.cancel()
            } else {
                UtilsApp.showSettingNetWorks(this@SplashBaseActivity)
            }
        })
        dialog.show()
    }

    /**
     * Each call rechecks the flags. For example, if config is done but consent is not, the call
     * does nothing unless applovin_enable is true.
     */
    fun initAdsSDK() {
        // Nếu bật applovinMax
        if (FirebaseRemoteConfig.getInstance().getBoolean("applovin_enable")) {
            if (isLoadRemoteConfig) {
                // Once the gate passes, the fallback timer is no longer needed.
                if (timerWaiting != null) {
                    timerWaiting!!.pause()
                    timerWaiting!!.cancel()
                    timerWaiting = null
                }
                // Init ads SDK ở đây vì đã tải được cấu hình enable_ads và nó là true
                if (FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
                    // The ads SDK starts only for non-pro users whose checkUpdateVersion returns
                    // false, while checkIAPProversion runs for everyone once enable_ads is true.
                    if (!SharedPreferencesUtils.isPro()) {
                        //Kiểm tra update
                        if (!Utils.checkUpdateVersion(SharedPreferencesUtils.getVersionName(this), packageName, this)) {
                            AdsOpenManager.getInstance().initializeMobileAdsSdk()
                            AdmobHelp.getInstance().logEventSplash("SplashActivityNew_init_ads_sdk")
                        }
                    }
                    checkIAPProversion()
                }
            }
        } else if (isLoadRemoteConfig &&
            isLoadConsent
        ) {
            // Same steps as above, reached when applovin_enable is false and both config and
            // consent are done.
            if (timerWaiting != null) {
                timerWaiting!!.pause()
                timerWaiting!!.cancel()
                timerWaiting = null
            }
            // Init ads SDK ở đây vì đã tải được cấu hình enable_ads và nó là true
            if (FirebaseRemoteConfig.getInstance().getBoolean("enable_ads")) {
                if (!SharedPreferencesUtils.isPro()) {
                    //Kiểm tra update
                    if (!Utils.checkUpdateVersion(SharedPreferencesUtils.getVersionName(this), packageName, this)) {
                        AdsOpenManager.getInstance().initializeMobileAdsSdk()
                        AdmobHelp.getInstance().logEventSplash("SplashActivityNew_init_ads_sdk")
                    }
                }
                checkIAPProversion()
            }
        }
    }


    inner class TimerWaiting(interval: Long, duration: Long) :
        TimerCustom(interval, duration) {
        override fun onTick() {
            countWaiting++
            Log.e("dev.tester", "Count second waiting Splash: $countWaiting")
            // On the 10th tick the config counts as loaded with whatever values Remote Config
            // currently holds, and initAdsSDK is posted to the main thread.
            if (countWaiting >= 10) {
                isLoadRemoteConfig = true
                runOnUiThread { initAdsSDK() }
            }
            // Stops the timer once the flag is set, either by this tick or earlier by the fetch
            // callback.
            if (isLoadRemoteConfig && timerWaiting != null) {
                if (timerWaiting != null) {
                    timerWaiting!!.pause()
                    timerWaiting!!.cancel()
                    timerWaiting = null
                }
            }
        }

        override fun onFinish() {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks no longer call initAdsSDK for a destroyed activity.
        if (timerWaiting != null) {
            timerWaiting!!.pause()
            timerWaiting!!.cancel()
            timerWaiting = null
        }
    }
}
