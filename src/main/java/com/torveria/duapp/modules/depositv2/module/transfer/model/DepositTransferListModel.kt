/*
 * Holds one page of transfer orders with the page's last id, page size and total count.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.model

data class DepositTransferListModel(
    /**
     * 最后一个id
     */
    var lastId: String? = null,
    /**
     * 调拨单列表
     */
    var list: List<DepositTransferItemModel?>? = null,
    /**
     * 页面大小
     */
    var limit: Int = 0,
    /**
     * 总数
     */
    var total: Int = 0
)
