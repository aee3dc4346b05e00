/*
 * Shows a row of at most five employee avatars, and the fifth slot, when reached, shows a "+N"
 * count of the remaining employees instead of an avatar. updateIcons replaces the data with the
 * selected employees and redraws the whole row. The view type for each position decides both the
 * layout that is inflated and which lateinit view the holder fills, so creating and binding a
 * holder must agree on the type.
 */
package com.alnoria.android.scenes.evaluations.evaluations_employees.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.scenes.evaluations.evaluations_employees.model.EvaluationEmployee

class IconsAdapter(
    val context: Context,
    var list: ArrayList<EvaluationEmployee>
) : RecyclerView.Adapter<IconsAdapter.IconsViewHolder>() {
    /**
     * Only the view that matches the type is looked up; reading the other lateinit field throws,
     * so binding must use the same type.
     */
    class IconsViewHolder(val view: View, type: Int) : RecyclerView.ViewHolder(view) {
        lateinit var icon: ImageView
        lateinit var countText: TextView

        init {
            when (type) {
                1 -> {
                    icon = view.findViewById(R.id.employee_eval_icon)
                }
                2 -> {
                    countText = view.findViewById(R.id.count_text)
                }
            }
        }
    }

    private val ICON_VIEW = 1
    private val COUNT_VIEW = 2
    private val size: Int = 5


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconsViewHolder {
        val inflater = LayoutInflater.from(context)

        val view = when (viewType) {
            ICON_VIEW -> {
                inflater.inflate(R.layout.layout_icons, parent, false)
            }
            else -> {
                inflater.inflate(R.layout.layout_count_view, parent, false)

            }
        }

        return IconsViewHolder(view, viewType)
    }

    override fun getItemCount(): Int {
        // Caps the row at five items; a list of three gives three icon slots and no count slot.
        return if (list.size < size) list.size else size
    }

    // The last visible slot shows the number of remaining employees instead of an icon
    override fun getItemViewType(position: Int): Int {
        return if (position < size - 1)
            ICON_VIEW
        else COUNT_VIEW
    }

    override fun onBindViewHolder(holder: IconsViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ICON_VIEW -> {
                UIHelper().setGlideImage(
                    context,
                    list[position].employee.fileUrl,
                    holder.icon
                )
            }
            // Reached only when the list has five or more entries, so the text is list.size minus
            // four; seven selected employees give four icons and "+3".
            COUNT_VIEW -> {
                holder.countText.text = "+${if (list.size < size)
                    list.size else list.size - (size - 1)
                }"
            }
        }
    }

    fun updateIcons(data: ArrayList<EvaluationEmployee>) {
        val list = ArrayList<EvaluationEmployee>()
        data.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        this.list = list
        // With nothing selected, the row still shows the first employee instead of going empty; an
        // empty data list leaves the row empty.
        if (this.list.size == 0 && data.size > 0)
            this.list = list.apply { add(data.first()) }
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
