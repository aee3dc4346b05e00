/*
 * Shows each DCPendingModel in the list as one row with its name, dollar amount, description and
 * quantity. The row view comes from the layout named fragment_d_c_pending_transaction, and the
 * views are looked up once per holder. Rows are then filled by position.
 */
package com.alnoria.android.scenes.decision_center.decision_center_pending_details.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel

class DCPendingDetailsAdapter(
    val context: Context,
    var list: List<DCPendingModel>,
) : RecyclerView.Adapter<DCPendingDetailsAdapter.ViewHolder>() {

    /**
     * The four TextViews are found once when the holder is created, so rebinding a recycled row
     * does not repeat the lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val transactionTitle: TextView = view.findViewById(R.id.transactionTitle)
        val transactionAmount: TextView = view.findViewById(R.id.transactionAmount)
        val transactionSubTitle: TextView = view.findViewById(R.id.transactionSubTitle)
        val transactionQuantity: TextView = view.findViewById(R.id.transactionQuantity)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.fragment_d_c_pending_transaction, parent,  false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size.orDefault()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position always falls inside 0 until getItemCount(), so this index is within list.
        val pendingDetails = list[position]

        holder.transactionTitle.text = pendingDetails.transactionName.orDefault()
        holder.transactionAmount.text = fetchBaseAmount(pendingDetails).orDefault()
        holder.transactionSubTitle.text = pendingDetails.transactionDescription.orDefault()
        holder.transactionQuantity.text = "QTY: ${pendingDetails.quantity}"
    }

    /**
     * Gives "-" when the amount is null. Otherwise it joins the US_DOLLAR symbol, a space and
     * formatNumber's text for the amount.
     */
    private fun fetchBaseAmount(data: DCPendingModel): String {
        return if (data.transactionAmount != null) EnumCurrency.US_DOLLAR.symbol + " " + data.transactionAmount?.formatNumber() else "-"
    }
}
