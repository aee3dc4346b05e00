/*
 * Single-method callback that the business trip parent fragment implements by fetching the trips
 * again.
 */
package com.alnoria.android.scenes.business_trip.business_trip_list.ui

interface RefreshClickListener {
    fun onRefresh()
}
