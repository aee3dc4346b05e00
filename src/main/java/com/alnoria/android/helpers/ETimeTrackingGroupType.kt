/*
 * Grouping choices; CLIENT is 7, so value differs from ordinal there.
 */
package com.alnoria.android.helpers

enum class ETimeTrackingGroupType( val value: Int) {
        NOT_SET(0),
        PERSONNEL(1),
        PROJECT(2),
        CLIENT(7)
}
