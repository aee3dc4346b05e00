// Stands in for firebase-messaging's FirebaseMessaging (it comes first on the class path): the real one gets its token
// from Google Play services and the push service's server, which this host lacks, so the token is made here.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var current: String? = null

    val token: Task<String>
        get() = Tasks.forResult(current ?: UUID.randomUUID().toString().also { current = it })

    fun deleteToken(): Task<Void> {
        current = null
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
