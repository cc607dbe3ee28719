/*
 * Parcelable description of a highlighted text span, given by start index, length, optional color
 * and bold flag, which converts to a TextHyperlinkModel.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetainmentHighlightDto(
        val startIndex: Int = 0,
        val length: Int = 0,
        val color:String? = null,
        val boldText:Boolean? = null,
) : Parcelable {

    /**
     * Copies the four fields one-to-one, with a null color or boldText passed through as null.
     */
    fun toTextHyperlinkModel():TextHyperlinkModel{
        return TextHyperlinkModel(
                startIndex = startIndex,
                length = length,
                color = color,
                boldText = boldText,
                )
    }

}
