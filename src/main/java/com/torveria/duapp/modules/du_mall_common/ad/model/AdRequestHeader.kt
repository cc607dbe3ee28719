package com.torveria.duapp.modules.du_mall_common.ad.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * DuAd 广告请求的header
 */
@Parcelize
class AdRequestHeader(): Parcelable {
    /**
     * 广告主id
     */
    var advertiserId: String = ""

    /**
     * 该广告活动的唯一id
     */
    var adPlan: String = ""
}
