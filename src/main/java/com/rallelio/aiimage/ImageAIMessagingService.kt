package com.rallelio.aiimage

import android.app.NotificationManager
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import com.ads.control.AdsApplication
import com.ads.control.fcm.MyFirebaseMessagingService
import com.ads.control.notify.NotificationHelper

/**
 * The app's push service: a notification message shows its body under the app's name, and tapping
 * it opens the splash, as the daily reminder does.
 */
class ImageAIMessagingService : MyFirebaseMessagingService() {
    override fun sendNotification(messageBody: String) {
        NotificationHelper(this).createPushNotificationChannel()
        val screenIntent = AdsApplication.getInstance().createSplashIntent(this)
        val intent = PendingIntent.getActivity(this, 115, screenIntent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, NotificationHelper.PUSH_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setSmallIcon(com.ads.control.R.drawable.ic_stat_notifications_active)
            .setContentIntent(intent)
            .setAutoCancel(true)
        getSystemService(NotificationManager::class.java).notify(PUSH_MESSAGE_NOTIFICATION_ID, notification.build())
    }

    companion object {
        const val PUSH_MESSAGE_NOTIFICATION_ID = 33334
    }
}
