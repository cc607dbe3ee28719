package com.torveria.duapp.libs.oss

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.oss.model.AliTokenV2

/**
 * 为缺少 https:// 前缀的 endpoint 补全前缀
 */
internal object EndpointSchemeFixer : (BaseResponse<AliTokenV2>) -> BaseResponse<AliTokenV2> {
    override fun invoke(response: BaseResponse<AliTokenV2>): BaseResponse<AliTokenV2> {
        // A response without data is returned as it is.
        val old = response.data ?: return response
        return if (!old.endpoint.startsWith("https://")) {
            response.copy(
                old.copy(
                    endpoint = "https://${old.endpoint}"
                )
            )
        } else {
            response
        }
    }
}
