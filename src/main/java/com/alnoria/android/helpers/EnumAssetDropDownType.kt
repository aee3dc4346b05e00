/*
 * Maps each asset drop-down kind to its prompt title. UNKNOWN has an empty title, so it shows no
 * visible prompt.
 */
package com.alnoria.android.helpers

enum class EnumAssetDropDownType(val title: String) {
    TASK_BOARD_TYPE("Select Board"),
    ASSET_TASK_TYPE("Select Task Type"),
    ASSET_TASK_PRIORITY("Select Task Priority"),
    ASSIGNEE("Select Assignee"),
    REPORTED_BY_TYPE("Select Reported By"),
    VERSION_TYPE("Select Version"),
    WEIGHT_TYPE("Select Weight"),
    UNKNOWN(""),
}
