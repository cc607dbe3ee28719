/*
 * Parcelable holder for a question's rule settings, where rule is null by default.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionItemCustomAttrModel(
    val rule: QsnQuestionItemCustomAttrRuleModel? = null
) : Parcelable
