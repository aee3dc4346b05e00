/*
 * Binds each EmployeeProject to a cell that shows its capitalised name and its allocation followed
 * by a percent sign, with a separator under every row except the last. setSizes applies the shared
 * font sizes and cell height on every bind. Rows are read by index from the ArrayList passed to
 * the constructor.
 */
package com.alnoria.android.scenes.employee_profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.ProfileProjectListCellBinding
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.login.data.EmployeeProject
import java.util.Locale

class EmployeeProjectAllocationAdapter(
    val list: ArrayList<EmployeeProject>,
) : RecyclerView.Adapter<EmployeeProjectAllocationAdapter.EmpProjectViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmpProjectViewHolder {
        val item = ProfileProjectListCellBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EmpProjectViewHolder(item)
    }

    override fun onBindViewHolder(holder: EmpProjectViewHolder, position: Int) {
        val item = ProfileProjectListCellBinding.bind(holder.itemView)
        val model = list[position]

        /*View visibility*/
        item.apply {
            // Both text views are made visible on every bind, whatever the data.
            projectTitleTextView.setViewVisibility(true)
            projectPercentTextView.setViewVisibility(true)
        }
        setSizes(item)
        // capitalize with Locale.ROOT changes only the first character, so "design team" becomes
        // "Design team"; a null name leaves the text null.
        item.projectTitleTextView.text = model.name?.capitalize(Locale.ROOT)
        // An allocation of 50 is shown as "50 %", with a space before the sign.
        item.projectPercentTextView.text = "${model.allocation} %"

        /*Show separator only if position before last index*/
        item.separatorView.cellSeparator.setViewVisibility(position < list.size - 1)
    }

    private fun setSizes(item: ProfileProjectListCellBinding) {
        /*Font size*/
        item.projectTitleTextView.setHeaderFontSize()
        item.projectPercentTextView.setDetailsFontSize()
        /*Height*/
        item.cellParentLayout.setViewHeight()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class EmpProjectViewHolder(item: ProfileProjectListCellBinding) :
        RecyclerView.ViewHolder(item.root)
}
