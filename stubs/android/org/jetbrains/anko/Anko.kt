// Stands in for the anko library (org.jetbrains.anko), which is not served: only the members the app calls.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val backgroundExecutor by lazy { Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors()) }

/**
 * Throws UnsupportedOperationException, where anko throws its own AnkoException with this message.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() === Looper.myLooper()) f() else mainHandler.post { f() }
}

fun <T, R> T.doAsyncResult(task: T.() -> R): Future<R> = backgroundExecutor.submit<R> { task() }

infix fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..0xFF)
    return this and 0x00FFFFFF or (alpha shl 24)
}

var TextView.textSizeDimen: Int
    get() = noGetter()
    set(v) = setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(v))

@JvmName("setTextSizeDimenOf")
fun TextView.setTextSizeDimen(dimen: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(dimen))

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.singleLine: Boolean
    get() = noGetter()
    set(v) = setSingleLine(v)

var TextView.textAppearance: Int
    get() = noGetter()
    set(v) = setTextAppearance(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.verticalPadding: Int
    get() = noGetter()
    set(v) = setPadding(paddingLeft, v, paddingRight, v)

var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)
