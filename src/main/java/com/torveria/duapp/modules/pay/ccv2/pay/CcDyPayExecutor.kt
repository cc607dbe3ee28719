/*
 * Handles the Douyin payment method. isAvailable compares the resolved method code with the Douyin
 * code. pay reads payParams from the latest paySendResult, logs them, and parses them as a JSON
 * map of strings to strings.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import app.log2.AppLogger

class CcDyPayExecutor(activity: AppCompatActivity, model: CcViewModel):CcPayMethodResolver(activity, model),
    CcPayExecutor {

    override fun isAvailable(): Boolean {
        // Returns true only when the resolved method code equals the Douyin code, so the executor
        // is skipped for every other method.
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_DOU_YIN_PAY.methodCode
    }

    override fun pay() {
        val payParams = viewModel.paySendResult.value?.dataOrNull()?.payParams
        AppLogger.info("CashierTrackLog: " + "抖音支付参数：$payParams")
        try {
            val payParamMap = GsonHelper.fromJson(
                payParams,
                object : TypeToken<Map<String, String>>() {}.type,
                "GsonHelper_fromJson"
            ) as Map<String, String>?
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure, such as malformed payParams, is recorded twice: once as a cashier
            // error tagged CcDyPayExecutor/douyinpay, and once as a thirdError pay stage carrying
            // the exception message.
            CcUtils.trackCashierActivityErrorDefault(
                "CcDyPayExecutor",
                "douyinpay",
                "抖音支付异常：${e.message}",
                viewModel
            )
            CashierTracker.trackPayStage(
                viewModel,
                "thirdError",
                e.message
            )
        }
    }
}
