/*
 * Holds one parcelable option with ids defaulting to zero, a nullable title and nullable attribute
 * flags.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionOptionModel (
    val id: Long = 0,
    val title: String? = null,
    val questionId: Long = 0,
    val customAttr : QsnQuestionOptionAttrModel? = null
): Parcelable
