package com.torveria.duapp.modules.mall_seller.merchant.task.model

/**
 * 个人任务详情
 */
data class MTContentModel (
    // 任务id
    val id:Long,
    // 是否删除 0未 1是
    val isDel:Int,
    // 任务类型：运营配置1新手任务 2活动任务 3时效任务 4日常任务
    val taskType:Int,
    // 任务名称
    val taskName:String?,
    // 任务状态 1 待领取 2 进行中 3 已完成 4 已过期
    val status:Int,
    //任务备注(进行中-付款之前展示文案：只差最后一步就完成任务了；进行中-付款驳回之后展示文案：快完成了，还需优化一下任务进度))
    val remark:Int,
    //领取开始时间 年月日时分秒
    val receiveStartTime : String?,
    //领取结束时间 年月日时分秒
    val receiveEndTime : String?,
    //任务开始统计时间 年月日时分秒
    val taskStartTime : String?,
    //任务结束统计时间 年月日时分秒
    val taskEndTime : String?,
    //奖励发放时间 年月日时分秒
    val prizeAwardTime : String?,
    //进度 - 目标 当前
    val taskProgress : List<TaskProcessModel>?,
    //任务阶段
    val taskStage : MTTypeModel?,
    //卡片展示类型，运营配置 1立即做任务 2 查看任务 3 继续任务 4 发货 5 查看物流 6 补量 7 查看详情
    val cardShowType : String?,
    //卡片展示类型文案 1立即做任务 2 查看任务 3 继续任务 4 发货 5 查看物流 6 补量 7 查看详情
    val cardShowTypeDesc:String?,
    // 卡片按钮是否高亮 1高亮，0非高亮
    val cardButtonHighlight:Int = 0,
    //奖励描述
    val prizeInfo:String?,
    //奖励信息列表
    val prizeInfoList:List<String>?,
    //是否展示红点
    val showRedPoint:Boolean,
    //任务时间描述
    val taskTimeDesc: String?,
    //任务详情跳转链接
    val taskDetailUrl:String?,
    ) {
    /**
     * Empty companion object, so other files can declare extension functions and properties on
     * MTContentModel.Companion and call them as MTContentModel.name(). Removing it breaks any such
     * extensions.
     */
    companion object
}
