/*
 * Starts the pending-request fetch; it takes no arguments and returns nothing.
 */
package com.alnoria.android.scenes.time_off_pending_request

interface PendingRequestBusinessLogic {
    fun fetchingRequestData()
}
