/*
 * Draws one text string, an icon glyph taken from a string resource, as an Android Drawable in one
 * of several icon font files. Construction reads text size, style and color from the theme's text
 * appearance and picks a font file from the boolean flags. It then sets the text, which runs
 * measureContent. Each setter that changes text, size, scale, alignment, typeface or path leads
 * into measureContent, which rebuilds a StaticLayout, or drops it when a Path is set, and
 * invalidates the drawable. Colors follow the drawable state through a ColorStateList, and draw
 * renders either the layout or the text along the path.
 */
package com.alnoria.android.helpers.FontAwesome

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.orDefault

class FontDrawable(context: Context, faIconRes: Int,
                   isSolid: Boolean, isBrand: Boolean, isRegular: Boolean, isLight: Boolean, isDuotone: Boolean) : Drawable() {
    /**
     * Setting text to null stores an empty sequence, so measurement always has a CharSequence.
     */
    private var mText: CharSequence = ""
    /**
     * Holds the measured layout size until onBoundsChange overwrites it with the drawable bounds;
     * the intrinsic width and height are read from it.
     */
    private var mTextBounds: Rect? = null
    private var mTextLayout: StaticLayout? = null
    private var mTextPaint: TextPaint? = null
    private var mResources: Resources? = null

    private var mTextPath: Path? = null
    private var mTextAlignment = Layout.Alignment.ALIGN_NORMAL

    private var mTextColors: ColorStateList? = null

    /**
     * Kotlin runs initializers in declaration order, so this runs after the fields above are set;
     * placed higher, their initializers would reset what init assigns.
     */
    init {
        init(context, faIconRes, isSolid, isBrand, isRegular, isDuotone, isLight)
    }

    var text: CharSequence?
        get() = mText
        set(text) {
            mText = text ?: ""
            measureContent()
        }

    var textSize: Float
        get() = mTextPaint?.textSize.orDefault()
        set(size) {
            // The value is taken as scaled pixels, so 15 becomes 15 times the display's scaled
            // density in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }

    fun setTextSize(unit: Int, size: Float) {
        setRawTextSize(TypedValue.applyDimension(unit, size, mResources?.displayMetrics))
    }

    private fun setRawTextSize(size: Float) {
        // An unchanged size skips the re-measure.
        if (mTextPaint == null || size != mTextPaint!!.textSize) {
            mTextPaint?.textSize = size

            measureContent()
        }
    }

    var textScaleX: Float
        get() = mTextPaint?.textScaleX.orDefault()
        set(size) {
            if (mTextPaint == null || size != mTextPaint!!.textScaleX) {
                mTextPaint?.textScaleX = size
                measureContent()
            }
        }

    var textAlign: Layout.Alignment
        get() = mTextAlignment
        set(align) {
            if (mTextAlignment !== align) {
                mTextAlignment = align
                measureContent()
            }
        }

    fun setTypeface(tf: Typeface?, style: Int) {
        // With a positive style the typeface is derived for that style, and what the font lacks is
        // faked: for BOLD|ITALIC (3) on a font whose style is BOLD (1), need is 3 and not 1 = 2,
        // so fake bold stays off and the text is skewed by -0.25. A style of zero or below, such
        // as the -1 init passes when the theme gives none, clears both and uses tf unchanged.
        if (style > 0) {
            var tf = tf
            tf = if (tf == null) {
                Typeface.defaultFromStyle(style)
            } else {
                Typeface.create(tf, style)
            }
            typeface = tf

            // now compute what (if any) algorithmic styling is needed
            val typefaceStyle = if (tf != null) tf.style else 0
            val need = style and typefaceStyle.inv()
            mTextPaint?.isFakeBoldText = need and Typeface.BOLD != 0
            mTextPaint?.textSkewX = if (need and Typeface.ITALIC != 0) -0.25f else 0f
        } else {
            mTextPaint?.isFakeBoldText = false
            mTextPaint?.textSkewX = 0f
            typeface = tf
        }
    }

    var typeface: Typeface?
        get() = mTextPaint?.getTypeface()
        set(tf) {
            if (mTextPaint?.getTypeface() !== tf) {
                mTextPaint?.typeface = tf
                measureContent()
            }
        }

    fun setTextColor(color: Int) {
        setTextColor(ColorStateList.valueOf(color))
    }

    fun setTextColor(colorStateList: ColorStateList?) {
        mTextColors = colorStateList
        // Applies the color for the current state at once instead of waiting for the next state
        // change.
        updateTextColors(state)
    }

    // --------------------------------------------------------------
    // Text path
    // --------------------------------------------------------------
    fun setTextPath(path: Path) {
        if (mTextPath !== path) {
            mTextPath = path
            measureContent()
        }
    }

    // --------------------------------------------------------------
    // Internals
    // --------------------------------------------------------------
    private fun measureContent() {
        // In path mode drawTextOnPath does the drawing, so no layout is kept and the measured
        // bounds are emptied.
        if (mTextPath != null) {
            mTextLayout = null
            mTextBounds?.setEmpty()
        } else {
            // The width is the desired single-line width rounded up, so the text is not wrapped;
            // the bounds then take the layout's width and height.
            val maxTextWidth = Math.ceil(Layout.getDesiredWidth(mText, mTextPaint).toDouble()).toFloat()
            mTextLayout = StaticLayout(mText, mTextPaint, maxTextWidth.toInt(), mTextAlignment, 1f, 0f, false)
            mTextBounds?.set(0, 0, mTextLayout?.width.orDefault(), mTextLayout?.height.orDefault())
        }
        invalidateSelf()
    }

    private fun updateTextColors(currentState: IntArray): Boolean {
        // -0x1 is returned when the state list has no color for this state.
        val newTextColor = mTextColors?.getColorForState(currentState, -0x1)
        if (mTextPaint?.color != newTextColor) {
            mTextPaint?.color = newTextColor.orDefault()
            // True tells the framework that the appearance changed and the drawable needs a
            // redraw.
            return true
        }
        return false
    }

    override fun onBoundsChange(bounds: Rect?) {
        mTextBounds?.set(bounds ?: Rect())
    }

    override fun isStateful(): Boolean {
        return mTextColors?.isStateful.orDefault()
    }

    override fun onStateChange(state: IntArray): Boolean {
        return updateTextColors(state)
    }

    override fun getIntrinsicHeight(): Int {
        // -1 means no intrinsic size, which is reported when the bounds are empty, as in path
        // mode.
        return if (mTextBounds?.isEmpty.orDefault()) -1 else (mTextBounds?.bottom.orDefault() - mTextBounds?.top.orDefault())
    }

    override fun getIntrinsicWidth(): Int {
        return if (mTextBounds?.isEmpty.orDefault()) -1 else (mTextBounds?.right.orDefault() - mTextBounds?.left.orDefault())
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val count = canvas.save()
        // The layout and the path draw from the origin, so shifting to the bounds' top-left places
        // the text inside the bounds; restoreToCount undoes the shift.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        if (mTextPath == null) {
            mTextLayout?.draw(canvas)
        } else if (mTextPaint != null) {
            canvas.drawTextOnPath(mText.toString(), mTextPath!!, 0f, 0f, mTextPaint!!)
        }
        canvas.restoreToCount(count)
    }

    override fun setAlpha(alpha: Int) {
        if (mTextPaint == null || mTextPaint!!.alpha != alpha) {
            mTextPaint?.alpha = alpha
            invalidateSelf()
        }
    }

    override fun getOpacity(): Int {
        // Antialiased glyphs leave partly transparent pixels around the text.
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(cf: ColorFilter?) {
        if (mTextPaint?.colorFilter !== cf) {
            mTextPaint?.colorFilter = cf
            invalidateSelf()
        }
    }

    private fun init(context: Context, faIconRes: Int, isSolid: Boolean, isBrand: Boolean, isRegular: Boolean, isDuotone: Boolean, isLight: Boolean) {
        var color: ColorStateList? = null
        var textSize = 15
        var typefaceIndex = -1
        var styleIndex = -1
        // Resources and the paint must exist before setTextColor and setRawTextSize below, which
        // write to the paint.
        mResources = context.resources
        mTextBounds = Rect()
        mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        mTextPaint?.density = mResources?.displayMetrics?.density.orDefault()
        mTextPaint?.isDither = true

        // Read the text appearance for styles.
        val theme = context.theme
        val a = theme.obtainStyledAttributes(themeAttributes)
        // Index 0 is android.R.attr.textAppearance; -1 means the theme sets none, and the defaults
        // above stay.
        val ap = a.getResourceId(0, -1)
        a.recycle()
        val appearance: TypedArray? = if (ap != -1) {
            context.obtainStyledAttributes(ap, appearanceAttributes)
        } else null
        if (appearance != null) {
            val count = appearance.indexCount
            for (i in 0 until count) {
                val attr = appearance.getIndex(i)
                // getIndex gives the position in appearanceAttributes, so 0 to 3 match textSize,
                // typeface, textStyle and textColor in that order.
                when (attr) {
                    0 -> textSize = appearance.getDimensionPixelSize(attr, textSize)
                    1 -> typefaceIndex = appearance.getInt(attr, typefaceIndex)
                    2 -> styleIndex = appearance.getInt(attr, styleIndex)
                    3 -> color = appearance.getColorStateList(attr)
                }
            }
            appearance.recycle()
        }

        // A fixed color is used when the appearance gives none.
        color = color ?: ColorStateList.valueOf(0xFF000000.toInt())

        setTextColor(color)
        setRawTextSize(textSize.toFloat())

        // The first true flag wins, in the order solid, brand, light, regular, duotone; with no
        // flag set the regular font is used.
        val tf = when {
            isSolid -> FontCache.get(context, "fa-solid-900.ttf")
            isBrand -> FontCache.get(context, "fa-brands-400.ttf")
            isLight -> FontCache.get(context, "fa-light-300.ttf")
            isRegular -> FontCache.get(context, "fa-regular-400.ttf")
            isDuotone -> FontCache.get(context, "fa-duotone-900.ttf")
            else -> FontCache.get(context, "fa-regular-400.ttf")
        }

        setTypeface(tf, styleIndex)
        // Assigned last so that its measurement uses the final size and typeface.
        text = context.getString(faIconRes)
    }


    companion object {
        private const val SANS = 1
        private const val SERIF = 2
        private const val MONOSPACE = 3

        /**
         * The order must match the indices handled by the when in init.
         */
        private val appearanceAttributes = intArrayOf(android.R.attr.textSize, R.attr.typeface, R.attr.textStyle, R.attr.textColor)
        private val themeAttributes = intArrayOf(android.R.attr.textAppearance)
    }
}
