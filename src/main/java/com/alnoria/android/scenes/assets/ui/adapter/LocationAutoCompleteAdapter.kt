/*
 * Backs a dropdown of Places autocomplete predictions held in the adapter's own list rather than
 * in ArrayAdapter's storage, which is why getCount and getItem are overridden to read that list.
 * Each row shows a prediction's full text, hides the separator under the last row, and reports the
 * tapped prediction through LocationSelectInterface. updateList refreshes the content in place and
 * redraws the dropdown.
 */
package com.alnoria.android.scenes.assets.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.alnoria.android.R
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.assets.ui.LocationSelectInterface

class LocationAutoCompleteAdapter(
    context: Context,
    val list: ArrayList<AutocompletePrediction>,
    private val locationInterface: LocationSelectInterface
) : ArrayAdapter<AutocompletePrediction>(context, R.layout.cell_textview) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // convertView is ignored, so a new row view is inflated on every call.
        val view = inflater.inflate(R.layout.cell_textview, parent, false)
        // Any exception while filling the row is printed, and the inflated view is returned as it
        // is, so the dropdown still gets a row.
        try {
            val label = view.findViewById<TextView>(R.id.cell_textView)
            val cellSeperator = view.findViewById<ImageView>(com.alnoria.R.id.cell_separator)

            val pairData = list[position]
            // Passing null as the style returns the full text with no highlighted spans.
            label.text = pairData.getFullText(null)
            // With three items, positions 0 and 1 pass true and position 2 passes false, so only
            // the last row has no separator.
            cellSeperator.setViewVisibility(position != list.size - 1)
            label.setDetailsFontSize()

            // The prediction is looked up again by position when the row is clicked, instead of
            // reusing pairData.
            view.setOnClickListener { locationInterface.onLocationSelected(list[position]) }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): AutocompletePrediction {
        return list[position]
    }

    fun updateList(items: ArrayList<AutocompletePrediction>) {
        // The items are copied first because the caller may pass this same list. Clearing it first
        // would then empty both, and nothing would be re-added.
        val data = ArrayList<AutocompletePrediction>()
        data.addAll(items)
        this.list.clear()
        this.list.addAll(data)
        notifyDataSetChanged()
    }

}
