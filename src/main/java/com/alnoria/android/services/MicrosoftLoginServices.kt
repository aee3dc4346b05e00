/*
 * Wraps the MSAL single-account client to get a Microsoft access token for the "user.read" scope,
 * or to sign the account out. loadMSAccount creates the client, then loadAccount asks for the
 * current account. With no account it starts an interactive sign-in; otherwise it tries a silent
 * token request. Both token callbacks pass the access token to msListener on success, or sign out
 * instead when isLogout is set. Errors sign the account out, and the token callbacks also report
 * failure to msListener. All state lives in the companion object, so msListener must be set before
 * loading for results to reach a caller.
 */
package com.alnoria.android.services

import android.content.Context
import android.util.Log
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import com.orhanobut.logger.Logger
import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.login.ui.MSLoginInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MicrosoftLoginServices {

    companion object {

        /**
         * Holds the last account seen, from getCurrentAccountAsync or a successful token result;
         * only signOut's success callback sets it back to null.
         */
        private var mAccount: IAccount? = null
        /**
         * Stays null until the first successful creation. While it is null, every ?. call on it in
         * loadAccount and signOutBlocking does nothing.
         */
        private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null

        /**
         * Receives onMSLoginSuccess with the access token or onMSLoginFailed with a message; when
         * it is null, results are dropped.
         */
        var msListener: MSLoginInterface? = null


        /**
         * With isLogout true, the flow becomes sign-in-then-sign-out: once a token is obtained,
         * the account is signed out instead of being reported to msListener.
         */
        fun loadMSAccount(
            context: Context,
            activity: MainActivity,
            isLogout: Boolean = false
        ) {
            PublicClientApplication.createSingleAccountPublicClientApplication(
                context, R.raw.auth_config_single_account,
                object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                    override fun onCreated(application: ISingleAccountPublicClientApplication) {
                        // When a client already exists, the newly created one is discarded and the
                        // stored one is kept, so later calls keep using the first client.
                        if (mSingleAccountApp != null) {
                            loadAccount(activity, isLogout)
                        } else {
                            mSingleAccountApp = application
                            loadAccount(activity, isLogout)
                        }
                    }

                    // A creation error still proceeds with any client stored by an earlier call;
                    // if there is none, loadAccount does nothing and no listener is told.
                    override fun onError(exception: MsalException) {
                        loadAccount(activity, isLogout)
                    }
                })
        }


        private fun loadAccount(
            activity: MainActivity,
            isLogout: Boolean = false
        ) {
            // The account lookup answers through a callback, and its result picks the interactive
            // path (null) or the silent path.
            mSingleAccountApp?.getCurrentAccountAsync(object :
                ISingleAccountPublicClientApplication.CurrentAccountCallback {
                override fun onAccountLoaded(activeAccount: IAccount?) {
                    mAccount = activeAccount
                    if (mAccount == null) {
                        // No signed-in account yet, so start an interactive sign-in
                        CoroutineScope(Dispatchers.IO).launch {
                            mSingleAccountApp?.signIn(
                                activity,
                                null,
                                getScopes(),
                                getAuthInteractiveCallback(isLogout)
                            )
                        }
                    } else {
                        // The silent request uses the account's own authority; mAccount was
                        // checked for null just above in this same callback.
                        mSingleAccountApp?.acquireTokenSilentAsync(
                            getScopes(),
                            mAccount!!.authority,
                            getAuthSilentCallback(isLogout),
                        )
                    }

                }

                // A change of signed-in account is not acted on here.
                override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {

                }

                // A lookup error only signs out; msListener is not notified, so a caller waiting
                // for a result gets none.
                override fun onError(exception: MsalException) {
                    CoroutineScope(Dispatchers.IO).launch {
                        signOutBlocking()
                    }
                }
            })
        }

        private fun getAuthInteractiveCallback(isLogout: Boolean = false): AuthenticationCallback {
            return object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    Log.d(
                        "Success Login",
                        "Successfully authenticated"
                    )
                    // Only logs whether an id_token claim exists, never its value.
                    Log.d(
                        "ID Token: ",
                        "ID Token received: " + (authenticationResult.account.claims?.get("id_token") != null)
                    )
                    /* Update account */
                    mAccount = authenticationResult.account
                    if (isLogout) {
                        CoroutineScope(Dispatchers.IO).launch {
                            signOutBlocking()
                        }
                    } else {
                        msListener?.onMSLoginSuccess(authenticationResult.accessToken)
                    }
                }

                /**
                 * Signs out first, then reports on the main thread; a null localizedMessage
                 * becomes an empty message.
                 */
                override fun onError(exception: MsalException) {
                    /* Failed to acquireToken */
                    CoroutineScope(Dispatchers.IO).launch {
                        signOutBlocking()
                        withContext(Dispatchers.Main) {
                            Log.d(
                                "Authentication failed:",
                                "Authentication failed: $exception"
                            )
                            msListener?.onMSLoginFailed(exception.localizedMessage ?: "")
                        }
                    }


                }

                /**
                 * Cancelling does not sign out; it shows a banner and reports failure to
                 * msListener with the same text.
                 */
                override fun onCancel() {
                    /* User canceled the authentication */
                    CoroutineScope(Dispatchers.Main).launch {
                        UIHelper().showBanner("User cancelled login.", false)
                        msListener?.onMSLoginFailed("User cancelled login.")
                    }
                }
            }
        }


        /**
         * Mirrors the interactive callback's success and error handling, without the log lines.
         */
        private fun getAuthSilentCallback(isLogout: Boolean = false): SilentAuthenticationCallback {
            return object : SilentAuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    mAccount = authenticationResult.account
                    if (isLogout) {
                        CoroutineScope(Dispatchers.IO).launch {
                            signOutBlocking()
                        }
                    } else {
                        msListener?.onMSLoginSuccess(authenticationResult.accessToken)
                    }
                }

                override fun onError(exception: MsalException) {
                    CoroutineScope(Dispatchers.IO).launch {
                        signOutBlocking()
                        withContext(Dispatchers.Main) {
                            msListener?.onMSLoginFailed(exception.localizedMessage ?: "")
                        }
                    }
                }
            }
        }

        /**
         * The callback-less signOut blocks, so it is called on an IO coroutine; a failure is only
         * logged.
         */
        private fun signOutBlocking() {
            try {
                mSingleAccountApp?.signOut()
            } catch (e: Exception) {
                Logger.e(e.localizedMessage.orDefault())
            }
        }

        /**
         * Builds a new one-element array on each call.
         */
        private fun getScopes(): Array<String> {
            return arrayOf("user.read")
        }


        /**
         * With a client present, the callback-based signOut runs and mAccount is cleared only on
         * success; a failure is only logged.
         */
        fun signOut() {
            if (mSingleAccountApp != null) {
                mSingleAccountApp?.signOut(object :
                    ISingleAccountPublicClientApplication.SignOutCallback {
                    override fun onSignOut() {
                        mAccount = null
                    }

                    override fun onError(exception: MsalException) {
                        Logger.e(exception.localizedMessage.orDefault())
                    }
                })
            } else {
                // Without a client, this runs the whole load flow with isLogout true. A client is
                // created and an account or token obtained, possibly through interactive sign-in,
                // before signing out. The cast throws if VaultApplication.activity is not a
                // MainActivity.
                loadMSAccount(
                    VaultApplication.appContext,
                    VaultApplication.activity as MainActivity,
                    true
                )
            }
        }
    }
}
