/*
 * Lists settings section titles as rows, each with a header text, a small icon for known titles
 * and a separator between rows. The fragment passed in as listener gets the tapped title through
 * onItemClick. Each bind rebuilds the row's binding from the holder's view and applies the shared
 * header font size and row height. It then chooses the icon by matching the title string exactly.
 */
package com.alnoria.android.scenes.settings_module.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.databinding.CommonCellBinding
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewHeight
import com.alnoria.android.helpers.extensions.setViewVisibility

class SettingsListAdapter(
    val context: Context,
    private val listener: SettingsFragment,
    var list: ArrayList<String>
) : RecyclerView.Adapter<SettingsListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val headerBinding =
            CommonCellBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return ViewHolder(headerBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(binding: CommonCellBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder keeps only the root view, so the child views are bound again from the
        // recycled itemView on each bind.
        val view = CommonCellBinding.bind(holder.itemView)
        val data = list[position]
        // The icon is made visible first because the else branch may have hidden it while this
        // recycled row showed an unknown title.
        view.headerIconSmall.setViewVisibility(true)
        view.cellHeader1.setViewVisibility(true);
        // Only the last row has no separator. With four titles, position 3 hides it and positions
        // 0 to 2 show it.
        view.cellSeparator.setViewVisibility(position != list.size-1)
        setFontSize(view)
        view.cellHeader1.text = data

        // Matching uses the exact displayed text, so a title that differs in spelling or case
        // falls into else and shows no icon.
        when (data) {
            "Font" -> {
                view.headerIconSmall.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_text_format_24
                    )
                )
                // getDimension returns pixels as a float, and toInt drops the fraction. The same
                // dimension sets both width and height, so the icon stays square.
                view.headerIconSmall.layoutParams.width =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
                view.headerIconSmall.layoutParams.height =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
            }

            "Date and Time" -> {
                view.headerIconSmall.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_date_range_24
                    )
                )
                view.headerIconSmall.layoutParams.width =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
                view.headerIconSmall.layoutParams.height =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
            }

            "Bottom Tab" -> {
                view.headerIconSmall.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_border_bottom_24
                    )
                )
                view.headerIconSmall.layoutParams.width =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
                view.headerIconSmall.layoutParams.height =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
            }

            "Dashboard" -> {
                view.headerIconSmall.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_icon_dashboard_settings
                    )
                )
                view.headerIconSmall.layoutParams.width =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
                view.headerIconSmall.layoutParams.height =
                    VaultApplication.appContext.resources.getDimension(R.dimen.small_icon3_small)
                        .toInt()
            }

            else -> {
                // Titles outside the four cases get only the text, with no icon.
                view.headerIconSmall.setViewVisibility(false)
            }
        }

        // A new listener is set on every bind, so a click reports the title of the row as it is
        // now, not a title this holder showed earlier.
        view.cellParentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener.onItemClick(data)
            }
        })
    }

    /**
     * Unlike SettingsAdapter.updateItems, this swaps in the caller's list object instead of
     * copying it, so later changes to that list show up on the next bind.
     */
    fun updateList(list: ArrayList<String>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Applies both the header text size and the row height through the helper extensions.
     */
    private fun setFontSize(view: CommonCellBinding) {
        view.cellHeader1.setHeaderFontSize()
        view.cellParentLayout.setViewHeight()
    }
}
