package com.torveria.duapp.libs.network.request

import com.torveria.duapp.common.bean.BaseResponse
import api.ApiCall
import java.lang.ref.WeakReference

/**
 * blockBeforeRequest is held weakly, so the callback may already be gone when read.
 */
@InternalDuHttpRequestApi
data class State<T>(
    val createTime: Long,
    val api: ApiCall<BaseResponse<T>>,
    val blockBeforeRequest: WeakReference<(() -> Unit)?>
)
