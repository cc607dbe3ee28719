package com.torveria.duapp.modules.du_mall_common.model

/**
 * Values of IMallFeedState.uniqueIdentifyType that mark a feed card's kind. ProductItemModel
 * exposes its inferenceId only for FEEDS_TYPE_AI_REVIEW cards (isAiThoughtCard).
 */
enum class UseIdentifyTypeListEnum(val value: String) {
    FEEDS_TYPE_AI_REVIEW("FEEDS_TYPE_AI_REVIEW")
}
