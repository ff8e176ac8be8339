/*
 * Test three background paths of the app: the daily reminder broadcast, a push message given to
 * ImageAIMessagingService, and the app's default uncaught-exception handler. setUp grants
 * POST_NOTIFICATIONS before the first-run walk, because that walk asks for the permission. It
 * leaves `host` and `main` ready for each test. Each test then reads posted notifications through
 * the `notifications` getter, or waits for SplashActivity.
 */
package com.rallelio.aiimage

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.ads.control.notify.NotificationHelper
import com.ads.control.notify.ReminderReceiver
import com.google.firebase.messaging.RemoteMessage
import com.rallelio.aiimage.ui.MainActivity
import com.rallelio.aiimage.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsAndCrashTest {
    private lateinit var host: AppHost
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        host = AppHost().launch()
        // The person allows notifications when the privacy screen asks.
        shadowOf(host.app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        main = FirstRun.walk(host)
        host.idle(3000)
    }

    /**
     * A getter, so each use reads the NotificationManager shadow of the current test's host.
     */
    private val notifications get() = shadowOf(host.app.getSystemService(NotificationManager::class.java))

    @Test
    fun theDailyReminderPostsANotificationThatOpensTheSplashAndSchedulesTheNext() {
        // An explicit broadcast to ReminderReceiver plays the alarm firing.
        host.app.sendBroadcast(Intent(host.app, ReminderReceiver::class.java))
        host.idle(500)

        val reminder = notifications.getNotification(NotificationHelper.FEATURE_SCHEDULE_DAILY_NOTIFICATION_ID)
        assertNotNull(reminder)
        // Handling the reminder also schedules the next alarm.
        assertNotNull(shadowOf(host.app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
        // Sending the notification's content intent has to start the splash.
        reminder.contentIntent.send()
        host.waitFor(SplashActivity::class.java)
    }

    @Test
    fun aPushNotificationMessageIsShown() {
        // The raw Bundle uses the keys RemoteMessage reads its notification part from, so the
        // message carries this body.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "New styles are here")
        })
        // The service is built through Robolectric so its create step runs, and then the message
        // is handed to it directly.
        Robolectric.buildService(ImageAIMessagingService::class.java).create().get().onMessageReceived(message)
        host.idle(300)

        val push = notifications.getNotification(ImageAIMessagingService.PUSH_MESSAGE_NOTIFICATION_ID)
        // "android.text" is the key under which Notification stores its body text.
        assertEquals("New styles are here", push.extras.getString("android.text"))
    }

    @Test
    fun anUncaughtExceptionRestartsTheAppFromTheSplash() {
        // Calling the installed default handler directly plays a crash without killing the test
        // thread; the `!!` needs the app to have set one at startup.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        host.waitFor(SplashActivity::class.java)
    }
}
