/*
 * Shows a full-width banner toast at the top of the screen using a custom layout, with a green
 * background for success and red otherwise.
 */
package com.alnoria.android.helpers

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.alnoria.android.R

class ToastHelpers{

    fun showBanner(msg: String, isSucess: Boolean) {

        // The application context is used for inflation and colors, so the banner does not depend
        // on any activity.
        val appContext = VaultApplication.appContext

        val toast = Toast(appContext)
        val inflater = LayoutInflater.from(appContext)
        val dialogView = inflater.inflate(R.layout.custom_toast_view, null)

        toast.view = dialogView
        toast.view
        ?.findViewById<TextView>(R.id.custom_toast_message)
        ?.apply {
            this.text = msg
        }

        toast.apply {
            this.duration = Toast.LENGTH_LONG
            // TOP combined with FILL_HORIZONTAL stretches the banner across the screen width, and
            // the zero offsets keep it flush with the top edge.
            this.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
        }

        val bgColor = if (isSucess) R.color.colorGreen else R.color.colorRed
        toast.view?.setBackgroundColor(appContext.resources.getColor(bgColor))

        toast.show()
    }

    fun debug(context: Context , message: String) {
    }
}

/**
 * Shows a short toast with the context and message given at construction; the receiver passed to
 * invoke is not used.
 */
internal class DebugToast(private val context: Context, private val message: String) : Function1<Context, Unit> {
    override fun invoke(receiver: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
