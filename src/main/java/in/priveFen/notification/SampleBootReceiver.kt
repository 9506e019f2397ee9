/*
 * Keeps one repeating wake-up broadcast aimed at AlarmReceiver, which shows a random story. Each
 * broadcast this receiver gets reschedules that alarm, and scheduleAlarm can also be called
 * directly from the companion. Each call cancels the matching existing alarm before setting a new
 * one, so repeated calls still leave a single alarm.
 */
package `in`.priveFen.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class SampleBootReceiver : Hilt_SampleBootReceiver() {
    companion object{
        // First alarm fires 12 hours from now, then repeats daily.
        fun scheduleAlarm(context: Context) {
            // Any exception is ignored, so a failed scheduling is not reported to the caller.
            try {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, AlarmReceiver::class.java)
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The fixed request code 1255 and the identical intent make every call resolve
                    // to the same PendingIntent. That is what lets cancel below remove the alarm
                    // set earlier.
                    PendingIntent.getBroadcast(
                        context,
                        1255,
                        intent,
                        PendingIntent.FLAG_MUTABLE
                    )
                } else {
                    // Before Android 12, no mutability flag is required, so 0 is passed.
                    PendingIntent.getBroadcast(
                        context,
                        1255,
                        intent,
                        0
                    )
                }
                alarmManager.cancel(pendingIntent)
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                // The first trigger is half a day from now, then it repeats every day.
                val intervalMillis = AlarmManager.INTERVAL_DAY
                // RTC_WAKEUP uses wall-clock time and wakes the device. For example, a call at
                // 08:00 first fires at 20:00 and then at 20:00 each day. Since KitKat, the system
                // may batch repeating alarms, so delivery can drift.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.timeInMillis + AlarmManager.INTERVAL_HALF_DAY, intervalMillis, pendingIntent)


            } catch (e: Exception) {
            }
        }
    }
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        scheduleAlarm(context)
    }
}
