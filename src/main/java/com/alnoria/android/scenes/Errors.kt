/*
 * Pairs a required title string with a required subtitle string.
 */
package com.alnoria.android.scenes

data class Errors(val title: String, val subtitle: String)
