/*
 * Parcelable option flags for exclusivity and randomization, both false by default.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionOptionAttrModel(
    val isExclusive: Boolean = false,
    val isRandom: Boolean = false
): Parcelable
