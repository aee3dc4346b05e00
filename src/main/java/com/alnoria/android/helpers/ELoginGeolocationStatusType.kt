/*
 * Geolocation states for login, stored as the integers 0 to 3, with NOT_SET as 0.
 */
package com.alnoria.android.helpers

enum class ELoginGeolocationStatusType(val value: Int) {
    NOT_SET(value = 0),
    ENABLE(value = 1),
    DISABLE(value = 2),
    OPTIONAL(value = 3);
}
