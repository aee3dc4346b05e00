/*
 * A dropdown entry tied to a project by id and name, with a status that can change.
 */
package com.alnoria.android.scenes.dropdown.models

data class DropdownTimeTrackingTask(
    val projectId: String,
    val projectName: String,
    val id: String,
    val value: String,
    var status : DropdownStatus?
)
