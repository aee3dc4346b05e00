/*
 * Collects small UI utilities shared across screens: Glide image loading with fallbacks, showing
 * and hiding the soft keyboard, banner messages, a fade-out for error views, a date picker and a
 * multi-mode picker dialog. The date picker reads the stored date format and week start from the
 * "settingsPrefDBRef" preferences, and uses fetchYearMonthDay to turn the field's text into the
 * dialog's starting year, month and day. setAlertDialogForMenuPicker builds one AlertDialog around
 * a RecyclerView and picks its adapter from EAppMenuPickerOption. In tab-settings mode, the edit
 * button toggles drag-to-reorder; on save it pushes the new order to MainActivity's menu manager,
 * the side menu and the Room store. Several methods reach the current activity and app context
 * through VaultApplication instead of taking them as parameters.
 */
package com.alnoria.android.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alnoria.android.R
import com.alnoria.android.constants.KInt
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity
import com.alnoria.android.scenes.settings_module.data.MenuItem
import com.alnoria.android.scenes.settings_module.data.MenuPickerClickListener
import com.alnoria.android.scenes.settings_module.ui.BottomTabClickListener
import com.alnoria.android.scenes.settings_module.ui.BottomTabSettingsAdapter
import com.alnoria.android.scenes.settings_module.ui.DateAndTimeSettingsAdapter
import com.alnoria.android.scenes.settings_module.ui.MenuPickerAdapter
import com.alnoria.android.scenes.settings_module.ui.SettingsAdapter
import com.alnoria.android.scenes.settings_module.ui.SettingsClickListener
import com.alnoria.android.scenes.settings_module.ui.SettingsWidgetModel
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import com.alnoria.android.storage.MenuItems.data.MenuItemRoomManager
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so every call stands alone and a fresh instance can be created for each use.
 */
class UIHelper {

    /**
     * A null url does nothing, and neither callback runs. With isEmail the string is treated as an
     * email address and turned into a Gravatar URL. If that URL comes back null, the app logo is
     * loaded instead. Both listeners report through onSuccess or onFail while letting Glide still
     * draw into imgView.
     */
    fun setGlideImageForLogin(
        context: Context,
        url: String?,
        imgView: ImageView,
        isEmail: Boolean = true,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {

        url?.let {
            // Without isEmail, the raw string is loaded directly as the image URL.
            var imageUrl: String? = it
            try {
                if (isEmail) {
                    // Gravatar hashes the lowercased address, so the email is lowercased first;
                    // differently cased input then maps to the same avatar.
                    val avatar = GravatarManager().getGravatarUrl(email = it.lowercase(Locale.getDefault()))
                    imageUrl = avatar
                }

                if (imageUrl != null) {
                    // thumbnail(0.25F) first shows a quarter-size version while the full image
                    // loads. DiskCacheStrategy.ALL keeps both the original and the decoded data on
                    // disk.
                    Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .thumbnail(0.25F)
                        .error(R.drawable.shape_circular)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                onFail()
                                // Returning false leaves Glide's default handling in place, so the
                                // shape_circular error drawable is still set after onFail runs.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                onSuccess()
                                // false lets Glide put the bitmap into imgView itself; the
                                // listener only signals success.
                                return false
                            }
                        })
                        .into(imgView)
                } else {
                    // Fallback used when GravatarManager returns no URL; it carries the same
                    // success and failure callbacks as the remote load.
                    Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.rarecrew_logo)
                        .thumbnail(0.25F)
                        .error(R.drawable.shape_circular)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .listener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                onFail()
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean,
                            ): Boolean {
                                onSuccess()
                                return false
                            }
                        })
                        .into(imgView)
                }
            } catch (e: Exception) {
                // Only exceptions thrown while building the URL or starting the request land here.
                // Load failures that happen later arrive through onLoadFailed instead.
                Logger.getLogger(UIHelper::class.java.name).warning(e.message)
                onFail()
            }
        }
    }

    /**
     * A null or empty url shows the ic_bottomnav_user drawable. Both paths are circle-cropped and
     * fall back to shape_circular on error.
     */
    fun setGlideImage(context: Context, url: String?, imgView: ImageView, isEmail: Boolean = true) {

        if (url != null && url.isNotEmpty()) {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(0.25F)
                .circleCrop()
                .error(R.drawable.shape_circular)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgView)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(R.drawable.ic_bottomnav_user)
                .thumbnail(0.25F)
                .circleCrop()
                .error(R.drawable.shape_circular)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgView)
        }
    }

    /**
     * @param imageUrl String?
     * @param imgView ImageView
     */
    fun setSimpleGlideImage(context: Context, imageUrl: String?, imgView: ImageView) {
        // A null imageUrl leaves the view untouched. There is no placeholder, crop or error
        // drawable, and an empty string is still handed to Glide.
        imageUrl?.let { url ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(0.25F)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgView)
        }
    }

    /**
     * @param view View?
     */
    fun hideSoftKeyboard(view: View?, activity: Activity) {
        // The flag 0 means no extra hide flags. The token comes from the passed view, while the
        // service comes from the passed activity.
        val imeManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imeManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
    fun showSoftKeyboard(view: View) {
        // The keyboard is only requested when the view actually took focus. SHOW_IMPLICIT marks
        // the request as not made explicitly by the user.
        if (view.requestFocus()) {
            val activity: Activity? = VaultApplication.activity
            val imm: InputMethodManager =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * @param msg String?
     * @param isSuccess Boolean
     * @param isShortTime Boolean
     */
    fun showBanner(msg: String?, isSuccess: Boolean, isShortTime: Boolean = false) {
        // The work runs on the Main dispatcher, so callers on any thread can post a banner. A null
        // msg falls back to the unexpected_error string. The scope is created per call and is not
        // tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            val bannerView = BannerMessageView()
            val bannerMsg = msg ?: VaultApplication.appContext.getString(R.string.unexpected_error)
            bannerView.showBanner(VaultApplication.activity as Activity, bannerMsg, isSuccess, isShortTime)
        }
    }

    /**
     * @param activity MainActivity
     */
    fun removeBanner(activity: MainActivity) {
        // A new BannerMessageView is created just to call remove on the given activity, again on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val bannerView = BannerMessageView()
            bannerView.remove(activity)
        }
    }


    /**
     * @param parentView View
     * @param isCollapsed Boolean
     */
    fun animateIconAndView(parentView: View, isCollapsed: Boolean) {
        // Collapsing animates toward height 0; expanding animates toward WRAP_CONTENT, so the view
        // sizes to its content.
        val height = if (isCollapsed) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        AnimationHelper().animate(parentView, height)
    }

    /**
     * @param view View
     */
    fun removeErrorView(view: View) {
        // The view is made visible at full opacity first, so the fade always starts from a shown,
        // opaque view even if it was hidden before.
        view.setViewVisibility(true)
        view.apply {
            alpha = 1.0f
            // Fades to alpha 0 over 300 ms; the listener below runs when the fade ends.
            animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // Alpha is reset to 1 after hiding, so the view is not left transparent
                        // the next time it is made visible.
                        setViewVisibility(false)
                        alpha = 1.0f
                    }
                })
        }
    }

    /**
     * @param dateText String?
     */
    fun showDatePickerDialog(context: Context, dateText: String?, callback: (String) -> Unit) {

        // The month from fetchYearMonthDay is 0-based, which is what DatePickerDialog expects for
        // its initial month.
        val (year, month, day) = fetchYearMonthDay(dateText)

        val datePickerDialog = DatePickerDialog(context, { _, selectedYear, selectedMonth, selectedDay ->

            val selectedDayInString = selectedDay.roundToTwoDigits()
            val code = DateHelper().getMonthInfo(selectedMonth, EAppMonthInfo.CODE)
            // The picker reports months 0-based, so 1 is added: March arrives as 2 and is passed
            // as 3. The formatted string goes back through callback.
            val updatedDate = DateHelper().fetchFormatedDate(selectedDayInString, (selectedMonth + 1), selectedYear.roundToTwoDigits())

            callback(updatedDate)
        }, year, month, day)

        // A stored value of -1 means no week start is saved, and the user profile's
        // startDayOfWeek, shifted down by one, is used instead.
        var weekStartId = SharedPreferenceHelper("settingsPrefDBRef")
            .getWeekFirstDayInt("firstDayOfWeekRef")

        if (weekStartId == -1)
            VaultUserManager(context).getUserInfo {
                weekStartId = it?.dateTimeSettings?.startDayOfWeek.orDefault() - 1
            }
        // Maps the stored value onto Calendar day constants (Sunday 1 to Saturday 7). -1 gives 2,
        // 0 and 7 give 1, and 6 gives 7. Other values add one, so a stored 3 becomes 4.
        val startDayOfWeek = when (weekStartId) {
            -1 -> 2
            0, 7 -> 1
            6 -> 7
            else -> {
                weekStartId + 1
            }
        }

        val datePicker = datePickerDialog.datePicker
        // firstDayOfWeek takes a Calendar day constant, so the grid starts on the mapped weekday.
        datePicker.firstDayOfWeek = startDayOfWeek

        datePickerDialog.show()
        datePickerDialog.setOnDismissListener { datePickerDialog.dismiss() }
    }

    /**
     * Parses the field text with the stored "dateFormatRef" pattern, or the dd_MM_yyyy format when
     * none is stored. Null or empty text yields today's date from fetchCurrentCalendar.
     * SimpleDateFormat.parse throws ParseException when the text does not match the pattern.
     */
    private fun fetchYearMonthDay(subtitle: String?): Triple<Int, Int, Int> {

        if (subtitle != null && subtitle.isNotEmpty()) {
            val ref =
                SharedPreferenceHelper("settingsPrefDBRef").getString("dateFormatRef")
            val dateFormat =
                if (ref.isNullOrBlank()) ESettingsDateFormat.dd_MM_yyyy.format else ref
            val sdf = SimpleDateFormat(dateFormat)
            val date = sdf.parse(subtitle)
            val calendar = DateHelper().fetchCurrentCalendar()
            calendar.time = date!!

            val year = calendar.get(Calendar.YEAR)
            val month =
                calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            return Triple(year, month, day)
        } else {
            val calendar = DateHelper().fetchCurrentCalendar()
            return Triple(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * Which list is used depends on option: bottomTabList for TAB_SETTINGS, widgetList for
     * DASHBOARD_SETTINGS, and list for any other value. The remaining lists are ignored. A blank
     * header falls back to the select_any_item string.
     */
    fun setAlertDialogForMenuPicker(
        context: Context,
        list: ArrayList<MenuItem>,
        bottomTabList: ArrayList<SideMenuItem>,
        widgetList: ArrayList<SettingsWidgetModel>,
        clickListener: MenuPickerClickListener,
        bottomClickListener: BottomTabClickListener,
        settingsClickListener: SettingsClickListener?,
        option: EAppMenuPickerOption,
        header: String,
        timeFormatSwitchText: String?,

        ) {
        // Both variables are captured by the edit-button closures, so they keep their values
        // across taps for as long as the dialog lives.
        var isEditable = false
        var attachedTouchHelper: ItemTouchHelper? = null

        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(VaultApplication.appContext)
        val customView = inflater.inflate(R.layout.custom_menu_picker_dialog, null)
        customView.findViewById<TextView>(R.id.headerView).apply {
            this.text =
                if (header.isNotStringNullAndBlank()) header else context.getString(R.string.select_any_item)
        }
        dialogBuilder.setView(customView)
        // The dialog is created before any adapter, so each adapter can receive it and dismiss it
        // when a row is chosen.
        val alertDialog: AlertDialog = dialogBuilder.create()
        val recyclerView = customView.findViewById<RecyclerView>(R.id.menu_picker_list)

        if (option == EAppMenuPickerOption.TAB_SETTINGS) {

            val rvAdapter = BottomTabSettingsAdapter(
                context,
                bottomTabList,
                bottomClickListener,
                alertDialog,
            )


            recyclerView.setRV(rvAdapter)
            recyclerView.adapter = rvAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            rvAdapter.updateItems(bottomTabList)
            alertDialog.show()

            // The dialog's views are looked up only after show() has installed them. The nullable
            // lookup tolerates a missing button.
            alertDialog
                .findViewById<ImageView?>(R.id.appCompatDismissButton)
                ?.setOnClickListener {
                    alertDialog.dismiss()
                    // Closing through this button clears edit mode on every tab item and resets
                    // the toggle.
                    bottomTabList.forEach {
                        it.isEditMode = false
                    }
                    isEditable = false
                }

            val editButton = alertDialog.findViewById<ImageView>(R.id.bottomTabEditIconIV)
            editButton?.setViewVisibility(true)
            editButton?.setFontAwesome(
                iconName = "fas fa-pen",
                color = "#212121",
                isForDecisionCenter = false
            )
            // Each tap builds a new ItemTouchHelper, but only the tap that turns editing on
            // attaches it.
            editButton?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                        override fun getMovementFlags(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder
                        ): Int {
                            // In edit mode, rows can be dragged up and down; otherwise only LEFT
                            // is offered. Swipe flags are always 0 because isItemViewSwipeEnabled
                            // returns false.
                            return makeMovementFlags(
                                if (isEditable) ItemTouchHelper.UP or ItemTouchHelper.DOWN
                                else ItemTouchHelper.LEFT,
                                if (isItemViewSwipeEnabled) ItemTouchHelper.START or ItemTouchHelper.END
                                else 0
                            )
                        }

                        override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder
                        ): Boolean {

                            // Rows of different view types can't be swapped, so the move is
                            // refused.
                            if (viewHolder.itemViewType != target.itemViewType) return false

                            val fromPosition = viewHolder.adapterPosition
                            val toPosition = target.adapterPosition
                            // The item is removed and reinserted at the target, then every
                            // priorityId is renumbered by index. For example, dragging A from 0 to
                            // 2 in [A,B,C] gives [B,C,A] with priorities 0,1,2.
                            val oldItem = bottomTabList.removeAt(fromPosition)
                            oldItem.priorityId = toPosition+2
                            bottomTabList.add(toPosition, oldItem)
                            bottomTabList.forEachIndexed { index, sideMenuItem ->
                                sideMenuItem.priorityId = index
                            }
                            bottomTabList.sortBy { it.priorityId }
                            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                            return true
                        }

                        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                            // Not needed this time
                        }

                        override fun isItemViewSwipeEnabled(): Boolean = false

                        // Dragging starts on a long press; no drag handle is used.
                        override fun isLongPressDragEnabled(): Boolean = true
                    })

                    // The save icon is set before the toggle. When turning editing off, the IO
                    // block later switches the icon back to the pen.
                    editButton?.setFontAwesome(
                        "fas fa-save",
                        "#212121",
                        false
                    )
                    isEditable = !isEditable
                    if (isEditable) {
                        touchHelper.attachToRecyclerView(recyclerView)
                        attachedTouchHelper = touchHelper
                        bottomTabList.forEach {
                            it.isEditMode = true
                        }
                        rvAdapter.updateItems(bottomTabList)
                    } else {
                        // Detaches the stored helper so rows stop responding to drags after
                        // saving.
                        attachedTouchHelper?.attachToRecyclerView(null)
                        attachedTouchHelper = null
                        bottomTabList.sortBy { it.priorityId }
                        bottomTabList.forEach {
                            it.isEditMode = false
                        }
                        // The dashboard entry is found by title in MainActivity.menuItems. If it
                        // exists, it goes to the front and the list is renumbered, so [B,C,A] is
                        // saved as [Dashboard,B,C,A] with priorities 0 to 3.
                        val dashboardItem = (VaultApplication.activity as MainActivity).menuItems.firstOrNull {
                            it.title == EAppMenuItem.DASHBOARD.title
                        }
                        rvAdapter.updateItems(bottomTabList)
                        // A copy is used so inserting the dashboard does not change bottomTabList,
                        // which the dialog still shows.
                        val newList = arrayListOf<SideMenuItem>()
                        newList.addAll(bottomTabList)
                        dashboardItem?.let{
                            it.priorityId = 1
                            newList.add(0, it)
                            newList.forEachIndexed { index, sideMenuItem ->
                                sideMenuItem.priorityId = index
                            }
                        }
                        (VaultApplication.activity as MainActivity).menuItemManager.updateList(newList)
                        (VaultApplication.activity as MainActivity).updateSideMenu()
                        // Menu items are saved to Room off the main thread, then the pen icon and
                        // isEditable are restored on Main.
                        CoroutineScope(Dispatchers.IO).launch {
                            MenuItemRoomManager(context).saveMenuItems(newList)
                            withContext(Dispatchers.Main) {
                                editButton?.setFontAwesome(
                                    "fas fa-pen",
                                    "#212121",
                                    false
                                )
                                isEditable = false
                            }
                        }
                    }
                }
            })
        }

       else if (option == EAppMenuPickerOption.DASHBOARD_SETTINGS) {

            // Dashboard widgets are shown through SettingsAdapter; settingsClickListener may be
            // null here.
            val rvAdapter = SettingsAdapter(
                context,
                widgetList,
                settingsClickListener,
                alertDialog
            )

            recyclerView.setRV(rvAdapter)
            recyclerView.adapter = rvAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            rvAdapter.updateItems(widgetList)
            alertDialog.show()

            alertDialog
                .findViewById<ImageView?>(R.id.appCompatDismissButton)
                ?.setOnClickListener {
                    alertDialog.dismiss()
                }
        }

        else if (option == EAppMenuPickerOption.DATE_AND_TIME_SETTINGS) {

            // Builds two or three row labels; the time-format row is added only when
            // timeFormatSwitchText is not null.
            val dateAlertList = arrayListOf<String>()

            dateAlertList.add("Select first day of week")
            dateAlertList.add("Select date format")
            if (timeFormatSwitchText != null) {
                dateAlertList.add(timeFormatSwitchText)
            }

            val rvAdapter = DateAndTimeSettingsAdapter(
                context,
                dateAlertList,
                alertDialog,
                settingsClickListener
            )

            recyclerView.setRV(rvAdapter)
            recyclerView.adapter = rvAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            rvAdapter.updateList(dateAlertList)
            alertDialog.show()

            alertDialog
                .findViewById<ImageView?>(R.id.appCompatDismissButton)
                ?.setOnClickListener {
                    alertDialog.dismiss()
                }
        }

        else {
            // Handles every other option. Unlike the other branches, the list is filled before the
            // adapter is attached, and setRV is not called.
            val rvAdapter = MenuPickerAdapter(
                context,
                list,
                option,
                clickListener,
                alertDialog
            )

            rvAdapter.updateList(list)
            recyclerView.adapter = rvAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            alertDialog.show()

            alertDialog
                .findViewById<ImageView?>(R.id.appCompatDismissButton)
                ?.setOnClickListener {
                    alertDialog.dismiss()
                }
        }
    }

    /**
     * Decodes the file at the URI's path with inSampleSize KInt.BitmapOptionRatio; a sample size
     * of N shrinks each side to about 1/N. Returns null when the file can't be decoded.
     */
    fun setBitmapImage(uri: Uri?): Bitmap? {
        val btmpOptions = BitmapFactory.Options()
        btmpOptions.inSampleSize = KInt.BitmapOptionRatio
        val bitmap = BitmapFactory.decodeFile(uri?.path, btmpOptions)
        val byteOutputStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, byteOutputStream)
        return bitmap
    }
}
