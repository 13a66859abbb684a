/*
 * Turns data-only Firebase Cloud Messaging payloads into a local notification that opens
 * SplashActivity with the payload's "path" as an extra. onCreate registers the high-importance
 * "VDart" channel on Android 8.0 and later before any message arrives. onMessageReceived then
 * posts into that channel by the same id.
 */
package net.torbevan.app2.services.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import net.torbevan.app2.R
import net.torbevan.app2.features.splash.SplashActivity

class FMessagingService : FirebaseMessagingService() {

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(
                "VDart",
                "VDart-Channel",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(chan)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A message lacking any of title, content or path is dropped without a notification. Only
        // the data map is read, never a notification payload.
        val title = message.data["title"] ?: return
        val content = message.data["content"] ?: return
        val path = message.data["path"] ?: return

        val intent : Intent
        val pendingIntentFlag : Int
        // Both branches build the same intent. FLAG_IMMUTABLE exists from API 23, so it is added
        // only on this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = Intent(this, SplashActivity::class.java).apply {
                putExtra("path", path)
            }
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            intent = Intent(this, SplashActivity::class.java).apply {
                putExtra("path", path)
            }
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // replaced by the latest path.
        val pIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            pendingIntentFlag
        )

        val builder = NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.notice_icon)
            .setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(pIntent)
            .setChannelId("VDart")

        val notification = builder.build()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification id 0 is reused, so each new message replaces the one still shown instead of
        // stacking.
        notificationManager.notify(0, notification)
    }

    companion object {
        private const val TAG = "FMessagingService"
    }
}
