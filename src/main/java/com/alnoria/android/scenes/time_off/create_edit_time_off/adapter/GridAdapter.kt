/*
 * Displays the chosen users as removable tags in a grid, each showing the user's image and the
 * first word of their name. The tag at a position binds to the user at the same index in userList.
 * Tapping a tag's close control builds a new list without that user, stores it, passes it to the
 * fragment through onTagClosedClick and then redraws the grid. updateList also replaces the list
 * but does not call back to the fragment.
 */
package com.alnoria.android.scenes.time_off.create_edit_time_off.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alnoria.android.R
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.time_off.create_edit_time_off.data.NotifyUserModel
import com.alnoria.android.scenes.time_off.create_edit_time_off.ui.CreateEditTimeOffFragment

class GridAdapter(
    val activity: CreateEditTimeOffFragment,
    val context: Context,
    var userList: ArrayList<NotifyUserModel>,
) : BaseAdapter() {
    override fun getCount(): Int {
        return userList.size.orDefault()
    }

    override fun getItem(position: Int): Any {
        return userList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new tag view is inflated on every call, and convertView is not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val model = userList[position]

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val userView = inflater.inflate(R.layout.user_tag, null)

        val imageView = userView.findViewById<ImageView>(R.id.imgUser)
        UIHelper().setGlideImage(context, model.imageUrl, imageView, false)

        val textView: TextView = userView.findViewById(R.id.userName)
        // Only the first word of the name is shown on the tag
        val userName = model.name!!.split(" ")[0]
        textView.text = userName

        val close: LinearLayout = userView.findViewById(R.id.tag_close)
        // The position is captured when the view is built, so a tap removes whichever user sits at
        // that index when the tag was drawn.
        close.setOnClickListener {
            // The removal works on a copy, and the copy then replaces userList; for example [A, B,
            // C] with close tapped at index 1 becomes [A, C].
            val list = userList.toMutableList()
            list.removeAt(position)
            updateUserList(list as ArrayList<NotifyUserModel>)
        }
        return userView
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<NotifyUserModel> = ArrayList()) {
        this.userList = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateUserList(list: ArrayList<NotifyUserModel> = ArrayList()) {
        this.userList = list
        activity?.onTagClosedClick(list)
        notifyDataSetChanged()
    }
}
