/*
 * Routes LiveData changes to one of two handlers chosen by the type passed at construction. Type 0
 * treats target as a one-argument function and hands it each new value. Any other type treats the
 * value as a PayEvent and target as a CashierRealNameBeforeAddBankCardViewCallback. In that mode
 * the event picks one of three launchers, each started with a real-name authentication intent from
 * RouterHelper. The two card branches also flag the view model and send a tracking event. The
 * casts are unchecked, so a target that does not match its type fails with a ClassCastException on
 * the first change.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.lifecycle.Observer
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.FaceSceneType
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.callback.CashierRealNameBeforeAddBankCardViewCallback
import app.log2.AppLogger
import events.PayEvent
import app.router.RouterHelper

class ChangeObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Any?).invoke(value)
            }

            else -> {
                (value as PayEvent).run {
                    // needUpload is a nullable Boolean, so only an explicit true takes this
                    // branch; null or false falls through to the isBankCard check. This intent has
                    // an empty title and a different face scene type from the two card branches.
                    if (needUpload == true) {
                        (target as CashierRealNameBeforeAddBankCardViewCallback).uploadLauncher?.launch(
                            RouterHelper.createRealNameAuthIntent(
                                target.activity,
                                "",
                                "7",
                                FaceSceneType.SCENE_TYPE_LIVE_APP_SEND_FACE_RISK.sceneType
                            )
                        )
                    } else if (isBankCard) {
                        (target as CashierRealNameBeforeAddBankCardViewCallback).apply {
                            AppLogger.info("CashierTrackLog: 添加银行卡前的实名认证")
                            // addressLauncher is nullable. If it is null the launch is skipped,
                            // but the flag and tracking below still run.
                            addressLauncher?.launch(
                                RouterHelper.createRealNameAuthIntent(
                                    activity,
                                    getStringRes(R.string.du_pay_auto_gen_170),
                                    "7",
                                    FaceSceneType.SCENE_TYPE_REAL_NAME_CHECK_OUT_COUNT_BIND_CARD.sceneType
                                )
                            )
                            // Both card branches set this flag after their launch call, so either
                            // path leaves it true, even when no launcher ran.
                            viewModel.mIsEnterSystemFace = true

                            val methodCode = viewModel.methodCode
                            val behaviorId = viewModel.getBehaviorId()
                            val bizOrderId = viewModel.bizOrderId
                            // The map is created with capacity 8 and the first two key/value
                            // pairs. The next lines add biz_order_id and authentication_status,
                            // giving four entries, and the map is sent with the same event name
                            // and ids as the credit card branch.
                            ViewHelper.createArrayMap(8,
                                "method_code", methodCode,
                                "behavior_id", behaviorId
                            ).also {
                                it["biz_order_id"] = bizOrderId
                                it["authentication_status"] = "start"
                                SensorTracker.track(
                                    "finance_app_click",
                                    "400002",
                                    "9185",
                                    it
                                )
                            }
                        }
                    } else {
                        (target as CashierRealNameBeforeAddBankCardViewCallback).apply {
                            AppLogger.info("CashierTrackLog: 添加信用卡前的实名认证")
                            // Same steps as the bank card branch, except that cardLauncher starts
                            // the intent and the log text differs.
                            cardLauncher?.launch(
                                RouterHelper.createRealNameAuthIntent(
                                    activity,
                                    getStringRes(R.string.du_pay_auto_gen_170),
                                    "7",
                                    FaceSceneType.SCENE_TYPE_REAL_NAME_CHECK_OUT_COUNT_BIND_CARD.sceneType
                                )
                            )
                            viewModel.mIsEnterSystemFace = true

                            // The credit card path always reports the instalment method code
                            // instead of viewModel.methodCode.
                            val methodCode = PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode
                            val behaviorId = viewModel.getBehaviorId()
                            val bizOrderId = viewModel.bizOrderId
                            ViewHelper.createArrayMap(8,
                                "method_code", methodCode,
                                "behavior_id", behaviorId
                            ).also {
                                it["biz_order_id"] = bizOrderId
                                it["authentication_status"] = "start"
                                SensorTracker.track(
                                    "finance_app_click",
                                    "400002",
                                    "9185",
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
