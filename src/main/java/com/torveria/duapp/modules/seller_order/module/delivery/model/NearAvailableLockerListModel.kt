/*
 * Plain data holding a locker heading, text, an available-count label and a nullable mutable list
 * of nearby lockers.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.du_mall_common.model.AppointNearestLockerModel

data class NearAvailableLockerListModel(
    val lockerTitle:String?,
    val lockerText:String?,
    val availableLockerNumText:String?,
    val availableLockers:MutableList<AppointNearestLockerModel>?
)
