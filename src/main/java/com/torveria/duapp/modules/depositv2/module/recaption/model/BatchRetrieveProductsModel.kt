/*
 * Holds a parcelable batch retrieve result: a nullable product list and two counts, both
 * defaulting to zero.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.ProductModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BatchRetrieveProductsModel(
    var products: List<ProductModel>? = null,
    var totalRetrieveNum: Int = 0,
    var totalFreezeFailedNum: Int = 0,
): Parcelable
