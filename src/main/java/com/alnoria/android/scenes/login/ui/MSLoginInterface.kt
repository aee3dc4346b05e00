/*
 * Callbacks for a login outcome: a token on success, a message on failure.
 */
package com.alnoria.android.scenes.login.ui

interface MSLoginInterface {
    fun onMSLoginSuccess(token: String)
    fun onMSLoginFailed(localizedMessage: String)
}
