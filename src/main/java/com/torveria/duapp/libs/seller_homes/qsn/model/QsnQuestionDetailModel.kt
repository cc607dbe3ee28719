/*
 * Parcelable questionnaire detail with title text, numbering flag, status, version, custom
 * attributes and its pages; every field has a default, so any subset of values can be given.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.torveria.duapp.modules.qsn_common.model.QsnQuestionCustomAttrModel

@Parcelize
class QsnQuestionDetailModel(
    val id: Long = 0,
    val uuid: String? = null,
    val title: String? = null,
    val titleInstructions: String? = null,
    val showNum: Boolean = false,
    val status: Int = 0,
    val customAttr: QsnQuestionCustomAttrModel? = null,
    val version: Int = 0,
    val pages: List<QsnQuestionPageModel>? = null
) : Parcelable
