/*
 * Binds one row per action-date group, and each row shows a date header over a nested list of that
 * group's files. Rows are found by walking the map's entries to the given position, so row order
 * follows the map's iteration order. Each bind flattens the files of every document in the group
 * into one list. That list goes to a new BusinessTripDocumentListAdapter, which shares the same
 * click listener.
 */
package com.alnoria.android.scenes.business_trip.business_trip_document.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.GroupedRecyclerviewBinding
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.business_trip.business_trip_document.data.BusinessTripDocumentListModel
import com.alnoria.android.scenes.business_trip.business_trip_document.data.OnCellClickListener
import com.alnoria.android.scenes.business_trip.models.FileSimpleModel

class BusinessTripDocumentGroupedAdapter(
    val context: Context,
    var groupedList: Map<String, List<BusinessTripDocumentListModel>>,
    private val listener: OnCellClickListener
) :
    RecyclerView.Adapter<BusinessTripDocumentGroupedAdapter.BusinessTripDocumentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessTripDocumentViewHolder {
        val itemBinding = GroupedRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BusinessTripDocumentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BusinessTripDocumentViewHolder, position: Int) {
        // bind reuses the views already inflated in onCreateViewHolder instead of inflating them
        // again.
        val itemBinding = GroupedRecyclerviewBinding.bind(holder.itemView)
        itemBinding.headerView.text = fetchDate(groupedList.entries.elementAt(position).key)
        val fileList = ArrayList<FileSimpleModel>()
        // Documents with null or empty files add nothing; a group of two documents with 2 and 0
        // files gives a nested list of 2.
        groupedList.entries.elementAt(position).value.orDefault().forEach {
            if (!it.files.isNullOrEmpty()) fileList.addAll(it.files.orDefault())
        }
        val adapter = BusinessTripDocumentListAdapter(context, fileList, listener)
        itemBinding.groupedRecyclerView.adapter = adapter
        itemBinding.groupedRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getItemCount(): Int {
        return groupedList.size
    }

    fun updateList(list: Map<String, List<BusinessTripDocumentListModel>>) {
        this.groupedList = list
        // The whole list is redrawn, since no finer change information is tracked.
        notifyDataSetChanged()
    }

    private fun fetchDate(date: String?): String {
        return VaultApplication.appContext.run {
            // The day count between now and the group key picks the header: 0 gives today, 1
            // tomorrow, -1 yesterday, and any other count falls back to a formatted date.
            val numberOfDays = DateHelper().numberOfDays(DateHelper().fetchTodayDateTime(), date.orEmpty())
            when (numberOfDays) {
                0 -> getString(R.string.today)
                1 -> getString(R.string.tomorrow)
                -1 -> getString(R.string.yesterday)
                else -> DateHelper().setDateMonthYear(date.orEmpty())
            }
        }
    }

    class BusinessTripDocumentViewHolder(binding: GroupedRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root)
}
