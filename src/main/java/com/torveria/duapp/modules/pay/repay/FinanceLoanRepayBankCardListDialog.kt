/*
 * Bottom dialog that lists the repay bank cards passed in its arguments and reports which card the
 * user picks. initView reads the card list and the current card id, wires both close controls,
 * registers the row view for FLSelectedBankCardListItemModel and fills the adapter with one row
 * per card, marking the row whose id equals the current id. Tapping a row notifies
 * cardSelectListener only when that card differs from the current one, and every path ends by
 * dismissing. setupWindow pins the window to the bottom at full width.
 */
package com.torveria.duapp.modules.pay.repay

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DialogSeletePayBankCardFlBinding
import com.torveria.duapp.modules.pay.repay.model.FLSelectedBankCardListItemModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayBankCardModel
import com.torveria.duapp.modules.pay.repay.view.FLSelectedBankCardListItemView

class FinanceLoanRepayBankCardListDialog : BaseDialogFragment() {

    /**
     * Read from the "key_bank_card_list" argument in initView; when absent the list shows no rows.
     */
    private var bankCardList: ArrayList<FinanceLoanRepayBankCardModel>? = null

    /**
     * Id of the card in use, read from "key_bank_card_id"; it decides both which row is marked and
     * whether a tap is reported.
     */
    private var selectedCardId: String? = null

    private val adapter = NormalModuleAdapter(false, 0)

    /**
     * Set by the host before the dialog is shown; when it is null, taps and the change button only
     * close the dialog.
     */
    var cardSelectListener: OnCardSelectedListener? = null
    private lateinit var binding: DialogSeletePayBankCardFlBinding

    interface OnCardSelectedListener {

        fun onCardSelected(bank: FinanceLoanRepayBankCardModel)

        /**
         * Called only from the change button, before dismissing; the close icon dismisses without
         * calling it.
         */
        fun onCloseRequested()
    }

    override fun getThemeStyle(): Int {
        return R.style.PaySizeBottomDialog
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttachToParent: Boolean
    ): ViewBinding {
        binding = DialogSeletePayBankCardFlBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View?) {
        arguments?.apply {
            this@FinanceLoanRepayBankCardListDialog.bankCardList =
                getParcelableArrayList<FinanceLoanRepayBankCardModel>("key_bank_card_list")
            this@FinanceLoanRepayBankCardListDialog.selectedCardId = getString("key_bank_card_id")
        }
        binding.tvChange.setDefaultClickListener {
            cardSelectListener?.onCloseRequested()
            dismiss()
        }

        binding.imgClose.setDefaultClickListener {
            dismiss()
        }
        // Without an activity this returns before the row view and adapter are set up, so the list
        // stays empty.
        val context = activity ?: return
        adapter.delegate.registerView(
            FLSelectedBankCardListItemModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) {
            FLSelectedBankCardListItemView(context, object : FLSelectedBankCardListItemView.BankCardSelectListener {
                override fun onBankCardSelected(model: FinanceLoanRepayBankCardModel) {
                    // Tapping the card already in use sends nothing to the listener, so the host
                    // sees no change; the dialog still closes.
                    if (model.cardId != selectedCardId) {
                        cardSelectListener?.onCardSelected(
                            model
                        )
                    }
                    dismiss()
                }
            })
        }
        binding.rvSelectBankCard.layoutManager = LinearLayoutManager(activity)
        binding.rvSelectBankCard.adapter = adapter
        // Each card becomes one row, flagged selected when its id equals selectedCardId, in the
        // order of the argument list.
        val list = arrayListOf<FLSelectedBankCardListItemModel>()
        bankCardList?.forEach {
            val isSelect = it.cardId == selectedCardId
            list.add(FLSelectedBankCardListItemModel(it, isSelect))
        }
        adapter.replaceItems(list)

    }

    override fun setupWindow() {
        val window = dialog?.window ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is fixed at ScreenUtils.dpToPx(500) whatever the number of cards; the list
        // scrolls inside it.
        params.height = ScreenUtils.dpToPx(500)
        window.attributes = params
    }
}
