/*
 * Turns a pre-consult result's action string into one of four shared cashier responses: a
 * server-described dialog, a payment send, a route to a URL, or a prompt to set a trade password.
 * handleAction returns true when it handled one of these actions and false otherwise, so
 * strategies can fall through to their own cases. Each time a URL is opened, viewModel.routeJumped
 * is set to true. When there is no dialog or URL to use, the floating cashier is shown again
 * instead.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.SetPayPwdEvent as SetTradePasswordEvent
import app.log2.AppLogger
import app.router.RouterHelper

// 处理PAY 拉起收银台 跳页 TRADE_PASSWORD
object CommonBCPreConsultActionHandle {
    @JvmStatic
    fun handleAction(
        activity: FragmentActivity,
        viewModel: CcViewModel,
        preConsultModel: CashierBCPreConsultModel?,
        source: String?
    ): Boolean {
        CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, 开始处理逻辑, data: $preConsultModel")
        // A null preConsultModel makes the subject null, which matches no branch and reaches the
        // final return false.
        when (preConsultModel?.action) {
            "DIA_LOG" -> {
                CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = DIA_LOG, 处理弹窗")
                preConsultModel.dialog?.let { dialog ->
                    CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = DIA_LOG, 处理弹窗, dialog: $dialog")
                    // A missing title, content or button text becomes an empty string, so the
                    // dialog is still built with whatever fields arrived.
                    val title = dialog.title ?: ""
                    val content = dialog.content ?: ""
                    val primaryTxt = dialog.confirm?.buttonTitle ?: ""
                    val secondTxt = dialog.cancel?.buttonTitle ?: ""
                    // Both buttons follow the same rule. A null or empty jumpUrl on that button
                    // reopens the floating cashier. Otherwise the URL is opened and routeJumped is
                    // set to true.
                    MallDialogFactory.createDialogWithTag(
                        activity, MallDialogBasicModel(
                            title = title,
                            content = content,
                            positiveContent = primaryTxt,
                            negativeContent = secondTxt,
                            closeCallback = {
                                val url = dialog.cancel?.jumpUrl
                                if (url.isNullOrEmpty()) {
                                    CcUtils.showFloatingCashier(activity, viewModel)
                                } else {
                                    RouterHelper.openUrlInActivity(activity, url)
                                    viewModel.routeJumped = true
                                }
                            },
                            positiveCallback = { _, _ ->
                                val url = dialog.confirm?.jumpUrl
                                if (url.isNullOrEmpty()) {
                                    CcUtils.showFloatingCashier(activity, viewModel)
                                } else {
                                    RouterHelper.openUrlInActivity(activity, url)
                                    viewModel.routeJumped = true
                                }
                            },
                            isAutoDismiss = true,
                        )
                    )
                } ?: run {
                    // A DIA_LOG action without a dialog payload still gets a response rather than
                    // leaving the user with nothing on screen.
                    CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = DIA_LOG, 处理弹窗, dialog为空，兜底拉收银台")
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
                // true is returned as soon as the dialog is created, before the user taps either
                // button; the outcome is decided later in the callbacks.
                return true
            }

            "PAY" -> {
                CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = PAY, 处理支付")
                // sku stays null for every pay method except credit-card instalment. For
                // instalment it is the selected rate's skuId, or an empty string when no rate is
                // selected, so null and empty carry different cases into paySend.
                var sku: String? = null
                val config = viewModel.currentPayMethodLiveData.value
                if (config?.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY) {
                    sku = viewModel.selectedRate.value?.skuId ?: ""
                    CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = PAY, 处理支付, sku: $sku")
                }
                CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = PAY, 处理支付, 调用支付")
                viewModel.paySend(source = source, instalmentSkuId = sku)
                return true
            }

            "ROUTE_PATH" -> {
                CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = ROUTE_PATH, 处理路由跳页")
                // Like the dialog buttons, a null or empty jumpUrl falls back to the floating
                // cashier instead of routing.
                val jumpUrl = preConsultModel.jumpUrl
                if (jumpUrl.isNullOrEmpty()) {
                    CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = ROUTE_PATH, 处理路由跳页, jumpUrl为空，兜底拉收银台")
                    CcUtils.showFloatingCashier(activity, viewModel)
                } else {
                    CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = ROUTE_PATH, 处理路由跳页, jumpUrl: $jumpUrl")
                    RouterHelper.openUrlInActivity(activity, jumpUrl)
                    viewModel.routeJumped = true
                }
                return true
            }

            "TRADE_PASSWORD" -> {
                CashierTracker.logInfo("CommonBCPreConsultActionHandle, handleAction, action = TRADE_PASSWORD, 处理设置交易密码")
                // Logs the need to set a password, with the current pay method code, or an empty
                // string when no method is selected, before the prompt appears.
                BM.mall().logMap(
                    "cashier_need_set_password",
                    mapOf("String1" to  (viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""))
                )
                // The texts come from string resources. Cancelling reopens the floating cashier.
                // Confirming posts a SetTradePasswordEvent on the activity's page event bus, for
                // listeners there to act on.
                MallDialogFactory.createDialogWithTag(
                    activity, MallDialogBasicModel(
                        title = getStringRes(R.string.du_pay_auto_gen_164),
                        content = getStringRes(R.string.du_pay_auto_gen_41),
                        positiveContent = getStringRes(R.string.du_pay_auto_gen_165),
                        negativeContent = getStringRes(R.string.du_pay_auto_gen_116),
                        closeCallback = {
                            AppLogger.info("CashierTrackLog: 没有交易密码，点击取消关闭提示弹窗")
                            CcUtils.showFloatingCashier(activity, viewModel)
                        },
                        positiveCallback = { _, _ ->
                            AppLogger.info("CashierTrackLog: 没有交易密码，去设置交易密码")
                            PageEventBus.getInstanceFromOwner(activity).post(SetTradePasswordEvent())
                        },
                        isAutoDismiss = true,
                    )
                )
                return true
            }
        }
        // Any other action, or a null model, is left to the caller to handle.
        return false
    }
}
