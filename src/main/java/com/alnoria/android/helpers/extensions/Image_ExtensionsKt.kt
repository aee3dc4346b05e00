/*
 * Tints ImageViews and fills them with icon drawables named by a space-separated icon string.
 * setFontAwesome first applies the colour through setFilterColor, then resolves an EFontAwesome
 * constant from the second word of the name, or else the first word, or else NOT_SET. The first
 * word's style markers choose the FontDrawable flags in getDrawable. Any failure is logged and
 * reported through the optional error callback.
 */
package com.alnoria.android.helpers.extensions

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.alnoria.android.helpers.EFontAwesome
import com.alnoria.android.helpers.FontAwesome.FontDrawable
import com.alnoria.android.helpers.VaultApplication

import java.util.logging.Level
import java.util.logging.Logger

// -------------------------------------------------------------
fun ImageView.setFilterColor(color: String?) {
    // A null colour falls back to dark grey "#212121".
    color?.let {
        // A missing hash is prepended, so "FF0000" is parsed as "#FF0000".
        this.colorFilter = if (it.contains("#"))
            getColorFilter(it)
        else
            getColorFilter("#$it")
    } ?: run {
        this.colorFilter = getColorFilter("#212121")
    }

}
// -------------------------------------------------------------
private fun getColorFilter(colorStr: String): ColorFilter? {

    return Paint().apply {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, and that
        // exception reaches the caller.
        colorFilter = PorterDuffColorFilter(
            Color.parseColor(colorStr),
            PorterDuff.Mode.SRC_ATOP
        )
        alpha = 190
    }.colorFilter
}
// -------------------------------------------------------------
fun ImageView.setFontAwesome(iconName: String?, color: String?, isForDecisionCenter: Boolean = false, error: (() -> Unit)? = null) {
    // A null icon name leaves the view untouched and does not invoke the error callback.
    iconName?.let { name ->
        try {
            try {
                // An unparsable colour throws here, so the icon is still drawn with the default
                // grey filter.
                setFilterColor(color)

            } catch (e: Exception) {
                setFilterColor("#212121")

            }
            try {
                var iconTitle = if (!isForDecisionCenter)
                    // Dashes become underscores to match enum constant names, so "a b-c" looks up
                    // "b_c". A name without a space throws IndexOutOfBoundsException, which ends
                    // in the log-and-callback path below.
                    name.split(" ")[1].replace("-", "_").orEmpty()
                else
                    name

                // Falls back to the first part of the name when the second is not a known icon
                val icon = try {
                    // valueOf is case-sensitive and throws IllegalArgumentException for unknown
                    // names, which triggers the first-word fallback.
                    EFontAwesome.valueOf(iconTitle).icon
                } catch (e: Exception) {
                    // The first word is used even in decision-centre mode, where the whole name
                    // was tried first.
                    iconTitle = name.split(" ")[0].replace("-", "_").orEmpty()
                    try {
                        EFontAwesome.valueOf(iconTitle).icon
                    } catch (e1: Exception) {
                        // Reaching NOT_SET still draws a drawable, so the error callback is not
                        // invoked.
                        EFontAwesome.NOT_SET.icon
                    }
                }

                // Each style flag is true when the first word contains that marker, for example a
                // first word containing "fab" sets isBranded.
                this.setImageDrawable(
                    getDrawable(
                        iconTitle,
                        icon,
                        name.split(" ")[0].replace("-", "_").orEmpty().contains("fas"),
                        name.split(" ")[0].replace("-", "_").orEmpty().contains("fab"),
                        name.split(" ")[0].replace("-", "_").orEmpty().contains("far"),
                        name.split(" ")[0].replace("-", "_").orEmpty().contains("fal"),
                        name.split(" ")[0].replace("-", "_").orEmpty().contains("fad"),
                    )
                )
            } catch (e: Exception) {
                // Rethrowing sends drawing failures to the same logging and callback handler as
                // the outer block.
                throw e
            }
        } catch (e: Exception) {
            Logger.getLogger("ImageView.setFontAwesome").log(Level.WARNING, e.localizedMessage.orEmpty(), e)
            // The callback runs after logging and only for exceptions, not for a NOT_SET fallback.
            error?.invoke()
        }

    }

}
// -------------------------------------------------------------
private fun getDrawable(
    title: String?, icon: Int, isSolid: Boolean = false,
    isBranded: Boolean = false,
    isRegular: Boolean = false,
    isLight: Boolean = false,
    isDuoTone: Boolean = false
): Drawable {
    // Any title containing "visa" is forced to the branded style with isSolid off, whatever the
    // markers said.
    return if (title?.contains("visa") == true || isBranded) FontDrawable(
        VaultApplication.appContext, icon, false, true, isRegular, isLight, isDuoTone
    )
    else FontDrawable(
        VaultApplication.appContext,
        icon,
        isSolid,
        isBranded,
        isRegular,
        isLight,
        isDuoTone
    )
}
// -------------------------------------------------------------
