/*
 * Routes an installment payment submission to the right verification step. pay first records a
 * tracking stage and parses the extra JSON of PaySendModel into PaySendExtraModel. If that model
 * supports biometric pay, it hands off to BioPayFallback and then records an exposure event.
 * Otherwise it either shows the open-biometric-and-pay dialog or branches on jwVerifyType: posting
 * page events, showing confirmation dialogs that launch identity or bank-card flows, or starting
 * result polling. Every non-biometric path returns before the exposure tracking at the end.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.MapHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendExtraModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.BankCardVerifySceneType
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.event.JwPayEventType
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.dialog.CashierBioOpenAndPayDialog
import com.torveria.duapp.modules.pay.util.CashierTrackPayHandleTypeEnum
import com.torveria.duapp.modules.pay.util.CashierTracker
import app.log2.AppLogger
import events.FaceVerifyEvent
import events.JwPayTypeEvent
import events.PaySendEvent
import app.bindcard.FinanceRouter

/**
 * 佳物分期支付处理
 */
object InstallmentPayHelper {

    /**
     * 佳物分期支付
     * jwVerifyType: 校验支付方式
     * 0-短信验证；
     * 1-人脸验证；
     * 2-上传证件验证；
     * 3-收集银行卡验证；
     * 4-刷脸；
     * 5-交易密码；
     * 6-免密支付；
     */
    @JvmStatic
    fun pay(
        activity: FragmentActivity,
        payData: PaySendModel,
        viewModel: CcViewModel,
    ) {
        CashierTracker.logInfo("CcJWPayExecutorHelper.pay 分期走支付")

        // Biometric support is checked first, so a biometric-capable request is tagged BIO even
        // when jwVerifyType is 6 or 0. Any verify type other than 6 or 0 gives null.
        val type: String? = if (CcViewModel.isSupportBioPay(payData.extra)) {
            CashierTrackPayHandleTypeEnum.BIO.type
        } else if (payData.jwVerifyType == 6) {
            CashierTrackPayHandleTypeEnum.FREE_PASSWORD.type
        } else if (payData.jwVerifyType == 0) {
            CashierTrackPayHandleTypeEnum.SMS.type
        } else {
            null
        }
        // The appSendPay stage is recorded before any branching, so it is logged once on every
        // call, whichever path follows.
        CashierTracker.trackPayStage(viewModel, "appSendPay", payHandleType = type)
        // The cast is nullable. When parsing yields null, every safe call below evaluates to null
        // rather than true, so both biometric branches are skipped and the jwVerifyType dispatch
        // runs.
        val payExtraModel = GsonHelper.fromJson(
            payData.extra, PaySendExtraModel::class.java, "GsonHelper_fromJson"
        ) as PaySendExtraModel?
        //分期支持指纹支付
        if (payExtraModel?.isSupportBioPay() == true) {
            AppLogger.info("CashierTrackLog: 分期购appSend支持指纹支付")
            // BioPayFallback is built with the same activity, data and view model and invoked at
            // once with false, 0 and a message. Execution then continues to the exposure tracking
            // at the end instead of returning.
            BioPayFallback(activity, payData, viewModel).invoke(false, 0, "不支持生物识别")
        } else {
            //需要弹窗引导开通指纹并支付
            if (payExtraModel?.bioPayGuide?.isBioPayGuide == true) {
                CashierTracker.logInfo("分期购appSend显示指纹开通并支付引导弹窗")
                CashierTracker.trackPayStage(viewModel, "bioOpenAndPayShow")
                // isBioPayGuide being true already implies that bioPayGuide is non-null, so this
                // block runs. The guide model is passed to the dialog as a Parcelable argument
                // under the key bioPayGuideModel, and BioPayListener receives the dialog's
                // callbacks.
                payExtraModel.bioPayGuide?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("bioPayGuideModel", it)
                    val dialog = CashierBioOpenAndPayDialog()
                    dialog.arguments = bundle
                    dialog.listener = BioPayListener(activity, payData, viewModel)
                    dialog.show(activity.supportFragmentManager, null)
                    // Returning here skips the jwVerifyType dispatch, so the guide dialog replaces
                    // the normal verification step rather than coming before it.
                    return
                }
            }
            // Each branch only starts the next step (an event, a dialog, navigation or polling)
            // and none completes the payment itself. Values other than 0 to 6 reach the else
            // branch.
            when (payData.jwVerifyType) {
                //短信校验
                0 -> {
                    CashierTracker.logInfo("佳物分期支付短信验证")
                    // The event is posted on the bus obtained with the activity as owner, so only
                    // subscribers bound to that owner receive it. The same holds for the other
                    // posts below.
                    PageEventBus.getInstanceFromOwner(activity).post(PaySendEvent(true, payData, false))
                }

                //人脸
                4 -> {
                    CashierTracker.logInfo("佳物分期-直接刷脸支付")
                    PageEventBus.getInstanceFromOwner(activity).post(JwPayTypeEvent(JwPayEventType.TYPE_JW_FACE_EVENT.type))
                }

                //交易密码
                5 -> {
                    // showSetPwd is nullable, so both null and false lead to the password dialog.
                    // Only an explicit true sends the user to set a password first.
                    if (payData.showSetPwd == true) {
                        CashierTracker.logInfo("佳物分期支付-直接引导设置交易密码")
                        CashierTracker.trackDupaySupplement("5")
                        PageEventBus.getInstanceFromOwner(activity).post(JwPayTypeEvent(JwPayEventType.TYPE_JW_SET_PAY_PWD_EVENT.type))
                    } else {
                        CashierTracker.logInfo("佳物分期-交易密码支付")
                        PageEventBus.getInstanceFromOwner(activity).post(JwPayTypeEvent(JwPayEventType.TYPE_JW_SHOW_PAY_PWD_DIALOG_EVENT.type))
                    }
                }

                //补充人脸校验
                1 -> {
                    // Cases 1, 2 and 3 share one dialog shape: cancelling reopens the floating
                    // cashier through CcUtils, confirming starts the supplement flow, and
                    // trackDupaySupplement receives the case number as a string. All three reuse
                    // the same string resource for the confirm button.
                    CashierTracker.logInfo("佳物分期支付需要补充人脸验证")
                    CashierTracker.trackDupaySupplement("1")
                    val title = getStringRes(R.string.du_pay_auto_gen_222)
                    val subTitle = getStringRes(R.string.du_pay_auto_gen_223)
                    val content = getStringRes(R.string.du_pay_auto_gen_224)
                    val cancelText = getStringRes(R.string.du_pay_auto_gen_116)
                    MallDialogFactory.createDialogWithTag(
                        activity, MallDialogBasicModel(
                            title = title,
                            content = subTitle,
                            negativeContent = cancelText,
                            negativeCallback = {
                                CcUtils.showFloatingCashier(activity, viewModel)
                            },
                            positiveContent = content,
                            positiveCallback = { _, _ ->
                                AppLogger.info("CashierTrackLog: 佳物分期支付跳转人脸验证")
                                PageEventBus.getInstanceFromOwner(activity).post(FaceVerifyEvent())
                            },
                            cancelable = true,
                            showCloseIcon = false
                        )
                    )
                }

                // Confirming launches the ID upload screen with finance extra info built from the
                // view model with reauthorization requested. reAuthPending is then set on the view
                // model after startActivity returns.
                2 -> {
                    CashierTracker.logInfo("佳物分期支付需要补充身份证")
                    CashierTracker.trackDupaySupplement("2")
                    val title = getStringRes(R.string.du_pay_auto_gen_388)
                    val subTitle = getStringRes(R.string.du_pay_auto_gen_389)
                    val content = getStringRes(R.string.du_pay_auto_gen_224)
                    val cancelText = getStringRes(R.string.du_pay_auto_gen_116)
                    MallDialogFactory.createDialogWithTag(
                        activity, MallDialogBasicModel(
                            title = title,
                            content = subTitle,
                            negativeContent = cancelText,
                            negativeCallback = {
                                CcUtils.showFloatingCashier(activity, viewModel)
                            },
                            positiveContent = content,
                            positiveCallback = { _, _ ->
                                AppLogger.info("CashierTrackLog: 佳物分期支付跳转补充身份证")
                                val type = StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type
                                val financeExtraInfoStr = FinanceExtraInfoHelper.toFinanceExtraInfoJson(
                                    financeInfo = viewModel.resolveFinanceInfo(),
                                    isNeedReAuthorization = true,
                                    from = "reAuthorization"
                                )
                                activity.startActivity(
                                    FinanceRouter.installmentUploadIdIntent(
                                    activity = activity,
                                    type, extraInfoModelJsonStr = financeExtraInfoStr))
                                viewModel.reAuthPending = true
                            },
                            cancelable = true,
                            showCloseIcon = false
                        )
                    )
                }

                // Confirming opens bank card verification with the pay scene and the payment log
                // number. An empty string is substituted when payLogNum is null, and reAuthPending
                // is then set as in case 2.
                3 -> {
                    CashierTracker.logInfo("佳物分期支付需要银行卡补鉴权")
                    CashierTracker.trackDupaySupplement("3")
                    val title = getStringRes(R.string.du_pay_auto_gen_392)
                    val subTitle = getStringRes(R.string.du_pay_auto_gen_393)
                    val content = getStringRes(R.string.du_pay_auto_gen_224)
                    val cancelText = getStringRes(R.string.du_pay_auto_gen_116)
                    MallDialogFactory.createDialogWithTag(
                        activity, MallDialogBasicModel(
                            title = title,
                            content = subTitle,
                            negativeContent = cancelText,
                            negativeCallback = {
                                CcUtils.showFloatingCashier(activity, viewModel)
                            },
                            positiveContent = content,
                            positiveCallback = { _, _ ->
                                AppLogger.info("CashierTrackLog: 佳物分期支付跳转银行卡补鉴权")
                                val scene = BankCardVerifySceneType.SCENE_TYPE_PAY.sceneType
                                val payLogNum = payData.payLogNum ?: ""
                                FinanceRouter.openBankCardVerify(activity, scene, 103, "", null, payLogNum)
                                viewModel.reAuthPending = true
                            },
                            cancelable = true,
                            showCloseIcon = false
                        )
                    )
                }

                // Free-password pay needs no user step, so it goes straight to polling for the
                // result. The call is tagged with the FREE_PASSWORD handle type, matching the
                // stage tracked above.
                6 -> {
                    viewModel.startPollingPayResult(
                        activity,
                        isJwPay = true,
                        payHandleType = CashierTrackPayHandleTypeEnum.FREE_PASSWORD.type
                    )
                }

                else -> {
                    // An unexpected verify type is logged with its value, reported as a cashier
                    // error under the CcJWPayExecutor tag, and then the floating cashier is shown
                    // again.
                    CashierTracker.logError("appSend下发的jwVerifyType有误, jwVerifyType = ${payData.jwVerifyType}")
                    CcUtils.trackCashierActivityErrorDefault(
                        "CcJWPayExecutor",
                        "deWuInstallmentsVerify",
                        "appSend下发的jwVerifyType有误",
                        viewModel
                    )
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
            }
            // Every non-biometric path ends here, so the page type and exposure tracking below run
            // only after the BioPayFallback call.
            return
        }

        // The first matching flag wins, checked in the order face-only, bank-only, SMS, then pay
        // source. For example, with isFaceOnlyFlow and isBankOnlyFlow false and isSmsFlow true,
        // hasSmsFlag false yields "2" and true yields "5". With no flow flag set, a pay source of
        // 4 gives "9" and any other value gives "6".
        val payPageType: String = if (viewModel.isFaceOnlyFlow) {
            "7"
        } else if (viewModel.isBankOnlyFlow) {
            "8"
        } else if (viewModel.isSmsFlow) {
            if (viewModel.hasSmsFlag){
                "5"
            }else{
                "2"
            }
        } else {
            if (viewModel.getPaySource() == 4) {
                "9"
            } else {
                "6"
            }
        }
        // The map carries the page type chosen above and the method code for JW pay.
        val map = MapHelper.arrayMapOf(
            8,
            "pay_page_type", payPageType,
            "method_code", PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode
        )
        // bio_enable_type is fixed at "1" because this point is reached only on the biometric
        // path. The finance_app_exposure event is then sent with all three parameters.
        map.put("bio_enable_type", "1")
        SensorTracker.track("finance_app_exposure", "400002", "8697", map)
    }
}
