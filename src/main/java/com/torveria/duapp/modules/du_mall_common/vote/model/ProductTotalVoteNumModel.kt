package com.torveria.duapp.modules.du_mall_common.vote.model

/**
 * 总票数模型
 */
data class ProductTotalVoteNumModel(
    val totalVoteNumFuzzyText: String? = null,
    val localCalculateMaxNum: Long = 0L,
    val clientAddEnable: Boolean = false,
    val totalVoteNum: Long = 0L,
    val currentUserNum: Int = 0,
    //票数超过这个，才显示
    val totalVoteNumShowLimit: Long = 0L,
    //票数低于这个limit值时默认显示
    val lessThenLimitShowDefault: String? = null,
    val voteUserCount: Long = 0L

)
