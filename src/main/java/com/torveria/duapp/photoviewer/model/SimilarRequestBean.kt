/*
 * Carries a mutable request status, zero by default, with an empty companion object.
 */
package com.torveria.duapp.photoviewer.model

/**
 * description 以图搜款请求时提供的数据模型
 */
data class SimilarRequestBean(
        var requestStatus: Int = 0
) {
    companion object
}
