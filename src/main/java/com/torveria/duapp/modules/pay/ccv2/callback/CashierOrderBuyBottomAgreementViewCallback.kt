/*
 * Shows or hides the bottom agreement block of the order-buy cashier according to the selected
 * bank card. onCreate observes currentSelectedBankCard. For a card not chosen through card
 * switching that needs compliance signing, the agreement comes from bankCardInfoCache or from a
 * queryCreditCardInfo request with a BankCardInfoCallback. Otherwise the block is hidden with type
 * NONE. setBottomAgreementUI is the only code here that toggles linearContainer and fills
 * textPrimary.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.core.view.isVisible
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.pay.BaseCashierFragment
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.databinding.FragmentObCashierBinding
import com.torveria.duapp.modules.pay.model.QueryBankCardInfoModel
import app.log2.AppLogger

/**
 * 处理底部协议信息
 */
class CashierOrderBuyBottomAgreementViewCallback(fragment: BaseCashierFragment, val binding: FragmentObCashierBinding) :
    CashierFragmentBaseViewCallback(fragment) {

    companion object {

        /**
         * JvmStatic and JvmOverloads give Java callers static overloads that omit the description
         * and the list. A null or empty list hides the container whatever agreementDesc holds;
         * agreementType is only written to the log.
         */
        @JvmStatic
        @JvmOverloads
        fun setBottomAgreementUI(
            callback: CashierOrderBuyBottomAgreementViewCallback,
            agreementType: CashierBottomAgreementTypeEnum,
            agreementDesc: String? = null,
            list: List<AgreementModel>? = null
        ) {
            val tag = callback.simpleName
            val binding = callback.binding
            if (list.isNullOrEmpty()) {
                AppLogger.info("CashierTrackLog: ${tag} setBottomAgreementUI, 协议为空，不显示协议，agreementType = ${agreementType.name}")
                binding.linearContainer.isVisible = false
            } else {
                AppLogger.info("CashierTrackLog: ${tag} setBottomAgreementUI, 协议不为空，显示协议，agreementType = ${agreementType.name}")
                binding.linearContainer.isVisible = true
                CcUtils.setAgreementTextDefault(
                    callback.fragment.requireActivity(),
                    binding.textPrimary,
                    agreementDesc,
                    list,
                    null
                )
            }
        }

    }

    // 银行卡编号，银行卡合规信息，减少接口次数
    @JvmField val bankCardInfoCache = HashMap<String, QueryBankCardInfoModel>()

    /**
     * The activity, not the fragment's view, is the lifecycle owner here. A null card gives null
     * == false, which is false, so null cards and cards chosen through switching leave the UI
     * unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.currentSelectedBankCard.observeSafely(fragment.requireActivity()) { cardListItemModel ->
            if (cardListItemModel?.isSelectedFromSwitchCard == false) {
                val tag = simpleName
                if (viewModel.needBankCardCompliance() && cardListItemModel.isNeedSignUpFlag()) {
                    AppLogger.info("CashierTrackLog: ${tag} observeCurrentSelectedBankCard, 银行卡合规查询")
                    val cardId = toSafeString(cardListItemModel.cardId)
                    // A blank card id cannot be looked up, so the container is hidden under the
                    // compliance type without a query.
                    if (cardId.isEmpty()) {
                        setBottomAgreementUI(this, CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE, null, null)
                    } else {
                        // The cache is keyed by card id, and a hit reuses the stored description
                        // and list without a network query.
                        val bankCardInfoModel = bankCardInfoCache[cardId]
                        if (bankCardInfoModel != null) {
                            // 本地缓存
                            setBottomAgreementUI(
                                this,
                                CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE,
                                bankCardInfoModel.agreementDesc,
                                bankCardInfoModel.agreementList
                            )
                        } else {
                            // On a cache miss, the query runs with its toast suppressed. This code
                            // writes nothing to the cache or the UI; the callback carries the card
                            // id and this instance.
                            val callback = BankCardInfoCallback(this, cardId, fragment.requireActivity())
                            CashierPayFacade.queryCreditCardInfo(cardId, callback.withoutToast())
                        }
                    }
                } else {
                    AppLogger.info("CashierTrackLog: ${tag} observeCurrentSelectedBankCard, 不是银行卡合规查询， NONE")
                    setBottomAgreementUI(this, CashierBottomAgreementTypeEnum.NONE)
                }
            }
        }
    }

}
