/*
 * Map key pairing a number with a checked flag that can be toggled.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.adapter

data class ModelKey(
    val number: String,
    var isChecked: Boolean
)
