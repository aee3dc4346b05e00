/*
 * Table names for the time tracking Room database, kept as compile-time constants in a companion
 * object.
 */
package com.alnoria.android.scenes.time_tracking.time_tracking_DB

class TTConst {

    companion object {
        const val tt_Table = "time_tracking_table"
        const val tt_entityGroup_Table = "time_tracking_entity_group_table"
        const val tt_recent_Table = "time_tracking_recent_table"
    }
}
