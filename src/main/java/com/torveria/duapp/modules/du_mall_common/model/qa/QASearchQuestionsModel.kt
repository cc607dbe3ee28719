/*
 * Holds one search result for product questions, which can include a question list, an information
 * string, a size recommendation and official or similar Q&A.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QASearchQuestionsModel(
    val questionList: List<QASearchQuestionItem>? = null,
    val information: String? = null,
    val sizeRecommendModel: SizeRecommendModel? = null,
    //相似qa和官方问题
    val officialQaDto: QaSearchSimilarOfficialQaDto? = null,
) {
    /**
     * True if any of the three content parts is present; the information text alone does not
     * count.
     */
    fun valid(): Boolean {
        return !questionList.isNullOrEmpty() || sizeRecommendModel != null || officialQaDto != null
    }
}
