/*
 * Titled asset location with file ids and string coordinates, writable through Java serialization.
 */
package com.alnoria.android.scenes.assets.data

import java.io.Serializable

data class AssetLocation(
  val title: String,
  val assetItemId: String,
  val filesId: ArrayList<String>,
  val latitude: String,
  val longitude: String,
  val description: String?
) : Serializable
