/*
 * Parcelable wrapper for a remaining stock quantity, which stays null when absent.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RemainQtyDesc(
    /**
     * 剩余库存量
     */
    val remainQty: Long? = null,
) : Parcelable
