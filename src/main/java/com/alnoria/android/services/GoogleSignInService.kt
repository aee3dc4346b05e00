/*
 * Wraps one shared Google sign-in client held in the companion object. setupGoogleAuth must run
 * first; until it does, getSignInIntent returns null and refreshIdToken and revokeAccess do
 * nothing. The sign-in result is then passed to handleSignInResult, which produces either a server
 * auth code or an error callback.
 */
package com.alnoria.android.services

import android.app.Activity
import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.alnoria.android.R
import com.alnoria.android.helpers.safeExecute
import com.alnoria.android.helpers.VaultApplication

class GoogleSignInService {

    companion object {
        private var mGoogleSignInClient: GoogleSignInClient? = null

        fun setupGoogleAuth() {

            // The same server client id is used for both the ID token request and the server auth
            // code request below.
            val serverClientId = VaultApplication.appContext.getString(R.string.server_client_id)

            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestServerAuthCode(serverClientId)
                .requestEmail()
                .build()
            // This cast throws if VaultApplication.activity is not an Activity at the moment of
            // the call.
            mGoogleSignInClient =
                GoogleSignIn.getClient(VaultApplication.activity as Activity, gso)

        }

        fun getSignInIntent(): Intent? {
            return mGoogleSignInClient?.signInIntent
        }


        fun refreshIdToken(activity: Activity, onComplete: ((task: Task<GoogleSignInAccount>) -> Unit)?) {
            // The listener is tied to the given activity. If onComplete is null, the silent
            // sign-in still runs but its result is dropped.
            mGoogleSignInClient?.silentSignIn()?.addOnCompleteListener(
                activity,
                OnCompleteListener { task -> onComplete?.invoke(task) })
        }


        fun handleSignInResult(
            completedTask: Task<GoogleSignInAccount>,
            onAuthCode: (String) -> Unit,
            onError: (Exception) -> Unit
        ) {
            // A missing account or auth code throws and is reported through onError
            safeExecute({
                val account =
                    completedTask.getResult(ApiException::class.java)
                val authCode = account!!.serverAuthCode
                onAuthCode(authCode!!)
            }, { _, e ->
                if (e != null) {
                    // Only a non-null exception reaches onError.
                    onError(e)
                }
            })
        }


        fun revokeAccess() {
            mGoogleSignInClient?.revokeAccess()
        }

    }
}
