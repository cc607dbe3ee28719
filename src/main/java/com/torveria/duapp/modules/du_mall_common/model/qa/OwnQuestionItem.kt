/*
 * Holds a user's own question about an spu, with its answers and similar questions. The stage
 * fields keep the expand state for the main list and the similar-question list. The getters read
 * only the first similar question and its first answer. modelClassify returns either this item or
 * a QAListSizeRecommendModel built from it.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

/**
 * 自有问题
 */
data class OwnQuestionItem(
        val id: Long = 0,
        val content: String? = null,
        val spuId: Long = 0,
        val similarQuestionList: List<QuestionItem>? = null, //相似问题
        val qaAnswerList: List<AnswerItem>? = null, //回答
        val userId: Long = 0,
        val userName: String? = null,
        val userAvatar: String? = null
) : IExpandStage, ISimilarExpandStage {
    override var currentStage: Int = 0 //当前状态
    override var existStage: Boolean = false //是否能展开

    override var currentSimilarStage: Int = 0
    override var existSimilarStage: Boolean = false


    /**
     * Built once at construction from this item's id, spuId and userId, so a copy made here does
     * not follow later changes; other QuestionItem fields keep their defaults.
     */
    var structureQuestion: QuestionItem = QuestionItem(
            id = id,
            spuId = spuId,
            userId = userId
    )

    //获取第一个相似问题
    val similarQuestion: QuestionItem?
        get() = similarQuestionList?.takeIf { it.isNotEmpty() }?.get(0)

    //获取第一个相似问题对应的回答
    val similarAnswerItem: AnswerItem?
        get() {
            val question = similarQuestion
            val answers = question?.qaAnswerList
            // Null when there is no similar question, or when its answer list is null or empty.
            return answers?.takeIf { it.isNotEmpty() }?.get(0)
        }


    //回答为空时返回自身，否则转换为 QAListSizeRecommendModel
    fun modelClassify(): Any {
        // Only a null list keeps this item; an empty answer list still converts, and sourceType is
        // null when there is no similar question.
        return if (qaAnswerList == null) {
            this
        } else {
            QAListSizeRecommendModel(id, content, spuId, qaAnswerList, similarQuestion?.sourceType)
        }
    }
}
