/*
 * Keeps the application context in a static field when the process starts and turns on ACRA crash
 * reporting as set up by the annotation. The companion also holds shared mutable values that any
 * code can read or replace.
 */
package com.alnoria.android.helpers

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alnoria.android.R
import org.acra.ACRA
import org.acra.ReportField
import org.acra.ReportingInteractionMode
import org.acra.annotation.ReportsCrashes
import org.acra.sender.HttpSender

/**
 * Crash reports are sent as JSON with a PUT, carry only the listed fields, show the user a toast
 * and are also passed to the framework's own crash handling.
 */
@ReportsCrashes(
    formUri = "",
    httpMethod = HttpSender.Method.PUT,
    reportType = HttpSender.Type.JSON,
    customReportContent = [ReportField.USER_APP_START_DATE, ReportField.USER_CRASH_DATE, ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.ANDROID_VERSION, ReportField.DEVICE_ID, ReportField.BUILD, ReportField.BRAND, ReportField.DEVICE_FEATURES, ReportField.PACKAGE_NAME, ReportField.REPORT_ID, ReportField.STACK_TRACE],
    resToastText = R.string.crash_text_toast,
    resNotifText = R.string.crash_text_toast,
    resDialogTitle = R.string.crash_text_toast,
    mode = ReportingInteractionMode.TOAST,
    mailTo = "crash-reports@mail.example",
    alsoReportToAndroidFramework = true
)
class VaultApplication : Application() {
    override fun onCreate() {
        super.onCreate();
        // Must run before appContext is read, because reading an unset lateinit property throws.
        context = applicationContext;

        // Initialize ACRA
        ACRA.init(this);
    }

    companion object {
        private lateinit var context: Context;
        val appContext: Context
            get() = context
        var activity: AppCompatActivity? = null
        var notificationData: String? = null
        var timeZoneId: Int? = null
        var companyId: String? = null
    }
}
