package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Detail text of the add-products float layer (CoAddProductsFloatLayerModel.detailInfo). No client code reads its fields, so it keeps none. */
@Parcelize
class CoAddDetailInfoModel : Parcelable
