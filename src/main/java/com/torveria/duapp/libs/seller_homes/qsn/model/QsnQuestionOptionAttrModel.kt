/*
 * Carries two parcelable Boolean option flags, each false when not supplied.
 */
package com.torveria.duapp.libs.seller_homes.qsn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class QsnQuestionOptionAttrModel(
    val isExclusive: Boolean = false,
    val isRandom: Boolean = false
):Parcelable
