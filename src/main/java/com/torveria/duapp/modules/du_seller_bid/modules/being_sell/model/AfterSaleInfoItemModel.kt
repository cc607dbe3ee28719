/*
 * Immutable, Parcelable option entry with nullable flags, description, name and numeric type.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null except disabledFlag, which defaults to false.
 */
@Parcelize
data class AfterSaleInfoItemModel(
    val canSelected: Boolean? = null,
    val desc: String? = null,
    val enable: Boolean? = null,
    val name: String? = null,
    val type: Int? = null,
    val disabledFlag: Boolean? = false
) : Parcelable
