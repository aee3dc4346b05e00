/*
 * Callbacks run after a permission request is granted, with its request code, or denied.
 */
package com.alnoria.android.scenes.business_trip.business_trip_tab.ui

interface ActionAfterPermissionInterface {
    fun performOperationAfterPermission(code: Int)
    fun performOperationAfterPermissionDenied()
}
