/*
 * Renders the bank-card row of the cashier in one of two layouts inflated together: a card layout
 * when bound cards exist or the card layout is forced, and a bind-a-card layout otherwise. Each
 * update picks the card to show, then wires the change-card button to open a card-selection dialog
 * through the page event bus. The card row's text, tags and enabled state are drawn whenever the
 * view model's selected card emits. That observer is registered once the view is attached. Shared
 * state lives in the inherited view model and pay method, and createBinding must run before update
 * or getPayItemView touch the lateinit bindings.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.model.CcBankCardPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.DuPayItemBankCardCashierBinding
import com.torveria.duapp.modules.pay.databinding.DuPayItemNoBankCardCashierBinding
import com.torveria.duapp.modules.pay.databinding.LayoutBankCardNewStyleNormalCashierBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.pay.view.PayItemView
import events.BindBankCardEvent
import events.PayMethodEvent
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent
import events.ShowSelectBankCardEvent
import app.log2.AppLogger
import tracking.DataStatistics

class CcBankCardPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private lateinit var noBankCardBinding: DuPayItemNoBankCardCashierBinding
    private lateinit var bankCardBinding: LayoutBankCardNewStyleNormalCashierBinding

    /**
     * The selected-card observer is registered only once the view is attached, either right away
     * or on the first attach. The context must be an AppCompatActivity, or the cast throws.
     */
    init {

        if (ViewCompat.isAttachedToWindow(this)) {
            // 切换银行卡
            mViewModel.selectedBankCard.observeSafely(
                (context as AppCompatActivity)
            ) {
                AppLogger.info("CashierTrackLog: 切换银行卡，${GsonHelper.toJson(it)}")
                setBankCardPayItemView(it)
            }
        } else {
            // 监听viewModel变化
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing the listener first makes the observer register only on the
                        // first attach, not again on each re-attach.
                        this@CcBankCardPayView.removeOnAttachStateChangeListener(this)
                        // 切换银行卡
                        mViewModel.selectedBankCard.observeSafely(
                            (context as AppCompatActivity)
                        ) {
                            AppLogger.info("CashierTrackLog: 切换银行卡，${GsonHelper.toJson(it)}")
                            setBankCardPayItemView(it)
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {

                    }

                }
            )
        }
    }


    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Both sub-layouts come from this one inflated binding, and the view switches between them
        // only by visibility. Storing them here is what initialises the lateinit fields.
        val binding = DuPayItemBankCardCashierBinding.inflate(inflater, parent)
        this.noBankCardBinding = binding.noBankCardCashier
        this.bankCardBinding = binding.bankCardNewStyleNormal
        return binding
    }

    override fun getPayItemView(): PayItemView {
        // Always the card layout's item, even while the no-card layout is the one showing.
        return bankCardBinding.payItemView
    }

    override fun update(data: Any?) {
        // The cast throws if any other model type is passed.
        data as CcBankCardPayModel
        super.update(data)
        // The card list is read from the view model's cashier model, not from the passed data.
        val bankCards = mViewModel.cashierModel.value?.bankCard?.cards
        if (!bankCards.isNullOrEmpty()) {
            // 有已绑银行卡，数据刷新
            noBankCardBinding.root.visibility = GONE
            bankCardBinding.root.visibility = VISIBLE
            var currentSelectedBankCard = mViewModel.selectedBankCard.value
            // The card is chosen in this order: the existing selection, then the default card id,
            // then the first supported card, then the first card. For example, with cards [id 5
            // unsupported, id 9 supported], no selection and defaultCardId 0, id 9 is picked. With
            // defaultCardId 5, id 5 is picked even though it is unsupported.
            if (currentSelectedBankCard == null) {
                // 有默认卡
                val defaultCardId = mViewModel.cashierModel.value?.defaultCardId
                // A default id of null, 0 or -1 counts as no default.
                if (defaultCardId != null && defaultCardId != 0L && defaultCardId != -1L) {
                    currentSelectedBankCard = bankCards.find { defaultCardId == it.cardId }
                }
            }
            if (currentSelectedBankCard == null) {
                // 选支持卡中的第一张
                currentSelectedBankCard = bankCards.find { it.isSupport }
            }
            if (currentSelectedBankCard == null) {
                currentSelectedBankCard = bankCards.firstOrNull()
            }
            // Because the list is non-empty here, the firstOrNull fallback always yields a card,
            // so a non-null card is passed.
            mViewModel.setCurrentSelectedBankCard(currentSelectedBankCard)
            // The dialog gets its own list copied at update time, so it shows the cards as they
            // were when update ran.
            val cardList = ArrayList<BankCardInfo>()
            cardList.addAll(bankCards)
            bankCardBinding.iconText.setDefaultClickListener {
                AppLogger.info("CashierTrackLog: CcBankCardPayView tvChange.clickThrottle")
                DataStatistics.sendLog("301000", "click", "1", "7", "")
                // Tapping change-card also switches the current method to bank card, unless the
                // item is disabled or already selected.
                if (getPayItemView().isEnabled && !getPayItemView().isSelected) {
                    mViewModel.setCurrentPayMethod(
                        CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD)
                    )
                }
                // 当前选中银行卡支付时传入已选卡id，否则为-1
                var selectedCardId = -1L
                // The selected card id is sent only when bank card is the current method;
                // otherwise -1 tells the dialog that no card is chosen.
                if (mViewModel.currentPayMethodModel.value?.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD) {
                    mViewModel.selectedBankCard.value?.let { selectedCardId = it.cardId }
                }
                val dialog = SelectPayBankCardDialog.newInstance(
                    cardList,
                    selectedCardId,
                    mViewModel.forceBankCardLayout
                )
                val viewModel = mViewModel
                // 弹窗来源
                dialog.payPageType = when {
                    viewModel.useDefaultSource -> "7"
                    viewModel.forceBankCardLayout -> "8"
                    viewModel.isSubScene -> if (viewModel.isSubSceneVariant) "5" else "2"
                    viewModel.getSceneType() == 4 -> "9"
                    else -> "6"
                }
                dialog.listener = CcBankCardPayCallback(this, dialog)
                // The dialog is not shown here; it is posted as an event to the activity's page
                // bus.
                PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
                    .post(ShowSelectBankCardEvent(dialog))
            }
            // Placed after the click listener above so an unavailable method ends with no click
            // handler on the change-card button.
            if (payMethod?.isAvaible() != true) {
                bankCardBinding.iconText.setOnClickListener(null)
            }
        } else {
            // In the forced layout with no cards, the card row is shown without its summary and
            // the selection is cleared. setBankCardPayItemView ignores null, so the row text is
            // left as it was.
            if (mViewModel.forceBankCardLayout) {
                noBankCardBinding.root.visibility = GONE
                bankCardBinding.root.visibility = VISIBLE
                bankCardBinding.itemSummary.visibility = GONE
                mViewModel.setCurrentSelectedBankCard(null)
            } else {
                // 没卡
                noBankCardBinding.root.visibility = VISIBLE
                bankCardBinding.root.visibility = GONE
                // The title is the string resource followed by the method's sub name, or by
                // nothing when that is null.
                noBankCardBinding.itemTitle.text =
                    "${getStringRes(R.string.du_pay_auto_gen_13)}${payMethod?.methodSubName ?: ""}"
                noBankCardBinding.imgLeft.load(data.payMethod.methodIcon).start()
                noBankCardBinding.root.setDefaultClickListener {
                    CashierTracker.log(
                        "CcBankCardPayView no_bank_card.clickThrottle，isOrderClosed = " + mViewModel.isOrderClosed
                    )
                    // A closed order stops here with a toast, before any pay-stage tracking or
                    // binding.
                    if (mViewModel.isOrderClosed) {
                        ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_283))
                        return@setDefaultClickListener
                    }
                    SystemClock.elapsedRealtime()
                    CashierTracker.trackPayStage(
                        mViewModel,
                        stage = "payClick",
                        submitPayType = CashierSubmitPayType.CLICK_CASHIER_BIND_CARD.value,
                        payMethodCode = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
                    )
                    // Binding takes one of two paths: post a PayMethodEvent with the bank-card
                    // code, or mark binding on the view model and pay params and post
                    // BindBankCardEvent.
                    if (mViewModel.bindCardByEvent) {
                        PageEventBus.getInstanceFromContext(context)
                            .post(PayMethodEvent(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode))
                    } else {

                        mViewModel.isBindingBankCard = true
                        //绑定新银行卡
                        CcUtils.buildPayParams(mViewModel)
                            .isBindBankCard = true
                        PageEventBus.getInstanceFromContext(context).post(
                            BindBankCardEvent()
                        )
                    }
                }
                // The tags and subtitle come from the passed model's pay method, while
                // availability below is read from the inherited payMethod.
                setBankCardViewActiveText(data.payMethod)
                setNoBankCardViewSubTitle(data.payMethod.subTitle)
                if (payMethod?.isAvaible() == true) {
                    //可用
                    noBankCardBinding.root.alpha = 1f
                } else {
                    // This must follow the click listener set above, so an unavailable method ends
                    // up both dimmed and not clickable.
                    noBankCardBinding.root.alpha = 0.5f
                    noBankCardBinding.root.setOnClickListener(null)
                }
            }
        }
    }

    private fun setBankCardViewActiveText(payMethod: PayMethod) {
        // A tag tap is handed to onPayMethodTagClick with the tapped item. A null method code is
        // passed as an empty string.
        noBankCardBinding.tagView.setTagData(payMethod.contentList, payMethod.methodCode ?: "", { index, item ->
            onPayMethodTagClick(item)
        })
    }

    private fun setNoBankCardViewSubTitle(subTitle: String?) {
        // A null or empty subtitle hides the summary line instead of showing it blank.
        if (!subTitle.isNullOrEmpty()) {
            noBankCardBinding.itemSummary.visibility = VISIBLE
            noBankCardBinding.itemSummary.text = subTitle
        } else {
            noBankCardBinding.itemSummary.visibility = GONE
        }
    }

    /**
     * Runs for each emission of selectedBankCard. Enabled state is applied first, then the row
     * text is formatted from the resource using the bank name and card number.
     */
    private fun setBankCardPayItemView(item: BankCardInfo?) {
        if (item == null) {
            return
        }
        setPayItemViewEnabled(item)
        val text =
            context.getString(
                R.string.formated_bank_name_and_num, item.fullBankCardName(),
                item.cardNo
            )
        bankCardBinding.textPrimary.text = text
        // Supported cards show their tags, and a tap opens a browser dialog at the tag's URL, or
        // an empty URL when it has none. Unsupported cards have their tags cleared on the pay item
        // view.
        if (item.isSupport) {
            bankCardBinding.tagView.setTagData(
                item.contentList, PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode, { _, tag ->
                PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(
                    ShowDialogEvent(
                        CashierBrowserBottomDialog.Factory.newInstance(
                            getStringRes(R.string.du_pay_auto_gen_98),
                            tag.contentUrl ?: ""
                        )
                    )
                )
            })
        } else {
            getPayItemView().setTags(null, PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode, null)
        }
    }

    private fun setPayItemViewEnabled(item: BankCardInfo) {
        // An unavailable or missing method disables the row, dims the text and drops the
        // change-card click. When the method is available, only the card's support flag decides
        // the enabled state.
        if (payMethod == null || payMethod?.isAvaible() != true) {
            getPayItemView().isEnabled = false
            bankCardBinding.textPrimary.alpha = 0.5F
            bankCardBinding.iconText.setOnClickListener(null)
        } else {
            if (item.isSupport) {
                getPayItemView().isEnabled = true
                bankCardBinding.textPrimary.alpha = 1f
            } else {
                // An unsupported card disables and dims the row but leaves the change-card click
                // in place, so another card can still be picked.
                getPayItemView().isEnabled = false
                bankCardBinding.textPrimary.alpha = 0.5f
            }
        }
    }
}
