/*
 * Extension functions on NewBusinessTripTransactionFragment that submit a transaction and open
 * dropdown pickers. On submit, if image data is pending, only the upload is requested here;
 * otherwise the transaction model goes straight to the interactor. Each dropdown is built on the
 * main thread with the current selection's id preselected, then added to R.id.container through
 * the parent fragment manager.
 */
@file:JvmName("NewBusinessTripTransactionFragmentKt")

package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui

import androidx.fragment.app.Fragment
import com.alnoria.android.R
import com.alnoria.android.helpers.EnumBusinessTripDropDownType
import com.alnoria.android.helpers.FragmentHelper
import com.alnoria.android.scenes.dropdown.models.Dropdown
import com.alnoria.android.scenes.dropdown.views.BaseDropdownFragment

fun NewBusinessTripTransactionFragment. createBusinessTripTransaction() {

    if (imageData.isNotEmpty()) {
        // When model is null, an empty id is passed instead of the upload being skipped.
        interactor.uploadFile(imageData, model?.id ?: "")

    } else {
        interactor.createBusinessTripTransaction(createBusinessTripTransactionModel)
    }


}

fun NewBusinessTripTransactionFragment.setDropDownDataAndFrag(dropDownList: ArrayList<Dropdown>, businessTripTransactionTypeDropdown: EnumBusinessTripDropDownType) {
    // requireActivity and parentFragmentManager throw once the fragment is detached, so nothing
    // happens in that case.
    if (isAdded) {
        // Fragment transactions have to run on the main thread, so the work is posted there.
        requireActivity().runOnUiThread {

            val timeOffDropDownFrag = BaseDropdownFragment(
                businessTripTransactionTypeDropdown.name,
                businessTripTransactionTypeDropdown.title,
                getPreviousItem(businessTripTransactionTypeDropdown),
                dropDownList, this,
                false
            )
            timeOffDropDownFrag.addDropDownItemEventHandler(this)
            setFrag(timeOffDropDownFrag, "dropDownFrag")
        }

    }
}

/**
 * CATEGORY returns the selected transaction-type id and CURRENCY the selected currency id. Either
 * is null when nothing is selected yet, and any other type gives an empty string.
 */
fun NewBusinessTripTransactionFragment.getPreviousItem(transactionTypeDropDown: EnumBusinessTripDropDownType): String? {
    when (transactionTypeDropDown) {
        EnumBusinessTripDropDownType.CATEGORY -> {
            return btTransactionTypeDropDowItem?.id
        }
        EnumBusinessTripDropDownType.CURRENCY -> {
            return btTransactionCurrencyDropDowItem?.id
        }

        else -> {
            return ""
        }
    }

}

fun NewBusinessTripTransactionFragment.setFrag(fragment: Fragment, key: String) {
    // A new FragmentHelper is made for each call, wrapping the parent fragment manager, so the
    // dropdown goes into the host's container rather than a child container.
    FragmentHelper(parentFragmentManager)
        .addFragment(
            R.id.container,
            fragment, key
        )
}
