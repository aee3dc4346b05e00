/*
 * Shows a list of asset log entries, each row showing its tag number and model name and able to
 * expand into a nested list of five labelled details. Binding a row builds a label-to-value map
 * and gives it to an AssetLogDetailsAdapter on the row's inner RecyclerView. That inner list is
 * shown only when the row's position equals mExpandedPosition. A tap changes mExpandedPosition and
 * rebinds every row, so at most one row is expanded at a time.
 */
package com.alnoria.android.scenes.assets.asset_log.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.alnoria.android.databinding.AssetListCellBinding
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.assets.data.AssetLogViewModel
import com.alnoria.android.scenes.assets.data.AssetViewModel
import com.alnoria.android.scenes.assets.data.OnAssetsCellClickListener
import com.alnoria.android.scenes.assets.ui.AssetLogDetailsAdapter

 class AssetsLogAdapter (
     val context: Context,
     var assets: ArrayList<AssetLogViewModel>,
     val listener: OnAssetsCellClickListener
) :
    RecyclerView.Adapter<AssetsLogAdapter.ViewHolder>() {
    /**
     * Position of the expanded row; NO_POSITION is -1, the same value written on collapse, and
     * means no row is expanded.
     */
    var mExpandedPosition = RecyclerView.NO_POSITION
    val assetsDataList = arrayListOf<AssetViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {

        val binding = AssetListCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = AssetListCellBinding.bind(holder.itemView)
        val assetModel = assets[position]

        setFontSize(binding)

        // Both fields are force-unwrapped, so an entry with a null tag number or model name throws
        // while the row is bound.
        val cellData = AssetViewModel(assetModel.tagNumber!!, assetModel.modelName!!)
        assetsDataList.add(cellData)
        // mutableMapOf keeps insertion order, so the map iterates as Tag Number, Model Name,
        // Serial Number, Display Name, Location.
        val expapsedData = mutableMapOf<String, String>()
        // toString on a null field yields the text "null" instead of failing; only the address
        // goes through orDefault.
        val tagNumber = AssetViewModel("Tag Number", assets[position].tagNumber.toString())
        val modelName = AssetViewModel("Model Name", assets[position].modelName.toString())
        val serialNumber = AssetViewModel("Serial Number", assets[position].serialNumber.toString())
        val displayName = AssetViewModel("Display Name", assets[position].displayName.toString())
        val location = AssetViewModel("Location", assets[position].address.orDefault())
        expapsedData[tagNumber.title] = tagNumber.subtitle
        expapsedData[modelName.title] = modelName.subtitle
        expapsedData[serialNumber.title] = serialNumber.subtitle
        expapsedData[displayName.title] = displayName.subtitle
        expapsedData[location.title] = location.subtitle

        binding.commonCell.cellHeader1.setViewVisibility(true)
        binding.commonCell.cellDetails1.setViewVisibility(true)
        binding.commonCell.cellHeader2.setViewVisibility(false)
        binding.commonCell.cellDetails2.setViewVisibility(false)

        // Both guidelines move to the far edge, leaving no width for the hidden second header and
        // details.
        binding.commonCell.guideline19.setGuidelinePercent(1.0F)
        binding.commonCell.guideline23.setGuidelinePercent(1.0F)

        binding.commonCell.cellHeader1.text = cellData.title
        binding.commonCell.cellDetails1.text = cellData.subtitle

        val assetLogDetailsAdapter = AssetLogDetailsAdapter(context, expapsedData, assetModel.address)
        binding.assetLogDetailsRV.setRV(assetLogDetailsAdapter)

        assetLogDetailsAdapter.updateData(expapsedData)

        // isExpanded is captured at bind time, so the click listener below acts on the state from
        // the last bind, which notifyDataSetChanged renews after each tap.
        val isExpanded = position == mExpandedPosition
        binding.commonCell.cellParentLayout.isActivated = isExpanded
        binding.commonCell.cellSeparator.setViewVisibility(isExpanded)

        // tapping a cell toggles its details; only one cell is expanded at a time
        binding.commonCell.cellParentLayout.setOnClickListener {
            // Example: with row 2 expanded, tapping row 2 writes -1 and every row collapses;
            // tapping row 4 writes 4, and the rebind collapses row 2 and expands row 4.
            mExpandedPosition = if (isExpanded) -1 else position
            // Starting the transition before the rebind lets the change in the details list's
            // visibility animate.
            TransitionManager.beginDelayedTransition(binding.assetLogDetailsRV)
            notifyDataSetChanged()
        }

        binding.assetLogDetailsRV.setViewVisibility(isExpanded)
    }


    /**
     * Copies list into assets in place and rebinds every row; mExpandedPosition is not reset, so
     * the same position stays expanded.
     */
    fun updateData(list: ArrayList<AssetLogViewModel>, address: String) {
        this.assets.clear()
        this.assets.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = assets.size

    private fun setAssets(assetModel: AssetLogViewModel) : ArrayList<AssetViewModel> {
        val list = arrayListOf<AssetViewModel>()
        list.clear()
        list.add(AssetViewModel(assetModel.tagNumber!!, assetModel.modelName!!))
        return list
    }

    /**
     * Runs on every bind, applying header and detail font sizes and the row height through shared
     * view extensions.
     */
    private fun setFontSize(binding: AssetListCellBinding) {
        binding.commonCell.cellHeader1.setHeaderFontSize()
        binding.commonCell.cellDetails1.setDetailsFontSize()
        binding.commonCell.cellParentLayout.setViewHeight()
    }
    /**
     * Keeps only the root view; onBindViewHolder binds the layout again from itemView on each
     * call.
     */
    class ViewHolder(binding : AssetListCellBinding) : RecyclerView.ViewHolder(binding.root)
}
