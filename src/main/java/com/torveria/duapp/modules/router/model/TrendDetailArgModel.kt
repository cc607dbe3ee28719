package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 老版本参数模型
 */
@Deprecated("换用[TrendDetailListArgModel]")
@Parcelize
class TrendDetailArgModel(
    var trendCoterieModelList: String = "",
) : TrendDetailListArgModel(CommonParams(), trendCoterieModelList), Parcelable
