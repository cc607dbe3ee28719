/*
 * Holds one transfer's detail: its warehouses, times, status texts and quantities, plus a product
 * list paged by lastId, limit and total. Every property has a default, so the class can be built
 * with no arguments and filled in field by field.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.model

data class DepositTransferDetailModel(
    /** 分页用的 lastId，首页请求时传空字符串 */
    var lastId: String? = null,
    var list: MutableList<ProductModel>? = null,

    /** 创建时间 */
    var createTime: String? = null,
    /** 调拨完成时间  */
    var finishTime: String? = null,
    /** 调入仓编码 */
    var inboundWarehouseZoneCode: String? = null,
    /** 调入仓名称 */
    var inboundWarehouseZoneName: String? = null,
    /** 调出仓编码 */
    var outboundWarehouseZoneCode: String? = null,
    /** 调出仓名称 */
    var outboundWarehouseZoneName: String? = null,
    var stateInfo: String? = null,
    var status: Int = 0,
    var statusDesc: String? = null,
    var totalNumDesc: String? = null,
    /** 商品总数量  */
    var totalQuantity: Int = 0,
    var userId: Long = 0,

    var limit: Int? = null,
    var total: Int? = null
)
