/*
 * Builds a login request for the organization permission check once a prior task finishes, then
 * hands it to the activity's interactor. The request gathers the FCM token, the device IP address,
 * the ANDROID_ID setting and the activity's latitude and longitude. It is stored in the shared
 * Ref, so code holding the same Ref sees it afterwards. The token comes from FirebaseMessaging
 * when the task is complete and from VaultFirebaseMessagingService otherwise.
 */
package com.alnoria.android.main_activity.ui

import android.provider.Settings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.alnoria.android.scenes.login.data.LoginRequestNew
import com.alnoria.android.scenes.login.data.Utils
import com.alnoria.android.services.VaultFirebaseMessagingService
import kotlin.jvm.internal.Ref

/**
 * loginRequestNew is shared with the creator and overwritten on every run; loginProvider becomes
 * the request's ProviderType.
 */
internal class OrganizationPermissionListener(
    private val activity: MainActivity,
    private val loginRequestNew: Ref.ObjectRef<LoginRequestNew?>,
    private val loginProvider: Int
) : OnCompleteListener<Void?> {
    public override fun onComplete(task: Task<Void?>) {
        if (task.isComplete) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                if (task.isComplete) {
                    val currentFCMToken: String? = task.result
                    val ipAddress = Utils.getIPAddress(true)
                    val deviceID = Settings.Secure.getString(
                        activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                    )
                    // Username, password, Token, Os, Location and DeviceName stay null, and a
                    // missing FCM token becomes an empty string.
                    loginRequestNew.element = LoginRequestNew(
                        username = null,
                        password = null,
                        ProviderType = this.loginProvider,
                        Token = null,
                        Os = null,
                        DeviceTypeId = 0,
                        IpAddress = ipAddress,
                        Latitude = activity.latitude.toString(),
                        Longitude = activity.longitude.toString(),
                        Location = null,
                        DeviceToken = deviceID,
                        DeviceName = null,
                        FcmToken = currentFCMToken ?: ""
                    )
                    // The non-null assertion holds because the element was assigned just above.
                    activity.interactor
                        .fetchOrganizationPermissionNew(loginRequestNew.element!!)
                }
            }
        } else {
            // Builds the same request as the branch above, using the token this service returns.
            VaultFirebaseMessagingService().getCurrentFCMToken { currentFCMToken ->
                val ipAddress = Utils.getIPAddress(true)
                val deviceID = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )
                loginRequestNew.element = LoginRequestNew(
                    username = null,
                    password = null,
                    ProviderType = this.loginProvider,
                    Token = null,
                    Os = null,
                    DeviceTypeId = 0,
                    IpAddress = ipAddress,
                    Latitude = activity.latitude.toString(),
                    Longitude = activity.longitude.toString(),
                    Location = null,
                    DeviceToken = deviceID,
                    DeviceName = null,
                    FcmToken = currentFCMToken ?: ""
                )
                activity.interactor
                    .fetchOrganizationPermissionNew(loginRequestNew.element!!)
            }
        }
    }
}
