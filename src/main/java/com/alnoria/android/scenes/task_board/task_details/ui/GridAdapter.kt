/*
 * Feeds a list of Component items to a grid-style AdapterView, showing each item's name in an
 * inflated tag view and sending taps to a GridClickListener along with the position and item.
 * updateList swaps in a whole new list and calls notifyDataSetChanged so the grid redraws.
 */
package com.alnoria.android.scenes.task_board.task_details.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.alnoria.android.R
import com.alnoria.android.scenes.task_board.task_details.data.Component

class GridAdapter(
    val context: Context,
    var list: ArrayList<Component>,
    val clickListener: GridClickListener
) :
    BaseAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]

    }

    /**
     * The id is only the position, so ids do not stay with an item after updateList replaces the
     * list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val gridItem = list[position]
        // A new view is inflated on every call and convertView is ignored, which is why the lint
        // warning is suppressed. Because the parent is null, the layout params of the root are not
        // applied.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.component_tag_view, null)
        val userName = view.findViewById<TextView>(R.id.userName)
        userName.text = gridItem.name
        view.setOnClickListener { clickListener.onGridClick(position, gridItem) }


        return view

    }

    /**
     * The default empty list clears the grid. The list passed in is held by reference, not copied.
     */
    fun updateList(list: ArrayList<Component> = arrayListOf()){
        this.list = list
        notifyDataSetChanged()
    }
}
