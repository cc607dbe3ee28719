package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Client playback settings of a product video (ProductVideoMediaModel.clientPlayInfo). No client code reads its fields, so it keeps none. */
@Parcelize
class ClientPlayInfoModel : Parcelable
