/*
 * Shows business-trip transactions grouped by date, one outer row per map entry: the key becomes a
 * header text and the value fills a nested list with its own adapter. The adapter keeps the map it
 * was given and changes it in place, and updateList replaces its contents and redraws every row.
 * Rows follow the map's iteration order and are looked up by position on every bind.
 */
package com.alnoria.android.scenes.business_trip.business_trip_expense.ui.adapter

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
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.OnCellClickListener

class BusinessTripExpenseGroupedAdapter(
    val context: Context,
    var groupedList: MutableMap<String, List<BusinessTripTransactionListModel>>,
    private val listener: OnCellClickListener
) : RecyclerView.Adapter<BusinessTripExpenseGroupedAdapter.BusinessTripExpenseGroupedViewHolder>() {

    class BusinessTripExpenseGroupedViewHolder(binding: GroupedRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : BusinessTripExpenseGroupedViewHolder {
        val binding = GroupedRecyclerviewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return BusinessTripExpenseGroupedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BusinessTripExpenseGroupedViewHolder, position: Int) {
        val binding = GroupedRecyclerviewBinding.bind(holder.itemView)
        // elementAt walks the entries from the start, so binding row n takes n steps and relies on
        // the map keeping a stable order.
        binding.headerView.text = fetchDate(groupedList.entries.elementAt(position).key)

        // A new layout manager and nested adapter are set on every bind, so a recycled row never
        // shows the previous group's items; all nested adapters share one listener.
        binding.groupedRecyclerView.layoutManager =  LinearLayoutManager(context)
        binding.groupedRecyclerView.adapter = BusinessTripExpenseAdapter(context , groupedList.entries.elementAt(position).value.orDefault(), listener)
    }

    override fun getItemCount(): Int {
        return groupedList.size
    }

    fun updateList(groupedList: Map<String, List<BusinessTripTransactionListModel>>) {
        // Copy first so that passing the adapter's own map does not lose its entries on clear()
        val order = LinkedHashMap<String, List<BusinessTripTransactionListModel>>()
        order.putAll(groupedList)

        this.groupedList.clear()
        this.groupedList.putAll(order)
        // The whole map may change, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged()
    }

    /**
     * Turns a date key into a label from the day difference DateHelper returns: 0 gives today, 1
     * tomorrow, -1 yesterday, and any other value, such as 5, gives the formatted date; null is
     * treated as an empty string.
     */
    private fun fetchDate(date: String?) : String {
        // Strings come from the application context, not from the adapter's context.
        val vaultContext = VaultApplication.appContext
        val todayDate = DateHelper().fetchTodayDateTime()
        val diffDate = DateHelper().numberOfDays(todayDate, date.orEmpty())
        return when {
            diffDate == 0 -> {
                vaultContext.getString(R.string.today)
            }
            diffDate == 1 -> {
                vaultContext.getString(R.string.tomorrow)
            }
            diffDate == -1 -> {
                vaultContext.getString(R.string.yesterday)
            }
            else -> {
                DateHelper().setDateMonthYear(date.orEmpty())
            }
        }
    }
}
