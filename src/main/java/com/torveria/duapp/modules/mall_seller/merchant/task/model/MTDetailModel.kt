/*
 * Holds one task's detail as read-only fields: type, step, status, time-window strings, progress
 * entries, prizes and optional display modules. Times are kept as nullable strings and are not
 * parsed here.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

/**
 * As a data class it gets value equality and copy(). stepType defaults to 0, and several module
 * fields default to null when left out.
 */
data class MTDetailModel(
    val id: Long,
    val isDel : Int,
    val taskType : Int,
    val taskName : String?,
    val stepType : Int = 0,
    val status : Int,
    val remark : String?,
    val receiveStartTime : String?,
    val receiveEndTime : String?,
    val taskStartTime : String?,
    val taskEndTime : String?,
    val prizeAwardTime : String?,
    val taskResult : Int,
    val taskProgress : List<TaskProcessModel>?,
    val prizeList : List<PrizeModel>? = null,
    val taskRight : TaskRight? = null,
    val taskLimitText : TaskLimitText? = null,
    val commodityModule : CommodityModule? = null,
    val progressInfo : String?,
    val isReceived : Boolean,
    val taskStageEnum : MTTypeModel?,
    val taskStage : MTTypeModel?,
    val cardShowType : String?,
    val currentTime : String?,
    val extInfo : MtDetailExModel?,
    val detailShowType : String? = null,
    val upgradeReminder : UpgradeReminder? = null,
    val taskTimeDesc : String? = null,
    val awardTimeDesc : String? = null,
    val remarkWithLink : TaskRemarkWithLink? = null,
) {

    /**
     * The empty companion object lets extension functions be declared on MTDetailModel.Companion.
     */
    companion object
}
