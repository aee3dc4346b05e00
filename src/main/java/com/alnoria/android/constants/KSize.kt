/*
 * Holds small size limits as plain vals, which are read through companion getters and not inlined.
 */
package com.alnoria.android.constants

class KSize {

    companion object {

        val pageSize = 2
        val noOfLines = 3
        val PAGINATION_PAGE_SIZE = 4
        val multiLines = 10
        val textLength = 250

    }
}
