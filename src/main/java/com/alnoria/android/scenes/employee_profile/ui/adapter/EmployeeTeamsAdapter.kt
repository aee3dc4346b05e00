/*
 * Lists employee teams by name, one text cell per team, using the details font size and a
 * separator under every cell except the last. The binding is rebuilt from the holder's root view
 * on every bind.
 */
package com.alnoria.android.scenes.employee_profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CellTextviewBinding
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.login.data.EmployeeTeam

class EmployeeTeamsAdapter(
    val list: ArrayList<EmployeeTeam>,
) : RecyclerView.Adapter<EmployeeTeamsAdapter.EmpTeamsViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmpTeamsViewHolder {
        val item = CellTextviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EmpTeamsViewHolder(item)
    }

    override fun onBindViewHolder(holder: EmpTeamsViewHolder, position: Int) {
        val item = CellTextviewBinding.bind(holder.itemView)

        item.cellTextView.setDetailsFontSize()
        item.cellTextView.text = list[position].name
        // For valid positions this is the same as position < size - 1; with 2 teams, only position
        // 0 gets true.
        item.viewSeparator.cellSeparator.setViewVisibility(position != list.size - 1)
    }

    class EmpTeamsViewHolder(item: CellTextviewBinding) :
        RecyclerView.ViewHolder(item.root)
}
