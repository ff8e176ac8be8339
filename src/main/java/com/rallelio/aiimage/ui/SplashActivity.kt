/*
 * Plays a fade-in for the app icon and then the app name, tries to show a preloaded app-open ad,
 * and then leaves the splash for the next screen. Animation listeners drive the chain: the end of
 * the icon animation starts the name animation, and the end of the name animation calls initOpen.
 * Each completion callback of the ad call then goes to startActivity. The next screen is the
 * language picker until the "language_start" preference is true, and the main screen after that.
 */
package com.rallelio.aiimage.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.ads.control.activity.SelectLanguageStart
import com.ads.control.activity.SplashBaseActivity
import com.ads.control.admob.AdmobHelp
import com.ads.control.admob.AdsOpenManager
import com.ads.control.utils.SharedPreferencesUtils
import com.airbnb.lottie.LottieAnimationView
import com.rallelio.aiimage.ImageAIApplication
import com.rallelio.aiimage.R

class SplashActivity : SplashBaseActivity() {
    private var iconAnimation: Animation? = null
    private var appNameAnimation: Animation? = null
    private var fadeAnimation: Animation? = null
    private var app_name: TextView? = null
    private var icon_app: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestFullScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initValue()
        // Must run before initActionView, since initAnimation dereferences icon_app and app_name
        // with !! and would throw if they were still null.
        initIdView()
        initView()
        initActionView()
    }

    private fun initIdView() {
        icon_app = findViewById<View>(R.id.icon_app) as LottieAnimationView
        app_name = findViewById<View>(R.id.app_name) as TextView
    }

    private fun initValue() {}
    private fun initView() {}

    private fun initActionView() {
        initAnimation()
    }

    private fun initAnimation() {
        iconAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in)
        // Pro users get 200 ms fades instead of 1000 ms, so the icon and name together take about
        // 0.4 s before the ad step, against about 2 s otherwise.
        iconAnimation!!.duration = if (SharedPreferencesUtils.isPro()) 200 else 1000
        appNameAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in)
        appNameAnimation!!.duration = if (SharedPreferencesUtils.isPro()) 200 else 1000
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in)
        fadeAnimation!!.duration = if (SharedPreferencesUtils.isPro()) 200 else 1000

        icon_app!!.startAnimation(iconAnimation)

        // The app name fades in after the icon, then the open ad is shown
        iconAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                icon_app!!.visibility = View.VISIBLE
                app_name!!.startAnimation(appNameAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        appNameAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                app_name!!.visibility = View.VISIBLE
                initOpen()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun initOpen() {
        // Posts the ad call to the UI thread; called from an animation callback it is already
        // there, so runOnUiThread runs it at once.
        runOnUiThread {
            // onFailed, onSuccess and onSuccessInter all navigate on, while onShow only logs, so
            // the splash stays until one of the other three arrives.
            ImageAIApplication.instance!!.appOpenManager?.showAdIfPreloadAvailable(
                this,
                object :
                    AdsOpenManager.OnShowAdCompleteListener {
                    override fun onFailed() {
                        startActivity()
                        AdmobHelp.getInstance().logEventSplash("SplashActivityNew_class_open_failed")
                    }

                    override fun onSuccess() {
                        startActivity()
                        AdmobHelp.getInstance().logEventSplash("SplashActivityNew_class_open_success")
                    }

                    override fun onSuccessInter() {
                        startActivity()
                        AdmobHelp.getInstance()
                            .logEventSplash("SplashActivityNew_class_open_success_inter")
                    }

                    override fun onShow() {
                        AdmobHelp.getInstance().logEventSplash("SplashActivityNew_class_open_show")
                    }
                })
        }
    }

    /**
     * Navigates and finishes, then uses the same flag to reset one of two AdmobHelp timers:
     * resetTimeFist on a first run heading to language selection, resetTimeSecond otherwise. This
     * no-argument method sits beside the framework's startActivity(Intent), which its body calls.
     */
    fun startActivity() {
        if (!SharedPreferencesUtils.getBoolean("language_start", false)) {
            startActivity(Intent(this, SelectLanguageStart::class.java))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        if (!SharedPreferencesUtils.getBoolean("language_start", false)) {
            AdmobHelp.getInstance().resetTimeFist()
        } else {
            AdmobHelp.getInstance().resetTimeSecond()
        }
    }
}
