/*
 * Holds nullable, mutable settings that describe a header view.
 */
package com.alnoria.android.custom_views.model

import android.text.SpannableString

/**
 * Only title and subtitle must be passed; characterCount defaults to 250.
 */
data class HeaderDetailsModel(
    var title: String?,
    var subtitle: String?,
    var isMandatory: Boolean? = false,
    var errorMessage: String? = "",
    var editEnabled: Boolean? = false,
    var hint: SpannableString? = null,
    var textAllCaps: Boolean? = false,
    var characterCount: Int? = 250,
    var header: String? = null
)
