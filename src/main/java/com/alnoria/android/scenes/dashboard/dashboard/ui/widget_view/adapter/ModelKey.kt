/*
 * Holds a number string with a mutable checked flag, and equality compares both fields.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

data class ModelKey(val number: String, var isChecked: Boolean)
