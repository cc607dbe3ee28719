@file:JvmName("SimplifyPmModelKt")

package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * isSearchedProperty is true only when showValue equals 1; a null name becomes an empty
 * propertyName.
 */
fun SalePropertyInfoModel.transToProperty(searchImageUrl: String?): PmPropertyItemModel {
    return PmPropertyItemModel(
        level = this@transToProperty.level,
        propertyId = this@transToProperty.propertyId,
        propertyName = this@transToProperty.name.orEmpty(),
        propertyValueName = this@transToProperty.value,
        propertyValueId = this@transToProperty.propertyValueId,
        isSearchedProperty = this.showValue == 1,
        searchImageUrl = searchImageUrl,
        customValueType = this.customValueType,
    )
}
