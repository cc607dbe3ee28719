/*
 * Decides what happens after the AppSend step of a card payment, using the risk result in the view
 * model's latest paySendResult. Subclasses only say whether the card is a bank card. That answer
 * picks the face-verification event's method and the error tag. A pass result leads to
 * bind-and-pay, the biometric branch or password entry. A verify result leads to face verification
 * or the floating cashier. A reject or unknown value shows the floating cashier. Each branch logs
 * or tracks through CashierTracker before handing control to the view model or CcUtils.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTrackPayHandleTypeEnum
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.PayMethodEvent2

/**
 * 信用卡/银行卡支付共同的App Send 库收银台执行者。
 */
abstract class CcBaseCardPayExecutor(activity: AppCompatActivity, model: CcViewModel) : CcPayMethodResolver(activity, model){

    //是否是银行卡
    abstract fun isBankCard(): Boolean

    /**
     * Open so that subclasses can run their own steps around doPay.
     */
    open fun pay(){
        doPay()
    }

    /**
     * 发起支付、触发风控结果处理
     */
    fun doPay(){
        // The whole flow runs only when paySendResult has a value and dataOrNull returns data, so
        // calling doPay before AppSend finishes does nothing.
        viewModel.paySendResult.value?.dataOrNull()?.also {
            val bankCard = isBankCard()
            CashierTracker.logInfo("银行卡支付 = $bankCard")

            //AppSend已触发
            val supportBioPay = viewModel.isSupportBioPay(it.extra)
            // The stage is tagged with the BIO handle type only when biometric pay is supported;
            // otherwise payHandleType stays null.
            CashierTracker.trackPayStage(viewModel, "appSendPay",
                payHandleType = if(supportBioPay)CashierTrackPayHandleTypeEnum.BIO.type else null)

            //风控结果
            val riskResult = it.riskResult
            // 1 means pass, 2 means extra verification is needed, 3 means rejected; any other
            // value is treated as invalid.
            when(riskResult){
                1 -> {
                    //1.绑卡并支付
                    if(viewModel.bindCardParams.isNotEmpty()){
                        CashierTracker.logInfo("绑卡并支付")
                        viewModel.bindCardAndPay(activity,it.cardId ?: "",viewModel.bindCardParams)
                    }else if(viewModel.isSupportBioPay(it.extra)){
                        //2.生物识别
                        CashierTracker.logInfo("appSend支持指纹支付")
                        val onBioResult: (Boolean, Int, CharSequence?) -> Unit = {
                            success,payType,desc->
                            CashierTracker.trackPayStage(viewModel, "bioResult",
                                resultCode = if(success) "1" else "0")
                            if(success){
                                CashierTracker.logInfo("生物识别成功，进行confirmPay支付")
                                // After a successful biometric check, payment is confirmed with
                                // the stored confirmPayParams and the flag set to true.
                                viewModel.confirmPay(activity,viewModel.confirmPayParams,true)
                            }else{
                                CashierTracker.logInfo("生物识别失败，降级密码支付")
                                viewModel.showPasswordPay(activity)
                            }
                            //埋点
                            val sensorsPageType = when {
                                viewModel.isPageTypeSeven -> "7"
                                viewModel.isPageTypeEight -> "8"
                                viewModel.isPageTypeTwoOrFive -> if(viewModel.isPageTypeFive) "5" else "2"
                                viewModel.paySource == 4 -> "9"
                                else -> "6"
                            }
                            val methodCode = viewModel.paySendResult.value?.dataOrNull()?.methodCode ?: ""
                            val verifyStatus = if(success)"成功"else "失败"
                            val abCause = desc.toSafeString()
                            SensorTracker.track(
                                "finance_app_click", "400002", "8697", ArrayMap<String, Any?>(8).apply {
                                    put("pay_page_type", sensorsPageType)
                                    put("method_code", methodCode)
                                    put("bio_enable_type", "1")
                                    put("bio_verify_status", verifyStatus)
                                    put("bio_verify_abnormal_cause", abCause)
                                }
                            )
                            CashierTracker.trackBioResult(viewModel,success,desc.toSafeString())
                        }
                        // 不支持生物识别，直接按识别失败回调
                        onBioResult(false, 0, "不支持生物识别")

                        //[埋点] 面板曝光埋点finance_app_exposure
                        val sensorsPageType = when {
                            viewModel.isPageTypeSeven -> "7"
                            viewModel.isPageTypeEight -> "8"
                            viewModel.isPageTypeTwoOrFive -> if(viewModel.isPageTypeFive) "5" else "2"
                            viewModel.paySource == 4 -> "9"
                            else -> "6"
                        }
                        val methodCode = viewModel.paySendResult.value?.dataOrNull()?.methodCode ?: ""
                        SensorTracker.track(
                            "finance_app_exposure", "400002", "8697", ArrayMap<String, Any?>(8).apply {
                                put("pay_page_type", sensorsPageType)
                                put("method_code", methodCode)
                                put("bio_enable_type", "1")
                            }
                        )
                    }else{
                        //3.密码支付
                        CashierTracker.logInfo("输入交易密码支付")
                        viewModel.showPasswordPay(activity)
                    }
                }
                2 -> {
                    // A verifyType of 1 posts the face-verification event with the bank-card
                    // method or the credit-card instalment method, depending on isBankCard. Any
                    // other verifyType goes straight to the floating cashier.
                    if(it.verifyType == 1){
                        //人脸识别
                        CashierTracker.logInfo("需要人脸验证")
                        PageEventBus.getInstanceFromOwner(activity).post(
                            PayMethodEvent2(
                                if(bankCard) PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD
                                else PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
                            )
                        )
                    }else{
                        CcUtils.showFloatingCashier(activity,viewModel)
                    }
                }
                3 -> {
                    //风控不通过
                    CashierTracker.logInfo("风控不通过")
                    // The toast asks the user to choose another method, and the floating cashier
                    // then lets them do so.
                    ToastUtils.showToastResource(R.string.error_please_select_another_pay_method)
                    CcUtils.showFloatingCashier(activity,viewModel)
                }
                else->{
                    // For example, a riskResult of 4 logs this error, records an error tagged with
                    // the bank-card or credit-card executor name, and then falls back to the
                    // floating cashier.
                    CashierTracker.logError("appSend下发的riskResult有误, riskResult = ${it.riskResult}")
                    //风控下发数值有误
                    CcUtils.trackCashierActivityErrorDefault(
                        if(isBankCard()) "CcBankCardPayExecutor" else "CcCreditCardPayExecutor",
                        "pay","appSend下发的riskResult有误",viewModel)
                    CcUtils.showFloatingCashier(activity,viewModel)
                }
            }
        }
    }
}
