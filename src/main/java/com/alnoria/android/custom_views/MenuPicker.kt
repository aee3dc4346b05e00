/*
 * Compound LinearLayout showing one row, a TextView plus an ImageView, data-bound to a
 * HeaderDetailsModel; a tap opens a picker dialog built by UIHelper. The host sets menuOptionItem
 * and the listeners, then calls submitList, which copies both item lists and wires the taps, so
 * taps do nothing before that call. Title and header come from XML attributes at construction, and
 * later assignments are pushed into the bound model with a refresh. Text size and row height
 * follow a font size stored in shared preferences.
 */
package com.alnoria.android.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alnoria.android.R
import com.alnoria.android.custom_views.model.HeaderDetailsModel
import com.alnoria.android.databinding.LayoutMenuPickerCellBinding
import com.alnoria.android.helpers.EAppMenuPickerOption
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.scenes.settings_module.data.MenuItem
import com.alnoria.android.scenes.settings_module.data.MenuPickerClickListener
import com.alnoria.android.scenes.settings_module.ui.BottomTabClickListener
import com.alnoria.android.scenes.settings_module.ui.SettingsClickListener
import com.alnoria.android.scenes.side_menu.models.SideMenuItem
import org.jetbrains.anko.setTextSizeDimen
import kotlin.properties.Delegates

class MenuPicker @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyle, defStyleRes) {
    private val layoutInflater: LayoutInflater
    var bottomClickListener: BottomTabClickListener? = null
    var clickListener: MenuPickerClickListener? = null
    var settingsClickListener: SettingsClickListener? = null

    internal lateinit var binding: LayoutMenuPickerCellBinding

    var menuOptionItem: EAppMenuPickerOption? = null
    /**
     * Assigning title copies it into the bound model and redraws; while binding.data is null, the
     * value is only stored.
     */
    var title: String by Delegates.observable("") { _, _, _ ->
        binding.data?.title = title
        refreshView()
    }
    var header: String by Delegates.observable("") { _, _, _ ->
        binding.data?.header = header
        refreshView()
    }
    /**
     * These are private copies filled by submitList, and the dialog receives them rather than the
     * caller's lists.
     */
    private val menuItems = ArrayList<MenuItem>()
    private val menuItems2 = ArrayList<SideMenuItem>()

    /**
     * Both lists are replaced, not appended; calling again sets new tap listeners over the earlier
     * ones.
     */
    fun submitList(list: ArrayList<MenuItem>, list2: ArrayList<SideMenuItem>) {
        this.menuItems.clear()
        this.menuItems.addAll(list)

        this.menuItems2.clear()
        this.menuItems2.addAll(list2)

        binding.root.findViewById<TextView>(R.id.menu_picker_tv).setOnClickListener {
            // The dialog opens only when the option and both required listeners are set;
            // settingsClickListener may be null, and the third list passed is always a new empty
            // one.
            if(menuOptionItem != null && clickListener != null && bottomClickListener != null) {
                UIHelper().setAlertDialogForMenuPicker(
                        context, this.menuItems, this.menuItems2, arrayListOf(), clickListener!!, bottomClickListener!!, settingsClickListener, menuOptionItem!!, header, null)
            }
        }
        // The image repeats the text view's tap handling, so both open the same dialog.
        binding.root.findViewById<ImageView>(R.id.dropdownImgArrow).setOnClickListener {
            if(menuOptionItem != null && clickListener != null && bottomClickListener != null) {
                UIHelper().setAlertDialogForMenuPicker(
                        context, this.menuItems, this.menuItems2, arrayListOf(), clickListener!!, bottomClickListener!!, settingsClickListener, menuOptionItem!!, header, null)
            }
        }
    }

    init {
        this.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // binding must be assigned before title and header below, because their observers read it.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_menu_picker_cell, this, true)
        val rootView = binding.root
        // When built without attributes, the model stays null and setFontSize is not applied, so
        // later title and header assignments reach no model.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTextHeaderDetails, 0, 0)
            // The entries at indices 11 and 2 of the SimpleTextHeaderDetails styleable are read as
            // string resources, falling back to R.string.empty.
            title = resources.getString(a.getResourceId(11, R.string.empty))
            header = resources.getString(a.getResourceId(2, R.string.empty))
            // The model is created after title and header are set, so their observers found no
            // model and the values are passed in here directly.
            binding.data = HeaderDetailsModel(title, "", header = header)
            setFontSize()

            refreshView()
            // recycle hands the TypedArray back, so it must not be read after this line.
            a.recycle()
        }
    }

    /**
     * invalidate and requestLayout redraw and remeasure this view, and invalidateAll makes data
     * binding re-read the model on its next pass.
     */
    internal fun refreshView() {
        invalidate()
        requestLayout()
        binding.invalidateAll()
    }

    fun setFontSize() {
        // The stored int is matched against the ESettingsFontSize values; a value matching none
        // leaves the inflated size and height unchanged.
        val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        if(fontSize == ESettingsFontSize.SMALL.value){
            binding.root.findViewById<TextView>(R.id.menu_picker_tv).setTextSizeDimen(R.dimen.cell_details_size_small)
            // The row height is set in pixels from the dimension, truncated by toInt.
            binding.root.findViewById<TextView>(R.id.menu_picker_tv).layoutParams.height = context?.resources?.getDimension(R.dimen.medium_icon_size3_small)?.toInt().orDefault()
            refreshView()
        } else if(fontSize == ESettingsFontSize.Medium.value) {
            binding.root.findViewById<TextView>(R.id.menu_picker_tv).setTextSizeDimen(R.dimen.cell_details_size)
            binding.root.findViewById<TextView>(R.id.menu_picker_tv).layoutParams.height = context?.resources?.getDimension(R.dimen.medium_icon_size3)?.toInt().orDefault()
            refreshView()
        } else if(fontSize == ESettingsFontSize.LARGE.value) {
            binding.root.findViewById<TextView>(R.id.menu_picker_tv).setTextSizeDimen(R.dimen.cell_details_size_large)
            binding.root.findViewById<TextView>(R.id.menu_picker_tv).layoutParams.height = context?.resources?.getDimension(R.dimen.medium_icon_size3_large)?.toInt().orDefault()
            refreshView()
        }
    }


}
