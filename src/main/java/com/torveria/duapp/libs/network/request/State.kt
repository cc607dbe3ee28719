package com.torveria.duapp.libs.network.request

import com.torveria.duapp.common.bean.BaseResponse
import api.ApiCall
import java.lang.ref.WeakReference

/**
 * blockBeforeRequest is held weakly; the request that queued the State keeps the block alive until it runs.
 */
@InternalDuHttpRequestApi
data class State<T>(
    val createTime: Long,
    val api: ApiCall<BaseResponse<T>>,
    val blockBeforeRequest: WeakReference<(() -> Unit)?>
)
