/*
 * A dashboard card that lists company bank accounts in pages of five, with a horizontal strip of
 * page numbers and a header showing the summed base balance. Assigning bankAccountsList runs
 * setData, which rebuilds the page map numberList, hands it to the horizontal adapter and shows
 * the first page in the vertical adapter. onPaginationClick(n) swaps in page n and marks only its
 * key checked. Collapse state and total visibility come from the "dashboardTimeTrackingDB"
 * preferences, and refreshView rereads the total flag. A pending notification id on
 * VaultApplication opens its account once that account is loaded.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnoria.android.R
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.SharedPreferenceHelper
import com.alnoria.android.helpers.UIHelper
import com.alnoria.android.helpers.VaultApplication
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setRV
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.ui.OnBankAccountClickListener
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.BankAccountHorizontalAdapter
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.BankAdapter
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter.ModelKey

import java.util.logging.Logger

import kotlin.properties.Delegates

/**
 * Acts as its own back-press and pagination callback, passing itself to both adapters.
 */
class BankAccountWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle),
    OnBackPressInterface, OnPaginationClick {

    private lateinit var bankAdapter: BankAdapter

    private lateinit var horizontalAdapter: BankAccountHorizontalAdapter

    /**
     * Inflating with this widget as root attaches the layout, so the returned view is the widget
     * itself.
     */
    private val layoutRootView: View = LayoutInflater.from(context).inflate(R.layout.dashboard_bank_widget_view, this)
    /**
     * Set this before assigning bankAccountsList: setView runs during construction with a null
     * listener, and only setData copies the current value into bankAdapter.
     */
    var listener: OnBankAccountClickListener? = null

    private val sp: SharedPreferences? = context.getSharedPreferences("dashboardTimeTrackingDB", Context.MODE_PRIVATE)
    /**
     * Defaults to expanded when the key or the preferences object is missing; toggles after that
     * change only this field.
     */
    private var isCollapsibleLayout: Boolean = sp?.getBoolean("dashboardWidgetVisibleKey", true) ?: true

    private var isTotalVisible: Boolean = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardBankAccountTotalVisible", true)


    /**
     * Every assignment, even of an equal list, reruns setData.
     */
    var bankAccountsList: List<CompanyBankAccountItem> by Delegates.observable(listOf()) { _, _, _ ->
        setData()
    }

    lateinit var horizontalLayoutManager: LinearLayoutManager

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Keys are 1-based page labels plus a checked flag. mutableMapOf keeps insertion order, which
     * the elementAt lookups below depend on.
     */
    private var numberList: MutableMap<ModelKey, MutableList<CompanyBankAccountItem>> = mutableMapOf()

    /**
     * Declared after the fields, so the inflated layout and numberList exist when setView runs.
     */
    init {
        setView()
    }

    fun refreshView() {
        isTotalVisible = SharedPreferenceHelper("dashboardTimeTrackingDB").getBoolean("dashboardBankAccountTotalVisible", true)
        layoutRootView.findViewById<TextView>(R.id.bankHeaderSubtitleTv).setViewVisibility(isTotalVisible)
    }

    private fun setView() {
        bankAdapter = BankAdapter(this, context, listener, mutableListOf())
        layoutRootView.findViewById<TextView>(R.id.bankHeaderTitleTv).text = resources.getString(R.string.bank_accounts)

        layoutRootView.findViewById<RecyclerView>(R.id.paginationRecyclerView).setRV(bankAdapter)

        layoutRootView.findViewById<RecyclerView>(R.id.paginationRecyclerView).itemAnimator = DefaultItemAnimator()

        horizontalAdapter = BankAccountHorizontalAdapter(this, context, this, numberList)
        layoutRootView.findViewById<RecyclerView>(R.id.horizontalPaginationRecyclerView).setRV(horizontalAdapter, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        layoutRootView.findViewById<RecyclerView>(R.id.horizontalPaginationRecyclerView).itemAnimator = DefaultItemAnimator()

        setFontSize()

        // Applies the stored collapse state before the first header click.
        UIHelper().animateIconAndView( layoutRootView.findViewById(R.id.pagination_container),isCollapsibleLayout)

        layoutRootView.findViewById<ConstraintLayout>(R.id.dashboard_bank_widget_header).setOnClickListener {
            isCollapsibleLayout = !isCollapsibleLayout
            UIHelper().animateIconAndView( layoutRootView.findViewById(R.id.pagination_container),isCollapsibleLayout)
        }
    }

     /**
      * Any exception inside the body leaves the header showing "-" and an empty list.
      */
     fun setData() {
        try {
              // Clears pages from an earlier list so they do not survive a shorter one.
              numberList.clear()
                var bankAccountTotalAmount = 0.0

              bankAccountsList.forEach {
                  bankAccountTotalAmount += it.lastBalanceAmountBase.orDefault()
                }

          // When the total is hidden, this method never touches the subtitle; refreshView controls
          // its visibility.
          if (isTotalVisible) {
              layoutRootView.findViewById<TextView>(R.id.bankHeaderSubtitleTv).setViewVisibility(isTotalVisible)
              val textTotalFormatString = "${EnumCurrency.EURO.symbol} " + bankAccountTotalAmount.formatNumber()
              layoutRootView.findViewById<TextView>(R.id.bankHeaderSubtitleTv).text = textTotalFormatString
          }

                bankAdapter.listener = listener

                // Split the accounts into pages of sliceSize items
                val sliceSize = 5
                if (bankAccountsList.isNotEmpty()) {
                    // Ceiling division, so 12 accounts give (12 + 4) / 5 = 3 pages.
                    var iterations = (bankAccountsList.size + sliceSize - 1) / sliceSize

                    if (bankAccountsList.size < sliceSize) {
                        iterations = 1
                    }

                    var chunk = bankAccountsList

                    // Tracing 12 accounts: page 1 takes 5 and drops them, leaving 7; page 2 takes
                    // 5, leaving 2; page 3 takes the last 2 and empties the chunk, so the final
                    // drop is skipped. Only page 1 starts checked.
                    for (i in 1..iterations) {
                        val model = ModelKey(i.toString(), i == 1)
                        if (chunk.isNotEmpty() && chunk.size >= sliceSize)
                            numberList[model] = chunk.take(sliceSize).toMutableList()

                        if (chunk.isNotEmpty() && chunk.size < sliceSize) {
                            numberList[model] = chunk.take(chunk.size).toMutableList()
                            chunk = chunk.drop(chunk.size)
                        }

                        if (chunk.isNotEmpty()) {
                            chunk = chunk.drop(sliceSize)
                        }
                    }
                }

             horizontalAdapter.updateList(numberList)
              // The page strip is hidden when there is one page or none.
              layoutRootView.findViewById<RecyclerView>(R.id.horizontalPaginationRecyclerView)
                  .setViewVisibility(if(numberList.size <= 1) false else true)
             // With no accounts the map is empty, so this throws and the catch block handles it.
             val value = numberList.values.elementAt(0)
              bankAdapter.updateList(value, true)


            val bankAccountToRedirectId = VaultApplication.notificationData
            // The pending id is cleared, and its account opened, only once a matching account has
            // loaded; otherwise it stays for a later load.
            if(bankAccountToRedirectId != null){
                val bankAccountToRedirect = bankAccountsList.find { it.id == bankAccountToRedirectId }
                if(bankAccountToRedirect != null) {
                    VaultApplication.notificationData = null
                    listener?.onBankAccountClicked(bankAccountToRedirect)
                }
            }

           } catch (e: Exception) {
               layoutRootView.findViewById<TextView>(R.id.bankHeaderSubtitleTv).text = "-"
               bankAdapter.updateList(mutableListOf(), true)
               Logger.getLogger(BankAccountWidget::class.java.name).warning(e.localizedMessage.orDefault())
           }
    }

    /**
     * Rebuilds both adapters with the current listener and refills them; the in-memory collapse
     * state is kept.
     */
    override fun onBackPress() {
        setView()
        setData()
    }


    /**
     * number is a zero-based position in insertion order, so 0 selects the page labelled "1".
     */
    override fun onPaginationClick(number: Int) {
        val value = numberList.values.elementAt(number)
        bankAdapter.updateList(value, true)

        val keysSize = numberList.keys.size
        // Leaves exactly one page marked checked, the one at the clicked position.
        for (i in 0 until keysSize) {
            val key = numberList.keys.elementAt(i)
            if (i == number) {
                key.isChecked = true
            } else {
                key.isChecked = false
            }
        }
        // Pushes the updated flags to the strip so it can redraw the selection.
        horizontalAdapter.updateList(numberList)
        layoutRootView.findViewById<RecyclerView>(R.id.horizontalPaginationRecyclerView).setViewVisibility(if(numberList.size <= 1) false else true)
    }


    private fun setFontSize() {
        layoutRootView.findViewById<TextView>(R.id.bankHeaderTitleTv).setHeaderFontSize()
        layoutRootView.findViewById<TextView>(R.id.bankHeaderSubtitleTv).setHeaderFontSize()
    }

}
