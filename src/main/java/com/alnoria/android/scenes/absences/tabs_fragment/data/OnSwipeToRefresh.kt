/*
 * Callback for a refresh request, given the index of its tab.
 */
package com.alnoria.android.scenes.absences.tabs_fragment.data

interface OnSwipeToRefresh {
    fun onRefresh(tabIndex:Int)
}
