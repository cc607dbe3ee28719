/*
 * A payment-method row for credit-card instalment payment in a cashier screen. update() chooses
 * between a "no usable card" row and the normal card row, picks a default card and wires clicks
 * that open a card list dialog through the page event bus. The shared mViewModel is the hub: its
 * selectedCard value is observed, and each non-null card re-binds the card label, tags and
 * instalment options and then settles on a rate. Rate choice flows from selectDefaultRate or the
 * instalment callback into selectRate, which stores the rate, scrolls the instalment list and
 * rebuilds the agreement text.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import events.PayMethodSelectEvent
import events.ShowCreditCardListEvent
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent
import app.log2.AppLogger
import app.payment.CreditCardSelectListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.CreditCardModel
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcCreditCardInstalmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNoCreditCardBinding
import com.torveria.duapp.modules.pay.databinding.LayoutCcCreditCardInstalmentBinding
import com.torveria.duapp.modules.pay.databinding.LayoutCcCreditCardInstalmentNormalBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.ui.CashierCreditCardListDialog
import com.torveria.duapp.modules.pay.view.PayItemView

class CcCreditCardInstalmentPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Set only in createBinding; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var noCreditCardBinding: DuPayItemNoCreditCardBinding

    private lateinit var normalBinding: LayoutCcCreditCardInstalmentNormalBinding

    /**
     * Defers registering the selectedCard observer until this view is attached, for the case where
     * it was not attached when init ran.
     */
    class AttachStateListener(

        private val target: View,

        private val owner: CcCreditCardInstalmentPayView

    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing itself first means a later detach and re-attach does not register a second
            // observer.
            target.removeOnAttachStateChangeListener(this)
            // Same registration as in init: the context must be an AppCompatActivity or the cast
            // throws, and null cards are skipped by ?.let.
            owner.mViewModel.selectedCard.observeSafely(owner.context as AppCompatActivity) { card -> card?.let(owner.initObserve()) }
        }

        override fun onViewDetachedFromWindow(v: View) {
        }

    }

    /**
     * Builds a fresh handler for each registration; it runs for every non-null card the observer
     * receives.
     */
    private fun initObserve(): (BankCardInfo) -> Unit {
        return {
            AppLogger.info("CashierTrackLog: " + "切换信用卡，" + GsonHelper.toJson(it))
            setCardUI(it)
            // The callback gets the tapped rate and an isChangeRate flag; when the flag is true
            // and the view is not card-only, the callback does nothing.
            normalBinding.installmentView.bindData(
                it.creditCardCal,
                CcConstants.InstalmentType.INSTALMENT_TYPE_CREDIT_CARD.type, { rateModel, isChangeRate ->
                    if (!isChangeRate || mViewModel.isCardOnly) {
                        selectRate(rateModel)
                        // Choosing a rate on a row that is not yet selected also makes credit-card
                        // instalment the current pay method.
                        if (!getPayItemView().isSelected) {
                            mViewModel.setCurrentPayMethod(
                                CcCurrentPayMethodModel(
                                    PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
                                )
                            )
                        }
                        // In card-only mode the rest of the page is told through
                        // PayMethodSelectEvent that a method was picked.
                        if (mViewModel.isCardOnly) {
                            PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
                                .post(PayMethodSelectEvent())
                        }
                    }
                },
                true
            )
            // Card-only with the row still unselected: the stored rate is cleared, the list goes
            // back to position 0 and the agreement is hidden, so no instalment count is
            // preselected.
            if (mViewModel.isCardOnly && !getPayItemView().isSelected) {
                mViewModel.setSelectedRate(null)
                normalBinding.installmentView.refreshAndScrollTo(0)
                normalBinding.tvAgreement.visibility = View.GONE
            } else {
                selectDefaultRate()
            }
        }
    }

    /**
     * Registers the observer now if already attached, otherwise defers it to AttachStateListener.
     */
    init {
        if (ViewCompat.isAttachedToWindow(this)) {
            mViewModel.selectedCard.observeSafely(context as  AppCompatActivity) { card -> card?.let(initObserve()) }
        } else {
            addOnAttachStateChangeListener(AttachStateListener(this,this))
        }
    }

    /**
     * Depends on normalBinding, so it is only usable after createBinding.
     */
    override fun getPayItemView(): PayItemView {
        return normalBinding.ptvCreditCard
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
    }

    /**
     * In card-only mode the row itself cannot be tapped.
     */
    override fun canClickPayItem(): Boolean {
        return !mViewModel.isCardOnly
    }

    /**
     * The agreement text stays empty when totalRepayFee is null or empty, even though the view is
     * made visible.
     */
    private fun setAgreementUI(rateModel: EPAIRateModel?) {
        normalBinding.tvAgreement.visibility = View.VISIBLE
        val bankCardInfo = mViewModel.selectedCard.value
        val agreementModel = bankCardInfo?.agreement
        // Example: fee "1200.00" and an agreement with name and url gives "应还总额¥1200.00", then the
        // du_pay_auto_gen_332 string, then 《name》.
        normalBinding.tvAgreement.text = SpannedString(SpannableStringBuilder().apply {
            if (!rateModel?.totalRepayFee.isNullOrEmpty()) {
                append("应还总额¥${rateModel?.totalRepayFee}")
                if (!agreementModel?.agreementName.isNullOrEmpty() && !agreementModel?.agreementUrl.isNullOrEmpty()) {
                    append(R.string.du_pay_auto_gen_332.getStringRes())
                    // Taken before the name is appended, so the colour span covers only the
                    // bracketed agreement name.
                    val agreementStartIndex = length
                    append("《${agreementModel?.agreementName ?: ""}》")
                    setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_14151A)),
                        agreementStartIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        })
        // The listener captures rateModel and the card as they are now; it is set even when the
        // text is empty.
        normalBinding.tvAgreement.setDefaultClickListener {
            val eventBus = PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
            // Missing values become 0 or "" rather than being left out of the query.
            val fqNum = rateModel?.fqNum ?: 0
            val signBank = bankCardInfo?.bankName ?: ""
            val annualRate = rateModel?.annualRate ?: ""
            // 协议链接带上分期数、签约银行和年化利率
            val agreementUrl = (agreementModel?.agreementUrl ?: "").let { url ->
                if (url.isEmpty()) {
                    url
                } else {
                    // Example: "base?x=1" becomes "base?x=1&fqNum=6&signBank=…&annualRate=…",
                    // while "base" gets "?" as the separator.
                    val separator = if (url.contains("?")) "&" else "?"
                    "$url${separator}fqNum=$fqNum&signBank=${Uri.encode(signBank)}&annualRate=${Uri.encode(annualRate)}"
                }
            }
            // The dialog is shown by posting an event rather than directly; an empty url is passed
            // through unchanged.
            eventBus.post(
                ShowDialogEvent(
                    CashierBrowserBottomDialog.newInstance(
                        agreementModel?.agreementName ?: "",
                        agreementUrl
                    )
                )
            )
        }
    }

    private fun setCardUI(bankCardInfo: BankCardInfo) {
        val cardNo = bankCardInfo.cardNo ?: ""
        // Example: card number "6222001234" gives "(1234)"; a number shorter than four characters
        // gives no suffix.
        val suffix = cardNo.run {
            if (length >= 4) "(${substring(length - 4, length)})" else ""
        }
        // Without a card number the label reads "添加" + bank + "信用卡"; with one it is bank + "信用卡"
        // + the last four digits.
        normalBinding.tvCardName.text = if (cardNo.isEmpty()) {
            String.format(
                "%s%s%s",
                R.string.du_pay_auto_gen_331.getStringRes(),
                bankCardInfo.bankName ?: "",
                R.string.du_pay_auto_gen_125.getStringRes()
            )
        } else {
            String.format(
                "%s%s%s",
                bankCardInfo.bankName ?: "",
                R.string.du_pay_auto_gen_125.getStringRes(),
                suffix
            )
        }
        // Each tag click opens the browser dialog with that tag's contentUrl, or "" when it is
        // null.
        normalBinding.cardTagView.setTagData(bankCardInfo.contentList, onTagClick = { _, tagModel ->
            PageEventBus.getInstanceFromOwner(context as AppCompatActivity).post(
                ShowDialogEvent(
                    CashierBrowserBottomDialog.newInstance(
                        R.string.du_pay_auto_gen_98.getStringRes(),
                        tagModel.contentUrl ?: ""
                    )
                )
            )
        })
    }

    /**
     * A null or empty subtitle hides the summary line instead of showing blank text.
     */
    private fun setNoBankCardViewSubTitle(subTitle: String?) {
        if (subTitle.isNullOrEmpty()) {
            noCreditCardBinding.itemSummary.visibility = View.GONE
            return
        }
        noCreditCardBinding.itemSummary.visibility = View.VISIBLE
        noCreditCardBinding.itemSummary.text = subTitle
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates with attachToParent false, whatever the argument is, and fills both
        // lateinit bindings here.
        return LayoutCcCreditCardInstalmentBinding.inflate(inflater, parent, false).also {
            noCreditCardBinding = it.duPayItemNoCreditCardInclude
            normalBinding = it.layoutCcCreditCardInstalmentNormalInclude
        }
    }

    override fun update(data: Any?) {
        // Throws ClassCastException for any data that is not a CcCreditCardInstalmentPayModel.
        val model = (data as CcCreditCardInstalmentPayModel)
        super.update(model)
        getPayItemView().setRightView(!mViewModel.isCardOnly)
        noCreditCardBinding.tagView.setTagData(
            payMethod?.contentList,
            payMethod?.methodCode ?: "",
            CcCreditCardInstalmentTagCallback(this)
        )

        val bankCards = model.creditCardModel.cards
        // Null when the card list is null, empty or has no card with isSupport.
        val supportedBankCard = bankCards?.firstOrNull { bankCardInfo ->
            bankCardInfo.isSupport
        }
        // The no-card row shows only when no card is supported and the row is unselected; a
        // selected row uses the normal layout even without cards.
        if (supportedBankCard == null && !model.isSelected) {
            noCreditCardBinding.root.visibility = View.VISIBLE
            normalBinding.root.visibility = View.GONE
            noCreditCardBinding.itemTitle.text =
                "${payMethod?.methodName ?: ""}${payMethod?.methodSubName ?: ""}"
            noCreditCardBinding.imgLeft.load(model.payMethod.methodIcon).start()
            setNoBankCardViewSubTitle(model.payMethod.subTitle)
            // An unavailable method is dimmed and made unclickable, then returns before the
            // default-card search and the click wiring below, which would otherwise set a listener
            // again.
            if (payMethod?.isAvaible() != true) {
                noCreditCardBinding.root.alpha = 0.5f
                noCreditCardBinding.root.setOnClickListener(null)
                return
            }
            noCreditCardBinding.root.alpha = 1.0f
        } else {
            noCreditCardBinding.root.visibility = View.GONE
            normalBinding.root.visibility = View.VISIBLE
            // An unavailable method on the normal row hides the account area and returns early
            // too.
            if (payMethod?.isAvaible() != true) {
                normalBinding.clCreditCardAccount.visibility = View.GONE
                normalBinding.dividerBottom.root.visibility = View.VISIBLE
                return
            }
            normalBinding.clCreditCardAccount.visibility = View.VISIBLE
        }

        // Unselected outside card-only mode, the account area is collapsed; otherwise it is
        // expanded and a rate is chosen for the card selected so far.
        if (!model.isSelected && !mViewModel.isCardOnly) {
            normalBinding.dividerPayItemBottom.root.visibility = View.VISIBLE
            normalBinding.clCreditCardAccount.visibility = View.GONE
            normalBinding.dividerBottom.root.visibility = View.GONE
        } else {
            normalBinding.dividerPayItemBottom.root.visibility = View.GONE
            normalBinding.clCreditCardAccount.visibility = View.VISIBLE
            normalBinding.dividerBottom.root.visibility = View.VISIBLE
            selectDefaultRate()
        }

        // 已选中或cardOnly时，需要默认选中一张信用卡
        if (model.isSelected || mViewModel.isCardOnly) {
            var defaultCardInfo = mViewModel.selectedCard.value

            // 从默认卡中找，找到就认为是默认卡
            if (defaultCardInfo == null) {
                val defaultCardId = mViewModel.cashier.value?.defaultCardId
                // Null, 0 and -1 are all treated as "no default card".
                if (defaultCardId != null && defaultCardId != 0L && defaultCardId != -1L) {
                    defaultCardInfo =
                        model.creditCardModel.cards?.firstOrNull { bankCardInfo -> bankCardInfo.cardId == defaultCardId }
                }
            }
            // 找到第一张可用的一般卡
            if (defaultCardInfo == null) {
                defaultCardInfo = model.creditCardModel.cards?.firstOrNull { it.isSupport }
            }

            // 找到第一张可用的分期卡
            if (defaultCardInfo == null) {
                // Instalment banks are searched last, so a supported card in cards always wins
                // over them.
                defaultCardInfo = model.creditCardModel.installmentBanks?.firstOrNull { it.isSupport }
            }

            // When no candidate is found, the selection is left as it was.
            if (null != defaultCardInfo) {
                mViewModel.setSelectedCard(defaultCardInfo)
            }
        }

        // Tapping the card opens the list with a select callback, and the add-card row uses a pay
        // callback; both capture this call's model.
        normalBinding.cardClickView.setDefaultClickListener {
            AppLogger.info("CashierTrackLog: " + "CcCreditCardInstalmentPayView 点击卡, creditCardModel = " + GsonHelper.toJson(model.creditCardModel))
            showCreditCardList(this, model.creditCardModel, callback = CcCreditCardSelectCallback(this))
        }
        noCreditCardBinding.root.setDefaultClickListener {
            AppLogger.info("CashierTrackLog: " + "CcCreditCardInstalmentPayView 点击添加新卡, creditCardModel = " + GsonHelper.toJson(model.creditCardModel))
            showCreditCardList(this, model.creditCardModel, callback = CcCreditCardPayCallback(this))
        }
    }

    private fun selectRate(rateModel: EPAIRateModel?) {
        mViewModel.setSelectedRate(rateModel)
        // indexOfFirst gives -1 when no skuId matches, and that -1 is what gets passed; 0 is used
        // only when there is no selected card or rate list.
        normalBinding.installmentView.refreshAndScrollTo(
            (mViewModel.selectedCard.value)?.creditCardCal?.indexOfFirst { it.skuId == rateModel?.skuId }
                ?: 0
        )
        setAgreementUI(rateModel)
    }

    /**
     * Does nothing when no card is selected; otherwise it always ends in selectRate, with null
     * when the card has no rates.
     */
    private fun selectDefaultRate() {
        mViewModel.selectedCard.value?.apply {
            var rateModel = mViewModel.selectedRate.value
            // A stored rate is kept only if its skuId also exists in the current card's list, so
            // switching cards drops rates the new card lacks.
            if (rateModel?.skuId.isNullOrEmpty() || creditCardCal.isNullOrEmpty()) {
                rateModel = null
            } else {
                rateModel = creditCardCal?.firstOrNull { it.skuId == rateModel?.skuId }
            }
            // 默认期数
            if (rateModel == null) {
                mViewModel.cashier.value?.defaultSkuId.apply {
                    if (!isNullOrEmpty()) {
                        rateModel = creditCardCal?.firstOrNull { it.skuId == this }
                    }
                }
            }
            // 取最后一个带tag的期数，都没有则取第一个
            if (rateModel == null) {
                creditCardCal?.apply {
                    // Scans from the end. Example: rates [3, 6 tagged, 12 tagged] pick 12; with no
                    // tags at all, 3 is chosen.
                    for (index in size - 1 downTo 0) {
                        if (!get(index).tag.isNullOrEmpty()) {
                            rateModel = get(index)
                            break
                        }
                    }
                    if (rateModel == null) {
                        rateModel = firstOrNull()
                    }
                }
            }
            selectRate(rateModel)
        }
    }

    companion object {
        private fun showCreditCardList(
            payMethod: CcCreditCardInstalmentPayView,
            cardData: CreditCardModel,
            callback: CreditCardSelectListener
        ) {
            val bankCard = payMethod.mViewModel.selectedCard.value
            val cardId = bankCard?.cardId ?: -1L
            // The card list model is shared through mViewModel; it is reused with its cards
            // replaced, and only created on first use.
            if (payMethod.mViewModel.cardListModel == null) {
                payMethod.mViewModel.cardListModel = CreditCardModel(cardData.cards)
            } else {
                payMethod.mViewModel.cardListModel?.cards = cardData.cards
            }
            val activity: AppCompatActivity =
                payMethod.context as AppCompatActivity
            payMethod.mViewModel.cardListModel?.let { cardListModel ->
                // 没有有效卡id且当前为信用卡分期时，带上所选卡的银行编码
                var bankCode: String? = ""
                // A bank code is sent only when there is no card id (no selection or the -1
                // fallback) and instalment is the current method; otherwise it is "" or null.
                if (cardId == -1L &&
                    payMethod.mViewModel.currentPayMethod.value?.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
                ) {
                    bankCode = bankCard?.bankCode
                }
                val orderNumList = payMethod.mViewModel.orderNumList
                CashierCreditCardListDialog().apply {
                    isFullScreen = false
                    dimAmount = 0.5f
                    // A missing cashierHeight counts as 0 when the dialog height is worked out.
                    height = CashierCreditCardListDialog.calculateHeight(
                        activity,
                        payMethod.mViewModel.cashierHeight ?: 0
                    )
                    arguments = Bundle().apply {
                        putParcelable("EXTRA_NAME_CARD_INFO", cardListModel)
                        putLong("EXTRA_NAME_CURRENT_SELECTED_CARD_ID", cardId)
                        putString("EXTRA_NAME_CURRENT_SELECTED_BANK_CODE", bankCode)
                        putInt("extra_name_type_id", payMethod.mViewModel.payMethodTypeId)
                        putString("extra_name_order_num", payMethod.mViewModel.orderNum)
                        // The order-number list key is left out entirely when there is no list.
                        if (orderNumList != null) {
                            putStringArrayList("extra_name_order_num_list", ArrayList(orderNumList))
                        }
                    }
                    selectListener = callback
                    viewModel = payMethod.mViewModel
                }.let {
                    // The dialog is handed to whoever handles ShowCreditCardListEvent; nothing
                    // here shows it directly.
                    PageEventBus.getInstanceFromOwner(payMethod.context as AppCompatActivity).post(ShowCreditCardListEvent(it))
                }
            }
        }
    }

}
