package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Payment parameters that the product page hands on to order confirm ("pmWrapperParams"). No client code reads its fields, so it keeps none. */
@Parcelize
class OnPmWrapperParams : Parcelable
