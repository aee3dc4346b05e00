/*
 * Renders the keys of a map as a horizontal strip of account-number buttons, one cell per key; the
 * value lists are held but never read here. Each bind looks up its key by position. A checked key
 * is painted green with white text, and an unchecked key is painted white with subtitle-coloured
 * text. Taps are reported to the pagination listener as that position. updateList swaps in a whole
 * new map and redraws every cell.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.RvChildNumberBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setTextColorCode
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.BankAccountWidget
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.OnPaginationClick

class BankAccountHorizontalAdapter(
    val activity: BankAccountWidget?,
    val context: Context,
    var listener: OnPaginationClick?,
    private var numberList: MutableMap<ModelKey, MutableList<CompanyBankAccountItem>> = mutableMapOf(),
) : RecyclerView.Adapter<BankAccountHorizontalAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvChildNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder keeps no binding, so each bind re-binds the inflated root view to reach its
        // child views.
        val b: RvChildNumberBinding = RvChildNumberBinding.bind(holder.itemView)
        // Cells follow the map's key iteration order. The default mutableMapOf keeps insertion
        // order, so the first key inserted becomes position 0.
        val number = numberList.keys.elementAt(position).number
        val selected = numberList.keys.elementAt(position).isChecked

        b.bankAccountNumber.text = number

        // below line is to set the background and text color to button for selected keys only
        b.bankAccountNumber.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (selected) R.color.colorGreen else R.color.colorWhite
            )
        )
        val textColor: Int = if (selected) {
            R.color.colorWhite
        } else {
            R.color.colorMockSubtitle
        }
        b.bankAccountNumber.setTextColorCode(textColor)
        // A full redraw after every updateList keeps the captured position in step with the
        // current key order.
        b.bankAccountNumber.setOnClickListener {
            listener?.onPaginationClick(position)
        }
    }

    override fun getItemCount(): Int {
        return numberList.size.orDefault()
    }

    fun updateList(list: MutableMap<ModelKey, MutableList<CompanyBankAccountItem>>) {
        numberList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: RvChildNumberBinding) : RecyclerView.ViewHolder(itemView.root)
}
