/*
 * Routes app-wide bus events and page-scoped pay results into the cashier view model for one
 * cashier activity. registerEventBus and unregisterEventBus keep a shared count of live instances,
 * and each instance stores the count it saw when it registered. Most handlers return early unless
 * that stored version is still the newest, so when two cashier pages are alive only the later one
 * acts. The handlers cover installment apply and bind results, bank card binding and switching,
 * WeChat pay, mini-program and friend-pay callbacks, and scheme callbacks. Each one ends by
 * refreshing the cashier, showing the floating cashier, or starting or checking a payment through
 * the view model.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.intOrZero
import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyAndBindResultAction
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.WxPayErrorCodeEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.model.PayCallbackSchemeEvent
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.model.SelectPayBankCardEvent
import com.torveria.duapp.modules.pay.model.WxMiniPayCallbackModel
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.router.model.CashierPayResultCode
import com.torveria.duapp.modules.router.model.CashierPayResultModel
import com.torveria.model.event.MessageEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayResp
import event.bind.ApplyAndBindResultEvent
import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyResultCloseEvent
import event.bind.LabeledCount
import events.ShowFloatingCashierEvent
import app.log2.AppLogger
import events.EventDispatcher as EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.CashierCloseEvent
import events.CashierPayResultEvent2
import events.PayFailEvent
import events.PayMethodSelectEvent
import events.PaySuccessEvent

class CashierEventBusViewCallback constructor(
    activity: AppCompatActivity,
) : CashierBaseViewCallback(activity) {

    /**
     * Compares an instance's stored version with the shared count. Example: instance A registers
     * (count 1, version 1), then B registers (count 2, version 2). A fails 1 >= 2 while B passes.
     * After B unregisters, the count drops to 1 and A passes again.
     */
    object VersionChecker {
        fun isCurrentVersion(version: Int): Boolean {
            return version >= liveInstanceCount
        }
    }

    companion object {
        /**
         * Shared by every instance in the process. It is raised by registerEventBus and lowered by
         * unregisterEventBus, so the two calls must be paired for the version check to keep
         * matching the newest live instance.
         */
        var liveInstanceCount = 0
    }

    // 每次 onCreate 时刷新，仅最新注册的实例会消费 event
    var version = 0

    /**
     * Unlike the global subscriptions below, these observers use the bus obtained from this
     * activity and are tied to this callback's lifecycle through observe(this, ...). The handling
     * of the pay outcome lives in the observer classes.
     */
    override fun registerLiveBusObservers(savedInstanceState: Bundle?) {
        // 支付成功
        PageEventBus.getInstanceFromOwner(activity)
            .ofType(PaySuccessEvent::class.java)
            .observe(this, PayResultSuccessObserver(this, 0))

        // 支付失败
        PageEventBus.getInstanceFromOwner(activity)
            .ofType(PayFailEvent::class.java)
            .observe(this, PayResultFailObserver(this, 0))
    }

    override fun registerEventBus() {
        // The count is incremented before it is copied, so this instance's version equals the new
        // count and it becomes the instance that passes VersionChecker.
        liveInstanceCount++
        version = liveInstanceCount
        // register eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a repeated call from registering this subscriber twice.
            EventBus.getDefault().register(this)
        }

        AppLogger.info("CashierTrackLog: CashierEventBusViewCallback, onCreate, mVersion = $version, eventBusVersion = $liveInstanceCount")
    }

    override fun unregisterEventBus() {
        // Lowering the count lets the previous still-live instance pass the version check again,
        // because its version now equals or exceeds the count.
        liveInstanceCount--
        // unregister eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        AppLogger.info("CashierTrackLog: CashierEventBusViewCallback, onDestroy, mVersion = $version, eventBusVersion = $liveInstanceCount")
    }

    /**
     * Reacts to the installment apply result page closing by refreshing the cashier now or later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyResultCloseEvent(event: ApplyResultCloseEvent?) {
        AppLogger.info("CashierTrackLog: CashierEventBusViewCallback, ApplyResultCloseEvent, event = ${GsonHelper.toJson(event)}  mVersion = $version, eventBusVersion = $liveInstanceCount")
        // Null events, and events that reach a superseded instance, are dropped after they are
        // logged.
        if (event == null) return
        if (!VersionChecker.isCurrentVersion(version)) return

        // The flag is cleared first so that it ends true only when the refresh has to wait. A
        // showing cashier refetches now, an order created while the cashier is hidden defers the
        // refresh, and in any other case nothing is left pending.
        viewModel.needRefreshCashier = false

        // 如果当前展示的收银台没有关闭，刷新支付页数据
        if (viewModel.isCashierShowing) {
            AppLogger.info("CashierTrackLog: ApplyResultCloseEvent，isCashierShowing = true, 刷新收银台")
            viewModel.fetchCashierData()
        } else if (viewModel.isOrderCreated) {
            AppLogger.info("CashierTrackLog: ApplyResultCloseEvent，isCashierShowing = false, isOrderCreated = true")
            viewModel.needRefreshCashier = true
        }
    }

    /**
     * Handles an installment apply-and-bind result. After the common tracking, a token-pay or
     * normal-pay action starts a payment with the selected installment sku. Any other action
     * refreshes the cashier, reopens it as a floating cashier, or marks the order for refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyAndBindResultEvent(event: ApplyAndBindResultEvent?) {
        CashierTracker.logInfo("CashierEventBusViewCallback, ApplyAndBindResultEvent, event = ${GsonHelper.toJson(event)} mVersion = $version, eventBusVersion = $liveInstanceCount")
        if (event == null) return
        if (!VersionChecker.isCurrentVersion(version)) return

        viewModel.needRefreshCashier = false

        BM.mall().logMap(
            "mall_cashier_installment_trans_event",
            mapOf(
                "String1" to (event.action ?: ""),
                "String2" to (event.token ?: "")
            )
        )

        // 激活成功后埋点
        val methodCode = PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode
        val sensorExtras = ArrayMap<String, Any?>(8)
        sensorExtras["method_code"] = methodCode
        sensorExtras["behavior_id"] = viewModel.behaviorId
        sensorExtras["biz_order_id"] = viewModel.bizOrderId
        sensorExtras["activate_status"] = "success"
        // opening_status is "available_nobind" only when jwActionType is exactly "bindCard". Any
        // other value, including null, reports "unavailable".
        sensorExtras["opening_status"] = if (viewModel.jwActionType == "bindCard") "available_nobind" else "unavailable"
        SensorTracker.track("finance_app_click", "400002", "9190", sensorExtras)


        // Both pay actions require the current method to still be the installment method and a
        // selected rate with a skuId. If any of these is missing, the event is ignored and no
        // refresh happens.
        if (event.action == ApplyAndBindResultAction.ACTION_TOKEN_PAY.action) {
            // token 支付
            val currentPayMethod = viewModel.currentPayMethodLiveData.value?.currentPayMethod ?: return
            if (currentPayMethod != PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
                // 当前选中放款不是间联，则不支付
                return
            }

            val priceInfo = viewModel.jwSelectedRateLiveData.value ?: return
            val skuId = priceInfo.skuId ?: return
            CashierTracker.logInfo("ApplyAndBindResultEvent，ACTION_TOKEN_PAY 走 token 支付，sku = $skuId, token = ${event.token}")
            // The token from the event is passed along here; the normal-pay branch below calls
            // paySend without it.
            viewModel.paySend(
                selectedSkuId = skuId,
                token = event.token,
                isNoticePayLog = true
            )
        } else if (event.action == ApplyAndBindResultAction.ACTION_NORMAL_PAY.action) {
            // 验证码支付
            val currentPayMethod = viewModel.currentPayMethodLiveData.value?.currentPayMethod ?: return
            if (currentPayMethod != PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
                // 当前选中放款不是间联，则不支付
                return
            }

            val priceInfo = viewModel.jwSelectedRateLiveData.value ?: return
            val skuId = priceInfo.skuId ?: return
            CashierTracker.logInfo("ApplyAndBindResultEvent，ACTION_NORMAL_PAY 走普通验证码支付，sku = $skuId}")
            viewModel.paySend(
                selectedSkuId = skuId,
                isNoticePayLog = true
            )
        } else {
            // 如果当前展示的收银台没有关闭，刷新支付页数据
            if (viewModel.isCashierShowing) {
                CashierTracker.logInfo("ApplyAndBindResultEvent，isCashierShowing = true, 刷新收银台")
                viewModel.fetchCashierData()
            } else {
                // A hidden cashier with a created order is reopened as a floating cashier. Without
                // an order, needRefreshOrder records that the order must be refreshed later.
                if (viewModel.isOrderCreated) {
                    CashierTracker.logInfo("ApplyAndBindResultEvent，isCashierShowing = false, isOrderCreated = true")
                    CcUtils.showFloatingCashier(activity, viewModel)
                } else {
                    CashierTracker.logInfo("ApplyAndBindResultEvent，isCashierShowing = false, isOrderCreated = false，将needRefreshOrder置为 true")
                    viewModel.needRefreshOrder = true
                }
            }
        }
    }

    /**
     * Applies an installment sku and period count sent from elsewhere. The label carries the skuId
     * and the count carries the period number as text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCashierSelectedJwSkuIdEvent(event: LabeledCount?) {
        CashierTracker.logInfo("CashierEventBusViewCallback, FsUpdateCashierSelectedJwSkuIdEvent, event = ${GsonHelper.toJson(event)} mVersion = $version, eventBusVersion = $liveInstanceCount")
        if (event == null) return
        if (!VersionChecker.isCurrentVersion(version)) return

        val skuId = event.label
        if (skuId.isNullOrEmpty()) return

        val fqStr = event.count ?: return
        // Runs only for the three-in-one cashier and only while no cashier is showing, so a
        // visible selection is never changed under the user.
        if (!viewModel.isThreeInOne()) return
        if (viewModel.isCashierShowing) {
            // 如果收银台显示时，不更新数据
            return
        }


        CashierTracker.logInfo("CashierEventBusViewCallback, 更新分期选中的期数为skuId = $skuId, fqNum = $fqStr")
        CashierTracker.trackPayStage(viewModel, "fsUpdateJwSkuId")

        // A fresh EPAIRateModel carries only skuId and fqNum. For example, label "sku1" and count
        // "6" select skuId "sku1" with fqNum 6.
        viewModel.setJwSelectedItem(EPAIRateModel().apply {
            this.skuId = skuId
            this.fqNum = fqStr.intOrZero
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindBankCardResultEvent(event: BindBankCardResult?) {
        if (event == null) return

        // This flag is cleared before the version check, so every registered instance, not only
        // the newest, drops its binding flag.
        viewModel.isBindingCard = false

        AppLogger.info("CashierTrackLog: CashierEventBusViewCallback, BindBankCardResult, mVersion = $version, eventBusVersion = $liveInstanceCount")

        if (!VersionChecker.isCurrentVersion(version)) return

        viewModel.needRefreshCashier = false

        AppLogger.info("CashierTrackLog: 绑定银行卡/信用卡后的回调, event = ${GsonHelper.toJson(event)}")

        //  如果当前的支付方式为空或者不是银行卡/信用卡支付，则修改为银行卡/信用卡支付
        val currentPayMethod = viewModel.currentPayMethodLiveData.value?.currentPayMethod
        // The method is switched only when the card was not bound for credit installment and the
        // current method is neither bank card variant. This includes the case where no method is
        // selected (null).
        if (event.isCreditInstallment != true
            && currentPayMethod != PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD
            && currentPayMethod != PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY
        ) {
            // 如果当前有“银行卡免密支付”，则选中该支付方式，否则选中“银行卡/信用卡支付”
            if (viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY) != null) {
                viewModel.setCurrentSelectedPayMethod(
                    CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY)
                )
            } else {
                viewModel.setCurrentSelectedPayMethod(
                    CcCurrentPayMethodModel(PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD)
                )
            }
        }

        // 绑卡成功埋点
        val methodCode = viewModel.resolveDefaultPayMethodCode()
        val sensorExtras = ArrayMap<String, Any?>(8)
        sensorExtras["method_code"] = methodCode
        sensorExtras["behavior_id"] = viewModel.behaviorId
        sensorExtras["biz_order_id"] = viewModel.bizOrderId
        sensorExtras["bind_status"] = "success"
        SensorTracker.track("finance_app_click", "400002", "9187", sensorExtras)

        // 绑卡成功的埋点
        val payMethodCode = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
        // payMethodCode is read after the possible switch above and falls back to an empty string
        // when nothing is selected.
        BM.mall().logMap(
            "mall_cashier_bind_card",
            mapOf("String1" to payMethodCode, "String2" to 1.toString())
        )

        // Missing values fall back to empty strings and to -1L for the card id, so paySend is
        // called even when the event carried no card or token.
        val selectedSkuId = viewModel.bankCardSelectedRateLiveData.value?.skuId ?: ""
        val token = event.bankCardToken ?: ""
        val bankCardId = event.boundCard?.cardId ?: -1L
        val businessCode = event.businessCode ?: ""

        // 绑卡成功直接发起支付
        viewModel.paySend(selectedSkuId, bankCardId, token, businessCode)
    }

    /**
     * Branches on the two SCEvent subtypes it checks for and ignores every other subtype. The
     * parameter is non-null, so no null check is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SCEvent) {
        CashierTracker.logInfo("CashierEventBusViewCallback, SCEvent = ${GsonHelper.toJson(event)}, mVersion = $version, eventBusVersion = $liveInstanceCount")
        if (!VersionChecker.isCurrentVersion(version)) return

        if (event is SelectPayBankCardEvent) {
            // When the user chose to bind a new card and the page wants selection notices, the
            // selection is cleared and the page is told to pick a method. No card lookup happens
            // in this case.
            if (event.bindCard && viewModel.notifyOnBankCardSelected) {
                viewModel.setSelectedBankCard(null)
                PageEventBus.getInstanceFromOwner(activity).post(PayMethodSelectEvent())
                return
            }
            val bankCardId = event.bankCardId
            // The card must exist in the current cashier data. An unknown id or missing data ends
            // the handler silently.
            val cards = viewModel.cashierModelLiveData.value?.bankCard?.cards ?: return
            val selectedBank = cards.firstOrNull { it.cardId == bankCardId } ?: return
            // The card is marked as chosen by switching before it is set on the view model.
            selectedBank.selectedFrom = "switchCard"
            viewModel.setSelectedBankCard(selectedBank)
            AppLogger.info("CashierTrackLog: 切换付款银行卡后的回调, selectedBank = ${GsonHelper.toJson(selectedBank)}")
            if (viewModel.notifyOnBankCardSelected) {
                PageEventBus.getInstanceFromOwner(activity).post(PayMethodSelectEvent())
            }
            return
        }

        if (event is MessageEvent) {
            // Only the three message strings below are handled; any other message does nothing.
            val message = event.message ?: return
            when (message) {
                "MSG_WE_CHAT_FRIEND_PAY_FAILED" -> {
                    CashierTracker.logInfo("微信代付没有支付成功")
                    // The close time is stored so that the tracked duration runs from the
                    // friend-pay start time to now.
                    viewModel.wxFriendPayCloseTime = SystemClock.elapsedRealtime()
                    CashierTracker.trackPayStage(
                        viewModel,
                        "closeWxFriend",
                        duration = CcUtils.getDuration(viewModel.wxFriendPayStartTime, viewModel.wxFriendPayCloseTime)
                    )
                    CcUtils.showFloatingCashier(activity, viewModel)
                }

                "MSG_WEIXIN_SHARE_CALL_BACK" -> {
                    // The result must be a WeChat SDK BaseResp; anything else ends this branch.
                    val resp = event.result as? BaseResp ?: return
                    when (resp.type) {
                        // 微信小程序回调
                        19 -> {
                            // extMsg is JSON parsed into WxMiniPayCallbackModel. A response that
                            // is not a launch response, a missing extMsg, or a failed parse all
                            // end the branch quietly.
                            val extMsg = (resp as? WXLaunchMiniProgram.Resp)?.extMsg ?: return
                            val model = GsonHelper.fromJson(
                                extMsg,
                                WxMiniPayCallbackModel::class.java,
                                "GsonHelper_fromJson"
                            ) ?: return
                            val currentPayMethod = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
                            CashierTracker.trackWxpayCallback(
                                8,
                                currentPayMethod,
                                resp.errCode.toString(),
                                model.payLogNum ?: ""
                            )
                            // When the user gives up on a cross-border order that has a payLogNum,
                            // that payment is queried and the cancel-pay dialog is requested
                            // afterwards. In every other give-up case, the cashier is notified
                            // with isDeduct true and no toast.
                            if (model.isUserGiveUpPayment) {
                                val isCross = CcUtils.getCrossFlag(viewModel) == "1"
                                CashierTracker.logInfo("微信小程序支付 isCross = $isCross")
                                if (isCross) {
                                    val payLogNum = model.payLogNum
                                    if (!payLogNum.isNullOrEmpty()) {
                                        viewModel.afterCrossOrderRealNameDialogAction =
                                            CcConstants.AfterCrossOrderRealNameDialogAction.CANCEL_PAY_DIALOG
                                        viewModel.isPayResultPending = false
                                        viewModel.noticePayLogResult(activity, true, model.payLogNum)
                                        return
                                    }
                                }
                                CcUtils.notifyCashierStateChanged(activity, viewModel, isDeduct = true, isToast = false)
                                return
                            }
                            val payLogNum = model.payLogNum
                            // An empty payLogNum is reported as an error only when the raw extMsg
                            // text still contains the key, meaning the key came back without a
                            // value. In both cases the callback stops here.
                            if (payLogNum.isNullOrEmpty()) {
                                if (extMsg.contains("payLogNum")) {
                                    val errorCode = WxPayErrorCodeEnum.CODE_ERROR_PARAMS_PAYLOGNUM
                                    CashierTracker.trackTradeOrderPayClick(viewModel, errorCode.code, errorCode.msg)
                                    CashierTracker.trackWxpayError(
                                        page = "CashierEventBusViewCallback",
                                        method = "onEvent",
                                        code = errorCode.code.toString(),
                                        msg = "微信间联支付小程序返回payLogNum为空",
                                        extraInfo = GsonHelper.toJson(event.result),
                                        viewModel = viewModel
                                    )
                                }
                                return
                            }
                            CashierTracker.logInfo("微信小程序支付成功回调, extraData = $extMsg")
                            // On success the pending flag is cleared and the payLogNum is stored,
                            // so the result query uses the number from the callback.
                            viewModel.payCallbackTime = SystemClock.elapsedRealtime()
                            viewModel.isPayResultPending = false
                            viewModel.callbackPayLogNum = model.payLogNum
                            viewModel.noticePayLogResult(activity, true, model.payLogNum)
                        }

                        // 微信支付分回调
                        26 -> {
                            CashierTracker.trackWxpayCallback(
                                12,
                                PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY.methodCode,
                                resp.errCode.toString(),
                                null
                            )
                            CcUtils.trackCashierActivityError(
                                "微信支付分回调",
                                resp.errCode.toString(),
                                "resp = ${GsonHelper.toJson(resp)}",
                                viewModel
                            )
                        }

                        else -> {
                            // Any response type other than the two handled above is only reported.
                            CcUtils.trackCashierActivityError(
                                "CashierEventBusViewCallback微信回调异常",
                                resp.type.toString(),
                                "resp = ${GsonHelper.toJson(resp)}",
                                viewModel
                            )
                        }
                    }
                }

                "MSG_WE_CHAT_FRIEND_PAY_SUCCESS" -> {
                    // Tracks success and the duration from the friend-pay start. It then posts a
                    // success result before the close event on the page bus, so listeners see the
                    // result before the cashier closes.
                    CashierTracker.logInfo("微信代付成功, 关闭当前页")
                    CcUtils.trackPaySuccess(viewModel, null)
                    viewModel.isWxFriendPaySuccess = true
                    viewModel.wxFriendPaySuccessTime = SystemClock.elapsedRealtime()
                    CashierTracker.trackPayStage(
                        viewModel,
                        "paySuccess",
                        duration = CcUtils.getDuration(viewModel.wxFriendPayStartTime, viewModel.wxFriendPaySuccessTime)
                    )
                    PageEventBus.getInstanceFromOwner(activity).post(
                        CashierPayResultEvent2(
                            CashierPayResultModel(resultCode = CashierPayResultCode.RESULT_CODE_SUCCESS.code)
                        )
                    )
                    PageEventBus.getInstanceFromOwner(activity).post(CashierCloseEvent())
                }
            }
        }
    }

    /**
     * Handles PayResp objects delivered through the bus. A pay-type response with errCode 0 goes
     * on to query the pay result; every other response takes the failure path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(resp: PayResp) {
        CashierTracker.logInfo("CashierEventBusViewCallback, PayResp, mVersion = $version, eventBusVersion = $liveInstanceCount")
        if (!VersionChecker.isCurrentVersion(version)) return

        CashierTracker.logInfo(
            msg = "微信支付EventBus回调, payResp = ${GsonHelper.toJson(resp)}",
        )

        // 微信支付回调，将标识改为 false
        viewModel.isThirdPartyPaying = false

        // 内层调用微信支付
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // payLogNum comes from the last paySend result, not from the response, and is empty
            // when that result holds no data.
            val currentPayMethod = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
            val code = resp.errCode.toString()
            val payLogNum =
                viewModel.paySendResultLiveData.value?.dataOrNull()?.payLogNum ?: ""
            CashierTracker.trackWxpayCallback(
                pageType = 8,
                methodCode = currentPayMethod,
                code = code,
                payLogNum = payLogNum
            )
        }

        // Any response that is not a pay command, or a pay command with a nonzero errCode, is
        // treated as a failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            // 微信支付成功
            viewModel.payCallbackTime = SystemClock.elapsedRealtime()

            CashierTracker.logInfo("微信支付成功")
            viewModel.noticePayLogResult(activity)
        } else {
            CashierTracker.logInfo("微信支付失败")
            viewModel.trackPayOrderExposure()

            // isDeduct is true only for a pay-type response whose errCode, as text, is in
            // cancelPayDialogModel.sdkCodeList. For example, errCode -2 with the list ["-2"] gives
            // true, while a missing model or list gives false.
            val isDeduct = if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                viewModel.cancelPayDialogModel?.sdkCodeList?.contains(resp.errCode.toString()) == true
            } else {
                false
            }
            if (CcUtils.getCrossFlag(viewModel) == "1") {
                // 跨境支付，查询支付结果
                viewModel.afterCrossOrderRealNameDialogAction = if (isDeduct) {
                    // 扣款的则需要显示补缴弹窗
                    CcConstants.AfterCrossOrderRealNameDialogAction.CANCEL_PAY_DIALOG
                } else {
                    // 未扣款就提示支付失败
                    CcConstants.AfterCrossOrderRealNameDialogAction.ERROR_TOAST
                }

                // The follow-up action is set before noticePayLogResult so that it is in place
                // when that query is made.
                viewModel.noticePayLogResult(activity)
            } else {
                // Orders that are not cross-border skip the result query; the copy toast appears
                // only when no deduction was detected.
                CcUtils.notifyCashierStateChanged(activity, viewModel, isDeduct = isDeduct, isToast = false)

                if (!isDeduct) {
                    CcUtils.showCopyToast()
                }
            }

            // Reached on every failure, whichever branch above ran.
            CcUtils.showFloatingCashier(activity, viewModel)

            val code = resp.errCode
            // The message is looked up by errCode in WxPayErrorCodeEnum. A code that is not listed
            // is tracked with the fallback text meaning unknown error.
            val msg = WxPayErrorCodeEnum.values().find {
                it.code == code
            }?.msg ?: "未知错误"
            CashierTracker.trackTradeOrderPayClick(
                viewModel,
                resp.errCode,
                msg
            )
            CcUtils.trackPaymentResult(
                viewModel,
                resp.errCode.toString(),
                msg,
                false
            )
            CashierTracker.trackWxpayError(
                page = "CashierEventBusViewCallback",
                method = "onPayEvent",
                code = resp.errCode.toString(),
                msg = msg,
                extraInfo = GsonHelper.toJson(resp),
                viewModel = viewModel
            )
        }
    }

    /**
     * Lets other modules reopen the floating cashier, but only through the newest instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFloatingCashierEvent(event: ShowFloatingCashierEvent?) {
        AppLogger.info("CashierTrackLog: CashierEventBusViewCallback, FsShowFloatingCashierEvent, event = ${GsonHelper.toJson(event)}  mVersion = $version, eventBusVersion = $liveInstanceCount")
        if (event == null) return
        if (!VersionChecker.isCurrentVersion(version)) return

        CcUtils.showFloatingCashier(activity, viewModel)
    }

    /**
     * 外部 scheme 支付回调（支付宝小程序、芝麻租赁押金）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayCallbackSchemeEvent(event: PayCallbackSchemeEvent?) {
        CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, event = ${GsonHelper.toJson(event)}  mVersion = $version, eventBusVersion = $liveInstanceCount")
        if (event == null) return
        if (!VersionChecker.isCurrentVersion(version)) return

        // methodCode picks the branch; codes other than "alipay" and the deposit method code are
        // ignored.
        val code = event.methodCode

        when {
            code == "alipay" -> {
                CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, alipay")

                // Only the exact payState "success" counts as success; any other value, including
                // null, takes the failure branch.
                val isSuccess = event.payState == "success"
                if (isSuccess) {
                    CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, alipay payState = success")

                    val payLogNum = event.payLogNum
                    if (!payLogNum.isNullOrEmpty()) {
                        // 支付宝小程序支付成功
                        CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, alipay payState = success, payLogNum = ${event.payLogNum}")

                        // A success with a payLogNum clears the pending flag, remembers the number
                        // and queries that payment.
                        viewModel.isPayResultPending = false
                        viewModel.callbackPayLogNum = event.payLogNum

                        viewModel.noticePayLogResult(activity, false, event.payLogNum)
                    } else {
                        CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, alipay payState = success, payLogNum.isNullOrEmpty")

                        CcUtils.trackCashierActivityError(
                            page = className,
                            method = "onPayCallbackSchemeEvent",
                            message = "支付宝小程序回调的payLogNum为空"
                        )

                        // Without a payLogNum the result cannot be queried here, so the payment is
                        // left marked as pending.
                        viewModel.isPayResultPending = true
                    }
                } else {
                    CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, alipay payState = ${event.payState}，支付失败")
                    val isCross = CcUtils.getCrossFlag(viewModel) == "1"
                    val payLogNum = event.payLogNum
                    // Querying requires both the cross flag "1" and a payLogNum. If either is
                    // missing, the cashier is notified as deducted with no toast instead.
                    if (isCross && !payLogNum.isNullOrEmpty()) {
                        // 跨境支付，扣款的则需要显示补缴弹窗
                        viewModel.afterCrossOrderRealNameDialogAction =
                            CcConstants.AfterCrossOrderRealNameDialogAction.CANCEL_PAY_DIALOG

                        // 有 payLogNum 时查询支付结果
                        viewModel.isPayResultPending = false
                        viewModel.noticePayLogResult(activity, false, payLogNum)
                    } else {
                        CcUtils.notifyCashierStateChanged(
                            activity,
                            viewModel,
                            isDeduct = true,
                            isToast = false
                        )
                    }
                }
            }

            code == PayMethodEnum.ZHIMA_LEASE_DEPOSIT.methodCode -> {
                CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, zhima_lease_deposit")

                //判断是否是支付取消回调信息
                val isCancel = event.payState == "cancel"
                // Only cancel is handled: the third-party flag is cleared and a toast is shown.
                // Other states for this method do nothing.
                if (isCancel) {
                    viewModel.isThirdPartyPaying = false
                    CashierTracker.logInfo("$className, onPayCallbackSchemeEvent, zhima_lease_deposit payState = cancel")
                    ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_4252))
                }
            }
        }
    }

}
