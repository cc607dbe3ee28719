package com.torveria.duapp.modules.qsn_common.model

/**
 * 答案封装model
 */
class QsnAnswerItemModel(
    //问题Id
    val questionId: Long = 0,
    //问题类型
    val questionType: Int = 0,
    //答案内容
    val content: String = "",
    val mark: Int = 0
)
