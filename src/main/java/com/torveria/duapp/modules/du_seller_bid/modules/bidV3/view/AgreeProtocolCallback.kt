package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2

/**
 * Result of agreeing to the no-return protocol of [content]; tied to [context], so nothing runs
 * once it is gone. On success the next step ([onSuccess]) runs; a failure is shown as a toast.
 */
class AgreeProtocolCallback(
    val content: AfterSaleContentV2,
    private val onSuccess: () -> Unit,
    context: Context,
) : ToastErrorCallback<Any>(context) {
    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        onSuccess.invoke()
    }
}
