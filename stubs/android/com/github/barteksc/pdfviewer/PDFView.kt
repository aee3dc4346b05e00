// Stand-in for barteksc android-pdf-viewer's PDFView: shows one page at a time through the platform PdfRenderer.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.AttributeSet
import android.widget.RelativeLayout

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    fun interface OnRenderListener { fun onInitiallyRendered(nbPages: Int, pageWidth: Float, pageHeight: Float) }
    fun interface OnPageChangeListener { fun onPageChanged(page: Int, pageCount: Int) }

    private var bitmap: Bitmap? = null
    private var zoom = 1f

    init { setWillNotDraw(false) }

    fun fromUri(uri: Uri) = Configurator(uri)
    fun fromBytes(bytes: ByteArray) = Configurator(if (bytes.isEmpty()) null else Uri.fromFile(java.io.File(context.cacheDir, "pdfview.pdf").apply { writeBytes(bytes) }))

    inner class Configurator(private val uri: Uri?) {
        private var onRender: OnRenderListener? = null
        private var onPageChange: OnPageChangeListener? = null
        private var spacing = 0
        private var page = 0
        fun enableSwipe(enable: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun spacing(px: Int) = apply { spacing = px }
        fun defaultPage(index: Int) = apply { page = index }
        fun onRender(listener: OnRenderListener) = apply { onRender = listener }
        fun onPageChange(listener: OnPageChangeListener) = apply { onPageChange = listener }
        fun load() {
            val fd = uri?.let { context.contentResolver.openFileDescriptor(it, "r") } ?: return run { bitmap = null; invalidate() }
            PdfRenderer(fd).use { renderer ->
                if (renderer.pageCount == 0) return
                renderer.openPage(page.coerceIn(0, renderer.pageCount - 1)).use { page ->
                    bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                    onRender?.onInitiallyRendered(renderer.pageCount, page.width.toFloat(), page.height.toFloat())
                    onPageChange?.onPageChanged(page.index, renderer.pageCount)
                }
            }
            invalidate()
        }
    }

    fun fitToWidth() { zoom = 1f; invalidate() }
    fun resetZoom() { zoom = 1f; invalidate() }
    fun zoomWithAnimation(scale: Float) { zoom = scale; invalidate() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        val scale = width.toFloat() / b.width * zoom
        canvas.save()
        canvas.translate((width - b.width * scale) / 2, 0f)
        canvas.scale(scale, scale)
        canvas.drawBitmap(b, 0f, 0f, null)
        canvas.restore()
    }
}
