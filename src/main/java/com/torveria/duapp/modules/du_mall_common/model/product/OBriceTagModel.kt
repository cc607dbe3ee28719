package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The price tag of an order-confirm sku price (OBSkuPriceModel.priceTag). No client code reads its fields, so it keeps none. */
@Parcelize
class OBriceTagModel : Parcelable
