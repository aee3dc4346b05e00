/*
 * Small helpers: a bearer token from encrypted login storage, joins that skip null or empty parts,
 * a keyboard detector driven by layout heights, and a build-type choice of HQ host.
 */
package com.alnoria.android.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import com.alnoria.android.BuildConfig
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.main_activity.ui.MainActivity
import java.util.Locale
import java.util.logging.Logger

class KFun(private var context: Context = VaultApplication.appContext) {

	private var lastVisibleDecorViewHeight = 0
	private var windowVisibleDisplayFrame = Rect()
	/**
	 * Minimum pixel shrink counted as keyboard shown; a grow needs 20 more.
	 */
	private var minKeyboardHeightPX = 150
	fun getToken(): String {
		// Decrypts the value stored in "loginDB" under the R.string.assTok key name and prefixes
		// "Bearer ".
		return "Bearer "+SharedPreferenceHelper("loginDB").getEncryptedValue(context.getString(R.string.assTok))
	}

	fun addComma(vararg input:String?):String{
		var output = ""
		input.forEach {
			// addComma("A", null, "", "B") gives "A, B"; all-empty input gives "".
			output = if(it.isNullOrEmpty()) output else if(output.isEmpty()) it else "$output, $it"
		}
		return output
	}

	fun addNewLine(vararg input:String?):String{
		var output = ""
		input.forEach {
			output = if(it.isNullOrEmpty()) output else if(output.isEmpty()) it else "$output\n$it"
		}
		return output
	}

	@SuppressLint("NewApi")
	fun detectKeyboard(scrollingView: View?, onKeyboardShown: () -> Unit, onKeyboardHide: () -> Unit) {
		try {
			scrollingView?.viewTreeObserver?.addOnGlobalLayoutListener {
				scrollingView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
				val heightDiff = windowVisibleDisplayFrame.height()
				when {
					lastVisibleDecorViewHeight == 0 -> {

					}
					// From a previous 1800, a height under 1650 means shown and over 1970 hidden;
					// in between fires nothing.
					lastVisibleDecorViewHeight > heightDiff + minKeyboardHeightPX -> { // if more than minKeyboardHeightPX pixels, it's probably a keyboard...
						onKeyboardShown()
					}
					lastVisibleDecorViewHeight + minKeyboardHeightPX + 20 < heightDiff -> {
						onKeyboardHide()
						try {
							(VaultApplication.activity as MainActivity).bottomTabGridAdapter.notifyDataSetChanged()
						} catch (e: Exception) {
							Logger.getLogger(KFun::class.java.name).warning(e.localizedMessage ?: "")
						}
					}
					else -> {

					}
				}
				lastVisibleDecorViewHeight = heightDiff
			}
		} catch (e: Exception) {
			Logger.getLogger(KFun::class.java.name).warning(e.localizedMessage.orDefault())
		}
	}
}

// Staging and live builds talk to the production HQ host, everything else to the dev host.
fun fetchHQBaseUrl(): String {
    // capitalize(Locale.ROOT) turns this build's type, e.g. "live", into "Live"; the checks below
    // lower-case it again before matching.
    val buildType = BuildConfig.BUILD_TYPE.capitalize(Locale.ROOT)
    return when {
        // A substring test, so any build type containing either word picks production.
        buildType.lowerCase().contains("staging") ||
                buildType.lowerCase().contains("live") -> {
            "https://hq-api.corpsuite.example"
        }
        else -> {
            "https://hq-api-dev.corpsuite.example"
        }
    }
}
