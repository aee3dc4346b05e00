/*
 * Completion listener for a result-less Play services task that logs, under the Installations tag,
 * whether the token deletion succeeded.
 */
package com.alnoria.android.scenes.login.ui

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object DeleteTokenCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Log.e("Installations", "Delete token")
        } else {
            Log.e("Installations", "Unable to delete token")
        }
    }
}
