/*
 * Reports whether the device has a connected active network, and answers false when this cannot be
 * determined.
 */
package com.alnoria.android.helpers

import android.content.Context
import android.net.ConnectivityManager

class NetworkHelper {

    fun networkCheck(): Boolean? {
        return try {
            // A null appContext makes the cast throw, and the catch turns that into false.
            val connectivityManager =
                VaultApplication.appContext
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            false
        }
    }
}
