/*
 * Turns an ACTION_ALARM broadcast into a notification: the title, the content and an integer id
 * come from the intent's extras, and tapping the notification opens SplashActivity. onReceive
 * copies the extras into fields and showNotification reads them, so it must run after they are
 * set. The one id serves as the notification id, the channel id and the PendingIntent request
 * code.
 */
package net.torbevan.app2.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import net.torbevan.app2.R
import net.torbevan.app2.features.splash.SplashActivity

class AlarmReceiver : BroadcastReceiver() {
    private var textTitle: String = ""
    private var textContent: String = ""
    private var channelId: String = ""
    private var notificationId: Int = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, another action or a null context shows nothing.
        if (intent != null) {
            if (intent.action == AlarmReceiver.ACTION_ALARM) {
                // A missing string extra becomes the text "null" here, because toString is called
                // on the nullable result.
                textTitle = intent.getStringExtra(AlarmReceiver.KEY_TITLE).toString()
                textContent = intent.getStringExtra(AlarmReceiver.KEY_CONTENT).toString()
                // Defaults to 0 when absent; the id also names the channel, which
                // showNotification creates.
                notificationId = intent.getIntExtra(AlarmReceiver.KEY_ID, 0)
                channelId = notificationId.toString()

                if (context != null)
                    showNotification(context)
            }
        }
    }

    private fun showNotification(_context: Context) {
        val intent = Intent(_context, SplashActivity::class.java)
        // Combining CLEAR_TASK with NEW_TASK makes a tap start SplashActivity in a task cleared of
        // earlier activities.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Using notificationId as the request code keeps PendingIntents for different ids
        // separate; FLAG_IMMUTABLE is passed from API 23 up, and no flags are passed below that.
        val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.getActivity(_context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
                else
                    PendingIntent.getActivity(_context, notificationId, intent, 0)

        val builder = NotificationCompat.Builder(_context, channelId)
                .setSmallIcon(R.drawable.icon_torbevan)
                .setContentTitle(textTitle)
                .setContentText(textContent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // From API 26 on, a notification needs a channel, which is created with the id as its
        // channel id and the title as its name, so KEY_ID 7 gives channel "7".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            _context.getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel(channelId, textTitle, NotificationManager.IMPORTANCE_DEFAULT))

        with(NotificationManagerCompat.from(_context)) {
            // Posting again with the same id replaces the earlier notification, so a second alarm
            // with id 7 overwrites the first.
            notify(notificationId, builder.build())
        }
    }

    /**
     * Senders must use this action and these extra keys, or onReceive ignores the broadcast or
     * falls back to defaults.
     */
    companion object {
        const val ACTION_ALARM = "ACTION_ALARM"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_CONTENT = "KEY_CONTENT"
        const val KEY_ID = "KEY_ID"
    }
}
