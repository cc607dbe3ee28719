/*
 * Parcelable data class carrying an address pop-up's texts, button labels, highlight words,
 * address and spuId. All fields are nullable; only userAddress and spuId are var and can be
 * replaced later.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.model.UsersAddressModel
import kotlinx.android.parcel.Parcelize

/**
 * As a data class, equals and copy() cover every constructor field, including the mutable ones.
 */
@Parcelize
data class AddressFloatModel(
        /** 弹窗地址标题 */
        val floatTitle: String?,
        /** 弹框地址引导文案 */
        val guideText: String?,
        /** 地址信息 */
        var userAddress: UsersAddressModel?,
        /** 地址tips */
        val userAddressTip: String?,
        /** 更新文本 */
        val updateButton: String?,
        /** 新增文本 */
        val addButton: String?,
        /** 确定报价文本 */
        val confirmButton: String?,
        /** 文本高亮词 */
        val highLightDtoList: List<TextHyperlinkModel>?,
        /** spuId */
        var spuId: Long?,
) : Parcelable
