/*
 * Describes one property value at a zero-based level; constructor fields identify and label it,
 * while selection, price, enablement and label hiding are mutable state.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class PmPropertyItemModel(
    // 层级（从0开始）
    val level: Int = 0,
    // 属性id
    val propertyId: Long = 0,
    // 属性名
    val name: String? = null,
    // 属性值
    val value: String? = null,
    // 属性值id
    val propertyValueId: Long= 0,
    // 是否显示属性值
    val showValue : Boolean = true,
    // 属性封面图
    val coverUrl: String? = null,
    // 底色
    val colorBlockUrl: String?= null,
    // 标签文案
    val description: String? = null,
    // 标签类型
    val customValueType: String? = null
){
    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    /**
     * 价格 当前规格的售价
     */
    var price: Long? = null

    /**
     * 是否可选
     */
    var isEnabled: Boolean = true

    /**
     * Body properties are left out of equals, hashCode, copy and toString; hasInventory treats a
     * null price as 0, so only positive prices count.
     */
    var isHideLabel = false

    // 是否有货
    fun hasInventory() = (price?:0) > 0

}
