/*
 * Describes one customisation choice for an item and turns it into request parameter maps. A
 * choice is a custom size (type 2), an engraving (type 4), or a remark-style choice with style,
 * location and text. Each factory method fills only the fields its kind uses. getCustomizeParams
 * reads the size and engraving fields; getRemarkParam reads the style, location and text fields.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torveria.duapp.common.extension.arrayMapOfNonEmpty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomEditModel constructor(
    /**
     * 定制类型 2 定制尺码 4 刻字
     */
    @SerializedName("type")
    val type: Int,
    /**
     * 尺码
     */
    @SerializedName("skuId")
    val skuId: Long?=null,
    /**
     * 仓库编码
     */
    @SerializedName("additionSaleInventoryNo")
    val additionSaleInventoryNo: String?=null,
    /**
     * 字母属性列表
     */
    @SerializedName("letterPros")
    val letterPros: List<LetterProp>? = null,
    /**
     * 浮层id
     */
    val docId:String?=null,
    /**
     * 特殊定制
     */
    val content:String?=null,

    val locationId:Long?=null,

    val styleId:Long?=null,

    val businessType:Int=0
): Parcelable{
    companion object {
        /**
         * 定制尺码
         */
        fun newCustomize(customSkuId: Long, additionSaleInventoryNo: String): CustomEditModel {
            // Fills only type, skuId and inventory number; letterPros, docId and the remark fields
            // stay null and businessType stays 0.
            return CustomEditModel(2, customSkuId, additionSaleInventoryNo)
        }

        /**
         * 珠宝刻字
         */
        fun newLettering(customSkuId: Long, additionSaleInventoryNo: String, letterPros: List<LetterProp>?): CustomEditModel {
            return CustomEditModel(4, customSkuId, additionSaleInventoryNo, letterPros)
        }

        /**
         * 珠宝刻字
         */
        fun newLettering(type: Int,styleId: Long?,locationId: Long?, content: String,businessType: Int): CustomEditModel {
            // Unlike the other overload, type is kept as given, while skuId, inventory number and
            // letterPros stay null.
            return CustomEditModel(type=type,content=content,locationId=locationId, styleId =styleId,businessType=businessType)
        }

    }

    fun getCustomizeParams(): Map<String, Any> {
        // 定制尺码 -> 98, 刻字 -> 99, 其他类型原样传递
        val typeIn = when (type) {
            // Example: a model built by newCustomize has type 2, so goodsType is sent as 98; a
            // type of 5 would be sent as 5.
            2 -> 98
            4 -> 99
            else -> type
        }
        // selected is always true; the nullable fields are passed to arrayMapOfNonEmpty as they
        // are, and the result is cast unchecked to Map<String, Any>.
        return arrayMapOfNonEmpty(
            "saleInvNo" to additionSaleInventoryNo,
            "skuId" to skuId,
            "selected" to true,
            "goodsType" to typeIn,
            "letterProps" to letterPros,
            "docId" to docId
        ) as Map<String, Any>
    }

    /**
     * Sends type unmapped, unlike goodsType in getCustomizeParams.
     */
    fun getRemarkParam(): Map<String, Any> {
        return arrayMapOfNonEmpty(
            "locationId" to locationId,
            "styleId" to styleId,
            "selected" to true,
            "type" to type,
            "content" to content
        ) as Map<String, Any>
    }
}
