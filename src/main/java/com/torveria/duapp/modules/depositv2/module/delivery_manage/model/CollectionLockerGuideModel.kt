/*
 * Describes a pickup place with its name, address, coordinates and business hours.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class CollectionLockerGuideModel(
    val name: String?,
    val address: String?,
    val longitude: Double,
    val latitude: Double,
    val businessTime: String? // 营业时间
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * false.
     */
    var isStation = false
}
