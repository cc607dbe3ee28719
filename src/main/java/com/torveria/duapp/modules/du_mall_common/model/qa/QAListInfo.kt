/*
 * Holds one page of product Q&A data: the questions, tags, the viewer's own questions, ranking and
 * config, with several flags kept as 0/1 ints.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.torveria.model.qa.SpuInfo

data class QAListInfo(
    val spuInfo: SpuInfo?,
    val lastId: String?,
    val total: Int,
    //是否允许提问（0：不允许，1：允许）
    val canAsk: Int,
    //是否显示我的提问（0：不显示，1：显示）
    val showMyQa: Int,
    var questionList: MutableList<QuestionItem>?,
    val qaTagList: MutableList<QATagItem>?,
    //为 1 时显示当前商品
    val aggregationQa: Int,
    //用户近期是否已提问
    val askedRecently: Boolean,
    val myOwnQuestionList: List<OwnQuestionItem>?,
    val excludeQuestionIds: List<Long>?,
    //排行榜
    val qaRankInfo: QaRankInfoModel?,
    val configInfo: QAConfigInfo?
){

    /**
     * True only when aggregationQa is exactly 1; 0 or any other value gives false.
     */
    fun showCurrentProduct(): Boolean {
        return aggregationQa == 1
    }
}
