/*
 * Wraps an optional question rule so it can travel inside Android parcels.
 */
package com.torveria.duapp.modules.qsn_common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class QsnQuestionItemCustomAttrModel(
     val rule: QsnQuestionItemCustomAttrRuleModel? = null
): Parcelable
