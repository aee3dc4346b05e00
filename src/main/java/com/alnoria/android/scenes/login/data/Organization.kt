/*
 * Holds an optional logo URL and an optional integer geolocation status.
 */
package com.alnoria.android.scenes.login.data

data class Organization(val logoUrl: String?, val geolocationStatus: Int?)
