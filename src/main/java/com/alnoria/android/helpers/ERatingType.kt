/*
 * Kinds of rating; each value equals its ordinal, with NOT_SET as 0.
 */
package com.alnoria.android.helpers

enum class ERatingType(val value: Int, val title: String, val description: String) {
    NOT_SET( 0, "Not Set", "Not Set"),
    OFFICE_PRESENCE(1, "Office Presence", "Office Presence"),
    JOB_EXECUTION(2, "Job Execution", "Job Execution");
}
