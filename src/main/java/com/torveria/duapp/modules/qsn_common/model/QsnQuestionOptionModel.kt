/*
 * Parcelable answer option with its id, display title, owning question id and optional attribute
 * flags.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionOptionModel(
    val id: Long = 0L,
    val title: String? = null,
    val questionId: Long = 0L,
    val customAttr: QsnQuestionOptionAttrModel? = null
): Parcelable
