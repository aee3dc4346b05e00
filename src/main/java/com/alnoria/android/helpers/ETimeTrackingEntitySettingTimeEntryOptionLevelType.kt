/*
 * Time entry option levels valued 0 to 4; NOT_SET's title is empty.
 */
package com.alnoria.android.helpers

enum class ETimeTrackingEntitySettingTimeEntryOptionLevelType(val value: Int, val title: String) {

    NOT_SET(0, ""),
    ENTITY_TYPE(1, "Entity Type"),
    ENTITY(2, "Entity"),
    TASK_LIST(3, "Tasklist"),
    TASK(4, "Task");
}
