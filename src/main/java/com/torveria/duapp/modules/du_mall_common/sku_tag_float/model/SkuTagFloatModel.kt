/*
 * Parcelable SKU tag entry whose fields all default to null; getCompleteTagName joins the optional
 * prefix and the tag name with a hyphen.
 */
package com.torveria.duapp.modules.du_mall_common.sku_tag_float.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SkuTagFloatModel(
    val domain: String? = null,
    val tagId: Long? = null,
    val tagName: String? = null,
    val icon: String? = null,
    val content: String? = null,
    val url: String? = null,
    val urlName: String? = null,
    val imageUrl: String? = null,
    val hyperlink: List<TextHyperlinkModel>? = null,
    val tagPrefix : String? = null
):Parcelable {
    /*
    * 完整的商品标签名
    * */
    fun getCompleteTagName():String? {
        // Returns the bare tagName when either part is null or empty, so prefix "A" with name "B"
        // gives "A-B", prefix "A" with an empty name gives "", and a null name yields null.
        return if(tagPrefix.isNullOrEmpty() || tagName.isNullOrEmpty()) {  tagName } else { "${tagPrefix}-$tagName" }
    }
}
