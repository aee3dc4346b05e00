/*
 * Contract for a page that can dismiss its login error view.
 */
package com.alnoria.android.scenes.login.ui

interface ILoginErrorPage {
    fun removeErrorPage()
}
