package com.alnoria.android.helpers.FontAwesome

import android.content.Context
import android.graphics.Typeface

object FontCache {
    private val fonts = hashMapOf<String, Typeface>()

    fun get(context: Context, name: String): Typeface = synchronized(fonts) {
        fonts.getOrPut(name) { Typeface.createFromAsset(context.assets, name) }
    }
}
