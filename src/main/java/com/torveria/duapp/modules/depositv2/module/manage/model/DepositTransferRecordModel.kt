/*
 * Holds one stock transfer record: the quantity moved, the outbound and inbound warehouse zones by
 * code and name, product identity and display fields, the time and the operator account. Every
 * property is a mutable var with a default, so a record can be built with no arguments and filled
 * one field at a time.
 */
package com.torveria.duapp.modules.depositv2.module.manage.model

/**
 * Equality, hashCode and copy cover all fifteen properties, and a default of 0 in skuId, spuId or
 * userId looks the same as a real 0.
 */
data class DepositTransferRecordModel(
        /**
         * 调拨单号
         */
        var allocationNo: String? = null,
        /**
         * 调拨数量
         */
        var allocationQuantity: Int = 0,
        /**
         * 调拨库存状态
         */
        var allocationSkuStatusDesc: String? = null,
        /**
         * 货号
         */
        var articleNumber: String? = null,
        /**
         * 调拨时间
         */
        var createTime: String? = null,
        /**
         * 调入库区Id
         */
        var inboundWarehouseZoneCode: String? = null,
        /**
         * 调入库区名称
         */
        var inboundWarehouseZoneName: String? = null,
        /**
         * 调出库区Id
         */
        var outboundWarehouseZoneCode: String? = null,
        /**
         * 调出库区名称
         */
        var outboundWarehouseZoneName: String? = null,
        /**
         * 商品图片
         */
        var productImgUrl: String? = null,
        /**
         * 商品名称
         */
        var productName: String? = null,
        /**
         * 商品属性
         */
        var properties: String? = null,
        /**
         * 商品skuId
         */
        var skuId: Long = 0,
        /**
         * 商品spuId
         */
        var spuId: Long = 0,
        /**
         * 操作账号
         */
        var userId: Long = 0
)
