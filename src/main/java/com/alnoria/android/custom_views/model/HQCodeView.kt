/*
 * Builds a row of six single-character boxes from a data-bound layout and keeps their borders,
 * focus and deletion in step as the user types. Typing into a box sets its border from
 * fetchBackground and moves focus to the next box. The delete key clears the current box or, when
 * it is already empty, steps focus back one box. Click and focus listeners point editTextToFocus
 * at the box most recently clicked or focused, and every key event in any box resets it to null.
 * fetchCode joins the six trimmed texts into one string, and clearCode empties every box and
 * returns focus and the soft keyboard to the first.
 */
package com.alnoria.android.custom_views.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnoria.android.R
import com.alnoria.android.databinding.LayoutHqCodeViewBinding
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.isStringNullAndBlank
import com.alnoria.android.helpers.extensions.setCursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

/**
 * Six-box code input; each box's border shows whether it holds a character
 */
class HQCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Used only in init to inflate the binding.
     */
    private val layoutInflater: LayoutInflater
    /**
     * Binding for the inflated layout; every listener, fetchCode and clearCode reach the six boxes
     * code1 to code6 through it.
     */
    private val binding: LayoutHqCodeViewBinding
    /**
     * Last box the user clicked or that gained focus. It is set to null when that box loses focus,
     * on every key event in any box, and by clearCode, and stays null until the first click or
     * focus gain.
     */
    var editTextToFocus: EditText? = null

    /**
     * Concatenates the six trimmed texts in box order. Empty boxes add nothing, so the result can
     * be shorter than six and later characters shift left: boxes A, empty, C, D, E, F give
     * "ACDEF". No uppercasing happens here, so the result keeps whatever case reached the boxes.
     */
    @SuppressLint("InflateParams")
    fun fetchCode(): String {
        return with(binding) {
            "${this.code1.text.trim()}${this.code2.text.trim()}${this.code3.text.trim()}${this.code4.text.trim()}${this.code5.text.trim()}${this.code6.text.trim()}"
        }
    }

    /**
     * Empties all six boxes. Each clear passes through that box's text watcher, which resets its
     * border to plain and, since the text is now empty, does not move focus.
     */
    @SuppressLint("InflateParams")
    fun clearCode() {
        with(binding) {
            this.code1.text.clear()
            this.code2.text.clear()
            this.code3.text.clear()
            this.code4.text.clear()
            this.code5.text.clear()
            this.code6.text.clear()
        }
        // If code1 then gains focus, its focus listener records code1 again; if code1 already had
        // focus, no focus callback runs and the field stays null.
        editTextToFocus = null
        // Dispatchers.Main posts the block to the main loop rather than running it inline, so
        // focus and the keyboard are requested after the clears above and their watchers have run.
        // The scope is created per call and not stored anywhere.
        CoroutineScope(Dispatchers.Main).launch {
            binding.code1.requestFocus()
            UIHelper().showSoftKeyboard(binding.code1)
        }
    }

    /**
     * Forces a redraw, a new layout pass and a re-evaluation of all binding expressions; init
     * calls it last, once input types and listeners are in place.
     */
    private fun refreshView() {
        invalidate()
        requestLayout()
        binding.invalidateAll()
    }

    init {
        layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // attachToParent is true, so the inflated layout becomes children of this LinearLayout and
        // the returned binding is the handle to the boxes.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_hq_code_view,
            this,
            true
        )

        with(binding) {
            this.root
            // Each box asks the keyboard for capital letters; this is an input hint and does not
            // convert text that arrives in lower case, for example by paste.
            this.code1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            this.code2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            this.code3.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            this.code4.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            this.code5.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            this.code6.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }

        textChanger()
        textOnClickListener()
        refreshView()
    }

    /**
     * to change border of editText on input and move focus to the next one
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun textChanger() {

        with(binding) {

            // Typing "7" into code1: onTextChanged sees "7" and sets the selected border, then
            // afterTextChanged sees "7" and focuses code2. Deleting it empties the text, the
            // border returns to plain and focus stays on code1.
            this.code1.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // For a space, clearing changes the text again from within this watcher, which
                    // then runs once more with the emptied text.
                    if (s.toString().trim().isStringNullAndBlank()) {
                        this@with.code1.text.clear()
                    }

                    // Uses the s passed in, read before any clear above; a blank s still maps to
                    // the plain border, so the border matches the cleared box.
                    this@with.code1.background = fetchBackground(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                // Any non-space content moves focus on to code2, including several pasted
                // characters, while emptying the box leaves focus where it is. Gaining focus makes
                // code2's focus listener record it in editTextToFocus.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.code2.requestFocus()
                    }
                }

            })

            // The watchers for code2 to code5 repeat this pattern, each advancing focus one box
            // further.
            this.code2.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if (s.toString().trim().isStringNullAndBlank()) {
                        this@with.code2.text.clear()
                    }

                    this@with.code2.background = fetchBackground(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.code3.requestFocus()
                    }
                }

            })

            this.code3.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if (s.toString().trim().isStringNullAndBlank()) {
                        this@with.code3.text.clear()
                    }

                    this@with.code3.background = fetchBackground(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.code4.requestFocus()
                    }
                }

            })

            this.code4.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if (s.toString().trim().isStringNullAndBlank()) {
                        this@with.code4.text.clear()
                    }

                    this@with.code4.background = fetchBackground(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.code5.requestFocus()
                    }
                }
            })

            this.code5.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if (s.toString().trim().isStringNullAndBlank()) {
                        this@with.code5.text.clear()
                    }

                    this@with.code5.background = fetchBackground(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isNotEmpty()) {
                        binding.code6.requestFocus()
                    }
                }

            })

            this.code6.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    if (s.toString().trim().isStringNullAndBlank()) {
                        this@with.code6.text.clear()
                    }

                    this@with.code6.background = fetchBackground(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                // As the last box, code6 has nothing to advance to, so focus stays on it once
                // filled.
                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
    }

    /**
     * Picks the border for one box from its trimmed text. Text the helper treats as null or blank
     * gives view_border_hq, exactly one character gives view_border_hq_selected, and two or more
     * fall to else and also get view_border_hq. For example "" and "AB" both give the plain border
     * and "A" the selected one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun fetchBackground(text: String): Drawable? {

        return when {
            !text.isNotStringNullAndBlank() -> {
                ContextCompat.getDrawable(context, R.drawable.view_border_hq)
            }
            text.length == 1 -> ContextCompat.getDrawable(
                context,
                R.drawable.view_border_hq_selected
            )
            else -> ContextCompat.getDrawable(context, R.drawable.view_border_hq)
        }
    }

    /**
     * handles the delete key and tracks the focused editText on click or focus change
     */
    private fun textOnClickListener() {
        with(binding) {
            // Runs for every key and for both down and up actions. Only DEL is consumed, so other
            // keys reach the box's own handling.
            this.code1.setOnKeyListener { _, keyCode, event ->

                editTextToFocus = null

                // With no action check, one DEL press acts twice: key down clears a filled box,
                // then key up finds it empty and requests focus on code1 itself, the first box
                // having no earlier one.
                when (keyCode) {

                    KeyEvent.KEYCODE_DEL -> {

                        if (this.code1.text.isNullOrEmpty()) {
                            this.code1.requestFocus()
                        } else {
                            this.code1.text.clear()
                        }
                    }
                }
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_DEL
            }

            // DEL acts only on key down here: a filled box is cleared, while an empty one hands
            // focus back to code1 without clearing it. With boxes A and B and focus on code2,
            // three presses clear B, move to code1, then clear A.
            this.code2.setOnKeyListener { _, keyCode, event ->

                editTextToFocus = null

                when (keyCode) {

                    KeyEvent.KEYCODE_DEL -> if (event.action == KeyEvent.ACTION_DOWN) {

                        if (this.code2.text.isNullOrEmpty()) {
                            this.code1.requestFocus()
                        } else {
                            this.code2.text.clear()
                        }
                    }
                }
                // Returning true for DEL, on both down and up, keeps the box's own delete handling
                // from running, so deletion happens only through the clear calls here.
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_DEL
            }

            this.code3.setOnKeyListener { view, keyCode, event ->

                editTextToFocus = null

                // The view is always code3 here, since this listener is set only on code3, so only
                // the key code and the action decide.
                if (view.id == this.code3.id && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

                    // Same step back as code2: an empty code3 sends focus to code2 and a filled
                    // one is cleared. code4 to code6 repeat this one box further along.
                    if (this.code3.text.isNullOrEmpty()) {
                        this.code2.requestFocus()
                    } else {
                        this.code3.text.clear()
                    }
                }
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_DEL
            }

            this.code4.setOnKeyListener { view, keyCode, event ->

                editTextToFocus = null

                if (view.id == this.code4.id && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

                    if (this.code4.text.isNullOrEmpty()) {
                        this.code3.requestFocus()
                    } else {
                        this.code4.text.clear()
                    }
                }
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_DEL
            }

            this.code5.setOnKeyListener { view, keyCode, event ->

                editTextToFocus = null

                if (view.id == this.code5.id && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

                    if (this.code5.text.isNullOrEmpty()) {
                        this.code4.requestFocus()
                    } else {
                        this.code5.text.clear()
                    }
                }

                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_DEL
            }

            this.code6.setOnKeyListener { view, keyCode, event ->

                editTextToFocus = null

                if (view.id == this.code6.id && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

                    if (this.code6.text.isNullOrEmpty()) {
                        this.code5.requestFocus()
                    } else {
                        this.code6.text.clear()
                    }
                }

                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_DEL
            }

            // A click records the box even when it already has focus, where no focus callback
            // would fire, then calls setCursor on it.
            this.code1.setOnClickListener {
                editTextToFocus = this.code1
                this.code1.setCursor()
            }

            this.code2.setOnClickListener {
                editTextToFocus = this.code2
                this.code2.setCursor()
            }

            this.code3.setOnClickListener {
                editTextToFocus = this.code3
                this.code3.setCursor()
            }

            this.code4.setOnClickListener {
                editTextToFocus = this.code4
                this.code4.setCursor()
            }

            this.code5.setOnClickListener {
                editTextToFocus = this.code5
                this.code5.setCursor()
            }

            this.code6.setOnClickListener {
                editTextToFocus = this.code6
                this.code6.setCursor()
            }

            // Anko's onFocusChange runs the handler as a coroutine on the main thread rather than
            // inline. Gaining focus records the box and calls setCursor, and losing focus clears
            // the field. When focus moves between boxes the platform reports the old box's loss
            // before the new box's gain, so the field ends on the new box.
            this.code1.onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    editTextToFocus = this@with.code1
                    this@with.code1.setCursor()
                } else {
                    editTextToFocus = null
                }
            }

            this.code2.onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    editTextToFocus = this@with.code2
                    this@with.code2.setCursor()
                } else {
                    editTextToFocus = null
                }
            }

            this.code3.onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    editTextToFocus = this@with.code3
                    this@with.code3.setCursor()
                } else {
                    editTextToFocus = null
                }
            }

            this.code4.onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    editTextToFocus = this@with.code4
                    this@with.code4.setCursor()
                } else {
                    editTextToFocus = null
                }
            }

            this.code5.onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    editTextToFocus = this@with.code5
                    this@with.code5.setCursor()
                } else {
                    editTextToFocus = null
                }
            }

            this.code6.onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    editTextToFocus = this@with.code6
                    this@with.code6.setCursor()
                } else {
                    editTextToFocus = null
                }
            }
        }
    }
}
