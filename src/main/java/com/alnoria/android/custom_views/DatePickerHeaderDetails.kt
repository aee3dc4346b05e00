/*
 * Builds a header view that shows a title as the hint of an editable text input, a subtitle as its
 * value, an optional error message and a red star for mandatory fields, all through a data-bound
 * layout. Each property setter pushes its value into the bound HeaderDetailsModel and then calls
 * refreshView, so binding and layout are redone. Title changes rebuild the starred hint. Subtitle
 * changes toggle the floating hint, reset the error state, and reapply the padding and the font
 * size read from shared preferences. Writes to the model are dropped while binding.data is null,
 * and this class assigns it only in init when an AttributeSet is supplied.
 */
package com.alnoria.android.custom_views

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.alnoria.android.databinding.LayoutDatePickerHeaderDetailsBinding
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility
import org.jetbrains.anko.textSizeDimen
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class DatePickerHeaderDetails @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defStyleRes) {

    private val layoutInflater: LayoutInflater =
        context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout.
     * It is built before the property delegates below, so their observers and init can call
     * findViewById on binding.root.
     */
    internal val binding: LayoutDatePickerHeaderDetailsBinding = DataBindingUtil.inflate(
        layoutInflater,
        R.layout.layout_date_picker_header_details,
        this, true
    )

    /**
     * Writing hint first and then calling setMandatoryField matters: the hint observer stores the
     * plain text, and setMandatoryField replaces it with the version carrying the red star. The
     * reverse order would lose the star.
     */
    var title: String by Delegates.observable("") { property, oldValue, newValue ->
        binding.data?.title = newValue
        hint = newValue
        setMandatoryField()
        refreshView()
    }

    /**
     * Assigning hint directly stores the plain text without a star, replacing any starred hint
     * that setMandatoryField wrote.
     */
    var hint: String by Delegates.observable("")
    { property, oldValue, newValue ->
        binding.data?.hint = SpannableString(newValue)
        refreshView()
    }

    /**
     * Delegates.observable runs the callback on every assignment, even of an equal value, so the
     * error text and border are recomputed each time.
     */
    var errorString: String
            by Delegates.observable("")
            { property, oldValue, newValue ->
                setErrorData()
            }

    var editEnabled : Boolean by Delegates.observable(false)
    { property, oldValue, newValue ->
        binding.data?.editEnabled = newValue
        refreshView()
    }

    /**
     * A non-empty subtitle enables the floating hint and clears any error; an empty one turns the
     * hint off and keeps the current error.
     */
    var subtitle: String by Delegates.observable("") { property, oldValue, newValue ->
        binding.data?.subtitle = newValue
        updateSubtitleSetting()
        refreshView()
    }

    var textColor: Int = ContextCompat.getColor(context, R.color.colorMockSubtitle)

    /**
     * Read only by setMandatoryField, so a change shows up only when title is set again or a
     * subtitle change reruns the star logic.
     */
    var isMandatory = false
    var isBackgroundChangable: Boolean = false

    init {
        // Without attributes, binding.data keeps its generated default of null, so every observer
        // skips its model writes.
        if (attributeSet != null) {
            // Each attribute references a resource such as a string or bool, as the styleable
            // takes no literal value; getResourceId returns the given default when it is absent.
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.SimpleTextHeaderDetails,
                0, 0
            )
            // Raw styleable indices: 11 title, 8 subtitle, 3 mandatory flag, 10 text colour, 1 editable flag
            title = resources.getText(
                typedArray.getResourceId(11, R.string.empty)
            ).toString()
            // The subtitle observer already runs updateSubtitleSetting here, which sets the hint,
            // padding and font size on the real child views even though the model does not exist
            // yet.
            subtitle = resources.getText(
                typedArray.getResourceId(8, R.string.empty)
            ).toString()
            // Read after title, so the star logic run by the title observer saw isMandatory as
            // false; the setMandatoryField call below adds the star.
            isMandatory = resources.getBoolean(typedArray.getResourceId(
                3, R.bool.False))
            textColor = ContextCompat.getColor(context, typedArray.getResourceId(
                10, R.color.colorMockTitle))
            editEnabled = resources.getBoolean(typedArray.getResourceId(
                1, R.bool.False))

            // Before this line binding.data is null, so the assignments above only stored backing
            // values. The model is built here from those values, with errorString still empty.
            binding.data = HeaderDetailsModel(title, subtitle, isMandatory, errorString,
                editEnabled = editEnabled)

            // Repeats the star logic now that both isMandatory and the model are set; without it,
            // a mandatory field would show no star.
            setMandatoryField()
            setFontSize()
            refreshView()
            typedArray.recycle()
        }
    }

    /**
     * Pushes the message into the model. A non-blank message gets error_view_border on the
     * subtitle box and any other value gets view_border; the error text visibility follows
     * isNotStringNullAndBlank.
     */
    private fun setErrorData(){
        binding.data?.errorMessage = errorString
        binding.errorTextView.setViewVisibility(errorString.isNotStringNullAndBlank())
        binding.subtitleConstraintLayout.background = when{
            errorString.isNotBlank() -> ContextCompat.getDrawable(context,
                R.drawable.error_view_border)
            else ->  ContextCompat.getDrawable(context,
                R.drawable.view_border)
        }
        refreshView()
    }

    /**
     * Runs on every subtitle change in this order: hint toggle, error reset, base padding, star,
     * then font size. For the three known font sizes, the font-size step overwrites the edit text
     * padding set by setPadding.
     */
    private fun updateSubtitleSetting(){
        binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).
                apply {
                    isHintEnabled = subtitle.isNotEmpty()
                }
        // The else branch reassigns errorString to itself, which still fires its observer and
        // reruns setErrorData; when a subtitle is present, the error is cleared.
        errorString = if (subtitle.isNotEmpty()) "" else errorString
        setPadding()
        setMandatoryField()
        setFontSize()
    }

    /**
     * Sets vertical padding only, with zero left and right, rounding dimensions to the nearest
     * pixel. With a subtitle, the input layout gets smaller_margin on top and smaller_margin2
     * below. Without one, both the input layout and the edit text get smaller_margin top and
     * bottom.
     */
    private fun setPadding(){
        if(subtitle.isNotEmpty()){
            val smallerMargin = resources.getDimension(R.dimen.smaller_margin).roundToInt()
            val smallerMargin2 = resources.getDimension(R.dimen.smaller_margin2).roundToInt()
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).apply {
                setPadding(0, smallerMargin, 0, smallerMargin2)
            }
        }else{
            val smallerMargin = resources.getDimension(R.dimen.smaller_margin).roundToInt()
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).apply {
                setPadding(0, smallerMargin, 0, smallerMargin)
            }
            binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                setPadding(0, smallerMargin, 0, smallerMargin)
            }
        }
    }

    /**
     * For title "Name" and isMandatory true, the hint becomes "Name" followed by a red "*"; with
     * isMandatory false, it is "Name" unchanged.
     */
    private fun setMandatoryField(){
        var spannableStringBuilder = SpannableStringBuilder(title)
        val mandatoryBuilder = SpannableStringBuilder("*")
        mandatoryBuilder.setSpan(ForegroundColorSpan(Color.RED), 0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The star is appended only for mandatory fields whose title has no "*" yet, so repeated
        // calls never stack stars; a title that already contains one gets no red star.
        if(isMandatory && spannableStringBuilder.contains("*") == false)
            spannableStringBuilder =  spannableStringBuilder.append(mandatoryBuilder)
        // Written only to the model, so it has no effect while binding.data is null.
        binding.data?.hint = SpannableString(spannableStringBuilder)
    }

    /**
     * Needed after each change because model fields are set directly. invalidateAll makes the
     * binding re-evaluate every expression, and requestLayout picks up changed paddings and
     * heights.
     */
    internal fun refreshView() {
        this.invalidate()
        this.requestLayout()
        binding.invalidateAll()
    }



    /**
     * Chooses the text size, hint appearance, paddings and input height from the font size stored
     * in settings. A stored value matching none of SMALL, Medium or LARGE leaves the views as they
     * are. Dimensions here are truncated with toInt, so 10.7 px gives 10, where setPadding would
     * round to 11.
     */
    private fun setFontSize(){

        val settingsPref = SharedPreferenceHelper("settingsPrefDBRef")
        val fontSize = settingsPref.getInt("fontSizeRef")

        if(fontSize ==  ESettingsFontSize.SMALL.value){

            binding.root.findViewById<EditText>(R.id.editable_text_subtitle).textSizeDimen = R.dimen.subtitle_size_small
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).setHintTextAppearance(R.style.hint_text_style_small)

            val smallMargin4 =
                context.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()
            val smallerMarginSmall =
                context.resources?.getDimension(R.dimen.smaller_margin_small)?.toInt().orDefault()

            // Without a subtitle, only the edit text padding changes, and the input layout keeps
            // the padding from setPadding.
            if(subtitle.isStringNullAndBlank()){
                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                    setPadding(smallMargin4, smallerMarginSmall, smallMargin4, smallerMarginSmall)
                }
            }else{

                val smallerMargin2 =
                    context.resources?.getDimension(R.dimen.smaller_margin2_small)?.toInt().orDefault()
                val smallMargin2 =
                    context.resources?.getDimension(R.dimen.small_margin2)?.toInt().orDefault()

                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                    setPadding(smallMargin4, smallerMargin2, smallMargin4, smallerMargin2)
                }

                // With a subtitle, the input layout gets top padding only, replacing the bottom
                // padding that setPadding gave it.
                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setPadding(0,smallMargin2,0,0)

            }

            // The height is written into the existing layoutParams in place; the refreshView call
            // right after requests the layout pass that applies it.
            val loginBtnSize = context?.resources?.getDimension(R.dimen.login_btn_size_small)?.toInt().orDefault()
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                .layoutParams.height = loginBtnSize

            refreshView()

        }else if(fontSize ==  ESettingsFontSize.Medium.value){
            // Medium uses the default subtitle size and hint style, with the same padding pattern
            // as the small branch but built from the medium dimensions.
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).setHintTextAppearance(R.style.hint_text_style_medium)
            binding.root.findViewById<EditText>(R.id.editable_text_subtitle).textSizeDimen = R.dimen.subtitle_size

            val smallMargin4 =
                context.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()

            if(subtitle.isStringNullAndBlank()){

                val smallerMargin =
                    context.resources?.getDimension(R.dimen.smaller_margin)?.toInt().orDefault()

                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                    setPadding(smallMargin4, smallerMargin, smallMargin4, smallerMargin)
                }
            }else{

                val smallerMargin2 =
                    context.resources?.getDimension(R.dimen.smaller_margin2)?.toInt().orDefault()

                val smallMargin2 =
                    context.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()

                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                    setPadding(smallMargin4, smallerMargin2, smallMargin4, smallerMargin2)
                }

                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setPadding(0,smallMargin2,0,0)
            }

            val dimen = context?.resources?.getDimension(R.dimen.login_btn_size)?.toInt().orDefault()
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).layoutParams.height = dimen
            refreshView()

        }else if(fontSize ==  ESettingsFontSize.LARGE.value){

            // Large follows the medium branch except for its text size, hint style and input
            // height.
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).setHintTextAppearance(R.style.hint_text_style_large)
            binding.root.findViewById<EditText>(R.id.editable_text_subtitle).textSizeDimen = R.dimen.subtitle_size_large

            val smallMargin4 =
                context.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()

            if(subtitle.isStringNullAndBlank()){

                val smallerMargin =
                    context.resources?.getDimension(R.dimen.smaller_margin)?.toInt().orDefault()

                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                    setPadding(smallMargin4, smallerMargin, smallMargin4, smallerMargin)
                }
            }else{

                val smallerMargin2 =
                    context.resources?.getDimension(R.dimen.smaller_margin2)?.toInt().orDefault()

                val smallMargin2 =
                    context.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()

                binding.root.findViewById<EditText>(R.id.editable_text_subtitle).apply {
                    setPadding(smallMargin4, smallerMargin2, smallMargin4, smallerMargin2)
                }

                binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout)
                    .setPadding(0,smallMargin2,0,0)
            }

            val dimen = context?.resources?.getDimension(R.dimen.login_btn_size_large)?.toInt().orDefault()
            binding.root.findViewById<TextInputLayout>(R.id.editable_parent_layout).layoutParams.height = dimen

            refreshView()
        }
    }
}
