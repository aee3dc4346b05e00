// Stand-in for the budiyev code scanner (no camera): the decoded text is what the run supplies through CodeScanner.supplyText.
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

interface DecodeCallback {
    fun onDecoded(result: Result)
}

class CodeScanner(context: Context, view: CodeScannerView) {
    var decodeCallback: DecodeCallback? = null
    /**
     * Calls decodeCallback on the caller's thread; the library calls it on a background thread.
     */
    fun startPreview() { active = this; texts.removeFirstOrNull()?.let { deliver(it) } }
    fun releaseResources() { if (active === this) active = null }
    private fun deliver(text: String) { decodeCallback?.onDecoded(Result(text, null, null, BarcodeFormat.QR_CODE)) }

    companion object {
        private val texts = ArrayDeque<String>()
        private var active: CodeScanner? = null
        @JvmStatic
        fun supplyText(text: String) { active?.deliver(text) ?: texts.addLast(text) }
    }
}
