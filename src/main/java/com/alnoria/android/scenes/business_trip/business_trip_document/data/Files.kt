/*
 * Pairs an optional list of file strings with an optional ErrorModel; either may be null.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.data

import com.alnoria.android.scenes.ErrorModel

data  class Files(
        val files  : MutableList<String>?,
        val error  : ErrorModel?)
