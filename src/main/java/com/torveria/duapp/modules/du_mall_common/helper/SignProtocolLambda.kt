/*
 * A callback taking a nullable String, which it ignores. When the model has a sub-protocol list,
 * it submits that list through MallCommonApi.signProtocol with a ProtocolSignCallback that carries
 * the activity and the result listener.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.model.protocol.ProtocolModel
import com.torveria.model.protocol.ProtocolsModel
import kotlin.Unit

internal class SignProtocolLambda(
    val activity: AppCompatActivity,
    val model: ProtocolsModel,
    val callback: SignResultListener?
) : Function1<String?, Unit?> {
    override operator fun invoke(it: String?): Unit? {
        // 签约
        val subList: List<ProtocolModel>? = model.subProtocolList
        // A null list sends no request, and the listener is not called from here.
        if (subList != null) {
            MallCommonApi.instance.signProtocol(subList, ProtocolSignCallback(activity, callback))
        }

        return Unit
    }
}
