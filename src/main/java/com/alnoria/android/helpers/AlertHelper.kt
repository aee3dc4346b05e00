/*
 * Builds and shows modal dialogs that take a message, a line of text, a time or a choice of
 * scanner, and hand the user's answer back through caller-supplied lambdas. Each method creates a
 * fresh dialog, wires its buttons and shows it right away, so nothing is kept between calls. Every
 * dialog is made non-cancelable, so it closes only through one of its own buttons. The text-entry
 * dialog alone depends on outside state: hiding its keyboard needs the current activity held by
 * VaultApplication.
 */
package com.alnoria.android.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alnoria.android.R
import com.alnoria.android.custom_views.EditableHeaderDetails2
import com.alnoria.android.helpers.extensions.isNotStringNullAndBlank
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.roundToTwoDigits
import com.alnoria.android.helpers.extensions.setFontAwesome
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.main_activity.ui.MainActivity

class AlertHelper {

    // Create Alert Dialog Method
    fun setAlertDialog(context:Context,msg: String,onPositiveButtonClick: (()-> Unit)?=null,
                       onCancelButtonClick: (()-> Unit)?=null){

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        // With setCancelable(false), back presses and outside touches are ignored. The OK lambda
        // runs before the dialog closes, and Cancel runs its lambda then dismisses; both lambdas
        // are optional, so a null one just closes the dialog.
        builder.setMessage(msg).setCancelable(false)
            .setPositiveButton(context.getString(R.string.OK), DialogInterface.OnClickListener
            { dialogInterface, i ->
                onPositiveButtonClick?.invoke()
                // cancel() also fires an OnCancelListener, but none is set here, so OK and Cancel
                // close the dialog the same way.
                dialogInterface.cancel()
            }).setNegativeButton(context.getString(R.string.cancel)
            ) { dialogInterface, i ->
                onCancelButtonClick?.invoke()
                dialogInterface.dismiss()
            }

        // Create the Alert box
        val alert1: AlertDialog = builder.create()
        alert1.show()
    }


    // create alert dialog method with listener
    fun setAlertDialogWithListener(context: Context, onPositiveButtonClick: (String)-> Unit){

        val dialog = Dialog(context)
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added to the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)


        // The inner EditText is looked up with an id from com.alnoria.R, not the app's own R,
        // inside the custom header view.
        val dialogTextFiled = dialog.findViewById<EditableHeaderDetails2>(R.id.dialogEditText2).findViewById<EditText>(com.alnoria.R.id.editable_text_subtitle)
        dialog.findViewById<EditableHeaderDetails2>(R.id.dialogEditText2).isTextArea = true

        // Tapping the field pulls focus back to it and raises the soft keyboard, so the user can
        // return to typing after focus has moved elsewhere.
        dialogTextFiled.setOnClickListener {
            dialogTextFiled.requestFocus()
            dialogTextFiled.requestFocusFromTouch()
            UIHelper().showSoftKeyboard(it)
        }


        // Handle the actually button click (Positive button)
        dialog.findViewById<Button>(R.id.appCompatButton).setOnClickListener {
            // The text is read when the button is pressed, so it reflects the latest input rather
            // than the initial value.
            val inputtedString = dialog.findViewById<EditableHeaderDetails2>(R.id.dialogEditText2).subtitle

            // Blank input gets the enter-message error. Input that is not blank but under three
            // characters once trimmed gets the minimum-length error, so " ab " fails while "abc"
            // passes.
            if (inputtedString.isNotStringNullAndBlank()){
                if (inputtedString.trim().length < 3) {
                    // Show Inline Error
                    val errorMsg = context.getString(R.string.minimum_three_character_error)
                    dialog.findViewById<TextView>(R.id.error_title).setViewVisibility(false)
                    dialog.findViewById<EditableHeaderDetails2>(R.id.dialogEditText2).errorString = errorMsg
                    // This return leaves only the click lambda, so the dialog stays open with the
                    // inline error and the user can try again.
                    return@setOnClickListener
                } else {
                    // The keyboard is hidden while the field is still attached to the dialog. The
                    // callback then gets the untrimmed text, so " abc " is passed on with its
                    // spaces.
                    hideKeyboard(dialog)
                    dialog.findViewById<TextView>(R.id.error_title).setViewVisibility(false)
                    onPositiveButtonClick(inputtedString)
                    dialog.dismiss()
                }
            }else{
                // Show Inline Error
                val errorMsg = context.getString(R.string.enter_msg_error)
                dialog.findViewById<TextView>(R.id.error_title).setViewVisibility(false)
                dialog.findViewById<EditableHeaderDetails2>(R.id.dialogEditText2).errorString = errorMsg
                return@setOnClickListener
            }
        }

        // handle the dismiss button click
        dialog.findViewById<ImageView>(R.id.appCompatDismissButton).setOnClickListener {
            hideKeyboard(dialog)
            dialog.dismiss()
        }
        dialog.show()
        // The keyboard is requested after show() so that the field is already in a visible window
        // when it asks for input.
        UIHelper().showSoftKeyboard(dialogTextFiled)

    }

    /**
     * Looks up the same inner field as the text dialog. The cast requires
     * VaultApplication.activity to be a MainActivity at that moment; any other value makes the
     * cast throw.
     */
    private fun hideKeyboard(dialog: Dialog) {
        UIHelper().hideSoftKeyboard(
            dialog.findViewById<EditableHeaderDetails2>(R.id.dialogEditText2).findViewById<View>(
                com.alnoria.R.id.editable_text_subtitle),
            VaultApplication.activity as MainActivity
        )
    }

    // Create Exit Alert Dialog Method
    fun setAppExitAlertDialog(context:Context,activity:Activity, msg: String){

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        // Yes closes the dialog and calls finishAndRemoveTask, which finishes the activity and
        // removes its task from the recent-apps list. No only closes the dialog.
        builder.setMessage(msg).setCancelable(false)
            .setPositiveButton(context.getString(R.string.yes), DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.cancel()
                activity.finishAndRemoveTask()
            }).setNeutralButton(context.getString(R.string.no)) { dialogInterface, i -> dialogInterface.cancel() }
        // Create the Alert box
        val alert1: AlertDialog = builder.create()
        alert1.show()
    }


    // Create Alert Dialog Method
    fun setNetworkAlertHelper(context:Context, msg: String){

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        // The single Dismiss button is the only way out, since the dialog cannot be cancelled.
        builder.setMessage(msg).setCancelable(false).setNegativeButton(
            context.getString(
                R.string.dismiss
            )
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        // Create the Alert box
        val alert1: AlertDialog = builder.create()
        // Show Alert Message
        alert1.show()
    }

    fun showAlertForTimePicker(context:Context, currentDuration : String,onPositiveButtonClick: (String)-> Unit){

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.time_picker_layout)

        try{

            // The hour is the text before the first ":" and the minute the text after the last
            // one, so "09:30" gives 9 and 30. Text with no colon feeds the same number to both.
            // Text that is not a number leaves the picker at its own starting value for that field.
            val currentHour = currentDuration.split(":").first().toIntOrNull()
            val currentMinute = currentDuration.split(":").last().toIntOrNull()
            var timeDuration = ""

            // The picker runs in 24-hour mode, so seeded hours from 0 to 23 are shown as they are,
            // without an AM/PM split.
            dialog.findViewById<TimePicker>(R.id.dialog_timePicker).setIs24HourView(true)
            if (currentHour != null) dialog.findViewById<TimePicker>(R.id.dialog_timePicker).currentHour = currentHour
            if (currentMinute != null) dialog.findViewById<TimePicker>(R.id.dialog_timePicker).currentMinute = currentMinute

            // Each change the user makes rewrites timeDuration, which the Done button reads later.
            dialog.findViewById<TimePicker>(R.id.dialog_timePicker).setOnTimeChangedListener { _, p1, p2 ->
                timeDuration = p1.roundToTwoDigits() + ":" + p2.roundToTwoDigits()
            }

            // The seeding above happens before the listener is attached, so this line records the
            // starting time. Pressing Done without touching the picker therefore returns the
            // seeded value, such as 9 and 30 from "09:30".
            timeDuration = dialog.findViewById<TimePicker>(R.id.dialog_timePicker).currentHour.roundToTwoDigits() + ":" + dialog.findViewById<TimePicker>(R.id.dialog_timePicker).currentMinute.roundToTwoDigits()

            // The dialog is dismissed before the callback runs. The callback gets the trimmed
            // hour:minute text.
            dialog.findViewById<Button>(R.id.dialog_done).setOnClickListener {
                dialog.dismiss()
                onPositiveButtonClick(timeDuration.trim())
            }

            dialog.show()

        }catch (ex:Exception){}
    }



    // Success alert dialog box
    fun setSuccessAlertDialog(context:Context,list: ArrayList<String>){

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.transparent))
        dialog.setContentView(R.layout.success_dialog_box_layout)
        // The entries are joined with a comma and a space, so ["A1", "B2"] is shown as "A1, B2".
        dialog.findViewById<TextView>(R.id.codeTV).text = list.orDefault().joinToString(", ")
        dialog.findViewById<Button>(R.id.successDismissButton).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Offers three actions plus a close button. The dialog cannot be cancelled, so the user must
     * pick one of these four.
     */
    fun setScannerModuleDialog(context:Context,documentScanner:()->Unit,
         imageScanner:()->Unit,assetScanner:()->Unit,
         onCancelClicked :()-> Unit ) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.file_scanner_dialog_layout)

        dialog.findViewById<ImageView>(R.id.doc_upload_iv).setFontAwesome("fas fa_cloud_upload_alt","#212121")
        dialog.findViewById<ImageView>(R.id.image_scan_iv).setFontAwesome("far fa_scanner_image","#212121")
        dialog.findViewById<ImageView>(R.id.asset_scan_iv).setFontAwesome("far fa_scanner","#212121")

        val docUploadLayout = dialog.findViewById<LinearLayout>(R.id.docUploadLayout)
        val imageScannerLayout = dialog.findViewById<LinearLayout>(R.id.imageScannerLayout)
        val assetScannerLayout = dialog.findViewById<LinearLayout>(R.id.assetScannerLayout)
        val closeDialogBtn = dialog.findViewById<ImageView>(R.id.closeDialogBtn)

        // Each handler dismisses the dialog before running its lambda, so whatever screen or
        // dialog the lambda opens does not sit under this one.
        docUploadLayout.setOnClickListener {
            dialog.dismiss()
            documentScanner()
        }

        imageScannerLayout.setOnClickListener {
            dialog.dismiss()
            imageScanner()
        }

        assetScannerLayout.setOnClickListener {
            dialog.dismiss()
            assetScanner()
        }
        // Closing also reports back through onCancelClicked, so the caller learns that no option
        // was picked.
        closeDialogBtn.setOnClickListener {
            dialog.dismiss()
            onCancelClicked()
        }
        dialog.show()


    }
}
