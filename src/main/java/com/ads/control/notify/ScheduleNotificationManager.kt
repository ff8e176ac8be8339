/*
 * Books a one-shot alarm that fires ReminderReceiver, which calls scheduleNotification again, so
 * each alarm sets up the next day's.
 */
package com.ads.control.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ads.control.utils.SharedPreferencesUtils
import java.util.Calendar

object ScheduleNotificationManager {
    private const val SCHEDULE_NOTIFICATION_INTENT_ID = 1111222
    /**
     * The same request code and intent yield the same PendingIntent, so rescheduling replaces the
     * pending alarm instead of adding a second one.
     */
    fun getPendingIntentBroadcast(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context.applicationContext, SCHEDULE_NOTIFICATION_INTENT_ID,
            Intent(context.applicationContext, ReminderReceiver::class.java),
            PendingIntent.FLAG_MUTABLE
        )
    }

    fun scheduleNotification(context: Context) {
        if (SharedPreferencesUtils.getBoolean("enable_notify", false)){
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 20
            calendar[Calendar.MINUTE] = 30
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // The time is set to today at 20:30:00.000 and then moved one day ahead, so the target
            // is always tomorrow evening. For example, a call at 09:00 or at 21:00 on one day both
            // target 20:30 the next day.
            calendar.add(Calendar.DATE,1)
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                getPendingIntentBroadcast(context)
            )
        }
    }
}
