/*
 * Lets a router reach the interactor's stored data through dataStore.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off

interface CreateTimeOffDataPassing {
    val dataStore: CreateTimeOffDataStore
}
