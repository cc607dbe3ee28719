/*
 * Holds postal station texts and guide link, with a replaceable nearest station.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.du_mall_common.model.AppointAddressModel
import com.torveria.duapp.modules.du_mall_common.order.model.AppointPostalStationModel

data class PostalStationModel(
    val title: String?,
    val text: String?,
    val guideUrl: String?,
    val notAvailableText: String?,
    var nearestStation: AppointPostalStationModel?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var senderAddress: AppointAddressModel? = null
}
