package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A check item of an identify report (AppearanceIdentifyInfo, LaboratoryIdentifyInfo). No client code reads its fields, so it keeps none. */
@Parcelize
class CheckDetailInfo : Parcelable
