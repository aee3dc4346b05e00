/*
 * Binds a flat list of business-trip transactions into shared cell rows. Each row shows the type
 * name, the description, a currency-prefixed amount and a type icon, and taps are forwarded to an
 * OnCellClickListener. getItemViewType compares each row's formatted date with the previous row's
 * and gives 0 for a row that continues a date and 1 for the first row of a date.
 * onCreateViewHolder inflates the same layout whatever the type. The currency symbol is resolved
 * from an integer index through fetchCurrency and then getCurrencyData.
 */
package com.alnoria.android.scenes.business_trip.business_trip_expense.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.CurrencyData
import com.alnoria.android.helpers.DateHelper
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.BusinessTripTransactionListModel
import com.alnoria.android.scenes.business_trip.business_trip_expense.data.OnCellClickListener

class BusinessTripExpenseAdapter(
    val    context : Context,
    var    list     : ArrayList<BusinessTripTransactionListModel>,
    private val    listener    : OnCellClickListener) :
    RecyclerView.Adapter<BusinessTripExpenseAdapter.BTViewHolder>() {

    /**
     * Every visibility is reset to a known state before row-specific changes hide some views
     * again.
     */
    override fun onBindViewHolder(holder: BTViewHolder, position: Int) {
        val itemBinding = CommonCellBinding.bind(holder.itemView)
        itemBinding.cellHeader1.setViewVisibility(true)
        itemBinding.cellDetails1.setViewVisibility(true)
        itemBinding.headerStatusIcon.setViewVisibility(true)
        itemBinding.cellHeader2.setViewVisibility(true)
        itemBinding.cellDetails2.setViewVisibility(false)
        itemBinding.headerIconSmall.setViewVisibility(true)
        itemBinding.cellSeparator.setViewVisibility(true)
        setFontSize(itemBinding)
        // The holder is never reused for another position, so one row's hidden views cannot carry
        // over to the next.
        holder.setIsRecyclable(false)
        // Positions past the end of the list keep the default cell with no text and no click
        // handler.
        if(position < list.size){
            val row			= list[position]
            val transType	= row.transactionType
            itemBinding.cellHeader1.text				= transType?.name.orDefault()
            itemBinding.cellDetails1.text				= row.description.orDefault()
            // Untyped rows skip the amount and separator logic and keep the defaults set above.
            if(transType != null){
                // A null or 0.0 amount hides the amount header. For example, 12.5 with currency
                // index 1 shows the EURO symbol, a space, then 12.5 formatted by formatNumber.
                if (row.amount != null && row.amount != 0.0) {
                    val expenseAmount = fetchCurrency(row.currency.orDefault()) + " " + row.amount!!.formatNumber()
                    itemBinding.cellHeader2.text                      = expenseAmount.orDefault()
                } else {
                    itemBinding.cellHeader2.setViewVisibility(false)
                }
                // Only the last row in the list hides its separator.
                itemBinding.cellSeparator.setViewVisibility(position != list.size - 1)
            }

            // The colour id is passed as text, so a null type passes the string "null".
            itemBinding.headerIconSmall.setFontAwesome(transType?.icon,"${transType?.colorId}")

            itemBinding.root.setOnClickListener {
                // Sends the row captured in this bind call.
                listener.setOnCellClickListener(row)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BTViewHolder {
        val binding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BTViewHolder(binding)
    }

    /**
     * Trace: if rows 0 and 1 share a date, row 0 compares with itself, but position 0 fails the
     * position > 0 test and returns 1, and row 1 returns 0. Untyped rows compare as "", so
     * consecutive untyped rows count as the same date.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        if(position < list.size){
            val item 		= list[position]
            val prevItem	= list[getPos(position)]
            val date		= if(item.transactionType != null) DateHelper().setDate(item.transactionDate, VaultApplication.timeZoneId) else ""
            val prevDate	= if(prevItem.transactionType != null) DateHelper().setDate(prevItem.transactionDate, VaultApplication.timeZoneId) else ""
            if(date == prevDate && position > 0){
                return 0
            }
        }
        return 1
    }


    override fun getItemCount(): Int {
        return list.size
    }

    class BTViewHolder(val binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only swaps the reference; the caller must notify the adapter for the list to redraw.
     */
    fun updateItems(list: ArrayList<BusinessTripTransactionListModel>){this.list  = list}

    /**
     * Index 2 gives US_DOLLAR's symbol. Any index outside 0–8 gives "", so the amount then shows
     * with only a leading space.
     */
    private fun fetchCurrency(index: Int, enumData: CurrencyData = CurrencyData.Symbol): String {
        return when (index) {
            0 -> getCurrencyData(EnumCurrency.NOT_SET, enumData)
            1 -> getCurrencyData(EnumCurrency.EURO, enumData)
            2 -> getCurrencyData(EnumCurrency.US_DOLLAR, enumData)
            3 -> getCurrencyData(EnumCurrency.POUND_STERLING, enumData)
            4 -> getCurrencyData(EnumCurrency.INDIAN_RUPEE, enumData)
            5 -> getCurrencyData(EnumCurrency.SERBIAN_DINAR, enumData)
            6 -> getCurrencyData(EnumCurrency.EGYPTIAN_POUND, enumData)
            7 -> getCurrencyData(EnumCurrency.CZECH_CROWN, enumData)
            8 -> getCurrencyData(EnumCurrency.HUNGARIAN_FORINT, enumData)
            else -> ""
        }
    }

    /**
     * Symbol is the default from fetchCurrency; Code returns the enum's code instead.
     */
    private fun getCurrencyData(currencyEnum: EnumCurrency, enumData: CurrencyData): String {
        return when (enumData) {
            CurrencyData.Symbol -> {
                currencyEnum.symbol
            }
            CurrencyData.Code -> {
                currencyEnum.code
            }
        }
    }

    private fun setFontSize(binding: CommonCellBinding) {
        binding.apply {
            cellHeader1.setHeaderFontSize()
            cellDetails1.setDetailsFontSize()
            cellParentLayout.setViewHeight()
        }
    }

    /**
     * Clamps to 0 so that position 0 compares with itself instead of reading index -1.
     */
    private fun getPos(currentPosition: Int): Int{
        return if(currentPosition > 0){
            currentPosition - 1
        }else{
            currentPosition
        }
    }
}
