/*
 * Callbacks for a click, a long click and a visibility change on an EvaluationEmployee, added to
 * BaseRecyclerListener.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.model

import com.alnoria.android.scenes._base.base_recycler_view_files.BaseRecyclerListener

interface OnEmployeeClickListener : BaseRecyclerListener {
    fun isEmployeeVisible(employee: EvaluationEmployee, isEmployeeVisible: Boolean)
    fun onEmployeeClicked(employee: EvaluationEmployee)
    fun onEmployeeLongClick(employee: EvaluationEmployee)
}
