/*
 * Carries the locker title, text, guide URL, an unavailable message and the confirmed nearest
 * locker.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.du_mall_common.model.AppointNearestLockerModel

data class AppointLockerModel(
    val lockerTitle: String?,
    val lockerText: String?,
    val lockerGuideUrl: String?,
    var confirmNearestLocker: AppointNearestLockerModel?,
    val notAvailableText: String?,
)
