package com.torveria.duapp.modules.qsn_common.model

/**
 * 问卷触发规则
 */
data class QsnPageRuleModel(

    //问卷id
    val id: Long = 0,
    //场景类型
    val sceneType: Int = 0,
    //延迟段显示 单位：s
    val delaySeconds: Int = 0,
    //问卷曝光次数
    val exposeNum: Int = 0,
    //进入类型
    val enterType: Int = 0,
    //适用模块
    val moduleList: List<Int>? = null,
    //品类id列表
    val categoryIds: List<Long>? = null,
    //品牌id列表
    val brandingIds: List<String>? = null,
    //tab列表
    val tabIds: List<String>? = null,
    //专区id
    val themeIds: List<String>? = null,
    //渠道id
    val channelIds: List<String>? = null,
    //标签id
    val tagIds: List<String>? = null,
    //触发动作
    val clickIds: List<Int>? = null
)
