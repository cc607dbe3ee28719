/*
 * Wraps the list of property options handed to WBSSkuPropertyViewV2.setPropertyModel, with
 * equality and hashing that depend only on that list, so two wrappers holding equal lists compare
 * equal and a null list hashes to 0.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.property

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel

class WBSSkuPropertyModel(val propertyList: List<WBSPropertyItemModel>? = null) {

    override fun toString(): String {
        return "WBSSkuPropertyModel(propertyList=" + propertyList + ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WBSSkuPropertyModel) {
            return false
        }
        return propertyList == other.propertyList
    }

    override fun hashCode(): Int {
        return propertyList?.hashCode() ?: 0
    }
}
