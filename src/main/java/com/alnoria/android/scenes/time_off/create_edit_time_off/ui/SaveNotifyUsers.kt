/*
 * Serializes the subscriber strings to a JSON array with Moshi and saves it under
 * notifyUsersListRef in the time_off_droid.db preference store.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.ui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.alnoria.android.helpers.SharedPreferenceHelper
import java.lang.reflect.ParameterizedType

fun saveNotifyUsers(notificationSubscribers: List<String>) {
    // Kotlin generics are erased at runtime, so Moshi needs this explicit List<String> type to
    // pick the element adapter.
    val type: ParameterizedType = Types.newParameterizedType(
        List::class.java, String::class.java
    )
    val adapter: JsonAdapter<List<String>> = Moshi.Builder().build().adapter(type)
    val listStr = adapter.toJson(notificationSubscribers)
    print(listStr)
    val mySharedPreference = SharedPreferenceHelper("time_off_droid.db")
    mySharedPreference.save("notifyUsersListRef", listStr)
}
