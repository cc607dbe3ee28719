package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 底部浮层入参
 */
@Parcelize
class OrderUpdateIdForCCModel(
    var receiverIdentityId: Long? = null,
    var receiverName: String? = null,
    var regionCode: String? = null,
    var userAddressId: Long? = null,
    var addressSign: String? = null
) : Parcelable {

    /**
     * 业务模块类型，不参与序列化
     */
    var pageType: Int = 1
}
