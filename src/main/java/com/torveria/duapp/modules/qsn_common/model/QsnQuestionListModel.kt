/*
 * Holds a list whose elements may be of any type.
 */
package com.torveria.duapp.modules.qsn_common.model

class QsnQuestionListModel(
    val list: List<Any>
)
