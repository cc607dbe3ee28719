/*
 * Immutable holder pairing optional styled text with a line limit that defaults to Int.MAX_VALUE.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.text.SpannedString
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class CollapsedTextOnlyExpandModel(
    val text: SpannedString? = null,
    val lineLimit: Int = Int.MAX_VALUE
)
