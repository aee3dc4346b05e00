/*
 * Lists company bank accounts as dashboard cells showing account name, bank name, a euro base
 * balance and a balance in the account's own currency. The number of cells depends on a pagination
 * flag that only updateList sets: without it at most five rows appear, and with it the whole list
 * does. Taps go through a private listener copied from the public one at construction and again on
 * each updateList, so a listener assigned later takes effect at the next update.
 */
package com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.DashboardBankListCellBinding
import com.alnoria.android.helpers.EnumCurrency
import com.alnoria.android.helpers.extensions.formatNumber
import com.alnoria.android.helpers.extensions.orDefault
import com.alnoria.android.helpers.extensions.setDetailsFontSize
import com.alnoria.android.helpers.extensions.setHeaderFontSize
import com.alnoria.android.helpers.extensions.setViewVisibility
import com.alnoria.android.scenes.dashboard.dashboard.data.CompanyBankAccountItem
import com.alnoria.android.scenes.dashboard.dashboard.ui.OnBankAccountClickListener
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.BankAccountWidget
import com.alnoria.android.scenes.dashboard.dashboard.ui.widget_view.OnBackPressInterface

class BankAdapter(
    val activity: BankAccountWidget?,
    val context: Context,
    var listener: OnBankAccountClickListener?,
    var list: MutableList<CompanyBankAccountItem>?
) : RecyclerView.Adapter<BankAdapter.ViewHolder>(), OnBackPressInterface {


    private var myListener: OnBankAccountClickListener? = null
    /**
     * Starts false, so a freshly built adapter shows the capped dashboard view.
     */
    private var isFromPagination = false

    init {
        myListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DashboardBankListCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val b = DashboardBankListCellBinding.bind(holder.itemView)
        val item = list?.get(position)
        b.setFontSize()

        b.bankAccountNameTV.text = item?.name.orDefault()
        b.bankNameTV.text = item?.companyBank?.name.orDefault()


        // A missing balance renders as "-" rather than as a zero amount.
        b.baseAmountBalanceTV.text = fetchBaseAmount(item).orDefault()
        b.localAmountBalanceTV.text = fetchCurrencyAmount(item).orDefault()

        // The separator is hidden only at the position equal to the list's last index. With three
        // accounts, positions 0 and 1 show it and position 2 does not.
        b.separatorView.cellSeparator.setViewVisibility(position != list?.size.orDefault() - 1)

        b.root.setOnClickListener {
            // Returning from the lambda on a null item makes a tap on such a row do nothing.
            myListener?.onBankAccountClicked(item ?: return@setOnClickListener)
        }

    }

    // Outside pagination the dashboard shows at most five cells
    override fun getItemCount(): Int {
        // For example, seven accounts give five rows, three give three, and an empty list gives
        // none. With pagination all seven show.
        return if (isFromPagination) {
            list?.size.orDefault()
        } else {
            if (list?.size.orDefault() > 0 && list?.size.orDefault() >= 5) {
                5
            } else
                if (list?.size.orDefault() in 1..4) {
                    list?.size.orDefault()
                } else {
                    0
                }
        }

    }

    override fun onBackPress() {

    }

    private fun fetchBaseAmount(data: CompanyBankAccountItem?): String? {
        val baseAmount = data?.lastBalanceAmountBase
        return if (baseAmount != null)
            "${EnumCurrency.EURO.symbol} ${baseAmount.formatNumber()}"
        else
            "-"
    }

    private fun fetchCurrencyAmount(data: CompanyBankAccountItem?): String? {
        // currencyId is used directly as an ordinal index into EnumCurrency's values, so it must
        // lie within that array's range or the indexing throws.
        val currency = EnumCurrency.values()[data?.currencyId.orDefault()]
        val currencyAmount = data?.lastBalanceAmount
        return if (currencyAmount != null)
            "${currency.symbol} ${currencyAmount.formatNumber()}"
        else
            "-"
    }

    /**
     * Because isFromPagination defaults to false, any call without the flag returns the list to
     * its five-row cap.
     */
    fun updateList(bankAccountsList: MutableList<CompanyBankAccountItem>?, isFromPagination: Boolean = false) {
        list = bankAccountsList
        myListener = listener
        this.isFromPagination = isFromPagination
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: DashboardBankListCellBinding) : RecyclerView.ViewHolder(itemView.root)


    private fun DashboardBankListCellBinding.setFontSize() {
        this.bankAccountNameTV.setHeaderFontSize()
        this.baseAmountBalanceTV.setHeaderFontSize()
        this.bankNameTV.setDetailsFontSize()
        this.localAmountBalanceTV.setHeaderFontSize()
    }


}
