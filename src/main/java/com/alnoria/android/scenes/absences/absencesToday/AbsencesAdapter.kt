/*
 * Shows absentee records as rows of a shared common cell layout. Each bind fills the photo, name,
 * a date and day-part description, office name, the type's icon and a pending marker, then
 * forwards taps on the row to the listener. Any exception while binding is logged rather than
 * thrown. The adapter works directly on the list it was given, and updateItems refills that same
 * list in place.
 */
package com.alnoria.android.scenes.absences.absencesToday

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumTimeOffStatus
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setHeaderIconSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.absences.OnAbsencesClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.AbsenteeStatusModel

/**
 * The list is the caller's own ArrayList, not a copy, so updateItems changes it for the caller
 * too.
 */
class AbsencesAdapter(
    val list: ArrayList<AbsenteeStatusModel>,
    val listener: OnAbsencesClickListener
) : RecyclerView.Adapter<AbsencesAdapter.AbsencesViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsencesViewHolder {
        return AbsencesViewHolder(
            CommonCellBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AbsencesViewHolder, position: Int) {
        // The holder keeps no binding, so the binding is recreated from itemView on every bind.
        val binder: CommonCellBinding = CommonCellBinding.bind(holder.itemView)
        // If a step throws, the rest of the row keeps whatever a previous bind of this recycled
        // view set, including its click listener.
        try {
        binder.headerIcon.setViewVisibility(true)
        binder.cellHeader1.setViewVisibility(true)
        binder.cellDetails1.setViewVisibility(true)
        binder.cellDetails2.setViewVisibility(true)
        binder.headerStatusIcon2.setViewVisibility(true)
        // Every row except the last shows a separator; with 3 items, rows 0 and 1 show it.
        binder.cellSeparator.setViewVisibility(
            position < list.size - 1
        )

        setFontSize(binder)
            val item = list[position]
            UIHelper().setGlideImage(
                VaultApplication.appContext,
                item.employee?.imageUrl, binder.headerIcon, false
            )
            binder.cellHeader1.text = item.employee?.fullName.orDefault()
            // Details are set only when all four fields are present; otherwise cellDetails1 is
            // cleared.
            if (item.dayPart != null && item.dateTo != null && item.dateFrom != null && item.hours != null) {

                var text = DateHelper().fetchDayPartNew(
                    item.dayPart,
                    item.dateFrom,
                    item.dateTo,
                    item.hours,
                    item.workingDayHours,
                    hideYear = true,
                    isFullDate = false
                ).orDefault()

                // Drops a ".0" that follows a digit and is not followed by another digit. For
                // example, "8.0 h" becomes "8 h" and "10.0" becomes "10", while "1.05" stays
                // unchanged.
                if (text.contains(".0")){
                    text = text.replace(Regex("(\\d)\\.0(?!\\d)"), "$1")
                }

                binder.cellDetails1.text = text

            } else {
                binder.cellDetails1.text = ""
            }
             binder.cellDetails2.text =
                 item.employee?.office?.name.orDefault()
            binder.headerStatusIcon2
                .setFontAwesome(item.type?.icon, item.type?.color)

            // The pending marker is shown only when the status equals PENDING's status value, and
            // is hidden otherwise so recycled rows reset.
            binder.headerStatusIcon
                .setViewVisibility(item.status == EnumTimeOffStatus.PENDING.status)
        binder.root.setOnClickListener {
            listener.absencesClickListener(item)
        }
    } catch (e: Exception){
        Logger.e(e.localizedMessage.orDefault())
    }
    }

    /**
     * The items are copied first, so passing this adapter's own list still works; clearing it
     * directly would empty the source before the copy.
     */
    fun updateItems(list: ArrayList<AbsenteeStatusModel>){
        val newList = arrayListOf<AbsenteeStatusModel>()
        newList.addAll(list)
        this.list.clear()
        this.list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Sizes are applied on every bind, including cellHeader2, which this adapter otherwise leaves
     * untouched.
     */
    private fun setFontSize(binder : CommonCellBinding){
        binder.cellHeader1.setHeaderFontSize()
        binder.cellHeader2.setHeaderFontSize()
        binder.cellDetails1.setDetailsFontSize()
        binder.cellDetails2.setDetailsFontSize()
        binder.cellParentLayout.setViewHeight()
        binder.headerIcon.setHeaderIconSize()
    }

    /**
     * Holds only the root view; binding is done in onBindViewHolder.
     */
    inner class AbsencesViewHolder(binding: CommonCellBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
