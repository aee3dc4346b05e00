/*
 * Table-name strings as compile-time constants; each is used exactly as written, including mixed
 * case such as time_off_Requests_Table.
 */
package com.alnoria.android.scenes.time_off.time_off_db

class TimeOffConst {
    companion object{
        const val time_off_Table = "time_off_table"
        const val time_off_category_table = "time_off_category_table"
        const val time_off_Requests_Table = "time_off_Requests_Table"
        const val time_off_day_part_table = "time_off_day_part_table"
        const val time_off_user_ref_table = "time_off_user_ref_table"
    }
}
