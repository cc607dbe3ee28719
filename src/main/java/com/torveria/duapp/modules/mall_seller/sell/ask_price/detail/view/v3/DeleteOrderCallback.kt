/*
 * After a delete request succeeds, onSuccess shows a toast, calls sendMessageToRn with the bizNo
 * and "delete", and finishes the activity that hosts the bottom button view. A business error
 * instead reloads the detail before the inherited error handling runs.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import api.model.SimpleErrorMsg

class DeleteOrderCallback(val bottomButtonView: APDBottomButtonViewV3, val model: AskPriceDetailModelV2, context: Context) : ToastErrorCallback<Any>(context) {
    
    override fun onSuccess(any: Any?) {
        super.onSuccess(any)
        ToastUtils.showToast("删除订单成功")
        bottomButtonView.viewModel.sendMessageToRn(model.wantBuyDetailBasicDTO?.bizNo ?: "", model.wantBuyDetailBasicDTO?.bizNo ?: "", "delete")
        // If findActivity returns null, no activity is finished and only the toast and message
        // remain.
        val activity = bottomButtonView.findActivity()
        if (activity != null) {
            // ActivityAop.onPreFinish is called before finish, with a caller label and the method
            // name.
            ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomButtonViewV3\$buttonClick\$4\$1\$1",
                    "onSuccess"
            )
            activity.finish()
        }
    }
    
    override fun onBzError(value: SimpleErrorMsg<Any>?) {
        bottomButtonView.viewModel.loadDetail()
        super.onBzError(value)
    }
}
