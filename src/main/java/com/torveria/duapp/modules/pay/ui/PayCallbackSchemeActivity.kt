/*
 * Receives the deep link that a third-party payment app opens on return, turns its query into a
 * PayCallbackSchemeEvent on the event dispatcher, and finishes at once. All the work sits in the
 * companion's callOnCreate, which is reached through PayCallbackSchemeActivity_boostWeave. Because
 * finish runs inside onCreate, the activity is normally destroyed without going through onStart or
 * onResume.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.PayCallbackSchemeEvent
import events.EventDispatcher as EventCenter
import app.log2.AppLogger

/**
 * 三方支付App的回跳页面
 */
class PayCallbackSchemeActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun callOnCreate(activity: PayCallbackSchemeActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
            // A null intent.data skips parsing and posts nothing, but the activity still finishes.
            val uri = activity.intent.data
            AppLogger.info("CashierTrackLog: PayCallbackSchemeActivity 收到三方支付App回跳的 scheme: $uri")
            if(uri != null){

                try {
                    // getQueryParameter gives null for a missing key. It throws
                    // UnsupportedOperationException on an opaque URI, which the catch below
                    // absorbs.
                    val payState = uri.getQueryParameter("payState")
                    val payLogNum = uri.getQueryParameter("payLogNum")
                    val methodCode = uri.getQueryParameter("methodCode")

                    val path = uri.path
                    // 芝麻免押取消支付的回调
                    if(path != null && path.contains("zhimaLeaseDeposit/cancelCallback")){
                        val logStr = "PayCallbackSchemeActivity 收到芝麻免押取消支付的 scheme: $uri"
                        AppLogger.info("CashierTrackLog: $logStr")
                        EventCenter.getDefault().post(PayCallbackSchemeEvent("cancel", methodCode = PayMethodEnum.ZHIMA_LEASE_DEPOSIT.methodCode))
                    } else if (!payState.isNullOrEmpty()) {
                        EventCenter.getDefault().post(PayCallbackSchemeEvent(payState, payLogNum, methodCode))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.pay.ui.PayCallbackSchemeActivity", "onCreate\$_original_")
            // Runs on every path, whatever was parsed or posted.
            activity.finish()
        }

        @JvmStatic
        fun callOnStart(activity: PayCallbackSchemeActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callOnResume(activity: PayCallbackSchemeActivity) {
            activity.superOnResume()
        }
    }

    // 生命周期交由 boostWeave 插桩统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        PayCallbackSchemeActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        PayCallbackSchemeActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        PayCallbackSchemeActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }


}
