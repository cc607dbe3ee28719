package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The result of a passed quality inspection (OrderQualityPassInfoModel). No client code reads its fields, so it keeps none. */
@Parcelize
class QualityPassResultInfoModel : Parcelable
