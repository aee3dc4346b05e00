// Stand-in for barteksc android-pdf-viewer's PDFView, a PDF renderer (the platform PdfRenderer is missing on the host):
// shows that a document is open, a plain page with its file name and its page count read from the file, and calls
// the app's listeners on the main thread as the library does once a document is loaded.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    fun interface OnRenderListener { fun onInitiallyRendered(nbPages: Int, pageWidth: Float, pageHeight: Float) }
    fun interface OnPageChangeListener { fun onPageChanged(page: Int, pageCount: Int) }

    /** The open document: one white page with dark text. */
    private val page = TextView(context).apply {
        setBackgroundColor(Color.WHITE)
        setTextColor(Color.DKGRAY)
        gravity = Gravity.CENTER
        setPadding(24, 96, 24, 96)
        visibility = GONE
    }

    init { addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    fun fromUri(uri: Uri) = Configurator(uri)
    fun fromBytes(bytes: ByteArray) = Configurator(if (bytes.isEmpty()) null else Uri.fromFile(java.io.File(context.cacheDir, "pdfview.pdf").apply { writeBytes(bytes) }))

    inner class Configurator(private val uri: Uri?) {
        private var onRender: OnRenderListener? = null
        private var onPageChange: OnPageChangeListener? = null
        private var first = 0
        fun enableSwipe(enable: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun spacing(px: Int) = this
        fun defaultPage(index: Int) = apply { first = index }
        fun onRender(listener: OnRenderListener) = apply { onRender = listener }
        fun onPageChange(listener: OnPageChangeListener) = apply { onPageChange = listener }
        fun load() {
            val pdf = uri?.let { runCatching { context.contentResolver.openInputStream(it)!!.use { s -> String(s.readBytes(), Charsets.ISO_8859_1) } }.getOrNull() }
            // Each page object of the file ("/Type /Page", not the "/Pages" tree).
            val pages = pdf?.let { Regex("/Type\\s*/Page(?![A-Za-z])").findAll(it).count() } ?: 0
            Handler(Looper.getMainLooper()).post {
                page.text = if (pages == 0) null else "${uri!!.lastPathSegment}, $pages page${if (pages == 1) "" else "s"}"
                page.visibility = if (pages == 0) GONE else VISIBLE
                if (pages > 0) {
                    onRender?.onInitiallyRendered(pages, width.toFloat(), height.toFloat())
                    onPageChange?.onPageChanged(first.coerceIn(0, pages - 1), pages)
                }
            }
        }
    }

    fun fitToWidth() = zoom(1f)
    fun resetZoom() = zoom(1f)
    fun zoomWithAnimation(scale: Float) = zoom(scale)

    private fun zoom(scale: Float) {
        page.scaleX = scale
        page.scaleY = scale
    }
}
