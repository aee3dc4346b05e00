/*
 * Shows a side menu of items that are visible and not bottom tabs, sorted by priorityId, under a
 * header holding the user's name, position and photo, and passes each selection to the listener
 * given at construction. onCreateView builds the adapter and list, then checks the notification
 * type. Time-off notifications swap R.id.container for the time-off screen, and a permission
 * change triggers logout. User info arrives through a callback and is stored in the fragment's
 * fields before being pushed to the views on the UI thread.
 */
package com.alnoria.android.scenes.side_menu.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.R
import com.alnoria.android.helpers.EAppMenuItem
import com.alnoria.android.helpers.ENotificationType
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultUserManager
import com.alnoria.android.helpers.extensions.lowerCase
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setAppDetailsTextSize2Small
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setEvalUserIconSize
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.main_activity.ui.OnMenuItemClickListener
import com.alnoria.android.scenes._base.views.BaseFragment
import com.alnoria.android.scenes.side_menu.adapter.SideMenuListAdapter
import com.alnoria.android.scenes.side_menu.event_handlers.OnSideMenuItemListener
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.scenes.time_off.time_off_tabs.ui.TimeOffTabFragment

/**
 * A fragment made with the no-argument constructor has a null listener and an empty list, so it
 * shows no items and selections go nowhere.
 */
class SideMenuFragment() : BaseFragment(), OnSideMenuItemListener {
    private val sideMenuList = ArrayList<SideMenuItem>()
    private lateinit var rootView: View
    private var sideMenuAdapter: SideMenuListAdapter? = null
    private var listener: OnMenuItemClickListener? = null
    var notificationId : String? = null
    var notificationType : String? = null
    internal var position : String? = null
    internal var userName : String? = null
    internal var email : String? = null
    internal var url : String? = null
    /**
     * The items are copied into the fragment's own sideMenuList, so later changes to the caller's
     * list object do not reach the menu.
     */
    constructor(listener: OnMenuItemClickListener?, sideMenuList: ArrayList<SideMenuItem>? = arrayListOf(), notificationId: String?, notificationType: String?) : this() {

        this.listener = listener
        this.sideMenuList.clear()
        this.sideMenuList.addAll(sideMenuList.orDefault())
        this.notificationId = notificationId
        this.notificationType = notificationType


    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_side_layout, container, false)


        // The adapter must exist before setupRecyclerView and setFontSize run, since both reach it
        // through null-safe calls and would silently skip it.
        sideMenuAdapter = SideMenuListAdapter(requireContext(), sideMenuList.orDefault(), this)
        setupRecyclerView()
        setFontSize()

        // Time-off notifications open the time-off screen, permission changes log out
        if ((notificationType?.contains(ENotificationType.TIMEOFF_STATUS_CHANGE.name) == true ||
                    notificationType?.contains(ENotificationType.TIMEOFF_CREATION.name) == true )){
            // The check uses contains, not equality, so any type that includes either time-off
            // name matches, and unlike the permission check it is case-sensitive.
            val fragment = TimeOffTabFragment(this.notificationType,this.notificationId, arrayListOf(), arrayListOf())
            parentFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }else if ( notificationType?.lowerCase()?.replace(" ","")?.replace("_","")?.contains(ENotificationType.Permission_Change.name.lowerCase().replace(" ","").replace("_","")) == true ) {
            logoutClicked()
        }
        setSideMenuHeader()
        rootView.findViewById<LinearLayout>(R.id.side_menu_header_layout)
            .setOnClickListener {
                // Tapping the header selects the PROFILE menu item as if it had been picked from
                // the list.
                setDefaultIcon()
            }

        return rootView
    }
    fun setSideMenuHeader(){
        // The callback can fire after the fragment is detached. The isAdded check keeps
        // requireActivity from throwing in that case.
        VaultUserManager(requireContext()).getUserInfo{ info ->
            if (isAdded) {
                // so it is safe to interact with 'context'
                requireActivity().runOnUiThread {
                    // UI updates here
                    userName = info?.fullName
                    position = info?.position
                    url = info?.file?.url
                    email = info?.email
                    setUserData()
                }
            }
        }


    }
    private fun setDefaultIcon(menuItem: EAppMenuItem = EAppMenuItem.PROFILE) {
        sideMenuList.apply {
            // On an empty list nothing is selected.
            if (this.isNotEmpty()){
                // The first item is the fallback when no title matches. If several match, the loop
                // keeps the last one.
                var item = this.get(0)
                for (i in this){
                    if (i.title == menuItem.title){
                        item = i
                    }
                }
                setDefaultFragment(item)
            }
        }
    }
    private fun setDefaultFragment(item: SideMenuItem) {
        onSideMenuItemSelected(item)
    }
    /**
     * Reads the fields set in setSideMenuHeader, so it shows the latest fetched user info.
     */
    internal fun setUserData(){
        rootView?.findViewById<TextView>(R.id.user_title_txt)?.apply {
            text = userName
        }
        rootView?.findViewById<TextView>(R.id.user_designation_txt)?.apply {
            text = position
        }
        context?.let { mContext->
            UIHelper().setGlideImage(context = mContext,url, rootView.findViewById(R.id.profile_user_icon),false)
        }
        // Sizes are applied again after the text and image change so the header keeps its styled
        // sizes.
        setFontSize()
        rootView?.findViewById<ImageView>(R.id.profile_user_icon)?.requestLayout()
        rootView?.findViewById<ImageView>(R.id.profile_user_icon)?.invalidate()

    }
    /**
     * Each selection starts a new user-info fetch and reapplies the filtered list before handing
     * the item to the listener with true.
     */
    override fun onSideMenuItemSelected(item: SideMenuItem) {
        setSideMenuHeader()
        updateSideMenu()
        listener?.onMenuItemClick(item,true)
    }

    fun updateSideMenu() {
        // Uses the same filter and sort as setupRecyclerView, so the list matches what was first
        // shown.
        val list = sideMenuList.filter { !it.isBottomTab && it.isVisible }

        sideMenuAdapter?.updateItems(list.sortedBy { it.priorityId }.orDefault())
    }
    private fun setupRecyclerView() {
        val list = sideMenuList.filter { !it.isBottomTab && it.isVisible }
        rootView.findViewById<RecyclerView>(R.id.side_menu_rv).apply{
            layoutManager = LinearLayoutManager(this@SideMenuFragment.context)
            adapter = sideMenuAdapter
        }
        sideMenuAdapter?.updateItems(list.sortedBy { it.priorityId }.orDefault())
    }

    private fun logoutClicked(){
        (activity as MainActivity).logoutClicked(false)
    }
    private fun setFontSize(){
        // Rebinds every row so the list is redrawn along with the header sizes below.
        sideMenuAdapter?.notifyDataSetChanged()
        rootView.findViewById<TextView>(R.id.user_designation_txt)?.apply{
            this.setDetailsFontSize()
        }
        rootView.findViewById<TextView>(R.id.user_title_txt)?.apply{
            this.setAppDetailsTextSize2Small()
        }
        rootView.findViewById<ImageView>(R.id.profile_user_icon)?.apply{
            this.setEvalUserIconSize()
        }
    }
}
