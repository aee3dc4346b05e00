/*
 * Binds each basic information entry to a cell with a title, an optional subtitle, a nested list
 * of teams and a separator below. The cell binding is rebuilt from the holder's root view on every
 * bind instead of being stored in the holder.
 */
package com.alnoria.android.scenes.employee_profile.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.ProfileBasicInfoCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.employee_profile.data.EmployeeBasicInfoModel

class EmployeeBasicInfoAdapter(
    val context: Context,
    val list: List<EmployeeBasicInfoModel>,
) : RecyclerView.Adapter<EmployeeBasicInfoAdapter.EmployeeBasicInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeBasicInfoViewHolder {
        val item = ProfileBasicInfoCellBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EmployeeBasicInfoViewHolder(item)
    }

    override fun onBindViewHolder(holder: EmployeeBasicInfoViewHolder, position: Int) {
        val item = ProfileBasicInfoCellBinding.bind(holder.itemView)
        val model = list[position]

        item.infoTitle.setHeaderFontSize()
        item.infoSubtitle.setDetailsFontSize()
        item.infoTitle.text = model.title
        item.infoSubtitle.text = model.subtitle
        // The flag is true only for a non-null, non-empty subtitle; both null and "" give a length
        // of 0.
        item.infoSubtitle.setViewVisibility((model.subtitle?.length ?: 0) > 0)
        item.employeeTeamsRV.setViewVisibility(model.teams.isNullOrEmpty().not())
        // The separator flag is true for every row except the last; with 3 entries, positions 0
        // and 1 get true and position 2 gets false.
        item.separatorView.cellSeparator.setViewVisibility(position < list.size - 1)
        // A new EmployeeTeamsAdapter is attached on every bind, so a reused cell shows the teams
        // of the entry it now holds; null teams go through orDefault first.
        item.employeeTeamsRV.setRV(EmployeeTeamsAdapter(model.teams.orDefault()))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class EmployeeBasicInfoViewHolder(item: ProfileBasicInfoCellBinding) :
        RecyclerView.ViewHolder(item.root)


}
