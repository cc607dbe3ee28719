@file:JvmName("SimplifyPmModelKt")

package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * showValue is true only when the sale property's showValue equals 1; a null name becomes an
 * empty name; the search image is the item's cover.
 */
fun SalePropertyInfoModel.transToProperty(searchImageUrl: String?): PmPropertyItemModel {
    return PmPropertyItemModel(
        level = this@transToProperty.level,
        propertyId = this@transToProperty.propertyId,
        name = this@transToProperty.name.orEmpty(),
        value = this@transToProperty.value,
        propertyValueId = this@transToProperty.propertyValueId,
        showValue = this.showValue == 1,
        coverUrl = searchImageUrl,
        customValueType = this.customValueType,
    )
}
