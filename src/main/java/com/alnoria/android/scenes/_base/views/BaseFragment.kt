package com.alnoria.android.scenes._base.views

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

fun compressImage(bitmap: Bitmap): Bitmap {
    val baos = ByteArrayOutputStream()
    // JPEG quality 10 of 100 gives a far smaller, lossy copy, which is decoded back.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos)

    val b = baos.toByteArray()
    return BitmapFactory.decodeByteArray(b, 0, b.size)
}
