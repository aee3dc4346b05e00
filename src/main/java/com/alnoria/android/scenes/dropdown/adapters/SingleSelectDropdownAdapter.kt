/*
 * Shows a map of task groups as one row per key, and each row holds a nested RecyclerView of that
 * group's tasks. A row's index picks the key by the map's iteration order. The key becomes a bold
 * header, and the group's tasks, sorted by value, go to a fresh SingleSelectSubDropdownAdapter.
 * Taps are handled by that inner adapter and then passed on to the shared
 * ISingleSelectDropdownAdapter listener.
 */
package com.alnoria.android.scenes.dropdown.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.databinding.DropDownCategoryCellBinding
import com.alnoria.android.helpers.EAppDropdownType
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dropdown.models.DropdownTimeTrackingTask
import org.jetbrains.anko.textColor

class SingleSelectDropdownAdapter(
    private val context: Context,
    private val typeEApp: EAppDropdownType,
    private var dropDownMap: Map<String?, @JvmSuppressWildcards List<DropdownTimeTrackingTask>>?,
    private val listener: ISingleSelectDropdownAdapter) :
    RecyclerView.Adapter<SingleSelectDropdownAdapter.DropDownViewHolder>() {


    class DropDownViewHolder(binding: DropDownCategoryCellBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder {
        DropDownCategoryCellBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            return DropDownViewHolder(this)
        }
    }

    override fun getItemCount(): Int =  dropDownMap?.size.orDefault()

    override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {


        DropDownCategoryCellBinding.bind(holder.itemView).apply {

            // The row index maps to the key at that place in the key set. For example, with keys
            // "A" and null, row 1 gets the null key, which hides the header.
            val mapKeys =  dropDownMap?.keys?.elementAt(position)

            infoTitle.setViewVisibility(mapKeys != null)
            mapKeys?.let {
                infoTitle.text = it
                infoTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                infoTitle.textColor = ContextCompat.getColor(context, R.color.colorMockSubtitle)
            }


                // A new inner adapter is made on every bind, so a selection carries over only
                // through the status fields on the task objects themselves.
                val adapter = SingleSelectSubDropdownAdapter(
                    context, typeEApp, listener)

                subCategoryRV.setRV(adapter)

                val subList = (dropDownMap.let { dropDownMap ->
                    dropDownMap?.get(mapKeys)
                }).orDefault().sortedBy { subValue ->
                    subValue.value
                }

                adapter.setItems(subList.orDefault())

                // A row whose key has no tasks hides the inner list and shows at most the header.
                subCategoryRV.setViewVisibility(subList.orDefault().isNotEmpty())
            }
    }


    fun updateItems(dropDownMap: Map<String?, @JvmSuppressWildcards List<DropdownTimeTrackingTask>>) {
        this@SingleSelectDropdownAdapter.dropDownMap = dropDownMap
        this@SingleSelectDropdownAdapter.notifyDataSetChanged()
    }
}
