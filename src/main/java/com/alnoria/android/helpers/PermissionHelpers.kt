/*
 * Asks for a set of runtime permissions for a screen and reports the outcome through an
 * ActionAfterPermissionInterface listener. checkPermissions either calls the listener's success
 * method at once or starts the system request with the code from ePermission. The result is then
 * expected back through onPermissionGranted or onPermissionRevoked. On denial it shows either a
 * dialog that asks again or a dialog that opens the app's settings page, and both cancel paths
 * report denial to the listener. The ePermission message is the text shown in both dialogs.
 */
package com.alnoria.android.helpers

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alnoria.android.R
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.business_trip.business_trip_tab.ui.ActionAfterPermissionInterface

class PermissionHelpers(val activity: Activity, private val permissions: List<String>, private val ePermission: EPermission,
                        val listener: ActionAfterPermissionInterface) {

    val context = VaultApplication.appContext
    private var permissionMessage: String = ePermission.message
    /**
     * Serves both as the request code for the system permission request and as the value handed to
     * the listener on success, so results can be matched to this request.
     */
    private val code = ePermission.value

    fun checkPermissions() {

        (activity as MainActivity).permissionHelpers = this
        if (isPermissionsGranted() != PackageManager.PERMISSION_GRANTED) {
            requestPermissions()
        } else {
            listener.performOperationAfterPermission(code)
        }

    }

    /**
     * Runs the same steps as checkPermissions.
     */
    fun checkPermissionsForLoginActivity() {

        (activity as MainActivity).permissionHelpers = this
        if (isPermissionsGranted() != PackageManager.PERMISSION_GRANTED) {
            requestPermissions()
        } else {
            listener.performOperationAfterPermission(code)
        }

    }

    /**
     * Sums the check result of every permission. Since PERMISSION_GRANTED is 0 and
     * PERMISSION_DENIED is -1, the sum is 0 only when all are granted; for example, two
     * permissions with one denied give 0 + -1 = -1, which triggers a request. An empty list sums
     * to 0 and counts as granted.
     */
    private fun isPermissionsGranted(): Int {
        var counter = 0
        for (permission in permissions) {
            counter += ContextCompat.checkSelfPermission(activity, permission)
        }
        return counter
    }

    /**
     * Returns the first permission, in list order, that is still denied, or an empty string when
     * none is.
     */
    private fun deniedPermission(): String {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                return permission
            }
        }
        return ""
    }

    /**
     * Explain to the user why your app requires this permission for a specific feature to behave as expected.
     */
    private fun showAlert(func: () -> Unit) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(context.getString(R.string.need_permission))
        builder.setMessage(permissionMessage)
        builder.setPositiveButton("Continue") { _, _ ->
            func.invoke()
        }
        builder.setNeutralButton(context.getString(R.string.cancel)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            listener.performOperationAfterPermissionDenied()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun requestPermissions() {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), code)
    }

    fun onPermissionGranted() {
        listener.performOperationAfterPermission(code)
    }

    fun onPermissionRevoked() {
        val permission = deniedPermission()
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            showAlert {
                ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), code)
            }
        } else {
            // User refused to grant & selected Never ask again option
            // Prompt user to update permission to settings.
            showAlertAndNavigateToSetting()
        }

    }

    private fun showAlertAndNavigateToSetting() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(context.getString(R.string.need_permission))
        builder.setMessage(permissionMessage)
        builder.setPositiveButton(context.getString(R.string.OK)) { _, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            // Denial is reported as soon as the settings page opens, before the user can change
            // anything there.
            listener.performOperationAfterPermissionDenied()
        }
        builder.setNegativeButton("cancel") { dialogInterface, _ ->
            dialogInterface.dismiss()
            listener.performOperationAfterPermissionDenied()
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

}
