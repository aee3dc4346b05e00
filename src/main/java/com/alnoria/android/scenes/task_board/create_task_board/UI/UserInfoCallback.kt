/*
 * Sets the fragment's reported-by drop-down value from the loaded user info and shows that name as
 * the reporter subtitle, on the UI thread.
 */
package com.alnoria.android.scenes.task_board.create_task_board.UI

import com.alnoria.android.helpers.extensions.orEmpty
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.storage.login.DBUserInfo

internal class UserInfoCallback(private val fragment: CreateTaskBoardFragment) :
    (DBUserInfo?) -> Unit {
    override fun invoke(resp: DBUserInfo?) {
        fragment.requireActivity().runOnUiThread {
            // A null response still builds a Dropdown, with both id and value taken through
            // orEmpty.
            fragment.taskBoardDropDownReportedByType = Dropdown(
                id = resp?.id.orEmpty(), value = resp?.fullName.orEmpty(), null
            )
            fragment.viewBinding.reporterNameView.subtitle = (
                fragment.taskBoardDropDownReportedByType?.value.orEmpty()
            )
        }
    }

}
