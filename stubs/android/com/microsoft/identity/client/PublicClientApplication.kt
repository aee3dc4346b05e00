// Stands in for MSAL's PublicClientApplication (Microsoft's sign-in page and token service can't be had here): its single-account application signs in the account a run supplies (account); the access token is that account's name.
package com.microsoft.identity.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Proxy

open class PublicClientApplication {
    companion object {
        @JvmStatic var account: String? = null
            set(value) { field = value; current = null }
        private var current: IAccount? = null

        @JvmStatic
        fun createSingleAccountPublicClientApplication(context: Context, configFileResourceId: Int, listener: IPublicClientApplication.ISingleAccountApplicationCreatedListener) =
            listener.onCreated(proxy(ISingleAccountPublicClientApplication::class.java) { name, args ->
                when (name) {
                    "getCurrentAccountAsync" -> main { (args[0] as ISingleAccountPublicClientApplication.CurrentAccountCallback).onAccountLoaded(current) }
                    "signIn" -> signedIn(account, args[3] as AuthenticationCallback)
                    "acquireTokenSilentAsync" -> signedIn(current?.username, args[2] as SilentAuthenticationCallback)
                    "signOut" -> { current = null; (args.getOrNull(0) as? ISingleAccountPublicClientApplication.SignOutCallback)?.let { main { it.onSignOut() } }; true }
                    else -> null
                }
            })

        /**
         * A null name cancels only a full sign-in: a silent request gets no callback here, where
         * MSAL would call its onError when no account can be used.
         */
        private fun signedIn(name: String?, callback: SilentAuthenticationCallback) = main {
            if (name == null) (callback as? AuthenticationCallback)?.onCancel() else {
                val user = proxy(IAccount::class.java) { m, _ -> when (m) { "getUsername", "getId" -> name; "getAuthority" -> "https://login.microsoftonline.com/common"; "getClaims" -> emptyMap<String, Any>(); else -> null } }
                current = user
                callback.onSuccess(proxy(IAuthenticationResult::class.java) { m, _ -> when (m) { "getAccount" -> user; "getAccessToken" -> name; else -> null } })
            }
        }

        private fun main(run: () -> Unit) = Handler(Looper.getMainLooper()).post(run)

        @Suppress("UNCHECKED_CAST")
        private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, args -> if (m.name == "hashCode") System.identityHashCode(p) else if (m.name == "equals") p === args[0] else answer(m.name, args ?: arrayOf()) } as T
    }
}
