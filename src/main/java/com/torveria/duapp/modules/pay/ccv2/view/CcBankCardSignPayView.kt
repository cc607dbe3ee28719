/*
 * Renders the bank-card sign-pay option of a cashier in one of two forms: a "no bank card" row
 * that starts card binding, or a card row that shows the selected card and opens a card picker.
 * update reads the card list from the view model's cashier model, picks a card and writes it back
 * with setCurrentSelectedBankCard. An observer, registered once the view is attached to a window,
 * reacts to selectedBankCard and redraws the card row. createBinding must run before update or
 * that observer, because both binding fields are filled only there and every use dereferences them
 * with !!.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.log2.AppLogger
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodActivityTagModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.model.CcBankCardSignPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.DuPayItemBankCardCashierBinding
import com.torveria.duapp.modules.pay.databinding.DuPayItemNoBankCardCashierBinding
import com.torveria.duapp.modules.pay.databinding.LayoutBankCardNewStyleNormalCashierBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.ui.SelectPayBankCardDialog
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.pay.view.PayItemView
import tracking.DataStatistics
import events.BindBankCardEvent
import events.PayMethodEvent
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent
import events.ShowSelectBankCardEvent

class CcBankCardSignPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Nested bindings taken from the outer binding in createBinding; they stay null until then, so
     * any earlier access throws NullPointerException.
     */
    private var noBankCardBinding: DuPayItemNoBankCardCashierBinding? = null
    private var bankCardBinding: LayoutBankCardNewStyleNormalCashierBinding? = null

    /**
     * Observing needs the context to be an AppCompatActivity, because the cast throws otherwise.
     * Registration waits for the first attach when the view is not yet attached.
     */
    init {
        if (ViewCompat.isAttachedToWindow(this)) {
            mViewModel.selectedBankCard.observeSafely(context as AppCompatActivity) {
                AppLogger.info("CashierTrackLog: 切换银行卡，${GsonHelper.toJson(it)}")
                setBankCardPayItemView(it)
            }
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so a later detach and reattach does not
                    // register a second observer.
                    removeOnAttachStateChangeListener(this)
                    mViewModel.selectedBankCard.observeSafely(context as AppCompatActivity) {
                        AppLogger.info("CashierTrackLog: 切换银行卡，${GsonHelper.toJson(it)}")
                        setBankCardPayItemView(it)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    companion object {
        const val defaultStateCode = 0
    }

    /**
     * A null card returns at once and leaves the row showing its previous text, tags and enabled
     * state; update passes null in bank-card-only mode when there are no cards.
     */
    private fun setBankCardPayItemView(cardInfo: BankCardInfo?) {
        if (cardInfo == null) return

        setPayItemViewEnabled(cardInfo)

        bankCardBinding!!.textPrimary.text = context.getString(
            R.string.formated_bank_name_and_num,
            cardInfo.fullBankCardName(),
            cardInfo.cardNo
        )

        // Only supported cards get clickable tags, and each tag click posts a ShowDialogEvent with
        // a browser dialog for the tag's contentUrl, or an empty string when that is null.
        // Unsupported cards have their tags cleared instead.
        if (cardInfo.isSupport) {
            bankCardBinding!!.tagView.setTagData(
                cardInfo.contentList,
                PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode,
                { key: String?, model: PayMethodActivityTagModel ->
                    PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
                        .post(
                            ShowDialogEvent(
                                CashierBrowserBottomDialog.Factory.newInstance(
                                    getStringRes(R.string.du_pay_auto_gen_98),
                                    model.contentUrl ?: ""
                                )
                            )
                        )
                }
            )
        } else {
            getPayItemView().setTags(null, PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode, null)
        }
    }

    /**
     * Tag clicks on the no-card row go to the inherited onPayMethodTagClick, and a null methodCode
     * becomes an empty string.
     */
    private fun setBankCardViewActiveText(method: PayMethod) {
        noBankCardBinding!!.tagView.setTagData(
            method.contentList,
            method.methodCode ?: "",
            { key: String?, model: PayMethodActivityTagModel ->
                onPayMethodTagClick(model)
            }
        )
    }

    /**
     * Both null and "" hide the summary line rather than showing it blank.
     */
    private fun setNoBankCardViewSubTitle(subTitle: String?) {
        if (subTitle.isNullOrEmpty()) {
            noBankCardBinding!!.itemSummary.visibility = GONE
        } else {
            noBankCardBinding!!.itemSummary.visibility = VISIBLE
            noBankCardBinding!!.itemSummary.text = subTitle
        }
    }

    /**
     * Both the method and the card must pass for the row to be enabled. Available with a supported
     * card gives enabled and alpha 1; available with an unsupported card gives disabled and 0.5;
     * an unavailable method gives disabled and 0.5 and also drops the change-card click handler.
     */
    private fun setPayItemViewEnabled(cardInfo: BankCardInfo) {
        if (payMethod?.isAvaible() == true) {
            if (cardInfo.isSupport) {
                getPayItemView().setEnabled(true)
                bankCardBinding!!.textPrimary.alpha = 1f
            } else {
                getPayItemView().setEnabled(false)
                bankCardBinding!!.textPrimary.alpha = 0.5f
            }
        } else {
            getPayItemView().setEnabled(false)
            bankCardBinding!!.textPrimary.alpha = 0.5f
            bankCardBinding!!.iconText.setOnClickListener(null)
        }
    }

    override fun getPayMethodEnum(): PayMethodEnum =
        PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY

    /**
     * The cast throws ClassCastException for any other data type, and super.update runs before
     * anything here reads payMethod or the view model. A null or empty card list chooses the
     * no-card path, and any other list goes to card selection.
     */
    override fun update(data: Any?) {
        data as CcBankCardSignPayModel
        super.update(data)
        val cards =
            (mViewModel.cashierModel.value as CashierModel?)?.bankCard?.cards
        if (cards.isNullOrEmpty()) {
            // In bank-card-only mode the card container is shown even with no cards, with the
            // extra view hidden and the selection cleared.
            if (mViewModel.isBankCardOnlyMode) {
                noBankCardBinding!!.root.visibility = GONE
                bankCardBinding!!.linearContainer.visibility = VISIBLE

                bankCardBinding!!.cardExtraView.visibility = GONE

                mViewModel.setCurrentSelectedBankCard(null)
            } else {
                noBankCardBinding!!.root.visibility = VISIBLE
                bankCardBinding!!.linearContainer.visibility = GONE
                // The title is the resource string followed by methodSubName, or nothing after it
                // when payMethod or the sub name is null.
                noBankCardBinding!!.itemTitle.text =
                    getStringRes(R.string.du_pay_auto_gen_13) + (payMethod?.methodSubName ?: "")
                noBankCardBinding!!.imgLeft.load(data.payMethod.methodIcon).start()
                // On a closed order the click only shows a toast. Otherwise it records a payClick
                // stage and then either posts a PayMethodEvent or marks the bind click, flags the
                // pay params for binding and posts BindBankCardEvent.
                noBankCardBinding!!.root.setDefaultClickListener {
                    CashierTracker.logInfo(
                        "CcBankCardSignPayView no_bank_card.clickThrottle，isOrderClosed = ${mViewModel.isOrderClosed}"
                    )
                    if (mViewModel.isOrderClosed) { // 订单已关闭
                        ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_283))
                    } else {
                        CashierTracker.trackPayStage(
                            mViewModel,
                            "payClick",
                            null,
                            0L,
                            null,
                            CashierSubmitPayType.CLICK_CASHIER_BIND_CARD.value,
                            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
                        )
                        if (mViewModel.isPayMethodEventMode) {
                            PageEventBus.getInstanceFromContext(context)
                                .post(PayMethodEvent(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode))
                        } else {
                            mViewModel.isBindCardClicked = true

                            val eventBus = PageEventBus.getInstanceFromContext(context)
                            CcUtils.buildPayParams(mViewModel).isBindBankCard = true
                            eventBus.post(BindBankCardEvent())
                        }
                    }
                }
                setBankCardViewActiveText(data.payMethod)
                setNoBankCardViewSubTitle(data.payMethod.subTitle)
                // The dimming and listener removal come after the click listener is attached
                // above, so an unavailable method leaves the row with a null click listener.
                if (payMethod?.isAvaible() == true) {
                    noBankCardBinding!!.root.alpha = 1f
                } else {
                    noBankCardBinding!!.root.alpha = 0.5f
                    noBankCardBinding!!.root.setOnClickListener(null)
                }
            }
        } else {
            // 选卡顺序：当前选中卡 > 默认卡 > 第一张可用卡 > 第一张卡

            noBankCardBinding!!.root.visibility = GONE
            bankCardBinding!!.linearContainer.visibility = VISIBLE
            // A card already selected in the view model wins over everything else, so a later
            // update keeps the user's choice as long as it is not null.
            var select = mViewModel.selectedBankCard.value
            if (select == null) {
                val defaultCardId =
                    (mViewModel.cashierModel.value as CashierModel?)?.defaultCardId
                // 0 and -1 are both treated as "no default card". The default match ignores
                // isSupport: with cards [A unsupported, B supported] and defaultCardId equal to
                // A's id, A is chosen. With defaultCardId -1, B is chosen, and if no card is
                // supported, A is chosen through firstOrNull.
                if (defaultCardId != null && defaultCardId != 0L && defaultCardId != -1L) {
                    for (item in cards) {
                        if (defaultCardId == item.cardId) {
                            select = item
                            break
                        }
                    }
                }
            }
            if (null == select) {
                for (item in cards) {
                    if (item.isSupport) {
                        select = item
                        break
                    }
                }
            }
            select = select ?: cards.firstOrNull()

            // The card row text, tags and enabled state are drawn only by the selectedBankCard
            // observer from init, not directly in this method.
            mViewModel.setCurrentSelectedBankCard(select)
            // The dialog receives a copy of the list as it was at this update; later cashier
            // changes reach it only through another update call.
            val selectors = ArrayList<BankCardInfo>()
            selectors.addAll(cards)
            bankCardBinding!!.iconText.setDefaultClickListener {
                AppLogger.info("CashierTrackLog: CcBankCardSignPayView tvChange.clickThrottle")
                DataStatistics.sendLog("301000", "click", "1", "7", "")
                // Tapping "change" also makes bank card the current pay method, but only when the
                // row is enabled and not already selected.
                if (getPayItemView().isEnabled && !getPayItemView().isSelected) {
                    mViewModel.setCurrentSelectedPayMethod(
                        CcCurrentPayMethodModel(
                            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY
                        )
                    )
                }

                // The dialog is given the selected card's id only while bank card is the current
                // method; otherwise, or when no card is selected, it gets -1L.
                val dialog = SelectPayBankCardDialog.newInstance(
                    selectors, if (mViewModel.currentPayMethodModel.value?.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY) {
                        mViewModel.selectedBankCard.value?.cardId ?: -1L
                    } else {
                        -1L
                    }, mViewModel.isBankCardOnlyMode
                )
                // Checks run in this order: page type seven, then bank-card-only, then page type
                // two, then paySource 4, then the fallback "6". isPageTypeFive is read only inside
                // the page-type-two branch, so page type two with five set gives "5", and five
                // alone gives nothing.
                dialog.payPageType = if (mViewModel.isPageTypeSeven) {
                    "7"
                } else {
                    if (mViewModel.isBankCardOnlyMode) {
                        "8"
                    } else if (mViewModel.isPageTypeTwo) {
                        if (mViewModel.isPageTypeFive) {
                            "5"
                        } else {
                            "2"
                        }
                    } else if (mViewModel.paySource == 4) {
                        "9"
                    } else {
                        "6"
                    }
                }
                // The callback holds this view and the dialog, and the dialog is shown through the
                // activity's page event bus rather than directly.
                dialog.listener = CcBankCardSignPayCallback(this, dialog)
                PageEventBus.getInstanceFromOwner(context as AppCompatActivity)
                    .post(ShowSelectBankCardEvent(dialog))
            }
            // Placed after the click listener above so an unavailable method ends with no click
            // handler on the change-card button.
            if (payMethod?.isAvaible() != true) {
                bankCardBinding!!.iconText.setOnClickListener(null)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The outer binding is the root returned to the base class, and its two nested layouts are
        // kept for direct access.
        val bankCardBinding = DuPayItemBankCardCashierBinding.inflate(inflater, parent)
        noBankCardBinding = bankCardBinding.noBankCardCashier
        this.bankCardBinding = bankCardBinding.bankCardNewStyleNormal
        return bankCardBinding
    }

    /**
     * Enabled and selected state always lives on the card layout's item view, even while only the
     * no-card row is visible.
     */
    override fun getPayItemView(): PayItemView =
        bankCardBinding!!.payItemView
}
