/*
 * Lists the cashier's bank cards and keeps the chosen one in step with the shared CcViewModel.
 * update builds sorted card rows plus one trailing row, preselects a card and gives the rows to a
 * new SelectBankCardAdapter. selectCard later moves the selection among those rows.
 * createViewBinding must run before update.
 */
package com.torveria.duapp.modules.pay.small.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.adapter.SelectBankCardAdapter
import com.torveria.duapp.modules.pay.databinding.ItemCashierSmallBankViewBinding
import com.torveria.duapp.modules.pay.model.BankCardInfoWithType
import com.torveria.duapp.modules.pay.small.model.SCBankCardPayModel

/**
 * 银行卡支付view
 */
class SCBankCardPayView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SCBasePayView<Any?>(context, attributeSet, defStyleAttr) {
    private lateinit var binding: ItemCashierSmallBankViewBinding
    private var adapter: SelectBankCardAdapter? = null
    private var model: SCBankCardPayModel? = null
    private val items = ArrayList<BankCardInfoWithType>()

    override fun run() {
        //曝光埋点
        SensorTracker.track("finance_app_exposure", "400002", "2280", ArrayMap<String, Any>(8).apply { put(
            "pay_page_type",
            when {
                // The first matching flag wins, so a page flagged as both credit and instalment
                // reports the credit value.
                mViewModel.isCreditPayPage -> "7"
                mViewModel.isHbPayPage -> "8"
                mViewModel.isInstalmentPage -> if (mViewModel.isSpecialPage) "5" else "2"
                mViewModel.paySource == 4 -> "9"
                else -> "6"
            }) })
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates detached, ignoring attachToParent, and keeps the binding for the list
        // setup in update.
        binding = ItemCashierSmallBankViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        // Throws if data is null or another model type.
        val model = data as SCBankCardPayModel
        super.update(model)
        this.model = model

        items.clear()
        // item输入银行卡列表
        mViewModel.cashierLiveData.value?.bankCard?.cards?.let {
            it.mapTo(items) { card ->
                BankCardInfoWithType(0, card)
            }
            // The sort runs before the type-1 row is added, so that row always stays last.
            items.sortWith(BankCardInfoComparator())
            items.add(BankCardInfoWithType(1))
            // 预选卡
            var selectedBankCard =
                mViewModel.currentBankCardLiveData.value // view model已选中
                    ?: mViewModel.cashierLiveData.value?.defaultCardId?.let { defaultCardId ->
                        if (defaultCardId == 0L || defaultCardId == -1L) {
                            // An id of 0 or -1 means no default, so the search falls to the first
                            // supported card, then the first card.
                            return@let null
                        }
                        it.firstOrNull { bankCardInfo ->
                            defaultCardId == bankCardInfo.cardId
                        }
                    } ?: it.firstOrNull { bankCardInfo ->
                        bankCardInfo.isSupport
                    } ?: it.firstOrNull()
            mViewModel.setCurrentSelectedBankCard(selectedBankCard)
            // Rows without card info, such as the appended type-1 row, are never matched.
            items.find { bankCardInfoWithType ->
                bankCardInfoWithType.bankCardInfo != null &&
                    bankCardInfoWithType.bankCardInfo?.cardId == selectedBankCard?.cardId
            }?.let { bankCardInfoWithType ->
                bankCardInfoWithType.isSelected = true
            }
        }
        binding.rvBankCardList.layoutManager = LinearLayoutManager(context)
        adapter = SelectBankCardAdapter(BankCardPayViewListener(this))
        binding.rvBankCardList.adapter = adapter
        adapter?.setItems(items)
    }

    /** Makes the card of [cardId] the selected one, in the list and in the cashier. */
    fun selectCard(cardId: Long) {
        // An unknown id returns with nothing changed.
        val row = items.firstOrNull { it.bankCardInfo?.cardId == cardId } ?: return
        // The identity check leaves exactly one row selected, even if two rows share the id.
        items.forEach { it.isSelected = it === row }
        mViewModel.setCurrentSelectedBankCard(row.bankCardInfo)
        // Before any update the adapter is null and only the state changes.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Equals the type update gives to rows built from cards.
         */
        const val DEFAULT_TYPE = 0
    }
}
