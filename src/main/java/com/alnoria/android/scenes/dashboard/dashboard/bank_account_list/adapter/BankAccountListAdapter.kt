/*
 * Shows company bank accounts in a RecyclerView, one shared cell per account with its name,
 * account number and balance. The view holder does not keep its binding, so onBindViewHolder
 * rebinds the row view, fills it from the backing list and sends taps to the listener with that
 * row's item. updateItems replaces the contents of that same list in place and redraws every row.
 */
package com.alnoria.android.scenes.dashboard.dashboard.bank_account_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.OnCellClickListener
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem

class BankAccountListAdapter(
    private val list: ArrayList<CompanyBankAccountItem>,
    val listener: OnCellClickListener
) : RecyclerView.Adapter<BankAccountListAdapter.BankAccountViewHolder>() {

    inner class BankAccountViewHolder(binding: CommonCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAccountViewHolder {
        val binding = CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) {
        CommonCellBinding.bind(holder.itemView).apply {
            // Set visible on every bind because holders are reused across positions.
            this.cellDetails1.setViewVisibility(true)
            this.cellDetails2.setViewVisibility(true)
            this.cellHeader1.setViewVisibility(true)
            // The separator is visible only above the last row: with 3 items lastIndex is 2, so
            // positions 0 and 1 get one.
            this.cellSeparator.setViewVisibility(position < list.lastIndex)
            setFontSize()
            val item = list[position]
            cellHeader1.text = item.name
            cellDetails1.text = item.details?.accountNumber.orDefault()
            cellDetails2.text = fetchAmount(item)
            root.setOnClickListener {
                listener.setOnCellClickListener(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    // Falls back to "-" for a zero balance or an unknown currency.
    private fun fetchAmount(item: CompanyBankAccountItem): String {
        var amount = "-"
        if(item.lastBalanceAmount != 0.0) {
            try {
                // currencyId is used as a position in the enum's declaration order, so an index
                // past its size throws and the empty catch leaves "-".
                amount = EnumCurrency.values()[item.currencyId.orDefault()].symbol + item.lastBalanceAmount.formatNumber()
            }catch (ex:Exception){}
        }

        return amount
    }

    private fun CommonCellBinding.setFontSize() {
        this.cellHeader1.setHeaderFontSize()
        this.cellDetails1.setDetailsFontSize()
        this.cellDetails2.setDetailsFontSize()
        this.cellParentLayout.setViewHeight()
    }


    fun updateItems(arrayList: ArrayList<CompanyBankAccountItem>) {
        val tempList = arrayListOf<CompanyBankAccountItem>()
        // Copying first keeps the data when the caller passes this adapter's own list, which
        // clear() would otherwise empty before addAll.
        tempList.addAll(arrayList)
        list.clear()
        list.addAll(tempList)
        // Redraws all rows, with no per-item change tracking.
        notifyDataSetChanged()
    }
}
