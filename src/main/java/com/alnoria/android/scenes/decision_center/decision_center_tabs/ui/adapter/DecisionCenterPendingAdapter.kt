/*
 * Feeds a RecyclerView with pending decision rows, one inflated DecisionCenterPendingCellBinding
 * per DCPendingModel in list, filled with title, decription, icon, user image, euro amount and
 * humanized time. A row tap hands that row's model to listener. The list instance is shared with
 * the caller, and updateItems refills it in place before redrawing every row.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvinia.humanizer.DateHumanizer
import com.alnoria.android.databinding.DecisionCenterPendingCellBinding
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCPendingModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.OnDecisionCenterPendingClickListener

class DecisionCenterPendingAdapter(
    val context: Context,
    val list: ArrayList<DCPendingModel>,
    val listener: OnDecisionCenterPendingClickListener
) : RecyclerView.Adapter<DecisionCenterPendingAdapter.DecisionCenterPendingViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DecisionCenterPendingViewHolder {
        return DecisionCenterPendingViewHolder(
            DecisionCenterPendingCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DecisionCenterPendingViewHolder, position: Int) {
        // The holder keeps no binding, so one is rebuilt around itemView on every bind.
        val binding = DecisionCenterPendingCellBinding.bind(holder.itemView)
        val model = list[position]
        binding.apply {
            dcTitle.text = model.title
            dcSubtitle.text = model.decription
            requestIcon.setFontAwesome(model.dCIcon, "FFFFFF", true)
            UIHelper().setGlideImage(context, model.email, dcUserIcon, true)
            dcAmount.text =
                "${EnumCurrency.EURO.symbol} ${model.amount.formatNumber()}"
            dcTime.text = DateHumanizer.humanize(model.dateTime, 420)
        }
        // The listener is replaced on each bind so that a recycled row reports the model now at
        // its position.
        binding.root.setOnClickListener {
            listener.onClickListener(model)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class DecisionCenterPendingViewHolder(binding: DecisionCenterPendingCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the input first, so passing this adapter's own list survives the clear: with 3 items,
     * newList gets 3, the list is emptied, then refilled with the same 3.
     */
    fun updateItems(list: ArrayList<DCPendingModel>){
        val newList = ArrayList<DCPendingModel>()
        newList.addAll(list)
        this.list.clear()
        this.list.addAll(newList)
        /**
         * No per-item change info is given, so every visible row is rebound.
         */
        notifyDataSetChanged()
    }
}
