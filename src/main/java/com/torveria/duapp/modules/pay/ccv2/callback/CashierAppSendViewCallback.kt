package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.ccv2.pay.CcPayExecutorHolder
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * appSend结果CallBack: each appSend answer that PaySendCallback publishes goes to the first pay
 * executor of the registry that takes its pay method.
 */
class CashierAppSendViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {

    val executorHolder by lazy { CcPayExecutorHolder(activity, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.paySendBusLiveData.observe(this, Observer<ApiResult<PaySendModel>> { result ->
            if (result !is ApiResult.Success) return@Observer
            val executor = executorHolder.registry.executors.firstOrNull { it.isAvailable }
            if (executor == null) {
                // No executor takes the method: the cashier comes back so another one can be picked.
                CashierTracker.logError("appSend answered, but no executor takes method ${result.data?.methodCode}")
                CcUtils.showFloatingCashier(activity, viewModel)
                return@Observer
            }
            executor.pay()
        })
    }
}
