/*
 * Adjusts the login screen's text sizes and row heights from a stored font-size setting, and
 * clears stored login data. Both functions extend LoginFragment and work through its rootView and
 * context. They must run only after that view exists, because findViewById is called on it for
 * each view.
 */
package com.alnoria.android.scenes.login.ui

import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.orDefault

import org.jetbrains.anko.textSizeDimen

/**
 * Reads the fontSizeRef integer from the settingsPrefDBRef preferences and compares it with each
 * ESettingsFontSize value. A stored value that matches none of SMALL, Medium or LARGE leaves every
 * view untouched, because the when has no else branch.
 */
internal fun LoginFragment.setFontSize() {
    when (SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")) {
        // Each branch sets the header and subheader text sizes from dimension resources and gives
        // the five login rows one shared minimum height.
        ESettingsFontSize.SMALL.value -> {
            rootView.findViewById<TextView>(R.id.page_header).textSizeDimen = R.dimen.consent_header_textSize_medium
            rootView.findViewById<TextView>(R.id.page_subheader).textSizeDimen = R.dimen.app_details_textSize2
            // getDimension returns pixels as a Float and toInt truncates it, so 48.75 becomes 48.
            // Without a context, cellHeight is null and orDefault supplies the height instead.
            val cellHeight = context?.resources?.getDimension(R.dimen.login_btn_size)
            rootView.findViewById<TextInputLayout>(R.id.usernameInputLayout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.passwordLayout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.login_btn_layout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<LinearLayout>(R.id.google_btn).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<LinearLayout>(R.id.ms_login_layout).minimumHeight = cellHeight?.toInt().orDefault()
        }
        ESettingsFontSize.Medium.value -> {
            rootView.findViewById<TextView>(R.id.page_header).textSizeDimen = R.dimen.consent_header_textSize_medium
            rootView.findViewById<TextView>(R.id.page_subheader).textSizeDimen = R.dimen.app_details_textSize2
            val cellHeight = context?.resources?.getDimension(R.dimen.login_btn_size)
            rootView.findViewById<TextInputLayout>(R.id.usernameInputLayout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.passwordLayout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.login_btn_layout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<LinearLayout>(R.id.google_btn).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<LinearLayout>(R.id.ms_login_layout).minimumHeight = cellHeight?.toInt().orDefault()
        }
        ESettingsFontSize.LARGE.value -> {
            rootView.findViewById<TextView>(R.id.page_header).textSizeDimen = R.dimen.consent_header_textSize_medium
            rootView.findViewById<TextView>(R.id.page_subheader).textSizeDimen = R.dimen.app_details_textSize2
            val cellHeight = context?.resources?.getDimension(R.dimen.login_btn_size)
            rootView.findViewById<TextInputLayout>(R.id.usernameInputLayout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.passwordLayout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<ConstraintLayout>(R.id.login_btn_layout).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<LinearLayout>(R.id.google_btn).minimumHeight = cellHeight?.toInt().orDefault()
            rootView.findViewById<LinearLayout>(R.id.ms_login_layout).minimumHeight = cellHeight?.toInt().orDefault()
        }
    }
}

/**
 * Runs both the plain and the encrypted deletion for the loginDB name, each through its own helper
 * instance.
 */
internal fun LoginFragment.resetLoginValues() {
    SharedPreferenceHelper("loginDB").deleteSharedPref()
    SharedPreferenceHelper("loginDB").deleteEncryptedSharedPref()
}
