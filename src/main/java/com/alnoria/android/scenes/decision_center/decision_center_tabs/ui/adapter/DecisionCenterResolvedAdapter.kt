/*
 * Feeds a RecyclerView with resolved decision rows, one DCResolvedModel per row, using
 * DecisionCenterPendingCellBinding as the row layout. Each bind fills title, decription, icon,
 * user image from email, euro amount and humanized time, and a tap passes that row's model to
 * listener. The row count reads list.size live, so a caller that changes the shared list must
 * notify the adapter itself.
 */
package com.alnoria.android.scenes.decision_center.decision_center_tabs.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvinia.humanizer.DateHumanizer
import com.alnoria.android.databinding.DecisionCenterPendingCellBinding
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.DCResolvedModel
import com.alnoria.android.scenes.decision_center.decision_center_tabs.data.OnDecisionCenterResolvedClickListener

class DecisionCenterResolvedAdapter (
    val  list: ArrayList<DCResolvedModel>,
    val listener: OnDecisionCenterResolvedClickListener
) : RecyclerView.Adapter<DecisionCenterResolvedAdapter.DecisionCenterResolvedViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DecisionCenterResolvedAdapter.DecisionCenterResolvedViewHolder {
        return DecisionCenterResolvedAdapter.DecisionCenterResolvedViewHolder(
            DecisionCenterPendingCellBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DecisionCenterResolvedViewHolder, position: Int) {
        // The holder stores no binding, so one is rebuilt from itemView on each bind.
        val binding = DecisionCenterPendingCellBinding.bind(holder.itemView)
        val model = list[position]
        binding.apply {
            dcTitle.text = model.title
            dcSubtitle.text = model.decription
            requestIcon.setFontAwesome(model.dCIcon, "FFFFFF", true)
            // No Context is passed to this adapter, so image loading uses
            // VaultApplication.appContext.
            UIHelper().setGlideImage(VaultApplication.appContext, model.email, dcUserIcon, true)
            dcAmount.text =
                "${EnumCurrency.EURO.symbol} ${model.amount.formatNumber()}"
            dcTime.text = DateHumanizer.humanize(model.dateTime, 420)
        }
        // The listener is reset on every bind so that a recycled row reports its current model.
        binding.root.setOnClickListener {
            listener.onClickListener(model)
        }
    }



    override fun getItemCount(): Int {
        return list.size
    }

    class DecisionCenterResolvedViewHolder(binding: DecisionCenterPendingCellBinding) :
        RecyclerView.ViewHolder(binding.root)

}
