/*
 * A custom LinearLayout that inflates a data-bound layout with a titled edit field and keeps a
 * HeaderDetailsModel on the binding in step with its properties. Each observable property writes
 * its new value into binding.data, if one exists, and most then call refreshView to redraw and
 * rebind. In this class binding.data is set only in init, and only when attrs is non-null, so
 * earlier assignments change only the views. Text typed into the field reaches subtitle through a
 * TextWatcher, and subtitle's observer re-runs the error, padding, mandatory-marker, font-size and
 * counter setup.
 */
package com.alnoria.android.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alnoria.android.R
import com.alnoria.android.custom_views.model.HeaderDetailsModel
import com.alnoria.android.databinding.LayoutEditableHeaderDetails2Binding
import com.alnoria.android.constants.KSize
import com.alnoria.android.helpers.ESettingsFontSize
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setViewVisibility


import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen

import kotlin.math.roundToInt
import kotlin.properties.Delegates

class EditableHeaderDetails2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Declared before the delegated properties so their observers can use it; attachToRoot is
     * true, so the inflated layout becomes a child of this view.
     */
    internal val binding: LayoutEditableHeaderDetails2Binding = DataBindingUtil.inflate(
        layoutInflater, R.layout.layout_editable_header_details2, this, true)

    /**
     * Only the model's title changes here; the hint that shows the title with its mandatory marker
     * is rebuilt only by setMandatoryField.
     */
    var title: String by Delegates.observable(resources.getString(R.string.empty_field_msg)) {
            _, _, nt ->
        binding.data?.title = nt
        refreshView()
    }

    /**
     * setMandatoryField also writes binding.data.hint, so whichever runs last decides the hint.
     */
    var hint: String by Delegates.observable("") {
            _, _, nt ->
        binding.data?.hint = SpannableString(nt)
        refreshView()
    }
    /**
     * Rebuilds the hint from title plus an optional red asterisk; no refreshView is called from
     * this path.
     */
    var isMandatory: Boolean by Delegates.observable(false) {
            _, _, nt ->
        setMandatoryField()
    }

    /**
     * Delegates.observable calls its handler on every assignment, even of an equal value, so each
     * assignment re-runs setErrorView.
     */
    var errorString: String? by Delegates.observable(null) {
            _, _, nt ->
        setErrorView()
    }

    /**
     * Applied to the edit field only once, in init; later assignments have no effect on the view.
     */
    var textColor = ContextCompat.getColor(context, R.color.colorMockSubtitle)
    /**
     * Only focusability follows this value; clickability is changed only in init, and only to
     * false.
     */
    var editEnabled: Boolean by Delegates.observable (false) {
            _, _, nt ->
        binding.editableTextSubtitle.isFocusable = editEnabled
        binding.data?.editEnabled = editEnabled
        refreshView()
    }
    var isTextArea: Boolean by Delegates.observable (false) {
            _, _, _ ->
        setMultiLine(isTextArea)
        refreshView()
    }
    var textAllCaps: Boolean by Delegates.observable(false) {
            _, _, nt ->
        binding.data?.textAllCaps = textAllCaps
        refreshView()
    }
    /**
     * With no XML value for index 0, init replaces this default with editText_max_characters.
     */
    var characterCount: Int by Delegates.observable(resources.getInteger(R.integer.editText_default_characters)) {
            _, _, nt ->
        binding.data?.characterCount = nt
        charCountSetup()
        refreshView()
    }
    /**
     * Can be set only inside this class, and only init does so. Unlike setMultiLine, it also
     * changes the single-line mode and IME action, and takes its line limit from KSize.multiLines.
     */
    internal var multiLineEnabled: Boolean by Delegates.observable(false) {
            _, _, _ ->
        if (multiLineEnabled) {
            // Sets the text class with the multi-line flag as inputType, replacing any class set earlier.
            binding.editableTextSubtitle.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.editableTextSubtitle.setSingleLine(false)
            binding.editableTextSubtitle.maxLines = KSize.multiLines
            binding.editableTextSubtitle.imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            binding.editableTextSubtitle.setSingleLine(true)
            binding.editableTextSubtitle.maxLines = KSize.noOfLines
        }
        refreshView()
    }
        private set
    /**
     * Observer order matters: the model is updated first, so updateSubtitleSetting and the counter
     * see the new text.
     */
    var subtitle: String by Delegates.observable("") {
            _, _, nt ->
        binding.data?.subtitle = nt
        updateSubtitleSetting()
        refreshView()
    }
    /**
     * Codes 0 to 3 are handled in checkForKeyboardType; any other value leaves the input type
     * unchanged.
     */
    var keyboardType: Int = 0

    /**
     * Read only by setErrorView, and only when there is no error to show.
     */
    var isBackgroundChangable: Boolean = false
    private var showCharacterCount: Boolean = false

    /**
     * Each keystroke copies the field's text into subtitle, running subtitle's whole observer
     * chain; a null s would become the string "null".
     */
    private val subtitleWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            subtitle = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            print(s)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            print(s)
        }
    }


    init {
        binding.root
        binding.editableTextSubtitle.addTextChangedListener(subtitleWatcher)
        // Everything below runs only when attributes are supplied; a view built in code keeps a
        // null binding.data.
        attrs?.let {
            // Each attribute is read by its index in the SimpleTextHeaderDetails styleable, so
            // these numbers must follow that styleable's attribute order. The styleable takes
            // resource references only, which getResourceId reads; an absent one gives the
            // default.
            val array: TypedArray = context.obtainStyledAttributes(it, R.styleable.SimpleTextHeaderDetails,
                0, 0)
            this.title = resources.getText(array.getResourceId(11, R.string.empty)).toString()
            this.subtitle = resources.getText(array.getResourceId(8, R.string.empty)).toString()
            this.isMandatory = resources.getBoolean(array.getResourceId(3, R.bool.False))
            this.textColor = ContextCompat.getColor(context, array.getResourceId(10, R.color.colorMockSubtitle))
            this.editEnabled = resources.getBoolean(array.getResourceId(1, R.bool.False))
            this.multiLineEnabled = resources.getBoolean(array.getResourceId(6, R.bool.False))
            this.textAllCaps = resources.getBoolean(array.getResourceId(9, R.bool.False))
            // Because init sets it here, a view inflated from XML starts with
            // editText_max_characters as its limit, not editText_default_characters.
            this.characterCount = resources.getInteger(array.getResourceId(0, R.integer.editText_max_characters))
            // Unlike the other attributes, index 4 is read as a plain integer, and 0 leaves the
            // input type alone.
            this.keyboardType = array.getInteger(4, 0)
            // Runs before the model is built, so for type 1 the model receives characterCount 5
            // instead of the attribute value.
            checkForKeyboardType()
            // Built after every assignment above, so it holds their final values; the hint is
            // filled in by setMandatoryField below.
            binding.data = HeaderDetailsModel(this.title, this.subtitle,
                this.isMandatory,
                this.errorString,
                editEnabled = this.editEnabled,
                textAllCaps = this.textAllCaps,
                characterCount = this.characterCount
            )
            binding.editableTextSubtitle.textColor = textColor
            // This replaces any inputType set earlier by multiLineEnabled or checkForKeyboardType.
            // For example, with caps on and keyboard type 2, the field ends up as capitalised text
            // rather than phone input.
            if (textAllCaps) {
                binding.editableTextSubtitle.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                refreshView()
            }
            val color = ContextCompat.getColor(context, R.color.colorMockTitle)
            binding.editableParentLayout.setHintTextColor(ColorStateList.valueOf(color))
            // Runs again now that binding.data exists, because the earlier calls found it null and
            // wrote nothing.
            setMandatoryField()
            // The watcher is attached for every instance at the start of init, so typed text
            // reaches subtitle even when editEnabled is set later.
            if (!editEnabled) {
                binding.editableTextSubtitle.isFocusable = false
                binding.editableTextSubtitle.isClickable = false
            }
            setFontSize()
            refreshView()
            // The TypedArray must not be used after recycling.
            array.recycle()
        }
    }

    /**
     * The border comes from a three-way choice: an error border when the message is not blank,
     * otherwise setBgColor(editEnabled) when isBackgroundChangable, otherwise the plain border. A
     * blank message such as "  " hides the error text and shows no error border.
     */
    internal fun setErrorView() {
        binding.data?.errorMessage = errorString
        binding.errorTextView.setViewVisibility(errorString.isNotStringNullAndBlank())

        binding.subtitleConstraintLayout.background = if (errorString.isNotStringNullAndBlank())
                ContextCompat.getDrawable(context, R.drawable.error_view_border)
            else if(isBackgroundChangable)
                setBgColor(editEnabled)
            else
                ContextCompat.getDrawable(context, R.drawable.view_border)
        refreshView()
    }

    /**
     * After this call the counter also refreshes on every change to subtitle or characterCount,
     * because both observers call charCountSetup.
     */
    fun setupCharacterCount(showCount: Boolean) {
        showCharacterCount = showCount
        charCountSetup()
    }

    /**
     * The count is String.length, in UTF-16 units; for example, 12 typed characters with
     * characterCount 50 display "12 of 50". The counter does not limit input.
     */
    internal fun charCountSetup() {
        if(showCharacterCount) {
            binding.CharCounterView.setViewVisibility(true)
            binding.charCounterStr = "${subtitle.length} of $characterCount"
        } else {
            binding.CharCounterView.setViewVisibility(false)
        }
    }

    /**
     * Leaves the single-line mode and IME options unchanged, unlike the multiLineEnabled observer.
     */
    internal fun setMultiLine(isMultiLine: Boolean) {
        binding.editableTextSubtitle.inputType = if(isMultiLine) InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE else InputType.TYPE_CLASS_TEXT
        // Lines come from editText_number_of_lines when multi-line, KSize.noOfLines
        // otherwise.
        binding.editableTextSubtitle.maxLines = if(isMultiLine) resources.getInteger(R.integer.editText_number_of_lines) else KSize.noOfLines
    }

    internal fun updateSubtitleSetting() {
        // To set hint Enabled or not based on the text present or not
        binding.editableParentLayout.isHintEnabled = subtitle.isNotEmpty()
        // Assigning errorString fires setErrorView. Any text clears the error (for example "abc"
        // gives ""), while empty text keeps the current error.
        errorString = if (subtitle.isNotEmpty()) "" else errorString
        setPadding()
        setMandatoryField()
        setFontSize()
        charCountSetup()
    }

    /**
     * setFontSize runs after this in updateSubtitleSetting and resets the paddings for a matching
     * stored size. The values set here stay in place only when no size matches.
     */
    private fun setPadding() {
        if (subtitle.isNotEmpty()) {
            val marginL = resources.getDimension(R.dimen.smaller_margin).roundToInt()
            val marginB = resources.getDimension(R.dimen.smaller_margin2).roundToInt()
            val marginT = resources.getDimension(R.dimen.smaller_margin2).roundToInt()
            val marginR = resources.getDimension(R.dimen.separator_height).roundToInt()
            // Only the top and bottom paddings of the parent are set here; the edit field keeps
            // its previous padding.
            binding.editableParentLayout.setPadding(0, marginL, 0, marginB)
        } else {
            val defMargin = resources.getDimension(R.dimen.smaller_margin).roundToInt()
            binding.editableParentLayout.setPadding(0, defMargin, 0, defMargin)
            binding.editableTextSubtitle.setPadding(0, defMargin, 0, defMargin)
        }
    }

    /**
     * Returns the drawable without applying it: view_border when editing is enabled, view_base_bg
     * otherwise.
     */
    fun setBgColor(editEnabled: Boolean): Drawable? {
        val res = if(editEnabled) R.drawable.view_border else R.drawable.view_base_bg
        return ContextCompat.getDrawable(context, res)
    }

    /**
     * For the title "Name", a mandatory field gets the hint "Name*" with only the asterisk red;
     * otherwise the hint is just "Name". Appending a SpannableStringBuilder keeps its colour span.
     */
    internal fun setMandatoryField() {
        val title = SpannableStringBuilder(this.title)
        val mandatory = if(isMandatory) SpannableStringBuilder("*") else SpannableStringBuilder("")
        if(isMandatory) mandatory.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.data?.hint = SpannableString(title.append(mandatory))
    }

    /**
     * invalidateAll marks every binding expression dirty, so model fields written directly are
     * read again on the next rebind.
     */
    internal fun refreshView() {
        invalidate()
        requestLayout()
        binding.invalidateAll()
    }

    /**
     * Type 1 is time entry with a five-character limit (enough for "12:30"), type 2 is phone and
     * type 3 is decimal number. Assigning characterCount here runs its observer, which updates the
     * counter.
     */
    private fun checkForKeyboardType(){
        when (keyboardType) {
            0 -> {}
            1 -> {
                binding.editableTextSubtitle.inputType = InputType.TYPE_CLASS_DATETIME + InputType.TYPE_DATETIME_VARIATION_TIME
                characterCount = 5
                binding.editableTextSubtitle.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            2 -> {
                binding.editableTextSubtitle.inputType = InputType.TYPE_CLASS_PHONE
            }
            3 -> {
                binding.editableTextSubtitle.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL + InputType.TYPE_CLASS_NUMBER
            }
        }
        refreshView()
    }

    /**
     * The stored size is compared with three enum values; any other value, such as an unset
     * preference, leaves the text size, hint style and paddings unchanged.
     */
    private fun setFontSize() {
        val fontSize = SharedPreferenceHelper("settingsPrefDBRef").getInt("fontSizeRef")
        if(fontSize == ESettingsFontSize.SMALL.value) {
            binding.editableTextSubtitle.textSizeDimen = R.dimen.subtitle_size_small
            binding.editableParentLayout.setHintTextAppearance(R.style.hint_text_style_small)
            // Dimensions are truncated with toInt here, whereas setPadding rounds them.
            val padding = context?.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()
            val paddingTop = context?.resources?.getDimension(R.dimen.smaller_margin_small)?.toInt().orDefault()
            if(subtitle.isStringNullAndBlank())
                binding.editableTextSubtitle.setPadding(padding, paddingTop, padding, paddingTop)
            else {
                val paddingS = context?.resources?.getDimension(R.dimen.smaller_margin2_small)?.toInt().orDefault()
                val paddingM = context?.resources?.getDimension(R.dimen.small_margin2)?.toInt().orDefault()
                val paddingB = context?.resources?.getDimension(R.dimen.smaller_margin2_small)?.toInt().orDefault()
                binding.editableTextSubtitle.setPadding(padding, paddingS, padding, paddingB)
                // This gives the parent a top padding only and sets its bottom to 0, replacing
                // setPadding's bottom value.
                binding.editableParentLayout.setPadding(0, paddingM, 0, 0)
            }
            // The minimum height grows with the chosen font size, using the small, normal or large
            // login button size.
            binding.editableParentLayout.minimumHeight = context?.resources?.getDimension(R.dimen.login_btn_size_small)?.toInt().orDefault()
            refreshView()
        } else if(fontSize == ESettingsFontSize.Medium.value) {
            binding.editableParentLayout.setHintTextAppearance(R.style.hint_text_style_medium)
            binding.editableTextSubtitle.textSizeDimen = R.dimen.subtitle_size
            val padding = context?.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()
            if(subtitle.isStringNullAndBlank()){
                val paddingTop = context?.resources?.getDimension(R.dimen.smaller_margin)?.toInt().orDefault()
                binding.editableTextSubtitle.setPadding(padding, paddingTop, padding, paddingTop)
            } else {
                val paddingTop = context?.resources?.getDimension(R.dimen.smaller_margin2)?.toInt().orDefault()
                val paddingMat = context?.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()
                binding.editableTextSubtitle.setPadding(padding, paddingTop, padding, paddingTop)
                binding.editableParentLayout.setPadding(0, paddingMat, 0, 0)
            }
            // The medium and large branches differ only in the hint style, the text size and this
            // minimum height.
            binding.editableParentLayout.minimumHeight = context?.resources?.getDimension(R.dimen.login_btn_size)?.toInt().orDefault()
            refreshView()
        } else if(fontSize == ESettingsFontSize.LARGE.value) {
            binding.editableParentLayout.setHintTextAppearance(R.style.hint_text_style_large)
            binding.editableTextSubtitle.textSizeDimen = R.dimen.subtitle_size_large
            val padding = context?.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()
            if(subtitle.isStringNullAndBlank()){
                val paddingTop = context?.resources?.getDimension(R.dimen.smaller_margin)?.toInt().orDefault()
                binding.editableTextSubtitle.setPadding(padding, paddingTop, padding, paddingTop)
            } else {
                val paddingTop = context?.resources?.getDimension(R.dimen.smaller_margin2)?.toInt().orDefault()
                val paddingMat = context?.resources?.getDimension(R.dimen.small_margin4)?.toInt().orDefault()
                binding.editableTextSubtitle.setPadding(padding, paddingTop, padding, paddingTop)
                binding.editableParentLayout.setPadding(0, paddingMat, 0, 0)
            }
            binding.editableParentLayout.minimumHeight = context?.resources?.getDimension(R.dimen.login_btn_size_large)?.toInt().orDefault()
            refreshView()
        }
    }
}
