/*
 * Turns a CashierModel into the rows shown by the cashier's pay method list and publishes them
 * through a MutableLiveData as one CcRecycleViewModel. The callback is a Function1, so it can be
 * passed wherever a (CashierModel?) -> Unit is expected. Each supported pay method is mapped by
 * its methodCode to a dedicated row model. That row is handed to CcPayMethodHelper.addPayMethod
 * with a CcPayListState wrapping the view model and two lists, so the helper decides which list a
 * row lands in. After the loop, footer rows are appended and the lists are published together in a
 * single value.
 */
package com.torveria.duapp.modules.pay.ccv2

import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.CreditCardModel
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayListState
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayMethodHelper
import com.torveria.duapp.modules.pay.ccv2.model.CcAliFriendPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliInternationPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliPayAfterModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcAliSignPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBankCardPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBankCardSignPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBaseModel
import com.torveria.duapp.modules.pay.ccv2.model.CcBottomSpaceModel
import com.torveria.duapp.modules.pay.ccv2.model.CcCreditCardInstalmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBInstalmentInternationPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBInstalmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcHBPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcJWPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcLargePayHelpModel
import com.torveria.duapp.modules.pay.ccv2.model.CcLayoutParamsModel
import com.torveria.duapp.modules.pay.ccv2.model.CcRecycleViewModel
import com.torveria.duapp.modules.pay.ccv2.model.CcSelectOtherPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXFriendPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXInstallmentPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXMiniDirectPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXMiniPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXPayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcWXScorePayModel
import com.torveria.duapp.modules.pay.ccv2.model.CcZhiMaLeaseDepositPayModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.model.CashierJWCacheModel
import kotlin.jvm.functions.Function1

/**
 * liveData receives the built list. viewModel supplies the flags read while mapping and is also
 * written to, through firstSign and the JW cache's payMethod.
 */
class RecycleViewModelLiveDataCallback(
    private val liveData: MutableLiveData<CcRecycleViewModel>,
    private val viewModel: CcViewModel
) : Function1<CashierModel?, Unit> {
    /**
     * Writes liveData.value directly, which LiveData allows only on the main thread, so invoke
     * must run there.
     */
    override fun invoke(cashierModel: CashierModel?) {
        // A null model publishes a null value and builds no rows at all.
        if (cashierModel == null) {
            //状态页处理
            liveData.value = null
        } else {
            //正常数据展示
            val dataList = ArrayList<CcBaseModel>()
            // Rows the helper places here trigger the select-other-pay-method button below and are
            // also published separately from dataList.
            val uninstallerList = ArrayList<CcBaseModel>()
            val state = CcPayListState(viewModel, dataList, uninstallerList)

            //处理大额支付 大额支付图片
            cashierModel.largePaymentHelp?.also {
                // When present, the large payment help row is added before any method rows and
                // gets the TOP rounded corner type.
                val model = CcLargePayHelpModel(it)
                model.layoutParams = CcLayoutParamsModel(CcConstants.CcCardRoundType.TOP)
                dataList.add(model)
            }

            // A null or empty method list is only reported to monitoring along with the view
            // model's strategy id. Building continues and yields just the optional help row and
            // the bottom space row.
            if (cashierModel.supportPayMethods.isNullOrEmpty()) {
                val strategyId = viewModel.strategyIdValue
                BM.mall().report("mall_cashier_pay_method_none", mapOf("String1" to "1", "String2" to strategyId))
            }

            //支付方式列表
            cashierModel.supportPayMethods?.forEach { payMethod ->
                when (payMethod.methodCode) {
                    // Method codes with no matching branch produce no row.
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode -> {
                        //阿里普通
                        CcPayMethodHelper.addPayMethod(payMethod, CcAliPayModel(payMethod), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION.methodCode -> {
                        //国际支付
                        CcPayMethodHelper.addPayMethod(payMethod, CcAliInternationPayModel(payMethod), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY.methodCode -> {
                        //阿里签约
                        viewModel.firstSign = payMethod.firstSign
                        CcPayMethodHelper.addPayMethod(payMethod, CcAliSignPayModel(payMethod), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HB.methodCode -> {
                        //花呗普通支付
                        CcPayMethodHelper.addPayMethod(payMethod, CcHBPayModel(payMethod), state)
                    }
                    // Both Huabei instalment models receive the same cashierModel.aliHb, which may
                    // be null here.
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode -> {
                        //支付宝花呗分期
                        CcPayMethodHelper.addPayMethod(payMethod, CcHBInstalmentPayModel(cashierModel.aliHb, payMethod), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode -> {
                        //境外支付宝花呗分期
                        CcPayMethodHelper.addPayMethod(payMethod, CcHBInstalmentInternationPayModel(cashierModel.aliHb, payMethod), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode -> {
                        //支付宝先用后付
                        CcPayMethodHelper.addPayMethod(payMethod, CcAliPayAfterModel(payMethod), state)
                    }
                    // Every WeChat-based branch, including the friend card and installment ones,
                    // is skipped while shouldShowWxUninstallerTip returns true, so in that case no
                    // WeChat row is built at all.
                    PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode -> {
                        //微信支付
                        if (!CcPayMethodHelper.shouldShowWxUninstallerTip(viewModel)) {
                            CcPayMethodHelper.addPayMethod(payMethod, CcWXPayModel(payMethod), state)
                        }
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode -> {
                        //微信小程序
                        if (!CcPayMethodHelper.shouldShowWxUninstallerTip(viewModel)) {
                            CcPayMethodHelper.addPayMethod(payMethod, CcWXMiniPayModel(payMethod), state)
                        }
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode -> {
                        //微信直连小程序
                        if (!CcPayMethodHelper.shouldShowWxUninstallerTip(viewModel)) {
                            CcPayMethodHelper.addPayMethod(payMethod, CcWXMiniDirectPayModel(payMethod), state)
                        }
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY.methodCode -> {
                        //微信支付分
                        if (!CcPayMethodHelper.shouldShowWxUninstallerTip(viewModel)) {
                            CcPayMethodHelper.addPayMethod(payMethod, CcWXScorePayModel(payMethod), state)
                        }
                    }
                    // getJWPayIns returns the view model's JW cache only when instalments are
                    // available for this method, writing payMethod into that cache first.
                    // Otherwise the row gets a null cache.
                    PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode -> {
                        //交易E租宝
                        //交易e租宝分期数据传进去
                        fun getJWPayIns(): CashierJWCacheModel? {
                            val jwCache = viewModel.jwCache
                            var ins: CashierJWCacheModel? = null
                            // The availability check receives the cache's installmentData, which
                            // is null when jwCache itself is null.
                            if (CcUtils.isInstalmentAvailable(viewModel, jwCache?.installmentData, payMethod)) {
                                viewModel.jwCache?.payMethod = payMethod
                                ins = viewModel.jwCache
                            }
                            return ins
                        }
                        // getJWPayIns runs while the row model is being built, so the cache change
                        // happens before addPayMethod sees the row.
                        CcPayMethodHelper.addPayMethod(payMethod, CcJWPayModel(payMethod, cacheModel = getJWPayIns()), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode -> {
                        //绑卡支付
                        CcPayMethodHelper.addPayMethod(payMethod, CcBankCardPayModel(payMethod), state)
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY.methodCode -> {
                        //签约绑卡支付
                        CcPayMethodHelper.addPayMethod(payMethod, CcBankCardSignPayModel(payMethod), state)
                    }
                    // The Alipay friend card row depends only on friendPayEnabled, while the
                    // WeChat friend card below depends on the uninstall tip check instead.
                    PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_FRIEND.methodCode -> {
                        //亲情卡
                        if (viewModel.friendPayEnabled) {
                            CcPayMethodHelper.addPayMethod(payMethod, CcAliFriendPayModel(payMethod), state)
                        }
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_WXPAY_FRIEND.methodCode -> {
                        //亲情卡
                        if (!CcPayMethodHelper.shouldShowWxUninstallerTip(viewModel)){
                            CcPayMethodHelper.addPayMethod(payMethod, CcWXFriendPayModel(payMethod), state)
                        }
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode -> {
                        //信用卡分期
                        val creditCard = cashierModel.creditCard ?: CreditCardModel()
                        CcPayMethodHelper.addPayMethod(
                            payMethod,
                            CcCreditCardInstalmentPayModel(
                                creditCard,
                                payMethod
                            ),
                            state
                        )
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_UNION_PAY.methodCode, PayMethodEnum.PAY_METHOD_ENUM_DOU_YIN_PAY.methodCode -> {
                        // 云闪付和抖音支付不添加
                    }
                    PayMethodEnum.PAY_METHOD_ENUM_WX_INSTALLMENT.methodCode -> {
                        // 微信分付
                        if (!CcPayMethodHelper.shouldShowWxUninstallerTip(viewModel)) {
                            CcPayMethodHelper.addPayMethod(payMethod, CcWXInstallmentPayModel(payMethod), state)
                        }
                    }
                    PayMethodEnum.ZHIMA_LEASE_DEPOSIT.methodCode -> {
                        // 芝麻租赁免押支付
                        CcPayMethodHelper.addPayMethod(payMethod, CcZhiMaLeaseDepositPayModel(payMethod), state)
                    }
                }
            }
            // Snapshot taken before the footer rows are added. For example, if dataList holds the
            // help row and two method rows at this point, the snapshot keeps those 3 entries.
            // dataList itself grows to 4, or to 5 when uninstallerList is not empty.
            val payMethodMutableList = dataList.toMutableList()
            // The button row gets the BOTTOM corner type and is added after all method rows, only
            // when uninstallerList has at least one entry.
            if (uninstallerList.isNotEmpty()) {
                // 选择其他支付方式按钮
                val selectOtherPayMethodModel = CcSelectOtherPayMethodModel()
                selectOtherPayMethodModel.layoutParams =
                    CcLayoutParamsModel(CcConstants.CcCardRoundType.BOTTOM)
                dataList.add(selectOtherPayMethodModel)
            }
            //底部占位
            dataList.add(CcBottomSpaceModel())
            // The bottom space row is always last in dataList. The published model carries the
            // full display list, the uninstaller rows and the snapshot taken before the footer.
            liveData.value = CcRecycleViewModel(dataList, uninstallerList, payMethodMutableList)
        }
    }
}
