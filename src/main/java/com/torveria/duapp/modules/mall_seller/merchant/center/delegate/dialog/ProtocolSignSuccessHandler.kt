/*
 * Ignores content and signs the sub protocols of protocols through ProtocolSignCallback, using the
 * delegate's activity and a NoOpBooleanCallback listener.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.helper.ProtocolSignCallback
import com.torveria.model.protocol.ProtocolsModel

/**
 * Signs the sub protocols of the given protocols model.
 */
internal class ProtocolSignSuccessHandler(
    private val delegate: ProtocolSignDialogDelegate,
    private val protocols: ProtocolsModel,
) : (String) -> Unit {
    override fun invoke(content: String) {
        val activity = delegate.activity
        val listener = NoOpBooleanCallback()
        // A null subProtocolList sends no request.
        protocols.subProtocolList?.let {
            MallCommonApi.signProtocol(it, ProtocolSignCallback(activity, listener))
        }
    }
}
