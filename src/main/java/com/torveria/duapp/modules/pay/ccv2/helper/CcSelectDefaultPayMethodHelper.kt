/*
 * Picks the pay method the cashier starts with by trying candidate codes in a fixed order and
 * stopping at the first one that can be selected. selectDefaultPayMethod runs the chain. Each
 * attempt goes through selectPayMethod, which finds the code in the cashier model's supported
 * list, checks that it is available, and maps it to a PayMethodEnum through
 * getPayMethodEnumByMethodCode. Only then does it write the selection into the view model.
 * getPayMethodEnumByMethodCode adds extra gates for instalment, bank card and credit card
 * instalment codes, using view model data. If every candidate fails, the first qualifying
 * supported method is used, and the callback fires only when none exists.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import app.log2.AppLogger
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * Holds no state of its own. Every read and write goes to the CashierModel and CcViewModel passed
 * into each call, so concurrent callers share only what those objects share.
 */
object CcSelectDefaultPayMethodHelper {

    /**
     * Candidate order: in an easy cashier, the model's defaultPayMethod comes first. Then come the
     * code selected at entry, its WeChat siblings, the model's defaultPayMethod, and finally the
     * first qualifying method from the view model's cashier data. A failed attempt never changes
     * the current selection, so each later step still sees the selection as it was at entry.
     */
    fun selectDefaultPayMethod(
        cashierModel: CashierModel,
        ccViewModel: CcViewModel,
        callback: NoAvailablePayMethodCallback,
    ) {
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用selectDefaultPayMethod")
        // A bank card token in the view model is taken as the sign of the bind-card-and-pay flow.
        // That flow rewrites the server default just below.
        val isBankCardBindAndChargeFlow = ccViewModel.hasBankCardToken()

        // 获取当前选中的支付方式
        val currentPayMethodModel = ccViewModel.currentPayMethodLiveData.value

        // 在绑卡并支付流程中，将默认支付方式设置为当前选中的支付方式
        if (isBankCardBindAndChargeFlow) {
            // This mutates the shared cashierModel, and callers see the change afterwards. With no
            // current selection the default becomes an empty string, so both later default
            // attempts fail at once. Example: the current selection is a bank card code, so
            // defaultPayMethod becomes that code, and the easy-cashier step and the default step
            // both retry it.
            cashierModel.defaultPayMethod = currentPayMethodModel?.currentPayMethod?.methodCode
                ?: ""
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectDefaultPayMethod 在绑卡并支付流程中，将默认支付方式设置为银行卡/信用卡分期, methodCode = ${cashierModel.defaultPayMethod}")
        }
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用setDefaultPayMethod")

        // 极简收银台优先选中接口下发的defaultPayMethod
        if (currentPayMethodModel?.isEasyCashier == true) {
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 是极简收银台")
            val selectedSuccess =
                selectPayMethod(cashierModel.defaultPayMethod, cashierModel, ccViewModel)
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod if (selectedSuccess) return")
            // On failure control falls through to the normal chain. There the same
            // defaultPayMethod is tried again after the last-selected and WeChat steps.
            if (selectedSuccess) {
                return
            }
        }

        // This is the same value read at entry. It is unchanged here because a failed
        // selectPayMethod never sets a selection.
        val lastSelectedPayMethod = currentPayMethodModel?.currentPayMethod?.methodCode
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 尝试选中上一次选中的支付方式 lastSelectedPayMethod = $lastSelectedPayMethod")
        // 选中上一次选中的支付方式
        var selectedSuccess =
            selectPayMethod(lastSelectedPayMethod, cashierModel, ccViewModel)
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 尝试选中上一次选中的支付方式${lastSelectedPayMethod} selectedSuccess = $selectedSuccess")

        // 选中上一次选中的支付方式失败了，选中微信支付
        if (!selectedSuccess) {
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 尝试选中微信或者微信间连支付 lastSelectedPayMethod = $lastSelectedPayMethod")
            // This step is reached only when the last-selected code could not be selected again.
            // It swaps among the WeChat variants based on that code and returns false for any
            // non-WeChat code.
            selectedSuccess = selectWxPayOrWxMiniPay(
                lastSelectedPayMethod,
                cashierModel,
                ccViewModel
            )
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 尝试选中微信或者微信间连支付成功，return")
            if (!selectedSuccess) {
                // 选中微信支付失败了，选中cashierModel中的defaultPayMethod
                val defaultPayMethod = cashierModel.defaultPayMethod
                CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 尝试选中接口下发的defaultPayMethod defaultPayMethod = $defaultPayMethod")
                selectedSuccess =
                    selectPayMethod(defaultPayMethod, cashierModel, ccViewModel)
                CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 成功选中接口下发的defaultPayMethod defaultPayMethod = $defaultPayMethod")
                if (!selectedSuccess) {
                    // 如果没有选中任何符合条件的支付方式，需要选择第一个可用的支付方式作为默认支付方式
                    CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, setDefaultPayMethod 没有选中任何符合条件的支付方式，需要选择第一个可用的支付方式作为默认支付方式")
                    AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, selectFirstAvailablePayMethod 选择第一个可用的支付方式作为默认支付方式")
                    // This scans the view model's cashier data, not the cashierModel argument, so
                    // the list searched can differ from the one used by the earlier steps.
                    val firstAvailablePayMethod = getFirstAvailablePayMethod(ccViewModel)
                    if (firstAvailablePayMethod != PayMethodEnum.PAY_METHOD_ENUM_ERROR) {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, selectFirstAvailablePayMethod 找到第一个可用的支付方式， firstAvailablePayMethod = $firstAvailablePayMethod")
                        // 设置当前选中的支付方式
                        ccViewModel.setCurrentSelectedPayMethod(
                            CcCurrentPayMethodModel(firstAvailablePayMethod)
                        )
                    } else {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, selectFirstAvailablePayMethod 没有找到任何可用的支付方式")

                        // Reached only when every step failed and no supported method qualifies.
                        // The current selection is left as it was at entry.
                        callback.onNoAvailablePayMethod()
                    }
                }
            }
        }
    }


    /**
     * 选择微信支付或微信间连支付
     *
     * @param ccViewModel
     * @param lastSelectedPayMethod 上一次选中的支付方式
     *
     * @return 是否选中成功
     */
    private fun selectWxPayOrWxMiniPay(
        lastSelectedPayMethod: String?,
        cashierModel: CashierModel,
        ccViewModel: CcViewModel,
    ): Boolean {
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用selectWxPayOrWxMiniPay 尝试选中微信或者微信间连支付 lastSelectedPayMethod = $lastSelectedPayMethod")
        // Stays false for a null or empty code and for any code outside the three WeChat variants.
        var selectedSuccess = false
        if (lastSelectedPayMethod.isNullOrEmpty()) {
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay lastSelectedPayMethod为空")
        } else {
            // Each WeChat code maps to the other two, tried in a fixed order. The code itself is
            // not retried, because the caller has just failed to select it.
            when (lastSelectedPayMethod) {
                // lastSelectedPayMethod是微信支付，尝试选中PAY_METHOD_ENUM_WX_MINI_PAY
                PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode -> {
                    CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay lastSelectedPayMethod是微信支付，尝试选中PAY_METHOD_ENUM_WX_MINI_PAY")
                    selectedSuccess = selectPayMethod(
                        PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode,
                        cashierModel,
                        ccViewModel
                    )
                    // The second candidate is tried only if the first could not be selected. The
                    // first success therefore wins, and at most two selections are attempted.
                    if (!selectedSuccess) {
                        // 选中PAY_METHOD_ENUM_WX_MINI_PAY失败了，选中PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT
                        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay 尝试选中PAY_METHOD_ENUM_WX_MINI_PAY失败，尝试选中PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT")
                        selectedSuccess = selectPayMethod(
                            PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode,
                            cashierModel,
                            ccViewModel
                        )
                    }
                }

                // lastSelectedPayMethod是微信间连支付，尝试选中PAY_METHOD_ENUM_WXPAY
                PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode -> {
                    CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay lastSelectedPayMethod是PAY_METHOD_ENUM_WX_MINI_PAY，尝试选中PAY_METHOD_ENUM_WXPAY")
                    selectedSuccess = selectPayMethod(
                        PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode,
                        cashierModel,
                        ccViewModel
                    )
                    if (!selectedSuccess) {
                        // 选中PAY_METHOD_ENUM_WXPAY失败了，选中PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT
                        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay 尝试选中PAY_METHOD_ENUM_WXPAY失败，尝试选中PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT")
                        selectedSuccess = selectPayMethod(
                            PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode,
                            cashierModel,
                            ccViewModel
                        )
                    }
                }

                // Example: last was WX_MINI_PAY_DIRECT. WXPAY is tried first; if it is missing or
                // unavailable, WX_MINI_PAY is tried next.
                PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode -> {
                    CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay lastSelectedPayMethod是PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT，尝试选中PAY_METHOD_ENUM_WXPAY")
                    selectedSuccess = selectPayMethod(
                        PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode,
                        cashierModel,
                        ccViewModel
                    )
                    if (!selectedSuccess) {
                        // 选中PAY_METHOD_ENUM_WXPAY失败了，选中微信间连支付
                        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay 尝试选中 PAY_METHOD_ENUM_WXPAY 失败，尝试选中 PAY_METHOD_ENUM_WX_MINI_PAY")
                        selectedSuccess = selectPayMethod(
                            PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode,
                            cashierModel,
                            ccViewModel
                        )
                    }
                }

                else -> {
                    // 不是微信相关支付方式，选中失败
                    CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay 不是微信相关支付方式，selectedSuccess = $selectedSuccess")
                }
            }
        }
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, selectWxPayOrWxMiniPay selectedSuccess = $selectedSuccess")
        return selectedSuccess
    }

    /**
     * 获取第一个可用的支付方式（当前用户支持的支付方式中，第一个可用的支付方式）
     *
     * @return 第一个可用的支付方式 枚举类型
     */
    private fun getFirstAvailablePayMethod(ccViewModel: CcViewModel): PayMethodEnum {
        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getFirstAvailablePayMethod 选择第一个可用的支付方式作为默认支付方式")
        // Entries are scanned in list order. When the cashier data or its list is null, the loop
        // does not run and ERROR is returned.
        ccViewModel.cashierLiveData.value?.supportPayMethods?.forEach { payMethod ->
            val payMethodEnum = getPayMethodEnumByMethodCode(ccViewModel, payMethod.methodCode)
            // Both checks must pass. For example, an available instalment entry is skipped when
            // the view model has no instalment calculation list, because its enum resolves to
            // ERROR.
            if (payMethod.isAvaible() && payMethodEnum != PayMethodEnum.PAY_METHOD_ENUM_ERROR) {
                AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getFirstAvailablePayMethod 找到第一个可用的支付方式 payMethod.methodCode = ${payMethod.methodCode}")
                // forEach is inline, so this return leaves getFirstAvailablePayMethod itself and
                // ends the scan at the first match.
                return payMethodEnum
            }
        }
        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getFirstAvailablePayMethod 没有找到一个可用的支付方式 return")
        return PayMethodEnum.PAY_METHOD_ENUM_ERROR
    }

    /**
     * 根据methodCode选中支付方式
     * @param methodCode 支付方式
     *
     * @return 是否选中成功
     */
    fun selectPayMethod(
        methodCode: String?,
        cashierModel: CashierModel,
        ccViewModel: CcViewModel,
    ): Boolean {
        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, 调用 selectPayMethod， methodCode = $methodCode")
        // methodCode为空，无法选中
        if (methodCode.isNullOrEmpty()) {
            AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, 调用 selectPayMethod, 找不到可用的methodCode = $methodCode")
            return false
        }

        // 根据methodCode获取支付方式
        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, 调用 getPayMethodModelByMethodCode, methodCode = $methodCode")
        // Matching is by exact code equality. With duplicate codes, find returns the first entry,
        // and a null list yields null.
        val payMethodModel = cashierModel.supportPayMethods?.find { methodItem ->
            methodItem.methodCode == methodCode
        }
        // 支付方式不存在或不可用，无法选中
        if (payMethodModel?.isAvaible() != true) {
            AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, 调用 selectPayMethod, 找不到可用的methodCode = $methodCode")
            return false
        }

        // 取支付方式实际的methodCode
        val realDefaultPayMethod: String =
            payMethodModel.methodCode ?: ""
        CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用 selectPayMethod, realDefaultPayMethod = $realDefaultPayMethod")
        if (realDefaultPayMethod.isNotEmpty()) {
            // 根据methodCode获取枚举类型
            val realDefaultPayMethodEnum =
                getPayMethodEnumByMethodCode(ccViewModel, realDefaultPayMethod)
            // An entry that is present and available can still fail here when its enum gate
            // rejects it, for example a bank card code with no supported card outside a
            // three-in-one cashier. The selection stays unchanged.
            if (realDefaultPayMethodEnum == PayMethodEnum.PAY_METHOD_ENUM_ERROR) {
                CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用 selectPayMethod, realDefaultPayMethod 没有对应realDefaultPayMethodEnum")
            } else {
                CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用 selectPayMethod, realDefaultPayMethod 能找到对应realDefaultPayMethodEnum，设置支付方式为$realDefaultPayMethod")
                // 设置当前选中的支付方式
                ccViewModel.setCurrentSelectedPayMethod(
                    CcCurrentPayMethodModel(realDefaultPayMethodEnum)
                )
                return true
            }
        } else {
            CashierTracker.logInfo("CcSelectDefaultPayMethodHelper, 调用 selectPayMethod, realDefaultPayMethod 为空")
        }

        return false
    }

    /**
     * 根据methodCode获取枚举类型
     *
     * @param methodCode 支付方式
     *
     * @return 枚举类型
     */
    fun getPayMethodEnumByMethodCode(
        ccViewModel: CcViewModel,
        methodCode: String?,
    ): PayMethodEnum {
        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, 调用getPayMethodEnumByMethodCode methodCode = $methodCode")
        // Null or empty input maps straight to ERROR, which every caller treats as "cannot
        // select".
        if (methodCode.isNullOrEmpty()) {
            return PayMethodEnum.PAY_METHOD_ENUM_ERROR
        }
        // The enum values are scanned in declaration order, and the first value with an equal
        // methodCode decides the result. A code that matches no value falls through to ERROR.
        for (payMethodEnum in PayMethodEnum.values()) {
            if (methodCode == payMethodEnum.methodCode) {
                // 分期
                if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode) {
                    // JWPAY resolves only when the view model has an instalment calculation list;
                    // otherwise the code is rejected.
                    if (ccViewModel.hasInstalmentCalList()) {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode methodCode是分期，且分期可用，返回分期")
                        return PayMethodEnum.PAY_METHOD_ENUM_JWPAY
                    } else {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode methodCode是分期，且分期不可用，返回错误")
                        return PayMethodEnum.PAY_METHOD_ENUM_ERROR
                    }
                } else if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode
                    || methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode
                ) {
                    //methodCode是银行卡支付，需要判断是否有可用的银行卡
                    AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode 如果是银行卡支付或者是银行卡免密支付，需要判断该用户是否有可用的银行卡 methodCode = $methodCode")
                    // The bank card and bank card sign-pay codes need at least one card with
                    // isSupport true in the view model's cashier data. A null isSupport counts as
                    // unsupported.
                    val bankCardInfo =
                        ccViewModel.cashierLiveData.value?.bankCard?.cards?.find { it.isSupport == true }
                    if (bankCardInfo != null) {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode 该用户有可用的银行卡 methodCode = $methodCode")
                        return if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode) {
                            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD
                        } else if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode) {
                            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY
                        } else {
                            PayMethodEnum.PAY_METHOD_ENUM_ERROR
                        }
                    } else if (ccViewModel.isThreeInOneCashier) {
                        // 如果是三合一收银台，那么可以选中
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode 该用户没有可用的银行卡，但是是三合一收银台，所以可以选中 methodCode = $methodCode")
                        return if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode) {
                            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD
                        } else if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode) {
                            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY
                        } else {
                            PayMethodEnum.PAY_METHOD_ENUM_ERROR
                        }
                    } else {
                        // 不存在可用的银行卡，不能选中
                        return PayMethodEnum.PAY_METHOD_ENUM_ERROR
                    }
                } else if (methodCode == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode) {
                    // 信用卡分期
                    // 这里需要额外判断一下是否有可用的信用卡（cards、installmentBanks）数据
                    val creditCardInfo =
                        ccViewModel.cashierLiveData.value?.creditCard?.cards?.find { it.isSupport == true }
                    // The credit card instalment code passes if either a supported card or a
                    // supported instalment bank exists. Example: there are no cards but one
                    // supported instalment bank, so the code resolves.
                    val installmentBankInfo =
                        ccViewModel.cashierLiveData.value?.creditCard?.installmentBanks?.find { it.isSupport == true }

                    if (creditCardInfo != null || installmentBankInfo != null) {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode 收银台当前选中的是信用卡，cards、installmentBanks有一个不为空，选中信用卡分期")
                        return PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
                    } else {
                        AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode 收银台当前选中的是信用卡，cards、installmentBanks都为空")
                        // 用户选择了绑卡支付的场景
                        if (ccViewModel.isInstalmentCardMissing()) {
                            AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, getPayMethodEnumByMethodCode 收银台当前选中的是信用卡且是绑卡支付场景，不用考虑cards、installmentBanks是不是空, 保持选中")
                            return PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
                        } else {
                            return PayMethodEnum.PAY_METHOD_ENUM_ERROR
                        }
                    }
                }

                AppLogger.info("CashierTrackLog: CcSelectDefaultPayMethodHelper, 调用getPayMethodEnumByMethodCode return payMethodEnum = ${payMethodEnum.methodCode}")
                // Any code without a special gate maps directly to its enum value, with no further
                // data checks.
                return payMethodEnum
            }
        }

        return PayMethodEnum.PAY_METHOD_ENUM_ERROR
    }

    /**
     * The caller implements this. It is invoked at most once per selectDefaultPayMethod call, and
     * only after every selection attempt has failed.
     */
    interface NoAvailablePayMethodCallback {
        /**
         * 没有可用的支付方式时回调
         */
        fun onNoAvailablePayMethod()
    }
}
