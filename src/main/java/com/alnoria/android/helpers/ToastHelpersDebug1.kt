package com.alnoria.android.helpers

import android.content.Context
import android.widget.Toast

internal class DebugToast(private val context: Context, private val message: String) : Function1<Context, Unit> {
    /**
     * Uses the context given to the constructor. The receiver argument is ignored.
     */
    override fun invoke(receiver: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
