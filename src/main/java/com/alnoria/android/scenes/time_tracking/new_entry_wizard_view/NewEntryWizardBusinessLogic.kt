/*
 * Declares the wizard's lookups: entities, the tasks for an entity, and an entity search whose
 * flag is passed back with the result.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view

interface NewEntryWizardBusinessLogic {
    fun fetchEntities(entityTypeId: String?, isAll: Boolean , searchInput : String?)

    fun fetchTask(taskListId: String? , entityTypeId : String? , timeTrackingEntityId : String? , getAllTask: Boolean)

    fun fetchEntitiesForSearch(entityTypeId: String?, isAll: Boolean , searchInput : String? , isFromSearch: Boolean = false)
}
