/*
 * Single-method contract that an implementer runs after a login succeeds.
 */
package com.alnoria.android.main_activity.ui

interface MainActivityRefreshInterface {
    fun loadAfterSuccessfulLogin()
}
