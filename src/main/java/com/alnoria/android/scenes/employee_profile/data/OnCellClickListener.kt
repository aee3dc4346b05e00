/*
 * Click callback for recycler cells that hands over the tapped EmployeeProject.
 */
package com.alnoria.android.scenes.employee_profile.data

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener
import com.alnoria.android.scenes.login.data.EmployeeProject

interface OnCellClickListener: BaseRecyclerListener {
    fun setOnCellClickListener(data: EmployeeProject)
}
