/*
 * Lets a router expose the details data store for passing on.
 */
package com.alnoria.android.scenes.time_off.time_off_details

interface TimeOffListDataPassing {
    var dataStore: TimeOffDetailsDataStore
}
