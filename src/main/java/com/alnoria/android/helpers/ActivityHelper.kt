package com.alnoria.android.helpers

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

/** Contains a set of Activity related helper functions */
class ActivityHelper {

  fun geApplicationInfo(activity: Activity): String? {
    try {
      val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
      return packageInfo.versionName
    } catch (ignored: PackageManager.NameNotFoundException) {
    }
    return null
  }

  /** Sets the status and navigation bar colors and the status bar icon style */
  fun setStatusBarColor(
      activity: Activity,
      statusBarColor: Int,
      isLightIcon: Boolean,
      bottomBarColor: Int = statusBarColor
  ) {

    // Window changes run on the UI thread, so this may be called from any thread.
    activity.runOnUiThread {
      val window = activity.window
      // let the window draw the system bar backgrounds:
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

      // update our statusBarColor here.
      window.statusBarColor = ContextCompat.getColor(activity.applicationContext, statusBarColor)

      //setBottom NavigationBar background color
      window.navigationBarColor = ContextCompat.getColor(activity.applicationContext,
          bottomBarColor)

      // The light status bar flag exists only from API 23, so older versions keep their default
      // icons.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val flag = if (isLightIcon) {
          0
        } else {
          View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // This assignment replaces all other systemUiVisibility flags; 0 keeps light icons, the
        // flag gives dark ones.
        activity.window.decorView.systemUiVisibility = flag
        activity.window.decorView.invalidate()
      }
    }
  }

}
