/*
 * Carries one vote submission for an item, with count, add-my-own flag and tips.
 */
package com.torveria.duapp.modules.du_mall_common.vote.model

data class PmSubmitSmellFeelVoteModel(
    val spuId: Long = 0L,
    val voteItemId: Long = 0L,
    val userVoteNum: Int = 0,
    val addMyOwnFlag: Boolean =false,
    val tips: String? =null

)
