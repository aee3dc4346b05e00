/*
 * Builds and posts a system notification from a Firebase RemoteMessage. Title and body come from
 * the message's notification part, and the type and entity id come from its data map. Those two
 * values travel as extras on an intent that opens MainActivity when the notification is tapped. On
 * Android O and later, a high-importance channel is created before posting. One random number
 * serves as both the notification id and the PendingIntent request code.
 */
package com.alnoria.android.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.google.firebase.messaging.RemoteMessage
import com.alnoria.android.R
import com.alnoria.android.main_activity.ui.MainActivity

import kotlin.random.Random

class VaultNotificationBuilder(val activity: AppCompatActivity) {

    fun createNewNotification(
        remoteMessage: RemoteMessage?
    ) {
        var notifyManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The range is 0 to 999 inclusive. Posting with an id that is already shown replaces that
        // notification.
        val notificationID = Random.nextInt(0, 1000)


        // A null message or a missing notification part yields empty strings rather than null.
        var notificationTitle = remoteMessage?.notification?.title ?: ""
        var notificationBody = remoteMessage?.notification?.body ?: ""
        var notificationMessage = remoteMessage?.notification?.body ?: ""
        // The data keys are matched exactly, space included. A missing key gives null, and that
        // null is then stored as the extra.
        var notificationType = remoteMessage?.data?.get("Notification Type")
        var entityId = remoteMessage?.data?.get("EntityId")
        var actionName = remoteMessage?.notification?.clickAction ?: ""

        var notificationText = "$notificationType , $entityId, $actionName"
        print(notificationText)

        val channelID = "channel-01"
        val channelName = "Channel Name"

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifyManager.createNotificationChannel(
                NotificationChannel(
                    channelID, channelName, NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val notification = NotificationCompat.Builder(activity, channelID)
            .setSmallIcon(R.drawable.ic_stat_vault)
            .setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setContentText(notificationBody)
        // Create an explicit intent for an Activity in your app
        var intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("Notification Type", notificationType)
            putExtra("EntityId", entityId)
        }

        val pendingIntent: PendingIntent? = TaskStackBuilder.create(activity).run {
            addNextIntent(intent)
            // FLAG_ONE_SHOT lets this PendingIntent fire only once; API 31+ requires FLAG_IMMUTABLE. The
            // stack holds just MainActivity. The notification's id as request code keeps each
            // notification's PendingIntent, with its own extras, apart from the others.
            getPendingIntent(notificationID, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Auto-cancel removes the notification once the user taps it and the content intent fires.
        notification.setAutoCancel(true)
        notification.setContentIntent(pendingIntent)


        notifyManager.notify(notificationID, notification.build())
    }

}
