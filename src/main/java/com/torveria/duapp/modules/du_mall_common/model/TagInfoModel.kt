/*
 * Holds the text and link details of a tag and its floating panel, with every field nullable;
 * Parcelable so it can travel in Android bundles.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagInfoModel(
    val title: String?,
    val floatTitle: String?,
    val floatDesc: String?,
    val floatUrl: String?,
    val buttonType: String?
) : Parcelable {

    /**
     * Lists every constructor field in declaration order.
     */
    override fun toString(): String {
        return "TagInfoModel(title=$title, floatTitle=$floatTitle, floatDesc=$floatDesc, floatUrl=$floatUrl, buttonType=$buttonType)"
    }

}
