/*
 * Holds one adjustment order's detail as a mutable data class: order number, product and info
 * lists, times, warehouse, initiator and executor names, status and totals.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.model

/**
 * Only sourceType lacks a default, so every constructor call must pass it; equals, hashCode and
 * copy use all these var properties.
 */
data class DepositAdjustOwnerDetailModel (
/**
 * 调整订单号
 */
var adjustmentNo: String? = null,

/**
 * 最后一个id
 */
var lastId: String? = null,

/**
 * 商品信息
 */
var list: List<ProductModel>?=null,

/**
 * 调出时间
 */
var createTime: String? = null,

/**
 * 完成时间
 */
var finishTime: String? = null,

/**
 * 调出仓
 */
var warehouseZoneCode: String? = null,

/**
 * 调出仓
 */
var warehouseZoneName: String? = null,

/**
 * 发起人
 */
var sourceUserName: String? = null,

/**
 * 执行人
 */
var targetUserName: String? = null,

/**
 * 调整状态
 */
var stateInfo: String? = null,

var status: Int = 0,

var statusDesc: String? = null,

/**
 * 调出商品
 */
var totalNumDesc: String? = null,

/**
 * 调出预估金额
 */
var totalAmount: Long = 0,

/**
 * 是否展示预估金额
 */
var showAmount: Boolean = false,

/**
 * 用户id
 */
var userId: Long = 0,

var limit: Int? = null,

var total: Int? = null,

var showList: List<InfoModel>? = null,

var sourceType: Int


)
