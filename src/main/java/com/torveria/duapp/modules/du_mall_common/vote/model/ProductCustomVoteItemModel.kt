package com.torveria.duapp.modules.du_mall_common.vote.model

/**
 * 自定义投票
 */
data class ProductCustomVoteItemModel(
    val customVoteTitle: String? = null,
    val customVoteShadeContent: String? = null,
    val customVoteLength: Int = 30,
    val customVoteInValidTips: String? = null,
    val customVoteSuccessTips: String? = null,
    val customVoteOverLengthTips: String? = null

)
