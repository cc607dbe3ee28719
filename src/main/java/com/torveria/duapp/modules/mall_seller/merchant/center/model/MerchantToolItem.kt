/*
 * Parcelable tool entry that picks its badge drawable from markType, its flags and a
 * caller-supplied local version, and builds a string key from toolId.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.torveria.duapp.modules.mall_seller.R

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantToolItem(
    val toolId: String? = null,
    val toolTitle: String? = null,
    val toolDescription: String? = null,
    val redirectUrl: String? = null,
    val picUrl: String? = null,
    // 1 new 2 update 3 hot
    val markType: Int = 0,
    val markVersion: Long = 0,
    // 是否一直显示new
    val permanentMark: Int = 0,
    var showRedHint: Int = 0,
) : Parcelable {

    companion object

    fun getMmkvToolKey(): String {
        // A null toolId is appended as the literal text null.
        return "MY_TOOl_TAG_" + toolId
    }

    @DrawableRes
    fun getRealMarkType(localMarkVersion: Long): Int? {
        var realMarkType: Int? = null
        // showRedHint == 1 forces the new badge whatever markType or the versions are.
        if (showRedHint == 1) {
            realMarkType = R.drawable.du_mall_seller_tool_tag_new
        } else if (permanentMark == 1 || localMarkVersion < markVersion) {
            when (markType) {
                1 -> realMarkType = R.drawable.du_mall_seller_tool_tag_new
                2 -> realMarkType = R.drawable.du_mall_seller_tool_tag_update
                3 -> realMarkType = R.drawable.du_mall_seller_tool_tag_hot
            }
        }
        return realMarkType
    }
}
