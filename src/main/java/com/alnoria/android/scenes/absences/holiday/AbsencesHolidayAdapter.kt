/*
 * Shows each SpecialDayModel in a shared common cell, with its name as the header, a fixed "1 day"
 * label plus the formatted date as details, and a logo loaded from its URL. The adapter works on
 * the same ArrayList it was given, so updateItems changes the caller's list in place and then
 * redraws every row.
 */
package com.alnoria.android.scenes.absences.holiday

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.absences.tabs_fragment.data.SpecialDayModel
import com.alnoria.android.scenes.absences.tabs_fragment.ui.HolidayItemClickListener

class AbsencesHolidayAdapter(val context: Context, val list: ArrayList<SpecialDayModel>, val listener: HolidayItemClickListener):
    RecyclerView.Adapter<AbsencesHolidayAdapter.AbsencesHolidayViewHolder>() {

    class AbsencesHolidayViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsencesHolidayViewHolder {
        val binding: CommonCellBinding = CommonCellBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return AbsencesHolidayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AbsencesHolidayViewHolder, position: Int) {
        // The holder keeps no binding, so the binding is rebuilt from the recycled itemView on
        // each bind.
        val binding = CommonCellBinding.bind(holder.itemView)
        val specialDay = list[position]
        // The length label is fixed and does not depend on the model's data.
        val numberOfDays = "1 day"

        // Visibility is set again on every bind, because a recycled cell may have been changed by
        // an earlier bind.
        binding.headerIcon.setViewVisibility(true)
        binding.cellHeader1.setViewVisibility(true)
        binding.cellDetails1.setViewVisibility(true)
        // Every row but the last shows a separator: with 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        binding.cellSeparator.setViewVisibility(position != list.size-1)

        setFontSize(binding)

        binding.cellHeader1.text = specialDay.specialDayName
        // A null monthDayId is passed to the date formatter as an empty string.
        val secondLayer = "$numberOfDays (${DateHelper().setDateMonthYear(specialDay.monthDayId ?: "")})"
        binding.cellDetails1.text = secondLayer
        // The logo is loaded with the application context, not the adapter's context field.
        UIHelper().setGlideImage(VaultApplication.appContext, specialDay.companyLogoUrl, binding.headerIcon, false)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateItems(holidays: ArrayList<SpecialDayModel>) {
        // The copy is needed if holidays is the same object as list, since clear() would empty
        // both before addAll ran.
        val holidaysCopy = ArrayList<SpecialDayModel>()
        holidaysCopy.addAll(holidays)
        this.list.clear()
        this.list.addAll(holidaysCopy)
        notifyDataSetChanged()
    }

    private fun setFontSize(binding: CommonCellBinding){
        binding.headerIcon.setHeaderIconSize()
        binding.cellHeader1.setHeaderFontSize()
        binding.cellDetails1.setDetailsFontSize()
        binding.cellParentLayout.setViewHeight()
    }
}
