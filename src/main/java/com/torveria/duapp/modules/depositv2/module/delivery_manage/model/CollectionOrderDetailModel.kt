/*
 * Bundles a locker guide and a station guide of the same type, a code section and description
 * rows; any part may be null.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class CollectionOrderDetailModel(
    val lockerGuide: CollectionLockerGuideModel?,
    val stationGuide: CollectionLockerGuideModel?,
    val codeModule: CollectionCodeModel?,
    val descAndValList: List<CollectionDescItemModel>?
)
