/*
 * Shows a single editable rating-comment row for one EvaluationEmployee. The adapter pre-fills the
 * comment from the employee. When save is pressed, it copies any non-empty edited text back into
 * the employee and then hands that same employee to the fragment's saveFunctionality.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.databinding.EmployeeRatingLayoutBinding
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EvaluationEmployee

class EmployeeRatingAdapter(val context: Context, var employee: EvaluationEmployee, val fragment: EmployeesFragment) : RecyclerView.Adapter<EmployeeRatingAdapter.ViewHolder>() {

    var isRadioButtonChecked = false

    inner class ViewHolder(binding: EmployeeRatingLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: EmployeeRatingLayoutBinding = EmployeeRatingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The ViewHolder does not keep its binding, so the binding is recreated from the item view
        // on every bind.
        val view = EmployeeRatingLayoutBinding.bind(holder.itemView)

        view.apply {
            // A null or blank comment leaves the subtitle as the layout or a previous bind set it.
            if (employee.ratingComment.isNotStringNullAndBlank())
                evaluationCommentView.subtitle = employee.ratingComment.toString()


            // The comment is copied into the model before saving, so saveFunctionality receives
            // the employee with the edited text.
            saveBtn.setOnClickListener {
                addCommentForEmployees(view)
                fragment.saveFunctionality(employee)
            }
        }
    }

    private fun addCommentForEmployees(view: EmployeeRatingLayoutBinding) {
            // An empty subtitle leaves the stored ratingComment unchanged, so clearing the field
            // does not erase an existing comment.
            if (view.evaluationCommentView.subtitle.isNotEmpty()){
            employee.ratingComment = view.evaluationCommentView.subtitle
            }
    }

    /**
     * The list always has exactly one row, bound to the single employee.
     */
    override fun getItemCount() = 1
}
