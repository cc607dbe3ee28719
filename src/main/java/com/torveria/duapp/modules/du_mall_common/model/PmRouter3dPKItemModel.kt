package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** An item of the 3D comparison route list (PmSpuRouter3DPKModel.list). No client code reads its fields, so it keeps none. */
@Parcelize
class PmRouter3dPKItemModel : Parcelable
