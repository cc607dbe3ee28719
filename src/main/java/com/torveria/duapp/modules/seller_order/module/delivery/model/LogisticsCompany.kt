/*
 * Parcelable record for one logistics company: its code, id, name, optional products, and whether
 * it is currently selected.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only companyId and isSelected have no defaults, so both must be passed; isSelected is a var so
 * selection can change in place.
 */
@Parcelize
data class LogisticsCompany(
    /**
     * 物流公司编号
     */
    val companyCode: String? = null,
    /**
     * 物流公司id
     */
    val companyId: Long,
    /**
     * 物流公司名称
     */
    val companyName: String? = null,
    val productList: List<LogisticsProduct>? = null,

    //是否选中
    var isSelected: Boolean
) : Parcelable
