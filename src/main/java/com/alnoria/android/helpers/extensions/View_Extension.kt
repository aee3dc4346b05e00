/*
 * Resizes or pads a view to match a font-size setting stored in shared preferences, and toggles
 * visibility and pull-to-refresh. Each sizing function reads the int under "fontSizeRef" in the
 * "settingsPrefDBRef" preferences and compares it with the three ESettingsFontSize values. For a
 * match it picks the dimension resource for that level and writes it into the view's layoutParams
 * or padding. A stored value that matches none of the three leaves the view untouched. The
 * preference is read again on every call, so the size follows the current setting the next time a
 * function runs.
 */
package com.alnoria.android.helpers.extensions

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnoria.android.R
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.VaultApplication
import org.jetbrains.anko.runOnUiThread

/**
 * Shows or hides the view. Unlike setViewInvisibility, a hidden view here takes up no room in its
 * parent's layout.
 */
fun View.setViewVisibility(isVisible: Boolean) {
    // The visibility change runs on the main thread through the application context, so callers on
    // a background thread can use this. When called from such a thread, the change may land after
    // this function returns.
    VaultApplication.appContext.runOnUiThread {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

/**
 * Runs directly with no thread hop, so it must be called on the main thread. False gives
 * INVISIBLE, which hides the view but keeps its space in the layout.
 */
fun View.setViewInvisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Sets only the height, using the login_btn_size dimension family. For example, a stored SMALL
 * value selects login_btn_size_small; getDimension returns a float in pixels, and toInt truncates
 * it, so 47.9 becomes 47.
 */
fun View.setViewHeight() {
    // layoutParams must already exist, for example once the view has been inflated into a parent.
    // Otherwise the height writes below have no object to set. The new height applies on the
    // view's next layout pass.
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    // If no branch matches, such as a value that was never stored, nothing is assigned and the
    // current height stays.
    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            with(layoutParams) {
                height = VaultApplication.appContext.resources.getDimension(R.dimen.login_btn_size_small).toInt()
            }
        }

        ESettingsFontSize.Medium.value -> {
            with(layoutParams) {
                height = VaultApplication.appContext.resources.getDimension(R.dimen.login_btn_size).toInt()
            }
        }

        ESettingsFontSize.LARGE.value -> {
            with(layoutParams) {
                height = VaultApplication.appContext.resources.getDimension(R.dimen.login_btn_size_large).toInt()
            }
        }
    }
}

/**
 * Same scheme as setViewHeight but with the login_btn_size2 family, so confirmation buttons can
 * differ in height from the login-sized ones.
 */
fun View.setConfirmationButtonHeight() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            with(layoutParams) {
                height = VaultApplication.appContext.resources.getDimension(R.dimen.login_btn_size2_small).toInt()
            }
        }

        ESettingsFontSize.Medium.value -> {
            with(layoutParams) {
                height = VaultApplication.appContext.resources.getDimension(R.dimen.login_btn_size2).toInt()
            }
        }

        ESettingsFontSize.LARGE.value -> {
            with(layoutParams) {
                height = VaultApplication.appContext.resources.getDimension(R.dimen.login_btn_size2_large).toInt()
            }
        }
    }
}

/**
 * Sets only the height, from the small_icon2 family; the width is left as laid out.
 */
fun View.setSearchBoxHeight() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            val size = VaultApplication.appContext.resources.getDimension(R.dimen.small_icon2_small).toInt()
            layoutParams.height = size
        }

        ESettingsFontSize.Medium.value -> {
            val size = VaultApplication.appContext.resources.getDimension(R.dimen.small_icon2).toInt()
            layoutParams.height = size
        }

        ESettingsFontSize.LARGE.value -> {
            val size = VaultApplication.appContext.resources.getDimension(R.dimen.small_icon2_large).toInt()
            layoutParams.height = size
        }
    }
}

/**
 * Despite the name, this writes the same margin3 value to both width and height, which makes the
 * view square.
 */
fun View.setViewMargin3IconHeight() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            val size = this.context.resources.getDimension(R.dimen.margin3_small).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }

        ESettingsFontSize.Medium.value -> {
            val size = this.context.resources.getDimension(R.dimen.margin3).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }

        ESettingsFontSize.LARGE.value -> {
            val size = this.context.resources.getDimension(R.dimen.margin3_large).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }
    }
}

/**
 * Makes the view a square whose side comes from the small_icon3 family. The dimension is resolved
 * through the view's own context.
 */
fun View.setViewSmallIcon3Size() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            val size = this.context.resources.getDimension(R.dimen.small_icon3_small).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }

        ESettingsFontSize.Medium.value -> {
            val size = this.context.resources.getDimension(R.dimen.small_icon3).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }

        ESettingsFontSize.LARGE.value -> {
            val size = this.context.resources.getDimension(R.dimen.small_icon3_large).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }
    }
}

/**
 * Uses the same small_icon3 values as setViewSmallIcon3Size but sets only the height, so the width
 * keeps whatever it had before.
 */
fun View.setViewSmallIcon3Height() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            val size = this.context.resources.getDimension(R.dimen.small_icon3_small).toInt()
            layoutParams.height = size
        }

        ESettingsFontSize.Medium.value -> {
            val size = this.context.resources.getDimension(R.dimen.small_icon3).toInt()
            layoutParams.height = size
        }

        ESettingsFontSize.LARGE.value -> {
            val size = this.context.resources.getDimension(R.dimen.small_icon3_large).toInt()
            layoutParams.height = size
        }
    }
}

/**
 * Sets only the width, from the margin_medium family. orDefault is applied to each resolved size
 * before it is assigned.
 */
fun View.setViewMarginMediumWidth() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            with(layoutParams) {
                val size = VaultApplication.appContext.resources.getDimension(R.dimen.margin_medium_small).toInt().orDefault()
                width = size
            }
        }

        ESettingsFontSize.Medium.value -> {
            with(layoutParams) {
                val size = VaultApplication.appContext.resources.getDimension(R.dimen.margin_medium).toInt().orDefault()
                width = size
            }
        }

        ESettingsFontSize.LARGE.value -> {
            with(layoutParams) {
                val size = VaultApplication.appContext.resources.getDimension(R.dimen.margin_medium_large).toInt().orDefault()
                width = size
            }
        }
    }
}

/**
 * Makes the view a square from the medium_icon_size3 family, for example a header icon.
 */
fun View.setHeaderIconSize() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            with(layoutParams) {
                // Inside with(layoutParams), plain this means the LayoutParams, so the labelled
                // this is needed to reach the View and its context.
                val size = this@setHeaderIconSize.context.resources.getDimension(R.dimen.medium_icon_size3_small).toInt()
                width = size
                height = size
            }
        }

        ESettingsFontSize.Medium.value -> {
            with(layoutParams) {
                val size = this@setHeaderIconSize.context.resources.getDimension(R.dimen.medium_icon_size3).toInt()
                width = size
                height = size
            }
        }

        ESettingsFontSize.LARGE.value -> {
            with(layoutParams) {
                val size = this@setHeaderIconSize.context.resources.getDimension(R.dimen.medium_icon_size3_large).toInt()
                width = size
                height = size
            }
        }
    }
}

/**
 * Uses the same medium_icon_size3 values as setHeaderIconSize but writes only the height.
 */
fun View.setHeaderIconHeight() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            with(layoutParams) {
                val size = this@setHeaderIconHeight.context.resources.getDimension(R.dimen.medium_icon_size3_small).toInt()
                height = size
            }
        }

        ESettingsFontSize.Medium.value -> {
            with(layoutParams) {
                val size = this@setHeaderIconHeight.context.resources.getDimension(R.dimen.medium_icon_size3).toInt()
                height = size

            }
        }

        ESettingsFontSize.LARGE.value -> {
            with(layoutParams) {
                val size = this@setHeaderIconHeight.context.resources.getDimension(R.dimen.medium_icon_size3_large).toInt()
                height = size
            }
        }
    }
}

/**
 * Replaces all four paddings: bottom gets the smaller_margin size, and left, top and right are set
 * to 0. Any padding those sides had, for example from XML, is lost.
 */
fun View.setBottomPaddingSmallerMargin() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            val size = this.context.resources.getDimension(R.dimen.smaller_margin_small).toInt().orDefault()
            setPadding(0, 0, 0, size)
        }

        ESettingsFontSize.Medium.value -> {
            val size = this.context.resources.getDimension(R.dimen.smaller_margin).toInt().orDefault()
            setPadding(0, 0, 0, size)
        }

        ESettingsFontSize.LARGE.value -> {
            val size = this.context.resources.getDimension(R.dimen.smaller_margin_large).toInt().orDefault()
            setPadding(0, 0, 0, size)
        }
    }
}

/**
 * Puts the same smaller_margin2 value on top and bottom and sets left and right padding to 0. For
 * example, a size of 8 gives setPadding(0, 8, 0, 8).
 */
fun View.setVerticalPaddingSmallerMargin2() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            val size = this.context.resources.getDimension(R.dimen.smaller_margin2_small).toInt().orDefault()
            setPadding(0, size, 0, size)
        }

        ESettingsFontSize.Medium.value -> {
            val size = this.context.resources.getDimension(R.dimen.smaller_margin2).toInt().orDefault()
            setPadding(0, size, 0, size)
        }

        ESettingsFontSize.LARGE.value -> {
            val size = this.context.resources.getDimension(R.dimen.smaller_margin2_large).toInt().orDefault()
            setPadding(0, size, 0, size)
        }
    }
}

/**
 * Applies one smaller_margin4 value as padding on all four sides.
 */
fun View.setViewSmallerMargin4Padding() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")

    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            // The safe calls make the chain produce an Int?, and orDefault turns it into the plain
            // Int that setPadding takes.
            val size = this.context.resources?.getDimension(R.dimen.smaller_margin4_small)?.toInt().orDefault()
            setPadding(size, size, size, size)

        }

        ESettingsFontSize.Medium.value -> {
            val size = this.context.resources?.getDimension(R.dimen.smaller_margin4)?.toInt().orDefault()
            setPadding(size, size, size, size)

        }

        ESettingsFontSize.LARGE.value -> {
            val size = this.context.resources?.getDimension(R.dimen.smaller_margin4_large)?.toInt().orDefault()
            setPadding(size, size, size, size)

        }
    }
}

/**
 * Makes the view a square from the eval_user_icon_size family, reaching the view's context through
 * the labelled this.
 */
fun View.setEvalUserIconSize() {
    var fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
    when (fontSize) {
        ESettingsFontSize.SMALL.value -> {
            with(layoutParams) {
                val size = this@setEvalUserIconSize.context.resources.getDimension(R.dimen.eval_user_icon_size_small).toInt()
                width = size
                height = size
            }
        }

        ESettingsFontSize.Medium.value -> {
            with(layoutParams) {
                val size = this@setEvalUserIconSize.context.resources.getDimension(R.dimen.eval_user_icon_size).toInt()
                width = size
                height = size
            }
        }

        ESettingsFontSize.LARGE.value -> {
            with(layoutParams) {
                val size = this@setEvalUserIconSize.context.resources.getDimension(R.dimen.eval_user_icon_size_large).toInt()
                width = size
                height = size
            }
        }
    }
}


/**
 * Passing false re-enables the pull gesture and leaves the spinner as it is. Passing true
 * hides the spinner and blocks the pull gesture.
 */
fun SwipeRefreshLayout.disableRefresh(disableRefresh: Boolean) {
    if (disableRefresh) isRefreshing = false
    // isEnabled is always the inverse of the argument, so a later call with false turns the pull
    // gesture back on after a call with true.
    isEnabled = !disableRefresh
}
