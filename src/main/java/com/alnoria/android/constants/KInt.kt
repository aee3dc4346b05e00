/*
 * Holds numeric constants: named small integers, limits, the length of a day in milliseconds,
 * dashboard widget priorities that can be reassigned, and permission request codes.
 */
package com.alnoria.android.constants

class KInt {

    companion object {
        /**
         * Typed as Float (-1.0), not Int, so it only compares directly with float values.
         */
        const val UNINITIALIZED = -1.0F
        const val One = 1
        const val Two = 2
        const val Three = 3
        const val Four = 4
        const val Five = 5
        const val Six = 6
        const val Seven = 7
        const val Eight = 8
        const val Nine = 9
        const val Ten = 10
        const val Eleven = 11
        const val TWELVE = 12
        const val FORTY = 40
        const val SIXTY = 60
        const val maxLinesLimit = 10
        /**
         * A Float, so minutes divided by it keep the fraction: 90 / 60f gives 1.5, not 1.
         */
        const val MINUTES_PER_HOUR = 60f
        const val HALF_HOUR = 30
        /**
         * 5 × 1024 × 1024 = 5,242,880 bytes; the L suffix makes it a Long.
         */
        const val maxFileSize = 5 * 1024 * 1024L
        const val fileUploadLimit = 2

        const val BitmapOptionRatio = 8

        /**
         * 1000 × 60 × 60 × 24 = 86,400,000, computed as an Int, which it fits, then widened to
         * Long.
         */
        const val DAY_IN_MILLIS = (1000 * 60 * 60 * 24).toLong()


        const val PAGE_SIZE = 3
        const val Zero = 0

        /**
         * These are var, not const: they start at 1 to 6 and can be reassigned at runtime, and
         * every reader of the companion sees the change.
         */
        var DashboardTTWidgetPriority = One
        var DashboardAbsencesWidgetPriority = Two
        var DashboardBankAccountWidgetPriority = Three
        var DashboardDecisionCenterWidgetPriority = Four
        var DashboardEvaluationWidgetPriority = Five
        var DashboardPollsWidgetPriority = Six

        const val fragmentCountWithLogin = 4
        const val fragmentCountWithoutLogin = 3

        const val negativeVal = -1

        /**
         * The three request codes differ, so a permission result can be told apart by its code.
         */
        const val STORAGE_PERMISSION_CODE = 101
        const val CAMERA_PERMISSION_CODE = 102
        const val LOCATION_PERMISSION_CODE = 103


    }
}
