package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.Observer
import com.torveria.duapp.modules.financialstagesdk.FaceSceneType
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.callback.CashierStartRiskFaceViewCallback
import faceauth.createLiveRealNameIntent
import app.bindcard.FinanceRouter
import app.log2.AppLogger as Logger
import events.PayMethodEvent2

internal class CashierRiskFaceObserver(
    val callback: Any, val type: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Type 0 treats callback as a plain function of the value. Any other type needs a
        // PayMethodEvent2 and a CashierStartRiskFaceViewCallback, or the casts throw
        // ClassCastException.
        when (type) {
            0 -> (callback as Function1<Any?, Unit>).invoke(value)

            else -> {
                val event = value as PayMethodEvent2
                val callback = callback as CashierStartRiskFaceViewCallback
                // A null appSendFace counts as false.
                val isFaceReturned = event.appSendFace == true
                val payMethod = event.payMethod
                // The appSend face check goes first and returns, so no pay method launcher runs
                // for the same event.
                if (isFaceReturned) {
                    Logger.e("CashierTrackLog: appSend返回刷脸，method = ${payMethod?.methodCode}")
                    callback.dialogLauncher?.launch(callback.activity.createLiveRealNameIntent(
                        sceneId = FaceSceneType.SCENE_TYPE_LIVE_APP_SEND_FACE_RISK.sceneType
                    ))
                    // hasCallback is set even when the launcher is null and nothing was launched.
                    callback.viewModel.hasCallback = true
                    return
                }
                when (payMethod) {
                    PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD -> {
                        Logger.e("CashierTrackLog: 银行卡验证刷脸")
                        callback.riskFaceLauncher?.launch(callback.activity.createLiveRealNameIntent(
                            sceneId = FaceSceneType.SCENE_TYPE_LIVE_BANK_CARD_PAY_RISK.sceneType
                        ))
                        callback.viewModel.hasCallback = true
                    }

                    PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY -> {
                        Logger.e("CashierTrackLog: 信用卡验证刷脸")
                        // Credit card goes through cameraLauncher, but it uses the same bank card
                        // risk scene as bank card pay.
                        callback.cameraLauncher?.launch(callback.activity.createLiveRealNameIntent(
                            sceneId = FaceSceneType.SCENE_TYPE_LIVE_BANK_CARD_PAY_RISK.sceneType
                        ))
                        callback.viewModel.hasCallback = true
                    }

                    PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY -> {
                        Logger.e("CashierTrackLog: 银行卡免密支付验证刷脸")
                        callback.merchantLauncher?.launch(callback.activity.createLiveRealNameIntent(
                            sceneId = FaceSceneType.SCENE_TYPE_LIVE_BANK_CARD_PAY_RISK.sceneType
                        ))
                        callback.viewModel.hasCallback = true
                    }

                    PayMethodEnum.PAY_METHOD_ENUM_JWPAY -> {
                        Logger.e("CashierTrackLog: 分期购支付风控验证刷脸")
                        // Installment uses the finance liveness route with the pay scene as a
                        // string, not a live real name intent.
                        callback.cameraCoreLauncher?.launch(FinanceRouter.getLivenessIntent(
                            activity = callback.activity,
                            sceneType = LivenessSceneType.SCENE_TYPE_PAY.sceneType
                                .toString(),
                            financeExtraInfo = FinanceExtraInfoHelper.toFinanceExtraInfoJson(
                                mobile = callback.viewModel.mobile,
                                isFromBindCard = true,
                                cardCheckType = "payVerify"
                            )
                        ))
                        callback.viewModel.hasCallback = true
                    }

                    else -> Unit
                }
            }
        }
    }
}
