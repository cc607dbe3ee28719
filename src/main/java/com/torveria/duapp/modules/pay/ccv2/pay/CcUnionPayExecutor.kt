/*
 * Starts the UnionPay flow from the appSend result after checking that payParams was sent. A null
 * PaySendModel and an empty payParams both count as missing data. That shows a toast, records
 * exposure and an error, and shows the floating cashier unless the page is closed.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.loadResultData
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * 银联支付
 */
class CcUnionPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    override fun isAvailable(): Boolean {
        return resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_UNION_PAY.methodCode
    }

    override fun pay() {
        val paySendModel = viewModel.paySendResult.value?.loadResultData<PaySendModel>()
        val payParams = paySendModel?.payParams ?: ""
        // Logged and tracked before the empty check, so these entries also appear for failed
        // attempts.
        CashierTracker.logInfo("准备拉起云闪付，payParams = ${GsonHelper.toJson(payParams)}")
        CashierTracker.trackPayStage(viewModel, "appSendPay")
        if (payParams.isEmpty()) {
            ToastUtils.showToast(R.string.du_pay_auto_gen_178.getStringRes())
            viewModel.trackPayOrderExposure()
            // The error report reloads the PaySendModel from paySendResult instead of reusing the
            // one read above.
            CcUtils.trackCashierActivityError("CcUnionPayExecutor", GsonHelper.toJson(viewModel.paySendResult.value?.loadResultData<PaySendModel>()), "接口没有下发payParams", viewModel = viewModel)
            // Skipped once the page is closed, so no floating cashier appears over a finished
            // page.
            if (!viewModel.isPageClosed) {
                //  仍以悬浮窗的形式呈现收银台给用户
                CcUtils.showFloatingCashier(activity, viewModel)
            }
        } else {
            CashierTracker.logInfo("加载银联so文件")
        }
    }
}
