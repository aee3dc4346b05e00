/*
 * Turns a Uri into a path string: file URIs yield their own path, others are looked up in the
 * MediaStore DATA column, falling back to the URI's path, else an empty string.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object ImageFilePath {

    fun getPath(context: Context, uri: Uri): String {
        if ("file".equals(uri.scheme, true)) return uri.path.orEmpty()
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (it.moveToFirst() && index >= 0 && !it.isNull(index)) return it.getString(index)
        }
        return uri.path.orEmpty()
    }
}
