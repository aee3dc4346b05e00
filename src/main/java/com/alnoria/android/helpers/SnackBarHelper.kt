/*
 * Shows an indefinite snackbar for an EAppSnackBarStatus and dismisses it later. The snackbar is
 * built once at construction, then styled and shown by setSnackBar and hidden by remove.
 */
package com.alnoria.android.helpers

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.alnoria.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnackBarHelper (
    val view: View,
    val status: EAppSnackBarStatus,
) {
    val snackbar = Snackbar.make(view, status.title, Snackbar.LENGTH_INDEFINITE)

    fun setSnackBar(onRefresh :() -> Unit) {
        snackbar.setActionTextColor(Color.WHITE)
        val snackBarViewLayout = snackbar.view
        snackBarViewLayout.setBackgroundColor(ContextCompat.getColor(VaultApplication.appContext,R.color.colorMockTitle))
        // Only the REFRESH status gets an action, and clicking it runs onRefresh first and then
        // dismisses the bar.
        if (status == EAppSnackBarStatus.REFRESH) {
            snackbar.setAction("Click here", object: View.OnClickListener{
                override fun onClick(view: View) {
                    onRefresh()
                    snackbar.dismiss()
                }
            })
        }
        snackbar.show()
    }

    fun remove() {
        // Dismissal is posted to the main dispatcher so remove can be called from a background
        // thread, such as the IO callbacks of the network helpers.
        CoroutineScope(Dispatchers.Main).launch {
            snackbar.dismiss()
        }
    }
}
