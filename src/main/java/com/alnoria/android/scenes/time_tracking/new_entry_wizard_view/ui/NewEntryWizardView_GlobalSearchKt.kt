/*
 * Runs a server-side entity search for the wizard's current drop-down step. When the element at
 * index is a group or entity drop-down, the group id is taken from the group drop-down in
 * viewElementList and passed with the typed text to interactor.fetchEntitiesForSearch. An empty
 * query also refreshes the close button and calls checkViews.
 */
package com.alnoria.android.scenes.time_tracking.new_entry_wizard_view.ui

import com.alnoria.android.helpers.ETimeTrackingViewComponent
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.setViewVisibility

fun NewEntryWizardView.searchFromDropDownListFromApi(searchInput: String?) {
    if ((viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) ||
        (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN)
    ) {
        var searchGroupId: String? = ""
        // Every group drop-down is checked, so the last one wins; a blank dataId gives null, and
        // "-1" is turned into null as well.
        viewElementList.map { item ->
            if (item.viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) {
                searchGroupId = if (item.dataId.isNotStringNullAndBlank()) item.dataId else null
            }
        }
        if (searchGroupId == "-1") {
            searchGroupId = null
        }
        interactor.fetchEntitiesForSearch(
            entityTypeId = searchGroupId,
            isAll = true,
            searchInput = searchInput,
            isFromSearch = true,
        )
        // A null input becomes the text "null" here, so only an empty string enters this branch.
        if (searchInput.toString().isEmpty()) {
            viewBinding.searchCloseBtn.setViewVisibility(
                viewBinding.searchInputEt.text.toString().isNotStringNullAndBlank(),
            )
            if ((viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_GROUP_DROP_DOWN) ||
                (viewElementList[index].viewComponent == ETimeTrackingViewComponent.ENTITY_DROP_DOWN)
            ) {
                checkViews()
            }
        }
    }
}
