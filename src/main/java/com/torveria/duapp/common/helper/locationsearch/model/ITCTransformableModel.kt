package com.torveria.duapp.common.helper.locationsearch.model

/**
 * A response of the Tencent location API (status 0 = success, message otherwise) that turns into
 * the app's own result model R.
 */
interface ITCTransformableModel<R> {
    val status: Int
    val message: String?

    fun transform(): R
}
