/*
 * Holds one stage of a shipment's tracking as nullable fields, and decides from stageId alone
 * whether that stage is the return segment.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

/**
 * @description 分段物流跟踪
 */
data class TraceSegmentsModel(
    /**
     * 阶段id
     */
    val stageId: Int?,
    /**
     * 分单号
     */
    val subOrderNo: String?,
    /**
     * 阶段标题
     */
    val stageTitle: String?,
    /**
     * 收货地址
     */
    val receiverAddress: String?,
    /**
     * 商品列表
     */
    val items: List<SegmentItemModel>?,
    /**
     * 快递公司电话号码
     */
    val customerServicePhoneNumber: String?,
    /**
     * 快递单号
     */
    val expressNo: String?,
    /**
     * 物流公司名
     */
    val channelName: String?,
    /**
     * 发货付费模式
     */
    val logisticsPayTypeDesc: String?,
    /**
     * 物流标签信息
     */
    val expressTagInfoList: List<LogisticExpressTagInfo>? = null
) {
    /**
     * 是否为返货段
     * isDepositLogistics 寄存物流
     */
    fun isReturnSegment(isDepositLogistics: Boolean): Boolean {
        // The return stage id depends on the flag: 3 for deposit logistics, 2 otherwise.
        return if (isDepositLogistics) {
            // A null stageId gives false in both branches; with the flag true, stageId 2 also
            // gives false.
            stageId != null && stageId == 3
        } else {
            stageId != null && stageId == 2
        }
    }
}
