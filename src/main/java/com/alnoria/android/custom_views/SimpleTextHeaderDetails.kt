/*
 * A LinearLayout that inflates a data-bound header with a title, an optional subtitle and a
 * mandatory flag, set up from XML attributes. Each observable property copies its new value into
 * the binding's HeaderDetailsModel and then calls refreshView, which redraws, re-measures and
 * rebinds. Until init assigns binding.data, these setters only store the value and refresh. Init
 * reads the text and flags first, then builds the model from them, and only then reads linkValue
 * and applies the link style. Text sizes, subtitle padding and root height follow a font-size
 * level stored in shared preferences.
 */
package com.alnoria.android.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnoria.android.R
import com.alnoria.android.constants.KSize
import com.alnoria.android.custom_views.model.HeaderDetailsModel
import com.alnoria.android.databinding.LayoutSimpleTextHeaderDetailsBinding
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import kotlin.properties.Delegates
import org.jetbrains.anko.setTextSizeDimen
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textSizeDimen

class SimpleTextHeaderDetails @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflating with attachToRoot true makes binding.root a child of this layout, so it already
     * has layoutParams when setFontSize changes their height.
     */
    val binding: LayoutSimpleTextHeaderDetailsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_simple_text_header_details,
            this,
            true)

    /**
     * The safe call skips the model while binding.data is still null during init; the stored value
     * is copied into the model when init builds it.
     */
    var title: String? by Delegates.observable("") { _, _, _ ->
        binding.data?.title = title
        refreshView()
    }

    /**
     * Every change refreshes, but only a non-blank subtitle with a non-zero linkValue also gets
     * the link style.
     */
    var subtitle: String? by Delegates.observable(null) { _, _, _ ->
        binding.data?.subtitle = subtitle
        // Link styling needs both a non-blank subtitle and a non-zero linkValue. During init
        // linkValue is still 0 here; init applies the style after reading it.
        if (subtitle.isNotStringNullAndBlank() && linkValue != 0) {
            setTextColor()
        }
        refreshView()
    }

    /**
     * Follows the same pattern as title, but passes the setter's new value straight to the model.
     */
    var isMandatory: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.data?.isMandatory = newValue
        refreshView()
    }


    private var link:String? = null

    /**
     * Zero leaves the subtitle unstyled; any other value, with a non-blank subtitle, selects
     * LinkableStyle.
     */
    var linkValue = 0

    /**
     * Starts as colorMockTitle, and init replaces it with the colour resource from attribute index
     * 10 when attrs is present.
     */
    var textColor =  ContextCompat.getColor(getContext(), R.color.colorMockTitle)

    /**
     * Switches the subtitle between KSize.multiLines lines and single-line KSize.noOfLines; the
     * private setter means only this class sets it, from XML in init.
     */
    internal var multiLineEnabled: Boolean by Delegates.observable(false) { _, _, _ ->
        when {
            multiLineEnabled -> {
                binding.root.findViewById<TextView>(R.id.simple_text_subtitle).isSingleLine = false
                binding.root.findViewById<TextView>(R.id.simple_text_subtitle).maxLines = KSize.multiLines
            }
            else -> {
                binding.root.findViewById<TextView>(R.id.simple_text_subtitle).isSingleLine = true
                binding.root.findViewById<TextView>(R.id.simple_text_subtitle).maxLines = KSize.noOfLines
            }
        }
        refreshView()
    }
        private set

    var isCustomDividerVisible = true


    init {
        val root = binding.root
        attrs?.let {
            // Attribute indices within R.styleable.SimpleTextHeaderDetails
            val attributes = context.obtainStyledAttributes(it, R.styleable.SimpleTextHeaderDetails, 0, 0)
            // getResourceId returns the given default when an attribute is absent, so an unset
            // title resolves R.string.empty rather than failing.
            title = resources.getString(attributes.getResourceId(11, R.string.empty))
            subtitle = resources.getString(attributes.getResourceId(8, R.string.empty))
            link = resources.getString(attributes.getResourceId(5, R.string.empty))
            textColor = ContextCompat.getColor(context, attributes.getResourceId(10, R.color.colorMockTitle))

            isMandatory = resources.getBoolean(attributes.getResourceId(3, R.bool.False))
            multiLineEnabled = resources.getBoolean(attributes.getResourceId(6, R.bool.False))
            isCustomDividerVisible = resources.getBoolean(attributes.getResourceId(7, R.bool.True))
            // Built after the setters above, so the model starts with their final values; later
            // changes reach it through binding.data.
            binding.data = HeaderDetailsModel(title, subtitle, isMandatory)
            // Index 5 is read again here, this time as a plain integer instead of a resource id.
            linkValue = attributes.getInt(5, 0)
            // The plain colour goes on first, so the link text appearance applied next can
            // override it if LinkableStyle sets one.
            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setTextColor(textColor)
            if (subtitle.isNotStringNullAndBlank() && linkValue != 0) {
                setTextColor()
            }
            findViewById<TextView>(R.id.simple_text_subtitle).setOnClickListener {
            }
            // Runs after the model is bound and uses binding.root.layoutParams, which inflation
            // already provided.
            setFontSize()
            root.findViewById<ImageView>(R.id.cell_separator).setViewVisibility(isCustomDividerVisible)
            refreshView()
            // Recycled last because the TypedArray must not be read after it is returned.
            attributes.recycle()
        }
    }

    /**
     * Applies LinkableStyle as the subtitle's text appearance through Anko's setter; no colour
     * value is set here.
     */
    internal fun setTextColor(){
        val v = findViewById<TextView>(R.id.simple_text_subtitle)
        v.textAppearance = R.style.LinkableStyle
        refreshView()
    }

    /**
     * invalidate schedules a redraw, requestLayout a new measure pass, and invalidateAll marks
     * every binding expression dirty so the model values are bound again.
     */
    internal fun refreshView() {
        invalidate()
        requestLayout()
        binding.invalidateAll()
    }

    /**
     * The stored level is compared against SMALL, Medium and LARGE; any other value leaves the XML
     * sizes, padding and height untouched. In every branch the horizontal padding is
     * R.dimen.margin, and only the text sizes, vertical padding and root height change.
     */
    private fun setFontSize(){
        val fontSizeRef = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        if (fontSizeRef == ESettingsFontSize.SMALL.value){
            binding.root.findViewById<TextView>(R.id.simple_text_title).setTextSizeDimen(R.dimen.cell_header_size_small)
            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setTextSizeDimen(R.dimen.cell_details_size_small)
            val left: Int = context?.resources?.getDimension(R.dimen.margin)?.toInt().orDefault()
            val top = context?.resources?.getDimension(R.dimen.smaller_margin_small)?.toInt().orDefault()
            val right =  context?.resources?.getDimension(R.dimen.margin)?.toInt().orDefault()
            val bottom = context?.resources?.getDimension(R.dimen.smaller_margin_small)?.toInt().orDefault()

            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setPadding(left, top, right, bottom)
            val height =  context?.resources?.getDimension(R.dimen.login_btn_size_small)?.toInt().orDefault()
            // Writes the height into the root's existing params, and refreshView then asks for the
            // new layout.
            binding.root.layoutParams.height = height
            refreshView()
        }else if (fontSizeRef == ESettingsFontSize.Medium.value){
            binding.root.findViewById<TextView>(R.id.simple_text_title).setTextSizeDimen(R.dimen.cell_header_size)
            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setTextSizeDimen(R.dimen.cell_details_size)
            val left: Int = context?.resources?.getDimension(R.dimen.margin)?.toInt().orDefault()
            val top = context?.resources?.getDimension(R.dimen.smaller_margin)?.toInt().orDefault()
            val right =  context?.resources?.getDimension(R.dimen.margin)?.toInt().orDefault()
            val bottom = context?.resources?.getDimension(R.dimen.smaller_margin)?.toInt().orDefault()

            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setPadding(left, top, right,bottom)
            val height =  context?.resources?.getDimension(R.dimen.login_btn_size)?.toInt().orDefault()
            binding.root.layoutParams.height = height
            refreshView()
        }else if (fontSizeRef == ESettingsFontSize.LARGE.value){
            binding.root.findViewById<TextView>(R.id.simple_text_title).setTextSizeDimen(R.dimen.cell_header_size_large)
            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setTextSizeDimen(R.dimen.cell_details_size_large)
            val left: Int = context?.resources?.getDimension(R.dimen.margin)?.toInt().orDefault()
            val top = context?.resources?.getDimension(R.dimen.smaller_margin_large)?.toInt().orDefault()
            val right =  context?.resources?.getDimension(R.dimen.margin)?.toInt().orDefault()
            val bottom = context?.resources?.getDimension(R.dimen.smaller_margin_large)?.toInt().orDefault()

            binding.root.findViewById<TextView>(R.id.simple_text_subtitle).setPadding(left, top, right, bottom)
            val height =  context?.resources?.getDimension(R.dimen.login_btn_size_large)?.toInt().orDefault()
            binding.root.layoutParams.height = height
            refreshView()
        }
    }

}
