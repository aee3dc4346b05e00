package com.alnoria.android.helpers

enum class ETimeTrackingViewComponent(val title: String) {
    ENTITY_GROUP_DROP_DOWN("Entity Group"),
    ENTITY_DROP_DOWN("Entity"),
    TASK_DROP_DOWN("Task"),
    START_DATE_TIME_PICKER("Start Date"),
    END_DATE_TIME_PICKER("End Date"),
    COMMENT("Comment")
}
