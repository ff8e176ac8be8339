/*
 * Application subclass that provides AdsApplication's navigation hooks for this app and sets up
 * shared state in onCreate. createSplashIntent feeds the daily reminder's PendingIntent, while the
 * other two hooks start activities with a cleared task.
 */
package com.rallelio.aiimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ads.control.AdsApplication
import com.ads.control.admob.AdmobHelp
import com.ads.control.utils.SharedPreferencesUtils
import com.rallelio.aiimage.di.EaseModule
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.SplashActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ImageAIApplication : AdsApplication() {

    override fun onCreate() {
        super.onCreate()
        // instance stays null until this line runs, so any read before onCreate gets null.
        instance = this
        SharedPreferencesUtils.setNightMode(true)
        try {
            // Any exception thrown while starting Koin is caught and dropped, so onCreate still
            // completes.
            startKoin {
                androidContext(applicationContext)
                modules(EaseModule.loggingModule)
                modules(EaseModule.databaseModule)
            }
        } catch(e: Exception) {

        }

    }

    override fun startMainActivity() {
        val it1 = Intent(Intent.ACTION_VIEW, null, applicationContext, MainActivity::class.java)
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK;
        // FLAG_ACTIVITY_CLEAR_TASK removes the task's existing activities first.
        it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(it1)
    }


    override fun createSplashIntent(context: Context): Intent? {
        val it1 = Intent(Intent.ACTION_VIEW, null, context, SplashActivity::class.java)
        val bundle = Bundle()
        // Marks launches that arrive through the daily reminder's PendingIntent.
        bundle.putBoolean("EXTRA_SCHEDULE_DAILY_NOTIFICATION", true)
        it1.putExtras(bundle)
        it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        return it1
    }

    override fun startSplash(activity: Activity) {
        val it1 = Intent(Intent.ACTION_VIEW, null, activity, SplashActivity::class.java)
        it1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(it1)
        AdmobHelp.getInstance().logEvent("Splash_begin_crash")
    }




    companion object {

        var instance: ImageAIApplication? = null

    }

}
