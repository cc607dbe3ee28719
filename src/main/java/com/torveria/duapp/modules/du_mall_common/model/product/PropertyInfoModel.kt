/*
 * Carries one product property and maps it to a PdPropertyItemModel for display.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.exchange.model.PdPropertyItemModel

data class PropertyInfoModel(
    val propertyId: Long,
    val name: String?,
    val value: String?,
    val propertyValueId: Long,
    val level: Int,
    //自定义属性值
    val customValue: String?,
    //自定义属性值类型
    val customValueType: String?,
    val showValue: Int,
){
    /**
     * A non-empty customValue wins; otherwise value is used, or "" when both are missing, e.g.
     * customValue "" with value "Red" gives "Red".
     */
    private fun value(): String {
        return if (customValue.isNullOrEmpty()) value ?: "" else customValue
    }

    /**
     * Only a showValue of 1 becomes true; level fills picPropertyValueLevel.
     */
    fun transToProperty(url: String?): PdPropertyItemModel {
        return PdPropertyItemModel(
            propertyId = propertyId,
            name = name ?: "",
            value = value(),
            showValue = showValue == 1,
            propertyValueId = propertyValueId,
            picPropertyValueLevel = level,
            url = url
        )
    }

}
