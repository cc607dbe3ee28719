package com.torveria.duapp.modules.qsn_common.model

/**
 * 整页的答案封装
 */
class QsnAnswerPageModel(
    val id: Long,
    //答案内容
    val answerList: List<QsnAnswerItemModel>
)
