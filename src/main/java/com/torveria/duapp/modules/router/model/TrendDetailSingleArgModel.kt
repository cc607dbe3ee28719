package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TrendDetailSingleArgModel(override val params: CommonParams, var imagePosition: Int = 0, var imageId: Long = 0, var detailModel: String = "",
                                var preloadImageUrl: String? = null
) : CommonTrendDetailArgModel(params),
    Parcelable
