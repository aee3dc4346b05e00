/*
 * Handles Firebase Cloud Messaging. When a message arrives, the code checks the user's login state
 * and acts only when the user is logged in. For a logged-in user it logs the payload, shows a
 * notification through the current activity and enqueues a one-time VaultWorker job. It also
 * offers helpers that fetch the device's current FCM token and register that token with the
 * backend through LoginServices. Registration reports success, or the ErrorModel on failure, to
 * callbacks the caller supplies. onNewToken only logs a refreshed token and does not send it to
 * the server.
 */
package com.alnoria.android.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.VaultWorker
import com.alnoria.android.helpers.safeExecuteAsync
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.notifications.VaultNotificationBuilder
import com.alnoria.android.scenes.ErrorModel
import com.alnoria.android.scenes.login.data.FCMToken

/*
    Receives push notifications from Firebase Cloud Messaging.
 */
class VaultFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Tag shared by the android.util.Log calls in this service.
         */
        private const val TAG = "MyFirebaseMsgService"
    }

    // Shows a notification for an incoming message when the user is logged in.
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Everything below runs inside the isLoggedIn callback, so nothing is logged, shown or
        // scheduled unless that callback reports true.
        val tokenCall: VaultUserManager = VaultUserManager(VaultApplication.appContext)
        tokenCall.isLoggedIn { result ->
            if (result) {
                Log.d(TAG, "Message data payload: " + remoteMessage.data)
                // When VaultApplication.activity is null, no notification is built, but the worker
                // below is still scheduled.
                VaultApplication.activity?.let {
                    VaultNotificationBuilder(it).createNewNotification(remoteMessage)
                }
                scheduleJob()

                // Check if message contains a notification payload.
                remoteMessage.notification?.let {
                    Log.d(TAG, "Message Notification Body: ${it.body}")
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "Refreshed token: $token")
    }

    private fun scheduleJob() {
        // Each call builds a new unnamed one-time request, so several messages enqueue several
        // independent VaultWorker runs.
        val work = OneTimeWorkRequest.Builder(VaultWorker::class.java).build()
        WorkManager.getInstance().beginWith(work).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    fun getCurrentFCMToken(onCompleted: ((String?) -> Unit)) {
        // onCompleted is called only when the task succeeds, possibly with null if the result
        // carries no token. A failed task returns without calling it at all.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token
                onCompleted(token)
            })
    }

    fun sendRegistrationToServer(token: String?, accessToken: String?, callback: (() -> Unit), errorResponse: ((ErrorModel?) -> Unit)) {
        // A null token returns here without calling either callback.
        if (token == null) return

        val authService = ServiceFactory.makeRetrofitService(LoginServices::class.java)
        // The first lambda sends the token with its flag set to true. The next three are the
        // success, failure and completion handlers, and the completion handler does nothing here.
        safeExecuteAsync({
            authService.updateFCMTokenAsync(FCMToken(token, true), accessToken)
        }, { fcmToken: FCMToken? -> //Success
            System.out.print(fcmToken)
            callback()
        }, { errorModel: ErrorModel? -> // Failure
            Logger.d("Error : $errorModel")
            errorResponse(errorModel)
        }, { }) // Done
    }

    private fun sendNotification(messageBody: String, title: String = "Vault notification") {
        // CLEAR_TOP brings an existing MainActivity to the front and closes the activities above
        // it, instead of stacking another copy.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire once. Apps targeting Android 12 and later must give
        // every PendingIntent a mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = ""
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_vaulterp_logo_icon)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a duplicate, so running this
            // before every notification is allowed.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 makes each notification from this method replace the previous one instead
        // of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
