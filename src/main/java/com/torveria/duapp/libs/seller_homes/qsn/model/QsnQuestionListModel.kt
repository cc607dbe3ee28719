/*
 * Plain, non-Parcelable wrapper around a list whose element type is Any.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

class QsnQuestionListModel(
    val list: List<Any>
)
