/*
 * Kinds of task detail dropdown, each holding its "Select ..." prompt title; UNKNOWN's title is
 * empty.
 */
package com.alnoria.android.helpers

enum class EnumTaskDetailsDropDownType(val title:String){
    TASK_BOARD_TASK("Select Board"),
    STATUS_TYPE("Select Status"),
    ASSIGNEE_TYPE("Select Assignee"),
    PRIORITY_TYPE("Select Priority"),
    TYPE("Select Type"),
    PARENT_LINK_TYPE("Select Parent Link"),
    WEIGHT_TYPE("Select Weight"),
    COMPONENT_TYPE("Select Component"),
    TASK("Select Task"),
    UNKNOWN("")
}
