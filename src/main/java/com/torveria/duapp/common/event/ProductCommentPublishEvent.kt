/*
 * SCEvent data class for a comment publish result on a SKU.
 */
package com.torveria.duapp.common.event

data class ProductCommentPublishEvent(
    val spuId: Long,
    val skuId: Long,
    val status: Int = 0,
    val dismissType: Int = 0,
    val type: Int = 0,
    val orderId: String? = null,
    val score: Int
) : SCEvent() {
    companion object

    /**
     * 发布成功
     */
    fun isSuss(): Boolean {
        // Status 1 counts as success; status 0, the default, is neither success nor failure.
        return status == 1
    }

    /**
     * 发布失败
     */
    fun isFailed(): Boolean {
        return status == 2
    }
}
