/*
 * Region data for the user, with every field optional; two helpers turn raw fields into booleans.
 */
package com.torveria.duapp.modules.du_mall_common.model.location

data class UserRegionInfo(
    val regionCode: String? = null,
    val regionName: String? = null,
    val showIcon: Int = 0,
    val trigger: String? = null,
    val action: String? = null,
    val regionList: List<UserRegion>? = null,
    val popBottomPrompt: String? = null
) {

    fun showLocationIcon(): Boolean = this.showIcon == 1

    /**
     * Null and empty codes both count as no region.
     */
    fun hasRegion(): Boolean = !(this.regionCode == null || this.regionCode.isEmpty())

}
