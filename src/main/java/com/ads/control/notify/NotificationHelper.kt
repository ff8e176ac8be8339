/*
 * Builds and posts the daily reminder notification. createPushNotificationChannel registers a
 * high-importance channel on Android O and later. notifyScheduleDaily runs only when the
 * "enable_notify" preference is true: it picks one of five title/text string pairs at random,
 * wraps the application's splash intent in a PendingIntent, and posts the notification from a
 * main-thread coroutine. On O and later the channel must be created before notifyScheduleDaily,
 * because notifications posted to an unregistered channel are not shown. Every post reuses one
 * notification ID, so a new reminder replaces any earlier one still showing.
 */
package com.ads.control.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ads.control.AdsApplication
import com.ads.control.R
import com.ads.control.utils.SharedPreferencesUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class NotificationHelper @Inject constructor(
    private val context: Context,
) {
    
    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later
     * notifyScheduleDaily calls can still launch; nothing here cancels the scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * Android 12 (S) and later require every PendingIntent to declare mutability, so immutable is
     * used there; older versions use FLAG_UPDATE_CURRENT, which replaces the extras of an existing
     * matching PendingIntent.
     */
    private val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }
    
    fun createPushNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                PUSH_NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = context.getString(R.string.notification_channel_description)
            channel.enableLights(true)
            channel.enableVibration(true)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
    
    /**
     * The upper bound of Random.nextInt is exclusive, so this returns 1 to 5 inclusive, one value
     * for each case of the when in notifyScheduleDaily.
     */
    fun makeRandom(): Int {
        return Random.nextInt(1, 6)
    }

    fun notifyScheduleDaily() {
        if (SharedPreferencesUtils.getBoolean("enable_notify", false)){
            var title = ""
            var content = ""

            when (makeRandom()) {
                1 -> {
                    title = context.getString(R.string.s_d_t_1)
                    content = context.getString(R.string.s_d_d_1)
                }

                2 -> {
                    title = context.getString(R.string.s_d_t_2)
                    content = context.getString(R.string.s_d_d_2)
                }

                3 -> {
                    title = context.getString(R.string.s_d_t_3)
                    content = context.getString(R.string.s_d_d_3)
                }

                4 -> {
                    title = context.getString(R.string.s_d_t_4)
                    content = context.getString(R.string.s_d_d_4)
                }

                5 -> {
                    title = context.getString(R.string.s_d_t_5)
                    content = context.getString(R.string.s_d_d_5)
                }
            }
            val screenIntent = AdsApplication.getInstance().createSplashIntent(context)
            // getActivity matches on request code and intent, so repeated calls with the same
            // splash intent resolve to one PendingIntent.
            val intent = PendingIntent.getActivity(
                context,
                114,
                screenIntent,
                pendingIntentFlag
            )
            Log.e("notify.debug", "Notifications: $title:$content")
            // Building and posting run on Dispatchers.Main; title and content are captured after
            // the when has set them.
            applicationScope.launch(block =  {
                val notification = NotificationCompat.Builder(context, PUSH_NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ic_stat_notifications_active)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setContentIntent(intent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setCategory(NotificationCompat.CATEGORY_ALARM)
                    .setOngoing(false)

                context.getSystemService(NotificationManager::class.java).notify(
                    FEATURE_SCHEDULE_DAILY_NOTIFICATION_ID,
                    notification.build()
                )
            })
        }
    }
    
    companion object {
        
        const val FEATURE_SCHEDULE_DAILY_NOTIFICATION_ID = 33333
        
        const val PUSH_NOTIFICATION_CHANNEL_ID = "push_notification_channel_id"
        
    }
}
