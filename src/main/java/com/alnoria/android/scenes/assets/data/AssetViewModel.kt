/*
 * Pairs a non-null title with a non-null subtitle for display.
 */
package com.alnoria.android.scenes.assets.data

data class AssetViewModel (
    val title: String,
    val subtitle: String
)
