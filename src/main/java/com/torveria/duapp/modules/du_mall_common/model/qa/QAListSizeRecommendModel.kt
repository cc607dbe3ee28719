/*
 * Carries one size-recommendation question, its optional answers and a block position.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

//尺码推荐
@IsNotNetModel
data class QAListSizeRecommendModel(
        val id: Long,
        val content: String?,
        val spuId: Long,
        val qaAnswerList: List<AnswerItem>? = null,
        val sourceType: Int?
) : IBlockPosition {
        /**
         * Starts at 1 but is a var, so the position can be reassigned after construction.
         */
        override var blockPosition: Int = 1
}
