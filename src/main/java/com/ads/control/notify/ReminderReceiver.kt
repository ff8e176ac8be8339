/*
 * Alarm receiver: posts the daily reminder, then books the next alarm so reminders keep repeating;
 * a null context does nothing.
 */
package com.ads.control.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            NotificationHelper(it).notifyScheduleDaily()
            ScheduleNotificationManager.scheduleNotification(it)
        }
    }
}
