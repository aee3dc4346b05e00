/*
 * Builds a labelled field view that inflates a data-bound layout into itself and keeps a
 * HeaderDetailsModel on the binding in step with six observable properties. Each setter writes its
 * value into the model when one exists, changes views directly (error text visibility, border
 * drawables, paddings, hint state) and ends with refreshView. Setters chain: a subtitle change can
 * clear the error, and an edit-state change reassigns the error so the error border is applied
 * again. Construction reads four XML attributes, then creates the model and applies the hint, the
 * stored size setting and a refresh.
 */
package com.alnoria.android.custom_views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.textfield.TextInputLayout
import com.alnoria.android.R
import com.alnoria.android.custom_views.model.HeaderDetailsModel
import com.alnoria.android.databinding.LayoutDropDownHeaderDetailsBinding
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import org.jetbrains.anko.setTextSizeDimen

/**
 * JvmOverloads generates the one- to four-argument constructors; defStyle and defStyleRes reach
 * LinearLayout only, because the attribute read in init passes 0 for both.
 */
class DropDownHeaderDetail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Attaching to this view places the inflated layout inside it; the binding's data stays null
     * until init creates the model, so every binding.data?. write before that is skipped.
     */
    private val binding: LayoutDropDownHeaderDetailsBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.layout_drop_down_header_details,
        this,
        true
    )

    /**
     * Rebuilds the hint from the new title so the mandatory asterisk stays applied.
     */
    var title: String by Delegates.observable("") { _, _, newValue ->
        binding.data?.title = newValue
        setMandatoryField()
        refreshView()
    }

    var hint: String by Delegates.observable("") { property, oldValue, newValue ->

        if (binding.data != null) {
            // This replaces the title-and-asterisk hint. It is rebuilt on the next mandatory-flag,
            // subtitle or title change.
            binding.data?.hint = SpannableString(newValue)
        }
        refreshView()

    }

    /**
     * Delegates.observable runs this block after the store, so errorString below already holds
     * newValue.
     */
    var errorString: String by Delegates.observable("") { property, oldValue, newValue ->
        when {
            binding.data != null -> {
                binding.data?.errorMessage = newValue
            }
        }
        binding.errorTextView.setViewVisibility(errorString.isNotStringNullAndBlank())
        // With a non-blank error, subtitle "abc" gives error_view_border; an empty subtitle with
        // editEnabled true gives view_border_disable_bg, and with false gives
        // error_view_disabled_border. A blank or empty error falls back to the plain enabled or
        // disabled background.
        binding.subtitleConstraintLayout.background =
            when {
                (errorString.isNotEmpty() && !errorString.isBlank()) -> {
                    when {
                        subtitle.isNotEmpty() -> ContextCompat.getDrawable(
                            context,
                            R.drawable.error_view_border
                        )
                        editEnabled -> ContextCompat.getDrawable(
                            context,
                            R.drawable.view_border_disable_bg
                        )
                        else -> ContextCompat.getDrawable(
                            context,
                            R.drawable.error_view_disabled_border
                        )
                    }
                }
                else -> setBgColor(editEnabled)
            }

        refreshView()
    }


    /**
     * For example, title "Name" with true becomes the hint "Name*" with a red asterisk, and false
     * turns it back into "Name".
     */
    var isMandatoryField: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.data?.isMandatory = newValue
        setMandatoryField()
        refreshView()
    }

    /**
     * The observable fires on every assignment, even of an unchanged value, which the
     * self-assignment below relies on.
     */
    var editEnabled: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.data?.editEnabled = editEnabled
        binding.subtitleConstraintLayout.background =
            setBgColor(editEnabled)
        // Reassigning the error reruns its observer so a non-blank error replaces the plain
        // background just set; without it the error border would be lost on each edit-state
        // change.
        errorString = errorString
        refreshView()
    }

    var subtitle: String by Delegates.observable("") { _, _, newValue ->
        binding.data?.subtitle = newValue
        updateSubtitleSetting()
        refreshView()
    }

    /**
     * Without XML attributes this block does nothing, so no model is created in this class and the
     * setters only change views directly.
     */
    init {
        binding.root
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.SimpleTextHeaderDetails, 0, 0
            )

            // These indices must match the attribute positions in the SimpleTextHeaderDetails
            // styleable. getResourceId reads resource references, the only values that the
            // styleable's attributes take in XML.
            val titleResId =
                typedArray.getResourceId(11, R.string.empty)
            // The setter's observer runs now, while the model is still null, so only view-side
            // effects happen; the value reaches the model through the constructor below.
            title = resources.getText(titleResId).toString()


            val subTitleResId =
                typedArray.getResourceId(
                    8,
                    R.string.empty
                )
            // This setter runs updateSubtitleSetting, which already applies padding and the size
            // setting once before the model exists.
            subtitle = resources.getText(subTitleResId).toString()

            val isMandatoryResId = typedArray.getResourceId(
                3,
                R.bool.False
            )
            isMandatoryField = resources.getBoolean(isMandatoryResId)

            val isEditableResId =
                typedArray.getResourceId(
                    1,
                    R.bool.False
                )
            // With no attribute the R.bool.False default leaves editing off, so the observer sets
            // view_base_bg.
            editEnabled = resources.getBoolean(isEditableResId)

            // The model takes the values the setters already stored but no hint, so
            // setMandatoryField below must run to give it one.
            binding.data = HeaderDetailsModel(title, subtitle, isMandatoryField, errorString, editEnabled)

            setMandatoryField()
            setFontSize()
            refreshView()
            // Recycled only after every read, since a TypedArray must not be used once recycled.
            typedArray.recycle()
        }
    }

    /**
     * Returns the plain border for an editable field and the base background otherwise; both the
     * error and edit-state observers use it.
     */
    private fun setBgColor(editEnabled: Boolean) =
        ContextCompat.getDrawable(
            context,
            when {
                editEnabled -> R.drawable.view_border
                else -> R.drawable.view_base_bg
            }
        )


    private fun updateSubtitleSetting() {
        // The floating hint is enabled only while a subtitle exists.
        binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).isHintEnabled =
            subtitle.isNotEmpty()
        // A non-empty subtitle wipes the error, which reruns the error observer and hides the
        // text; e.g. error "Required" then subtitle "abc" leaves errorString empty. An empty
        // subtitle keeps the current error.
        errorString = if (subtitle.isNotEmpty()) "" else errorString
        // setFontSize runs after this and overwrites the EditText padding, and with a subtitle the
        // parent padding too, whenever the stored size matches one of its three cases.
        setPadding()
        setMandatoryField()
        setFontSize()
    }

    /**
     * Dimensions are rounded here but truncated in setFontSize; a 10.6px dimension gives 11 here
     * and 10 there.
     */
    private fun setPadding() {
        when {
            subtitle.isNotEmpty() -> {
                val smallerPadding = resources.getDimension(R.dimen.smaller_margin).roundToInt()
                val smallerPadding2 =
                    resources.getDimension(R.dimen.smaller_margin2).roundToInt()

                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setPadding(
                        0,
                        smallerPadding,
                        0,
                        smallerPadding2
                    )
            }
            else -> {
                val smallerPadding = resources.getDimension(R.dimen.smaller_margin).roundToInt()
                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setPadding(
                        0,
                        smallerPadding,
                        0,
                        smallerPadding
                    )

                // Only without a subtitle does the EditText get padding here: equal top and
                // bottom, none at the sides.
                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).setPadding(
                    0,
                    smallerPadding,
                    0,
                    smallerPadding
                )
            }
        }
    }

    private fun setMandatoryField() {
        var mStr = SpannableStringBuilder(title)
        var astrick = if (isMandatoryField) SpannableStringBuilder("*") else SpannableStringBuilder("")

        if (isMandatoryField) {
            // The span covers index 0 to 1 of the one-character builder, so after appending only
            // the asterisk turns red, not the title.
            astrick.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Nothing is stored while the model is null, which is why init calls this again after
        // creating it. With an empty title a mandatory field's hint is just the asterisk.
        binding.data?.hint = SpannableString(mStr.append(astrick))
    }

    /**
     * invalidateAll marks every binding expression dirty so changed model fields are re-read on
     * the next rebind; invalidate and requestLayout cover the direct drawable, padding and height
     * changes.
     */
    private fun refreshView() {
        invalidate()
        requestLayout()
        binding.invalidateAll()
    }

    /**
     * Reads the size setting on each call, so a changed setting shows only when this runs again,
     * at construction or on a subtitle change. A stored value matching none of the three cases
     * leaves the text size, hint style, height and setPadding's paddings as they were.
     */
    private fun setFontSize() {

        val settingsPreferenceRef = SharedPreferenceHelper("settingsPrefDBRef")

        when (settingsPreferenceRef.getInt("fontSizeRef")) {
            ESettingsFontSize.SMALL.value -> {
                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).setTextSizeDimen(
                    R.dimen.subtitle_size_small
                )
                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setHintTextAppearance(R.style.hint_text_style_small)

                // getDimension returns pixels as a Float, and toInt truncates the fraction.
                val paddingStart = context?.resources?.getDimension(R.dimen.small_margin4)?.toInt()
                    .orDefault().toInt()

                val vPaddingSmall = context?.resources?.getDimension(R.dimen.smaller_margin_small)?.toInt()
                    .orDefault().toInt()

                // Without a subtitle the EditText gets equal vertical padding; with one it gets
                // the smaller_margin2_small dimension top and bottom and the parent gets top
                // padding only.
                if (subtitle.isStringNullAndBlank()) {
                    binding.root.findViewById<EditText>(R.id.editable_text_subtitle)
                        .setPadding(paddingStart, vPaddingSmall, paddingStart, vPaddingSmall)
                } else {
                    val smallerPaddingSmall =
                        context?.resources?.getDimension(R.dimen.smaller_margin2_small)?.toInt()
                            .orDefault().toInt()
                    val smallPadding2 =
                        context?.resources?.getDimension(R.dimen.small_margin2)?.toInt()
                            .orDefault().toInt()
                    val smallerPadding2Small =
                        context?.resources?.getDimension(R.dimen.smaller_margin2_small)?.toInt()
                            .orDefault().toInt()

                    binding.root.findViewById<EditText>(R.id.editable_text_subtitle)
                        .setPadding(paddingStart, smallerPaddingSmall, paddingStart, smallerPadding2Small)

                    // This replaces the parent padding set by setPadding, so its bottom becomes 0
                    // instead of smaller_margin2.
                    binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).setPadding(0, smallPadding2, 0, 0)
                }
                var heightSize =
                    context?.resources?.getDimension(R.dimen.login_btn_size_small)?.toInt()
                        .orDefault().toInt()
                // Writing layoutParams.height in place takes effect on the next layout pass, which
                // refreshView requests.
                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .layoutParams.height = heightSize

                refreshView()
            }

            // Medium and LARGE differ only in hint style, text size and height dimension; both
            // take their paddings from the same dimensions.
            ESettingsFontSize.Medium.value -> {

                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setHintTextAppearance(R.style.hint_text_style_medium)
                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).setTextSizeDimen(
                    R.dimen.subtitle_size
                )

                val smallPaddingStart =
                    context?.resources?.getDimension(R.dimen.small_margin4)?.toInt()
                        .orDefault().toInt()

                if (subtitle.isStringNullAndBlank()) {
                    val smallerVMPadding =
                        context?.resources?.getDimension(R.dimen.smaller_margin)?.toInt()
                            .orDefault().toInt()
                    binding.root.findViewById<EditText>(R.id.editable_text_subtitle)
                        .setPadding(smallPaddingStart,smallerVMPadding,smallPaddingStart,smallerVMPadding)

                } else {
                    val smallerPadding2 =
                        context?.resources?.getDimension(R.dimen.smaller_margin2)?.toInt()
                            .orDefault().toInt()
                    // In this branch the parent's top padding comes from small_margin4, where the
                    // SMALL branch uses small_margin2.
                    val smallPadding2 =
                        context?.resources?.getDimension(R.dimen.small_margin4)?.toInt()
                            .orDefault().toInt()

                    binding.root.findViewById<EditText>(R.id.editable_text_subtitle)
                        .setPadding(smallPaddingStart, smallerPadding2, smallPaddingStart, smallerPadding2)

                    binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                        .setPadding(0, smallPadding2, 0, 0)
                }
                var heightSize = context?.resources?.getDimension(R.dimen.login_btn_size)?.toInt()
                    .orDefault().toInt()

                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .layoutParams.height = heightSize

                refreshView()
            }

            // Uses the large hint style, text size and height; the paddings follow the Medium
            // branch.
            ESettingsFontSize.LARGE.value -> {
                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setHintTextAppearance(R.style.hint_text_style_large)
                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).setTextSizeDimen(
                    R.dimen.subtitle_size_large
                )
                val paddingSmallStart =
                    context?.resources?.getDimension(R.dimen.small_margin4)?.toInt()
                        .orDefault().toInt()


                if (subtitle.isStringNullAndBlank()) {
                    val smallerPadding =
                        context?.resources?.getDimension(R.dimen.smaller_margin)?.toInt()
                            .orDefault().toInt()
                    binding.root.findViewById<EditText>(R.id.editable_text_subtitle)
                        .setPadding(paddingSmallStart,smallerPadding,paddingSmallStart,smallerPadding)
                } else {
                    val smallerPadding2 =
                        context?.resources?.getDimension(R.dimen.smaller_margin2)?.toInt()
                            .orDefault().toInt()
                    val smallPadding2 =
                        context?.resources?.getDimension(R.dimen.small_margin4)?.toInt()
                            .orDefault().toInt()
                    binding.root.findViewById<EditText>(R.id.editable_text_subtitle)
                        .setPadding(paddingSmallStart, smallerPadding2, paddingSmallStart, smallerPadding2)

                    binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                        .setPadding(0, smallPadding2, 0, 0)
                }
                var heightSize =
                    context?.resources?.getDimension(R.dimen.login_btn_size_large)?.toInt()
                        .orDefault().toInt()
                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .layoutParams.height = heightSize

                refreshView()
            }
        }

    }
}
